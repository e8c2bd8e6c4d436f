/*
 * Wraps the AppLovin MAX SDK to load and show three independent interstitial slots, native ads,
 * MREC and banner views, and rewarded ads, all through the one object that getInstance hands out.
 * initialize must run first, because the interstitial, native, MREC and banner listeners write to
 * the AdsPreferences it stores, and the SDK finishes starting only when its callback fires. Each
 * load method builds an SDK object, attaches a listener that forwards events to the caller's
 * IMediationCallbackListener or IMediationRewardedCallbackListener, and starts the request; a show
 * method displays only an ad whose isReady is true. Interstitial callbacks share state with other
 * code through the show_open_ad and is_showing_interstitial preferences, TimeManager and
 * MediationAdManager.interstitialAdCounter, while rewarded progress sits in internal flags that
 * resetRewardedAdParams clears together.
 */
package com.calverel.ad_manager.domain.managers

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.calverel.ad_manager.R
import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.data.interfaces.IMediationRewardedCallbackListener
import com.calverel.ad_manager.utils.AdsPreferences
import com.calverel.ad_manager.utils.PreferencesKeys
import com.calverel.ad_manager.utils.TimeManager
import com.calverel.ad_manager.utils.Utilities

class AppLovinManager {
    /**
     * Plain slot: loadInterstitialAd keeps it while it is ready, and showInterstitialAd reports
     * failure rather than reloading when it is not.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Capped slot, which reloads itself after each dismissal and whenever a show finds it not
     * ready.
     */
    private var mInterstitialWithCap: MaxInterstitialAd? = null
    /**
     * Restore slot, with the same self-reloading as the capped slot but its own MaxInterstitialAd,
     * so loads for one slot never replace the other.
     */
    private var mInterstitialRestore: MaxInterstitialAd? = null
    /**
     * Last native ad placed in a container, held so that the next successful load can destroy it.
     */
    private var loadedNativeAd: MaxAd? = null
    /**
     * Set by loadRewardedAd and set back to null by resetRewardedAdParams, so a null here means no
     * rewarded request is current.
     */
    internal var rewardedAd: MaxRewardedAd? = null
    /**
     * Assigned by initialize; any listener below that touches it before then throws an
     * uninitialized-property exception.
     */
    lateinit var preferences: AdsPreferences
    /**
     * Becomes true in the rewarded onAdLoaded callback and false again in resetRewardedAdParams.
     */
    internal var isRewardedAdLoaded = false
    internal var isLoadingRewardAd = false
    /**
     * This class only reads this flag and clears it; it is internal, so other code in the module
     * can set it before loadRewardedAd to have the ad shown as soon as it loads.
     */
    internal var loadAndShowRewardAd = false

    /**
     * Null until loadInterstitialAd first runs while the device is online.
     */
    fun getInterstitialAd() = interstitialAd

    companion object {
        private var instance: AppLovinManager? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call,
         * so all slots and flags are shared app-wide.
         */
        fun getInstance(): AppLovinManager {
            if (instance == null) {
                instance = AppLovinManager()
            }
            return instance!!
        }
    }

    /**
     * Stores the preferences, builds a configuration that names the "max" mediation provider and a
     * test advertising ID list, then starts the SDK. initializedCallback runs only from the SDK's
     * completion callback, so ad loads started from it happen after initialization.
     */
    fun initialize(
        context: Context,
        preferences: AdsPreferences,
        initializedCallback: () -> Unit
    ) {
        // Stored before the SDK starts so that every listener created afterwards can write to it.
        this.preferences = preferences
        val initConfig =
            AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", context)
                .setMediationProvider("max")
                .setTestDeviceAdvertisingIds(listOf("YOUR_TEST_DEVICE_ADVERTISING_ID"))
                .build()

        val sdk = AppLovinSdk.getInstance(context)
        sdk.initialize(initConfig){
            initializedCallback()
        }
    }

    /**
     * Returns with no listener callback when offline or when a ready ad already exists. Otherwise
     * it replaces interstitialAd with a new MaxInterstitialAd, so an ad still loading from an
     * earlier call is dropped from the field. Exceptions during setup are only logged, so the
     * listener then hears nothing.
     */
    fun loadInterstitialAd(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        try {
            if (!Utilities.isNetworkAvailable(activity)) return

            // The guard keeps a loaded but unshown ad; an ad that exists but is not ready, for
            // example one already shown, is replaced by the lines below.
            if (interstitialAd != null && interstitialAd!!.isReady) return

            interstitialAd = MaxInterstitialAd(adUnitId, activity)
            interstitialAd?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("MediationModule", "onInterstitialAdLoaded: ")
                    listener?.onAdLoaded()
                }

                // The two flags are read elsewhere through AdsPreferences; here they are flipped
                // to mark a full-screen interstitial as on screen.
                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("MediationModule", "onAdDisplayed: ")
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
                    preferences.setBoolean(
                        PreferencesKeys.is_showing_interstitial.name,
                        true
                    )
                    listener?.onAdShowing()
                }

                // Resetting TimeManager and setting interstitialAdCounter to 0 restarts the pacing
                // state from this dismissal, then the flags are restored. This slot does not
                // reload itself, so loadInterstitialAd must be called again before the next show.
                override fun onAdHidden(ad: MaxAd) {
                    Log.d("MediationModule", "onAdHidden: ")
                    TimeManager.getInstance().reset()
                    MediationAdManager.interstitialAdCounter = 0
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, true)
                    preferences.setBoolean(
                        PreferencesKeys.is_showing_interstitial.name,
                        false
                    )
                    listener?.onAdDismiss()
                }

                // A click sets the same flag values as a display.
                override fun onAdClicked(ad: MaxAd) {
                    Log.d("MediationModule", "onAdClicked: ")
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
                    preferences.setBoolean(
                        PreferencesKeys.is_showing_interstitial.name,
                        true
                    )
                    listener?.onAdClicked()
                }

                // Load and display failures both reach the listener as onAdFailed, without the
                // MaxError, so the caller cannot tell them apart.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("MediationModule", "onAdLoadFailed: ")
                    listener?.onAdFailed()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.d("MediationModule", "onAdDisplayFailed: ")
                    listener?.onAdFailed()
                }
            })
            interstitialAd?.loadAd()
        } catch (e: Exception) {
            Log.d("MediationModule", "loadInterstitialAd: ")
        }
    }

    /**
     * Offline, it returns with no callback; when the ad is not ready it reports onAdFailed and
     * does not start a load. adUnitId goes to showAd, whose String parameter the SDK treats as a
     * placement name. Display events go to the listener given to loadInterstitialAd, not to this
     * one.
     */
    fun showInterstitialAd(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        if (!Utilities.isNetworkAvailable(activity)) return

        if (interstitialAd != null && interstitialAd!!.isReady) {
            try {
                interstitialAd?.showAd(adUnitId)
            } catch (e: Exception) {
                Log.e("MediationModule", "showInterstitialAd: ", e)
            }
        } else
            listener?.onAdFailed()
    }

    /**
     * Same guards and listener as loadInterstitialAd, except that dismissal starts the next load
     * for this slot with the same unit, activity and listener.
     */
    fun loadInterstitialWithCap(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        try {
            if (!Utilities.isNetworkAvailable(activity)) return

            if (mInterstitialWithCap != null && mInterstitialWithCap!!.isReady) return

            mInterstitialWithCap = MaxInterstitialAd(adUnitId, activity)
            mInterstitialWithCap?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("MediationModule", "onInterstitialAdLoaded: ")
                    listener?.onAdLoaded()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("MediationModule", "onAdDisplayed: ")
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
                    preferences.setBoolean(
                        PreferencesKeys.is_showing_interstitial.name,
                        true
                    )
                    listener?.onAdShowing()
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("MediationModule", "onAdHidden: ")
                    TimeManager.getInstance().reset()
                    MediationAdManager.interstitialAdCounter = 0
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, true)
                    preferences.setBoolean(
                        PreferencesKeys.is_showing_interstitial.name,
                        false
                    )
                    // Reload starts before onAdDismiss reaches the listener; the shown ad is no
                    // longer ready, so the isReady guard lets it through and replaces
                    // mInterstitialWithCap.
                    loadInterstitialWithCap(adUnitId, activity, listener)
                    listener?.onAdDismiss()
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.d("MediationModule", "onAdClicked: ")
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
                    preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, true)
                    listener?.onAdClicked()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("MediationModule", "onAdLoadFailed: ")
                    listener?.onAdFailed()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.d("MediationModule", "onAdDisplayFailed: ")
                    listener?.onAdFailed()
                }
            })
            mInterstitialWithCap?.loadAd()
        } catch (e: Exception) {
            Log.d("MediationModule", "loadInterstitialAd: ")
        }
    }

    /**
     * When the capped ad is not ready, this starts a load instead of reporting failure; the
     * listener later gets onAdLoaded, but nothing shows the ad automatically.
     */
    fun showInterstitialWithCap(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        if (!Utilities.isNetworkAvailable(activity)) return

        if (mInterstitialWithCap != null && mInterstitialWithCap!!.isReady) {
            try {
                mInterstitialWithCap?.showAd(adUnitId)
            } catch (e: Exception) {
                Log.e("MediationModule", "showInterstitialAd: ", e)
            }
        } else {
            loadInterstitialWithCap(adUnitId, activity, listener)
        }
    }

    /**
     * Mirrors loadInterstitialWithCap, including the reload on dismissal, but fills
     * mInterstitialRestore.
     */
    fun loadInterstitialRestore(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        try {
            if (!Utilities.isNetworkAvailable(activity)) return

            if (mInterstitialRestore != null && mInterstitialRestore!!.isReady) return

            mInterstitialRestore = MaxInterstitialAd(adUnitId, activity)
            mInterstitialRestore?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("MediationModule", "onInterstitialAdLoaded: ")
                    listener?.onAdLoaded()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("MediationModule", "onAdDisplayed: ")
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
                    preferences.setBoolean(
                        PreferencesKeys.is_showing_interstitial.name,
                        true
                    )
                    listener?.onAdShowing()
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("MediationModule", "onAdHidden: ")
                    TimeManager.getInstance().reset()
                    MediationAdManager.interstitialAdCounter = 0
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, true)
                    preferences.setBoolean(
                        PreferencesKeys.is_showing_interstitial.name,
                        false
                    )
                    // Same reload-before-dismiss order as the capped slot, feeding
                    // mInterstitialRestore.
                    loadInterstitialRestore(adUnitId, activity, listener)
                    listener?.onAdDismiss()
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.d("MediationModule", "onAdClicked: ")
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
                    preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, true)
                    listener?.onAdClicked()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("MediationModule", "onAdLoadFailed: ")
                    listener?.onAdFailed()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.d("MediationModule", "onAdDisplayFailed: ")
                    listener?.onAdFailed()
                }
            })
            mInterstitialRestore?.loadAd()
        } catch (e: Exception) {
            Log.d("MediationModule", "loadInterstitialAd: ")
        }
    }

    /**
     * Shows the restore ad when ready; otherwise starts a load, and the caller must call this
     * again after onAdLoaded.
     */
    fun showInterstitialRestore(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        if (!Utilities.isNetworkAvailable(activity)) return

        if (mInterstitialRestore != null && mInterstitialRestore!!.isReady) {
            try {
                mInterstitialRestore?.showAd(adUnitId)
            } catch (e: Exception) {
                Log.e("MediationModule", "showInterstitialAd: ", e)
            }
        } else {
            loadInterstitialRestore(adUnitId, activity, listener)
        }
    }

    /**
     * Offline, it returns without touching either view. Otherwise it hides the container and runs
     * the shimmer as a placeholder, creates a new loader for this call, and hands the SDK an empty
     * MaxNativeAdView built from the binder, which comes back filled in onNativeAdLoaded.
     */
    fun loadNativeAd(
        activity: Activity,
        shimmerFrameLayout: ShimmerFrameLayout,
        frameLayout: FrameLayout,
        layout: Int,
        adUnitId: String,
        listener: IMediationCallbackListener?
    ) {
        if (!Utilities.isNetworkAvailable(activity)) return

        frameLayout.visibility = View.GONE
        shimmerFrameLayout.apply {
            startShimmer()
            visibility = View.VISIBLE
        }

        val nativeAdLoader = MaxNativeAdLoader(adUnitId, activity)
        // The layout resource must contain views with these R.id values; the binder maps each ad
        // asset to one of them.
        val nativeAdViewBinder = MaxNativeAdViewBinder.Builder(layout)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            // The container is cleared before the new view is added, so it holds only one ad.
            // onAdLoaded and onAdImpression are sent together here, not from a separate SDK
            // impression event.
            override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd) {
                super.onNativeAdLoaded(maxNativeAdView, ad)
                Log.d("MediationModule", "onNativeAdLoaded: ")
                // Only the most recent native ad is kept, and each successful load replaces it.
                loadedNativeAd?.let { nativeAdLoader.destroy(it) }
                loadedNativeAd = ad
                frameLayout.apply {
                    removeAllViews()
                    addView(maxNativeAdView)
                    if (this.visibility == View.GONE)
                        this.visibility = View.VISIBLE
                }

                shimmerFrameLayout.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                listener?.onAdLoaded()
                listener?.onAdImpression()
            }

            // Only the shimmer is hidden; the container stays GONE from the start of the call, so
            // any earlier ad view remains in it but is not visible.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                super.onNativeAdLoadFailed(adUnitId, error)
                Log.d("MediationModule", "onNativeAdLoadFailed waterfall: ${error.waterfall}")
                Log.d("MediationModule", "onNativeAdLoadFailed message: $error, $adUnitId")
                shimmerFrameLayout.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                listener?.onAdFailed()
            }

            // Unlike an interstitial click, this clears only show_open_ad and leaves
            // is_showing_interstitial unchanged.
            override fun onNativeAdClicked(ad: MaxAd) {
                super.onNativeAdClicked(ad)
                Log.d("MediationModule", "onNativeAdClicked: ")
                listener?.onAdClicked()
                preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
            }
        })
        nativeAdLoader.loadAd(MaxNativeAdView(nativeAdViewBinder, activity))
    }

    /**
     * Has no caller listener and no shimmer. The container is not hidden beforehand; it becomes
     * VISIBLE on load and GONE on failure. With a null layout the view is still created and loaded
     * but never attached.
     */
    fun loadMediumRectangle(activity: Activity, layout: FrameLayout?, adUnitId: String) {
        if (!Utilities.isNetworkAvailable(activity)) return

        val mrecAdView = MaxAdView(adUnitId, MaxAdFormat.MREC, activity)
        mrecAdView.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
                Log.d("MediationModule", "onAdExpanded: ")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Log.d("MediationModule", "onAdCollapsed: ")
            }

            override fun onAdLoaded(ad: MaxAd) {
                layout?.visibility = View.VISIBLE
                Log.d("MediationModule", "onMediumRectangleAdLoaded: ")
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("MediationModule", "onAdDisplayed: ")
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d("MediationModule", "onAdHidden: ")
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("MediationModule", "onAdClicked: ")
                preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d("MediationModule", "onMediumRectangleAdLoadFailed: ${error.message}")
                layout?.visibility = View.GONE
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.d("MediationModule", "onAdDisplayFailed: ")
            }
        })

        // 300 by 250 dp is the MREC size; dpToPx scales by screen density, giving about 600 by 500
        // px at density 2.0.
        val widthPx: Int = AppLovinSdkUtils.dpToPx(activity, 300)
        val heightPx: Int = AppLovinSdkUtils.dpToPx(activity, 250)

        mrecAdView.layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)

        // Old children are removed here but not destroyed, unlike in loadBanner.
        layout?.removeAllViews()
        layout?.addView(mrecAdView)

        mrecAdView.loadAd()
    }

    /**
     * Offline with a non-null layout, it hides both the container and the shimmer; with a null
     * layout it returns without touching the shimmer. On the online path layout must be non-null.
     */
    fun loadBanner(
        activity: Activity,
        shimmerFrameLayout: ShimmerFrameLayout,
        layout: FrameLayout?,
        adUnitId: String
    ) {
        if (!Utilities.isNetworkAvailable(activity)) {
            if (layout != null) {
                layout.visibility = View.GONE
                shimmerFrameLayout.visibility = View.GONE
            }
            return
        }

        // Kept GONE until onAdLoaded, while the shimmer stands in for the banner.
        layout!!.visibility = View.GONE
        shimmerFrameLayout.apply {
            startShimmer()
            visibility = View.VISIBLE
        }

        val mrecAdView = MaxAdView(adUnitId, MaxAdFormat.BANNER, activity)
        mrecAdView.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
                Log.d("MediationModule", "onAdExpanded: ")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Log.d("MediationModule", "onAdCollapsed: ")
            }

            override fun onAdLoaded(ad: MaxAd) {
                shimmerFrameLayout.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                layout.visibility = View.VISIBLE
                Log.d("MediationModule", "onBannerLoaded: ")
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("MediationModule", "onAdDisplayed: ")
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d("MediationModule", "onAdHidden: ")
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("MediationModule", "onAdClicked: ")
                preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d("MediationModule", "onMediumRectangleAdLoadFailed: ${error.message}")
                // The container was set GONE before loading, so a failure leaves it hidden; only
                // the shimmer needs changing.
                if (layout.visibility == View.VISIBLE)
                    layout.visibility = View.GONE
                shimmerFrameLayout.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.d("MediationModule", "onAdDisplayFailed: ")
            }
        })

        // A WRAP_CONTENT height lets the banner take its own height, while MATCH_PARENT stretches
        // it across the container.
        val heightPx: Int = FrameLayout.LayoutParams.WRAP_CONTENT

        mrecAdView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)

        // Earlier banner views in the container are destroyed before removal, releasing their SDK
        // resources before the new view is added.
        for (i in 0 until layout.childCount) (layout.getChildAt(i) as? MaxAdView)?.destroy()
        layout.removeAllViews()
        layout.addView(mrecAdView)

        mrecAdView.loadAd()
    }

    /**
     * Shows a blocking loader, gets the SDK's rewarded instance for this unit, replaces its
     * listener and starts a load. Offline, it returns with no loader and no callback. Without
     * loadAndShowRewardAd, a loaded ad only sets isRewardedAdLoaded and waits in rewardedAd to be
     * shown later.
     */
    fun loadRewardedAd(
        activity: Activity,
        adUnitId: String,
        listener: IMediationRewardedCallbackListener?
    ) {
        Log.d("MediationModule", "loadRewardedAd: isNetworkAvailable=${!Utilities.isNetworkAvailable(activity)}")
        if (!Utilities.isNetworkAvailable(activity)) return

        // Dismissed when the ad loads or fails to load or display.
        Utilities.showLoader(activity, "Loading ad...")

        // MaxRewardedAd.getInstance returns the SDK's instance for this unit ID, so setting a
        // listener below replaces the one from any earlier call.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity)
        rewardedAd?.setListener(object : MaxRewardedAdListener {
            // Each reward produces two listener calls, onUserRewarded then
            // onRewardedVideoCompleted.
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                Log.d("MediationModule", "onUserRewarded: ")
                listener?.onUserRewarded()
                listener?.onRewardedVideoCompleted()
            }

            override fun onAdLoaded(ad: MaxAd) {
                Log.d("MediationModule", "onAdLoaded: ")
                isRewardedAdLoaded = true
                Utilities.dismissLoader()
                // Shows the ad right away only when it was requested as load-and-show
                if (listener != null && loadAndShowRewardAd) {
                    rewardedAd?.let {
                        if (it.isReady) {
                            it.showAd()
                        }
                    }
                    // onAdLoaded is sent only for load-and-show requests, after the show attempt,
                    // even when isReady was false.
                    listener.onAdLoaded()
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("MediationModule", "onAdDisplayed: ")
                listener?.onAdDisplayed()
            }

            // The listener is told first, then every rewarded field is cleared, so the next show
            // needs a new load.
            override fun onAdHidden(ad: MaxAd) {
                Log.d("MediationModule", "onAdHidden: ")
                listener?.onAdHidden()
                resetRewardedAdParams()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("MediationModule", "onAdClicked: ")
                listener?.onAdClicked()
            }

            // Failures of loads not meant to show right away are silent to the listener; the state
            // is cleared in both cases.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d("MediationModule", "onAdLoadFailed: ")
                Utilities.dismissLoader()
                if (listener != null && loadAndShowRewardAd) {
                    listener.onAdLoadFailed()
                }
                resetRewardedAdParams()
            }

            // The state is cleared before the listener hears of it, and the failure goes out as
            // onAdLoadFailed whatever loadAndShowRewardAd holds.
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.d("MediationModule", "onAdDisplayFailed: ")
                Utilities.dismissLoader()
                resetRewardedAdParams()
                listener?.onAdLoadFailed()
            }
        })

        rewardedAd?.loadAd()
    }

    /**
     * Clears the reference and all three flags together; the hide, load-failure and
     * display-failure callbacks call it so that a finished or failed attempt leaves no stale
     * state.
     */
    internal fun resetRewardedAdParams() {
        rewardedAd = null
        isRewardedAdLoaded = false
        loadAndShowRewardAd = false
        isLoadingRewardAd = false
    }
}
