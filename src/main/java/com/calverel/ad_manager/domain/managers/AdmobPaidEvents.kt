package com.calverel.ad_manager.domain.managers

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.utils.PreferencesKeys
import com.calverel.ad_manager.utils.TimeManager
import com.calverel.ad_manager.utils.Utilities
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The AdmobManager helpers that log paid events under type "I" (interstitial) or "R" (rewarded),
 * like logNativePaidEvent, and the callbacks of the restore interstitial and native video.
 */
suspend fun interstitialPaidEvent(
    interstitialAd: InterstitialAd, info: AdapterResponseInfo?, extras: Bundle?, value: AdValue,
    activity: Activity, admobManager: AdmobManager
) = Utilities.logAdsData(interstitialAd.adUnitId, info, extras, "I", value, activity, admobManager.adsDataRepository)

/** adUnitId is the shown ad's, taken at show time: the ad's field is cleared once the ad shows, before it pays. */
suspend fun interstitialWithCapPaidEvent(
    admobManager: AdmobManager, adUnitId: String?, info: AdapterResponseInfo?, extras: Bundle?, value: AdValue, activity: Activity
) = Utilities.logAdsData(adUnitId, info, extras, "I", value, activity, admobManager.adsDataRepository)

suspend fun interstitialRestorePaidEvent(
    admobManager: AdmobManager, adUnitId: String?, info: AdapterResponseInfo?, extras: Bundle?, value: AdValue, activity: Activity
) = Utilities.logAdsData(adUnitId, info, extras, "I", value, activity, admobManager.adsDataRepository)

suspend fun rewardedPaidEvent(
    ad: RewardedAd, info: AdapterResponseInfo?, extras: Bundle?, value: AdValue, activity: Activity, admobManager: AdmobManager
) = Utilities.logAdsData(ad.adUnitId, info, extras, "R", value, activity, admobManager.adsDataRepository)

/** No interstitial is ready: the caller goes on as after a failed ad. */
fun showInterstitialFallback(listener: IMediationCallbackListener?) {
    Log.d("AdmobManager", "The interstitial ad wasn't ready yet.")
    listener?.onAdFailed()
}

/** As the capped interstitial's callback, for the restore interstitial, which is shown once and loaded again. */
fun interstitialRestoreFullScreenCallback(
    listener: IMediationCallbackListener?, admobManager: AdmobManager, adUnitId: String, activity: Activity
) = object : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        admobManager.preferences.setBoolean(PreferencesKeys.show_open_ad.name, true)
        admobManager.preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, false)
        MediationAdManager.interstitialAdCounter = 0
        TimeManager.getInstance().reset()
        listener?.onAdDismiss()
        admobManager.loadInterstitialRestore(adUnitId, activity, listener)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("AdmobManager", "The restore ad failed to show: ${adError.message}")
        admobManager.mInterstitialRestoreAd = null
        listener?.onAdFailed()
    }

    override fun onAdShowedFullScreenContent() {
        admobManager.mInterstitialRestoreAd = null
        admobManager.preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
        admobManager.preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, true)
        listener?.onAdShowing()
    }
}

fun nativeAdVideoLifecycleCallbacks() = object : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        Log.d("AdmobManager", "Video status: the native ad's video has finished.")
    }
}
