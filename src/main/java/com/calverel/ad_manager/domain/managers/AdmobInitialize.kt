/*
 * Starts the Mobile Ads SDK; when its initialization callback fires, runs onInitialized and then
 * initializes Audience Network Ads.
 */
package com.calverel.ad_manager.domain.managers

import android.content.Context
import android.util.Log

import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds

suspend fun admobInitialize(context: Context, onInitialized: () -> Unit) {
    MobileAds.initialize(context) { initializationStatus ->
        Log.d("AdmobManager", "onInitializationComplete")
        onInitialized()
        AudienceNetworkAds.initialize(context)
    }
}
