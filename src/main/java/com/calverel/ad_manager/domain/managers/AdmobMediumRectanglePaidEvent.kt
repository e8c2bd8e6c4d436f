/*
 * Forwards one paid event of a medium rectangle AdView to Utilities.logAdsData, tagged with ad
 * type "M", the view's ad unit id and the manager's ads data repository. The caller supplies the
 * response info and extras captured at load time.
 */
package com.calverel.ad_manager.domain.managers

import android.app.Activity
import android.os.Bundle

import com.calverel.ad_manager.utils.Utilities
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo

suspend fun logMediumRectanglePaidEvent(
    adView: AdView,
    loadedAdapterResponseInfo: AdapterResponseInfo?,
    extras: Bundle?,
    value: AdValue,
    activity: Activity,
    admobManager: AdmobManager
) {
    Utilities.logAdsData(
        adId = adView.adUnitId,
        loadedAdapterResponseInfo,
        extras = extras,
        adType = "M",
        value = value,
        context = activity,
        adRepository = admobManager.adsDataRepository
    )
}
