// Stand-in for the AppLovin MAX SDK (not served here): logs the user's consent.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        Log.d("AppLovinPrivacySettings", "user consent: " + hasUserConsent);
    }
}
