package com.calverel.ad_manager.domain.managers

import android.content.Context
import android.os.Bundle

import com.calverel.ad_manager.utils.Utilities
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo

suspend fun logNativePaidEvent(
    adUnitId: String,
    loadedAdapterResponseInfo: AdapterResponseInfo?,
    extras: Bundle?,
    value: AdValue,
    context: Context,
    admobManager: AdmobManager
) {
    // Forwards one native-ad paid event to Utilities.logAdsData with ad type "N". Unlike the
    // medium rectangle version, it takes the ad unit id as a plain string and accepts any Context.
    Utilities.logAdsData(
        adId = adUnitId,
        loadedAdapterResponseInfo,
        extras = extras,
        adType = "N",
        value = value,
        context = context,
        adRepository = admobManager.adsDataRepository
    )
}
