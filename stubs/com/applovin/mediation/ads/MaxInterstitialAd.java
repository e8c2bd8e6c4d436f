// Stand-in for the AppLovin MAX SDK (not served here): an interstitial whose every load ends in no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Here every load fails with no fill and isReady stays false; MAX loads can fill.
 */
public final class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, MaxError.noFill()));
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(String placement) {
        Log.d("MaxInterstitialAd", "showAd: no ad loaded for " + adUnitId);
    }
}
