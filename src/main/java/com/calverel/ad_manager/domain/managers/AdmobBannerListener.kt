/*
 * Drives a banner's placeholder views from AdMob load events and attaches revenue logging to the
 * loaded banner. A failed load hides the container and stops and hides the shimmer placeholder. A
 * successful load stops and hides the shimmer, shows the container, and installs a paid-event
 * listener that writes each revenue report through Utilities.logAdsData into the manager's ads
 * data repository. A click sets the show_open_ad preference to false.
 */
package com.calverel.ad_manager.domain.managers

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.calverel.ad_manager.utils.PreferencesKeys
import com.calverel.ad_manager.utils.Utilities
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdmobBannerListener(
    private val admobManager: AdmobManager,
    private val frameLayout: FrameLayout?,
    private val shimmerFrameLayout: ShimmerFrameLayout,
    private val adView: AdView,
    private val activity: Activity,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        // The interstitial listeners set show_open_ad back to true when an interstitial is
        // dismissed.
        admobManager.preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        Log.d("AdmobManager", "onBannerAdFailed: ${adError.message}")
        frameLayout?.let {
            // frameLayout may be null, and only a visible container is switched to GONE.
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
            }
        }
        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("AdmobManager", "onBannerAdLoaded:")
        // Response info is read once at load time and captured by the paid-event lambda, so every
        // later revenue report is logged with this load's adapter info and extras.
        val adapterResponseInfo = adView.responseInfo
            ?.loadedAdapterResponseInfo
        val extras = adView.responseInfo?.responseExtras

        // Log the paid event data for every revenue report of this banner
        adView.onPaidEventListener =
            OnPaidEventListener { adValue ->
                CoroutineScope(Dispatchers.IO).launch {
                    Utilities.logAdsData(
                        adId = adView.adUnitId,
                        adapterResponseInfo,
                        extras = extras,
                        adType = "B",
                        value = adValue,
                        context = activity,
                        adRepository = admobManager.adsDataRepository
                    )
                }
            }
        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = View.GONE
        frameLayout?.visibility = View.VISIBLE
    }

}
