// Stand-in for the AppLovin MAX SDK (not served here): an empty frame for a native ad.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.widget.FrameLayout;

public final class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Activity activity) {
        super(activity);
    }
}
