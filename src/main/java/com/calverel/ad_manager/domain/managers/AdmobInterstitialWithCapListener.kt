package com.calverel.ad_manager.domain.managers

import android.app.Activity
import android.util.Log

import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.utils.PreferencesKeys
import com.calverel.ad_manager.utils.TimeManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobInterstitialWithCapListener(
    private val admobManager: AdmobManager,
    private val adUnitId: String,
    private val activity: Activity,
    private val listener: IMediationCallbackListener?
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("AdmobManager", "onAdDismissedFullScreenContent()")
        admobManager.preferences.setBoolean(PreferencesKeys.show_open_ad.name, true)
        admobManager.preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, false)
        MediationAdManager.interstitialAdCounter = 0
        TimeManager.getInstance().reset()

        // Reloads only after the flags, counter and timer are reset, so the next capped ad is
        // fetched with the same listener.
        admobManager.loadInterstitialWithCap(adUnitId, activity, listener)
    }

    /**
     * A show failure drops the cached ad; nothing else is reset or reloaded, and listener is not
     * called.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        Log.d("AdmobManager", "onAdFailedToShowFullScreenContent() -> ${adError.message}")
        admobManager.mInterstitialWithCapAd = null
    }

    /**
     * listener gets no showing callback here; it is only passed on to loadInterstitialWithCap.
     */
    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        admobManager.mInterstitialWithCapAd = null
        Log.d("AdmobManager", "onAdShowedFullScreenContent()")

        admobManager.preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
        admobManager.preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, true)
    }

}
