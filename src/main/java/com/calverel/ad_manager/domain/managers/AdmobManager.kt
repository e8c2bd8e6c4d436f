/*
 * Wraps the Google Mobile Ads SDK behind one shared manager that loads and shows interstitial,
 * rewarded, native, banner and medium-rectangle ads. `initialize` must run first, because it
 * stores the context and the preferences that later calls read, and starts the SDK. Each
 * interstitial flavour keeps its loaded ad in its own field. A load call fills that field, and the
 * matching show call reads it, attaches a paid-event listener and, for the restore flavour, a
 * full-screen callback. Native and banner loads inflate or create views, swap them into a caller's
 * container and pass callbacks to listener objects. Full-screen ads also flip the `show_open_ad`
 * and `is_showing_interstitial` preference flags.
 */
package com.calverel.ad_manager.domain.managers

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.calverel.ad_manager.R
import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.data.interfaces.IMediationRewardedCallbackListener
import com.calverel.ad_manager.domain.repository.AdsDataRepository
import com.calverel.ad_manager.utils.AdsPreferences
import com.calverel.ad_manager.utils.PreferencesKeys
import com.calverel.ad_manager.utils.Utilities
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds the repository given at construction. Callers normally obtain the object through
 * `getInstance`, so one set of loaded-ad fields is shared across screens.
 */
class AdmobManager(
    val adsDataRepository: AdsDataRepository
) {

    companion object {

        /**
         * Stays null until the first `getInstance` call and is then reused for the life of the
         * process.
         */
        private var instance: AdmobManager? = null

        /**
         * The first call builds the manager with its repository. Every later call returns that
         * same object, and the repository argument is ignored after the first call.
         */
        fun getInstance(
            adsDataRepository: AdsDataRepository
        ): AdmobManager {
            if (instance == null) {
                instance = AdmobManager(
                    adsDataRepository
                )
            }
            // The non-null assertion holds because the branch above assigns `instance` whenever it
            // was null.
            return instance!!
        }


    }

    /**
     * Set only by `initialize`. Reading it before then, for example from `showRewardedVideo` or
     * the medium-rectangle click handler, throws `UninitializedPropertyAccessException`.
     */
    lateinit var preferences:AdsPreferences

    /**
     * `resetRewardedAdParams` clears this together with the other rewarded flags, so every
     * rewarded exit path leaves all four in the same state.
     */
    private var isLoadingRewardAd = false
    private var isRewardedAdLoaded = false
    private var loadAndShowRewardAd = false
    /**
     * Holds the rewarded ad between its load callback and `showRewardedVideo`. It is set back to
     * null as soon as the ad is shown, fails, is dismissed or grants a reward.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Filled by `loadInterstitialWithCap` and read by `showInterstitialWithCap`. Unlike
     * `mInterstitialAd`, a new load here does not wait for this field to become null.
     */
    var mInterstitialWithCapAd: InterstitialAd? = null
    /**
     * Filled by `loadInterstitialRestore`, which skips the request while this is non-null, and
     * read by `showInterstitialRestore`.
     */
    var mInterstitialRestoreAd: InterstitialAd? = null
    /**
     * Acts as the single-slot cache for the plain interstitial: `loadInterstitial` returns early
     * while it is non-null, and `showInterstitial` falls back when it is null.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Stays null until `initialize` stores it. `loadNative` does nothing while it is null, and the
     * other network checks pass this stored value rather than the activity.
     */
    private var context: Context? = null



    /**
     * Must run before any load or show call, because it stores the context and the preferences
     * used by those calls.
     */
    fun initialize(
        context: Context,
        preferences: AdsPreferences,
        onInitialized: () -> Unit
    ) {
        this.context = context
        this.preferences = preferences

        // SDK startup is launched on the IO dispatcher in `GlobalScope`, so this method returns
        // before initialization finishes. `onInitialized` runs only once the SDK's completion
        // listener reports adapter status.
        GlobalScope.launch(Dispatchers.IO) {
            MobileAds.initialize(context) {
                Log.d("AdmobManager", "initialize: admob initialized::" + it.adapterStatusMap)
                onInitialized()
            }
        }


    }

    /**
     * Requests a plain interstitial into `mInterstitialAd`. When the device is offline or an ad is
     * already cached, it returns silently and the listener gets no callback.
     */
    fun loadInterstitial(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        if (!Utilities.isNetworkAvailable(activity as Context)) {
            return
        }
        // Skipping the request while an ad is cached avoids replacing an ad that has not been
        // shown yet.
        if (mInterstitialAd != null) {
            return
        }
        val adRequest =
            AdRequest.Builder().build()

        InterstitialAd.load(activity, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {

                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                if (listener != null) {
                    // Both branches cache the ad the same way; the listener, when present, is told
                    // only after the field is set, so `showInterstitial` called from `onAdLoaded`
                    // finds it.
                    mInterstitialAd = interstitialAd
                    Log.d("AdmobManager", "onInterstitialAdLoaded")
                    listener.onAdLoaded()
                } else {
                    mInterstitialAd = interstitialAd
                    Log.d("AdmobManager", "onInterstitialAdLoaded")
                }
                // The full-screen callback is attached at load time with the same listener, so
                // show, dismiss and failure events for this ad go to `AdmobInterstitialListener`.
                mInterstitialAd?.fullScreenContentCallback = AdmobInterstitialListener(this@AdmobManager,listener)

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error
                Log.d("AdmobManager", loadAdError.message)
                // Clearing the field on failure lets the next `loadInterstitial` call try again
                // instead of returning early.
                mInterstitialAd = null
                listener?.onAdFailed()

            }
        })
    }

    /**
     * When offline, the listener is told the ad failed before anything is shown. When no ad is
     * cached, the call is handed to `showInterstitialFallback` with the listener.
     */
    fun showInterstitial(
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {

        if (!Utilities.isNetworkAvailable(activity as Context)) {
            listener?.onAdFailed()
            return
        }

        // Copies the field into a local, so the null check, the `show` call and the paid listener
        // all use the same ad object even if the field changes meanwhile.
        val interstitialAd = mInterstitialAd
        if (interstitialAd != null) {
            try {
                interstitialAd.show(activity)
                // Response info is read once here and captured by the paid-event lambda, so the
                // values passed to `interstitialPaidEvent` describe the ad that was actually
                // shown.
                val loadedAdapterResponseInfo = interstitialAd.responseInfo.loadedAdapterResponseInfo
                val responseExtras = interstitialAd.responseInfo.responseExtras

                // The paid-event handler is registered after `show`. Each revenue event launches a
                // new IO coroutine, so the reporting in `interstitialPaidEvent` runs off the main
                // thread.
                interstitialAd.setOnPaidEventListener { adValue ->
                    CoroutineScope(Dispatchers.IO).launch {
                        interstitialPaidEvent(
                            interstitialAd,
                            loadedAdapterResponseInfo,
                            responseExtras,
                            adValue,
                            activity,
                            this@AdmobManager
                        )
                    }
                }
            } catch (e: Exception) {
                // An exception from show or from reading response info is only logged here; the
                // listener receives no callback from this path.
                Log.d("AdmobManager", "showInterstitial: exception while showing ad dialog....")
            }
        } else {
            showInterstitialFallback(listener)
        }

    }

    /**
     * Every call sends a fresh request and, on success, overwrites `mInterstitialWithCapAd`,
     * because there is no guard for an ad that is already cached.
     */
    fun loadInterstitialWithCap(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        if (!Utilities.isNetworkAvailable(context)) {
            return
        }
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(activity,adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                Log.d("AdmobManager", "onAdInterstitialLoadedWithCap")
                mInterstitialWithCapAd = interstitialAd

                // `AdmobInterstitialWithCapListener` receives the ad unit, activity and listener,
                // so it has what it needs to request a replacement ad later.
                mInterstitialWithCapAd?.fullScreenContentCallback = AdmobInterstitialWithCapListener(this@AdmobManager,adUnitId,activity,listener)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(
                    "AdmobManager",
                    "onAdInterstitialWithCapFailedToLoad -> " + loadAdError.message
                )
                mInterstitialWithCapAd = null
            }
        })
    }

    /**
     * When no capped ad is cached, this only starts a load and does not show anything. The
     * listener is passed on to that load rather than told about a failure.
     */
    fun showInterstitialWithCap(
        activity: Activity,
        adUnitId: String,
        listener: IMediationCallbackListener?
    ) {

        // Show the ad if it's ready. Otherwise load a new one.
        if (mInterstitialWithCapAd != null) {
            // The full-screen callback was already attached in `loadInterstitialWithCap`, so only
            // the paid listener is added here.
            mInterstitialWithCapAd?.show(activity)
            val loadedAdapterResponseInfo =
                mInterstitialWithCapAd?.responseInfo?.loadedAdapterResponseInfo
            val responseExtras =
                mInterstitialWithCapAd?.responseInfo?.responseExtras
            // The ad unit id is captured before the coroutine runs, so the paid event reports the
            // unit of the ad that was shown.
            val shownAdUnitId = mInterstitialWithCapAd?.adUnitId


            mInterstitialWithCapAd?.setOnPaidEventListener { adValue ->
                CoroutineScope(Dispatchers.IO).launch {
                    interstitialWithCapPaidEvent(
                        this@AdmobManager,
                        shownAdUnitId,
                        loadedAdapterResponseInfo,
                        responseExtras,
                        adValue,
                        activity
                    )
                }
            }


        } else {
            Log.d("AdmobManager", "The interstitial ad wasn't ready yet.")
            loadInterstitialWithCap(adUnitId, activity, listener)
        }
    }

    /**
     * Mirrors `loadInterstitial` for the restore slot. It attaches no full-screen callback, and
     * none of its branches calls the listener.
     */
    fun loadInterstitialRestore(
        adUnitId: String,
        activity: Activity,
        listener: IMediationCallbackListener?
    ) {
        if (!Utilities.isNetworkAvailable(context)) {
            return
        }
        if (mInterstitialRestoreAd != null) {
            return
        }
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(activity,adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                Log.d("AdmobManager", "onAdInterstitialLoadedWithCap")
                mInterstitialRestoreAd = interstitialAd

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(
                    "AdmobManager",
                    "onAdInterstitialRestoreFailedToLoad -> " + loadAdError.message
                )
                mInterstitialRestoreAd = null
            }
        })
    }

    /**
     * When no ad is cached, the listener is told `onAdFailed` at once and a new load is started
     * for a later attempt.
     */
    fun showInterstitialRestore(
        activity: Activity,
        adUnitId: String,
        listener: IMediationCallbackListener?
    ) {
        if (mInterstitialRestoreAd != null) {
            mInterstitialRestoreAd?.show(activity)

            val loadedAdapterResponseInfo =
                mInterstitialRestoreAd?.responseInfo?.loadedAdapterResponseInfo
            val responseExtras =
                mInterstitialRestoreAd?.responseInfo?.responseExtras
            val shownAdUnitId = mInterstitialRestoreAd?.adUnitId


            mInterstitialRestoreAd?.setOnPaidEventListener { adValue ->
                CoroutineScope(Dispatchers.IO).launch {
                    interstitialRestorePaidEvent(
                        this@AdmobManager,
                        shownAdUnitId,
                        loadedAdapterResponseInfo,
                        responseExtras,
                        adValue,
                        activity
                    )
                }
            }

            // This callback is created with the listener, the ad unit and the activity, and is
            // attached after `show` rather than at load time.
            mInterstitialRestoreAd?.fullScreenContentCallback = interstitialRestoreFullScreenCallback(listener,this@AdmobManager,adUnitId,activity)
        } else {
            Log.d("AdmobManager", "The interstitial ad wasn't ready yet.")
            listener?.onAdFailed()
            loadInterstitialRestore(
                adUnitId,
                activity,
                listener
            )
        }
    }

    /**
     * Binds the assets of one native ad into an inflated `NativeAdView`. The layout must contain
     * views with the `ad_media`, `ad_headline`, `ad_body`, `ad_call_to_action`, `ad_app_icon`,
     * `ad_stars` and `ad_advertiser` ids, with matching types.
     */
    private fun populateNativeAdView(ad: NativeAd, view: NativeAdView, isRtl: Boolean = false) {
        // A missing id or a wrong view type throws at the casts below; the whole bind is abandoned
        // and only logged, so the view may be left partly filled.
        try {
            view.mediaView = view.findViewById<View>(R.id.ad_media) as MediaView
            view.headlineView = view.findViewById(R.id.ad_headline)
            view.bodyView = view.findViewById(R.id.ad_body)
            view.callToActionView = view.findViewById(R.id.ad_call_to_action)
            view.iconView = view.findViewById(R.id.ad_app_icon)
            view.starRatingView = view.findViewById(R.id.ad_stars)
            view.advertiserView = view.findViewById(R.id.ad_advertiser)
            (view.headlineView as TextView).text = ad.headline
            view.mediaView?.mediaContent = ad.mediaContent

            // Set other ad assets.
            if (ad.body == null) {
                // `INVISIBLE` keeps the body's space in the layout, so the layout does not jump.
                // The icon below uses `GONE` and gives its space up instead.
                view.bodyView?.visibility = View.INVISIBLE
            } else {
                view.bodyView?.visibility = View.VISIBLE
                (view.bodyView as TextView).text = if (isRtl){ "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0" + ad.body }else{ad.body}
            }
            // The call-to-action follows the same rule as the body: it is hidden with `INVISIBLE`
            // and its text is set only when the ad supplies one.
            if (ad.callToAction == null) {
                view.callToActionView?.visibility = View.INVISIBLE
            } else {
                view.callToActionView?.visibility = View.VISIBLE
                (view.callToActionView as TextView).text = ad.callToAction
            }
            // An ad without an icon has its icon view collapsed, so the remaining views can take
            // its space.
            if (ad.icon == null) {
                view.iconView?.visibility = View.GONE
            } else {
                (view.iconView as ImageView).setImageDrawable(
                    ad.icon?.drawable
                )
                view.iconView?.visibility = View.VISIBLE
            }


            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            view.setNativeAd(ad)

            // Get the video controller for the ad, if it has media content.
            val vc = ad.mediaContent?.videoController

            // Video callbacks are attached only when the media actually contains video, since an
            // image-only ad's controller reports no video content.
            if (vc != null && vc.hasVideoContent()) {

                // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                // VideoController will call methods on this object when events occur in the video
                // lifecycle.
                vc.videoLifecycleCallbacks = nativeAdVideoLifecycleCallbacks()
            }
        } catch (e: Exception) {
            Log.e("AdmobManager", "populateNativeAdView: " + e.message)
        }
    }

    /**
     * Shows the shimmer placeholder while a native ad loads into `frameLayout`. Each delivered ad
     * replaces the container's contents, and it returns silently when offline or before
     * `initialize`.
     */
    fun loadNative(
        frameLayout: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        layoutInflater: LayoutInflater,
        layout: Int,
        adUnitId: String,
        mediationCallbackListener: IMediationCallbackListener?
    ) {
        context?.let { context ->
            if (!Utilities.isNetworkAvailable(context)) {
                return
            }

            // The container is hidden until an ad arrives; the shimmer is left for
            // `AdmobNativeAdListener` to handle, since it receives that view.
            frameLayout.visibility = View.GONE
            shimmerFrameLayout.startShimmer()
            shimmerFrameLayout.visibility = View.VISIBLE

            val builder = AdLoader.Builder(context, adUnitId)

            builder.forNativeAd { nativeAd ->
                val loadedAdapterResponseInfo = nativeAd.responseInfo?.loadedAdapterResponseInfo
                val responseExtras = nativeAd.responseInfo?.responseExtras

                // Response info is read when the ad arrives and captured, so each later paid event
                // reports with the unit id and adapter data of this ad.
                nativeAd.setOnPaidEventListener { adValue ->
                    CoroutineScope(Dispatchers.IO).launch {
                        logNativePaidEvent(adUnitId, loadedAdapterResponseInfo, responseExtras, adValue,context,this@AdmobManager)
                    }
                }

                // The layout is inflated without a parent; it is attached to `frameLayout` only
                // after it has been filled.
                val adView = layoutInflater.inflate(layout, null) as NativeAdView
                populateNativeAdView(nativeAd, adView)
                (frameLayout.getChildAt(0) as? NativeAdView)?.destroy()
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
                if (frameLayout.visibility == View.GONE){
                    frameLayout.visibility = View.VISIBLE
                }
            }

            // Video ads start with sound on because `setStartMuted(false)` is set. The ad listener
            // gets the caller's callback, this manager and the shimmer.
            builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(false).build())
                    .build()
            )?.withAdListener(AdmobNativeAdListener(mediationCallbackListener,this,shimmerFrameLayout))
                ?.build()?.loadAd(AdRequest.Builder().build())

        }
    }

    /**
     * Loads an adaptive anchored banner into `layout`. When offline, both the container and the
     * shimmer are hidden so no empty placeholder stays on screen.
     */
    fun loadBanner(
        activity: Activity,
        shimmerFrameLayout: ShimmerFrameLayout,
        layout: FrameLayout?,
        adUnitId: String
    ) {

        try {
            if (!Utilities.isNetworkAvailable(context)) {
                layout?.visibility = View.GONE
                shimmerFrameLayout.visibility = View.GONE
                return
            }

            layout?.visibility = View.GONE
            shimmerFrameLayout.startShimmer()
            shimmerFrameLayout.visibility = View.VISIBLE

            val mAdView = AdView(activity)
            mAdView.adUnitId = adUnitId
            (layout?.getChildAt(0) as? AdView)?.destroy()
            layout?.removeAllViews()
            layout?.addView(mAdView)
            // The width is worked out from the current screen; see `getAdSize`.
            mAdView.setAdSize(getAdSize(activity))
            val adRequest = AdRequest.Builder().build()

            // `AdmobBannerListener` receives the container, the shimmer and the `AdView`, so
            // showing and hiding on load or failure is handled there.
            mAdView.adListener = AdmobBannerListener(this,layout,shimmerFrameLayout,mAdView,activity)
            mAdView.loadAd(adRequest)

        } catch (e: Exception) {
            Log.d("AdmobManager", "loadBanner: " + e.message)
        }
    }

    /**
     * Loads a fixed 300x250 `MEDIUM_RECTANGLE` into `frameLayout` with no shimmer. The container
     * becomes visible on load and is hidden on failure.
     */
    fun loadMediumRectangle(activity: Activity, frameLayout: FrameLayout?, adUnitId: String) {
        try {

            if (!Utilities.isNetworkAvailable(context)) {
                return
            }

            val mAdView = AdView(activity)
            mAdView.adUnitId = adUnitId
            frameLayout?.removeAllViews()
            frameLayout?.addView(mAdView)
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE)

            val adRequest = AdRequest.Builder().build()
            mAdView.adListener = object : AdListener() {
                override fun onAdClicked() { // Code to be executed when the user clicks on an ad.
                    super.onAdClicked()
                    // A click sets `show_open_ad` to false; nothing in this listener sets it back
                    // to true.
                    preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
                }

                override fun onAdClosed() { // Code to be executed when the user is about to return
// to the app after tapping on an ad.
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) { // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(adError)
                    if (frameLayout != null) {
                        frameLayout.visibility = View.GONE
                    }
                    Log.d(
                        "AdmobManager",
                        "onMediumRectangleAdFailed: " + adError.message
                    )
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()

                    val loadedAdapterResponseInfo =
                        mAdView.responseInfo?.loadedAdapterResponseInfo
                    val responseExtras =
                        mAdView.responseInfo?.responseExtras

                    // The paid listener is registered only after a successful load, using the
                    // response info captured at that moment.
                    mAdView.setOnPaidEventListener { adValue ->
                        CoroutineScope(Dispatchers.IO).launch {
                            logMediumRectanglePaidEvent(
                                mAdView,
                                loadedAdapterResponseInfo,
                                responseExtras,
                                adValue,
                                activity,
                                this@AdmobManager
                            )
                        }
                    }

                    if (frameLayout != null) {
                        frameLayout.visibility = View.VISIBLE
                    }
                    Log.d("AdmobManager", "onMediumRectangleAdLoaded")
                }
            }
            mAdView.loadAd(adRequest)
        } catch (e: Exception) {
            Log.d("AdmobManager", "loadMediumRectangle: " + e.message)
        }
    }

    /**
     * Loads a rewarded ad behind a loader dialog and shows it as soon as it loads. When offline it
     * reports `onConnectionError` and does not load.
     */
    fun loadRewardedAd(
        activity: Activity,
        adUnitId: String,
        rewardedAdCallbackListener: IMediationRewardedCallbackListener?
    ) {
        Log.d(
            "AdmobManager",
            "loadRewardedAd: isNetworkAvailable=" + Utilities.isNetworkAvailable(activity as Context)
        )
        // The log above checks connectivity through the activity, but this gate uses the context
        // stored by `initialize`.
        if (!Utilities.isNetworkAvailable(context)) {
            rewardedAdCallbackListener?.onConnectionError()
            return
        }
        isLoadingRewardAd = true
        Utilities.showLoader(activity, "Loading Rewarded Ad…")

        // The request is built with `AdManagerAdRequest` rather than the plain `AdRequest` used
        // elsewhere in this class.
        val adRequest = AdManagerAdRequest.Builder().build()

        RewardedAd.load(activity,adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Utilities.dismissLoader()
                Log.d("AdmobManager", loadAdError.message)
                // On failure, every rewarded flag is cleared before the listener is told, so a
                // retry starts from a clean state.
                resetRewardedAdParams()
                rewardedAdCallbackListener?.onAdLoadFailed()
            }

            override fun onAdLoaded(ad: RewardedAd) {
                // The ad must be stored in the field before `showRewardedVideo`, which reads
                // `rewardedAd` rather than taking the ad as a parameter.
                rewardedAd = ad
                isRewardedAdLoaded = true
                Log.d("AdmobManager", "onRewardAdLoaded")
                Log.d(
                    "AdmobManager",
                    "onRewardAdLoaded: loadAndShowRewardAd ===> $loadAndShowRewardAd"
                )
                if (rewardedAdCallbackListener !=null) {
                    rewardedAdCallbackListener.onAdLoaded()
                }
                Utilities.dismissLoader()

                // Showing happens right inside the load callback, so a successful load always
                // leads straight to display. The paid listener is attached just after `show` is
                // called.
                showRewardedVideo(activity,rewardedAdCallbackListener)
                val loadedAdapterResponseInfo = ad.responseInfo.loadedAdapterResponseInfo
                val responseExtras = ad.responseInfo.responseExtras

                ad.setOnPaidEventListener {adValue ->
                    CoroutineScope(Dispatchers.IO).launch {
                        rewardedPaidEvent(ad,loadedAdapterResponseInfo,responseExtras,adValue,activity,this@AdmobManager)
                    }
                }
            }
        })

    }

    /**
     * Attaches the full-screen callback and then shows the ad. Reward, dismissal and failure are
     * turned into listener calls and preference updates.
     */
    private fun showRewardedVideo(
        activity: Activity,
        rewardedAdCallbackListener: IMediationRewardedCallbackListener?
    ) {
        // This local is captured by both the reward lambda and the dismiss callback. It lets
        // `onRewardedVideoCompleted` fire on dismissal only if the reward callback ran first.
        var rewardEarned = false
        // The callback must be set before `show`, or the show and dismiss events of this ad would
        // not reach it.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.d("AdmobManager", "onAdShowedFullScreenContent")
                // The field is cleared as soon as the ad appears, so the same ad cannot be shown a
                // second time.
                resetRewardedAdParams()
                rewardedAdCallbackListener?.onAdDisplayed()
                preferences.setBoolean(PreferencesKeys.show_open_ad.name, false)
                preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, true)
            }

            // A failure to show is reported to the listener as `onAdLoadFailed`, the same callback
            // used for a failed load.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                Log.d("AdmobManager", "onAdFailedToShowFullScreenContent")
                // Don't forget to set the ad reference to null so you
// don't show the ad a second time.
                resetRewardedAdParams()
                rewardedAdCallbackListener?.onAdLoadFailed()
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Don't forget to set the ad reference to null so you
// don't show the ad a second time.
                Log.d("AdmobManager", "onAdDismissedFullScreenContent")
                // Example: if the user watches to the reward and then closes, the listener gets
                // `onAdHidden` and then `onRewardedVideoCompleted`. If they close early, it gets
                // only `onAdHidden`.
                resetRewardedAdParams()
                rewardedAdCallbackListener?.onAdHidden()
                if (rewardEarned) {
                    rewardedAdCallbackListener?.onRewardedVideoCompleted()
                }
                // The two flags are set back to the opposite of the values set in
                // `onAdShowedFullScreenContent`.
                preferences.setBoolean(PreferencesKeys.show_open_ad.name, true)
                preferences.setBoolean(PreferencesKeys.is_showing_interstitial.name, false)
            }
        }
        if (rewardedAd != null) {
            // The non-null assertion relies on the null check just above; `rewardedAd` is cleared
            // only from callbacks that run after `show`.
            rewardedAd!!.show(activity) { rewardItem ->
                // Handle the reward.
                Log.d("AdmobManager", "The user earned the reward.")
                resetRewardedAdParams()
                rewardEarned = true
            }
        }
    }



    /**
     * Clears the stored ad and all three rewarded flags together. The load-failure path and each
     * full-screen outcome call it.
     */
    private fun resetRewardedAdParams() {
        rewardedAd = null
        isRewardedAdLoaded = false
        loadAndShowRewardAd = false
        isLoadingRewardAd = false
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392.7, which is truncated to 392 dp.
     */
    private fun getAdSize(activity: Activity): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        // `getMetrics` fills the `DisplayMetrics` object in place with the default display's
        // current width and density.
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        // The SDK picks the banner height for that width in the current orientation, so calling
        // this again after rotation can give a different size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

}
