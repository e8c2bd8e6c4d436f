// Stand-in for the AppLovin MAX SDK (not served here): one rewarded ad per ad unit; every load ends in no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Here every load posts a no-fill failure, isReady stays false and showAd only logs, while MAX ads
 * can fill and show.
 */
public final class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxRewardedAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, MaxError.noFill()));
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        Log.d("MaxRewardedAd", "showAd: no ad loaded for " + adUnitId);
    }
}
