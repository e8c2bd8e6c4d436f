package com.ez.filemanager.MainWrapper.utils;

import android.util.Log;

/**
 * Maps a revenue priority to an ad unit id string, and each getter logs the id it picks.
 */
public class AdConstants {

    // for tag of Interstitial Ad
    public static String getInterstitialID(int priority) {
        String adID;
        // Only 1 (medium) and 2 (high) get their own id. Any other value, including 0 or a
        // negative number, gets the low id.
        switch (priority) {
            case 1:
                adID = "YOUR_INTERSTITIAL_MEDIUM_AD_UNIT_ID";//medium priority revenue
                Log.d("Tag_Interstitial", "Ad ID -> medium: " + adID);
                break;
            case 2:
                adID = "YOUR_INTERSTITIAL_HIGH_AD_UNIT_ID";//high priority revenue
                Log.d("Tag_Interstitial", "Ad ID -> high: " + adID);
                break;
            default: //default it used for low priority revenue apps
                adID = "YOUR_INTERSTITIAL_LOW_AD_UNIT_ID";//no revenue or low priority revenue
                Log.d("Tag_Interstitial", "Ad ID -> default/low: " + adID);
                break;
        }
        return adID;
    }

    /**
     * Returns one fixed id that does not depend on priority.
     */
    public static String getInterstitialCapID() {
        String adID;
        adID = "YOUR_INTERSTITIAL_CAP_AD_UNIT_ID";
        Log.d("Tag_Interstitial_cap","Ad ID -> medium: "+adID);
        return adID;
    }

    // for tag of Banner Ad
    public static String getBannerID(int priority) {
        String adID;
        // Same priority mapping as getInterstitialID: 1 is medium, 2 is high, anything else is
        // low.
        switch (priority) {
            case 1:
                adID = "YOUR_BANNER_MEDIUM_AD_UNIT_ID";//medium priority revenue
                Log.d("Tag_Banner", "Ad ID -> medium: " + adID);
                break;
            case 2:
                adID = "YOUR_BANNER_HIGH_AD_UNIT_ID";//high priority revenue
                Log.d("Tag_Banner", "Ad ID -> high: " + adID);
                break;
            default: //default it used for low priority revenue apps
                adID = "YOUR_BANNER_LOW_AD_UNIT_ID";
                Log.d("Tag_Banner", "Ad ID -> default/low: " + adID);
                break;
        }
        return adID;
    }

    // for tag of Native Ad
    public static String getNativeAdvancedID(int priority) {
        String adID;
        // Same priority mapping as getInterstitialID: 1 is medium, 2 is high, anything else is
        // low.
        switch (priority) {
            case 1:
                adID = "YOUR_NATIVE_MEDIUM_AD_UNIT_ID";//medium priority revenue
                Log.d("Tag_Native", "Ad ID -> medium: " + adID);
                break;
            case 2:
                adID = "YOUR_NATIVE_HIGH_AD_UNIT_ID";//high priority revenue
                Log.d("Tag_Native", "Ad ID -> high: " + adID);
                break;
            default: //default it used for low priority revenue apps
                adID = "YOUR_NATIVE_LOW_AD_UNIT_ID";
                Log.d("Tag_Native", "Ad ID -> default/low: " + adID);
                break;
        }
        return adID;
    }

}
