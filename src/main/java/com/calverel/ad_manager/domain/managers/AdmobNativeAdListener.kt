/*
 * Relays a native ad's AdMob events to an optional mediation callback listener while managing its
 * shimmer placeholder. A successful or failed load stops and hides the shimmer before calling
 * onAdLoaded or onAdFailed, and clicks and impressions are forwarded as they arrive. A click also
 * sets the show_open_ad preference to false, as the banner listener does.
 */
package com.calverel.ad_manager.domain.managers

import android.util.Log
import android.view.View

import com.facebook.shimmer.ShimmerFrameLayout
import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.utils.PreferencesKeys
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobNativeAdListener(
    private val listener: IMediationCallbackListener?,
    private val admobManager: AdmobManager,
    private val shimmerFrameLayout: ShimmerFrameLayout
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        Log.d("AdmobManager", "onAdClicked()")
        listener?.onAdClicked()
        // This runs after the listener call, and it also runs when listener is null.
        admobManager.preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        loadAdError.let {
            Log.d("AdmobNative", "onAdFailedToLoad() ${it.message}")
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.visibility = View.GONE
            listener?.onAdFailed()
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("AdmobNative", "onAdLoaded: Admob")
        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = View.GONE
        listener?.onAdLoaded()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression()
    }

}
