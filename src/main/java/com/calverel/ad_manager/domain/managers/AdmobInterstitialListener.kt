package com.calverel.ad_manager.domain.managers

import android.util.Log

import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.utils.PreferencesKeys
import com.calverel.ad_manager.utils.TimeManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobInterstitialListener(
    private val admobManager: AdmobManager,
    private val listener: IMediationCallbackListener?,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("AdmobManager", "The ad was dismissed.")
        // Dismissal resets both the timer and the interstitial counter, so the next interstitial
        // interval counts from zero.
        TimeManager.getInstance().reset()
        MediationAdManager.interstitialAdCounter = 0
        admobManager.preferences.setBoolean(PreferencesKeys.show_open_ad.name, true)
        admobManager.preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, false)

        listener?.onAdDismiss()
    }

    /**
     * A show failure leaves the flags and the counter as they were, drops the cached ad and
     * reports onAdFailed, as a show that cannot start does.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        Log.d("AdmobManager", "The ad failed to show: ${adError.message}")
        admobManager.mInterstitialAd = null
        listener?.onAdFailed()
    }

    /**
     * Clears the cached ad once shown. Unlike the capped listener, nothing here loads a
     * replacement.
     */
    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        admobManager.mInterstitialAd = null
        Log.d("AdmobManager", "The ad was shown.")
        admobManager.preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
        admobManager.preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, true)
        listener?.onAdShowing()
    }

}
