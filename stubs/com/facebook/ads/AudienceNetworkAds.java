// Stand-in for the Facebook Audience Network SDK (not served here): initialisation completes at once.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialized");
    }
}
