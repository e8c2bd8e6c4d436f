package com.calverel.ad_manager.domain.managers.ao_admob

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.calverel.ad_manager.activities.OpenAdActivity
import com.calverel.ad_manager.data.repository.AdsDataRepositoryImpl
import com.calverel.ad_manager.utils.AdsPreferences
import com.calverel.ad_manager.utils.RemoteConfigValues
import com.calverel.ad_manager.utils.Utilities
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads and shows app open ads.
 */
class OpenAdManager(application: Application, adsPreferences: AdsPreferences) :
    BaseObserver(application), LifecycleObserver {

    private val TAG = OpenAdManager::class.java.name
    private var adUitId: String = ""
    var isShowingAd = false
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var loadTime: Long = 0
    var openAdRemoteTimer = 0
    private var startTime: Long = 0
    var isEnabledNoAds = false
    private val application: Application

    private val adsPreferences: AdsPreferences

    init {
        this.application = application
        this.adsPreferences = adsPreferences
        // Observing the process lifecycle makes ON_RESUME and ON_PAUSE fire when the whole app
        // enters or leaves the foreground, not on every activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun initialize(adUnitId: String) {
        Log.d(TAG, "initialize: New OpenAdManager initialized.")
        isEnabledNoAds = adsPreferences.getBoolean("is_ads_disabled", false)
        // Read in seconds, because onResume compares it with the whole-second background duration.
        openAdRemoteTimer = RemoteConfigValues.getInstance().resumeOpenAdTimer.toInt()

        adUitId = adUnitId
        loadAd(application.applicationContext)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {

    }

    /**
     * This method is called when the app returns to the foreground. When showing an app open ad, the ad should always be
     * shown from the current activity. Otherwise, errors might occur or the ad might not show at all.
     * Note that:
     * 1. The ad will never be displayed in the LauncherActivity
     * 2. The ad will only be displayed after a specific time has expired (openAdRemoteTimer)
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        Log.d(TAG, "OpenAds -> OnResume")
        if (isEnabledNoAds) return

        val activity = getCurrentActivity()
        if (activity?.javaClass?.simpleName == "LauncherActivity") return

        val currentTimeMillis = System.currentTimeMillis()
        // Nothing to do until the app has been paused at least once.
        if (startTime > 0) {
            // Whole seconds spent in the background. For example, a pause at 10_000 ms and a
            // resume at 42_500 ms give 32, which launches OpenAdActivity when openAdRemoteTimer is
            // 30.
            val secondDiff = (currentTimeMillis - startTime) / 1000
            Log.d(TAG, "TimeManager Resume startTime sec: $startTime")
            Log.d(TAG, "TimeManager Resume backTime sec: $currentTimeMillis")
            Log.d(TAG, "TimeManager Resume backTime diff: $secondDiff")
            Log.d(TAG, "TimeManager Resume Remote diff: $openAdRemoteTimer")
            if (secondDiff >= openAdRemoteTimer) {

                // A false "show_open_ad" suppresses one qualifying resume. The flag is then set
                // back to true, so the next qualifying resume shows an ad again.
                if (adsPreferences.getBoolean("show_open_ad", true)) {
                    getCurrentActivity()?.let {
                        val intent = Intent(getCurrentActivity(), OpenAdActivity::class.java)
                        intent.putExtra("network", "ADMOB")
                        it.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                    }
                } else {
                    adsPreferences.setBoolean("show_open_ad", true)
                }
            } else {
                // A background stay shorter than the timer clears the pause time, and a missing ad
                // is preloaded for the next qualifying resume.
                startTime = 0
                if (!isAdAvailable()) {
                    getCurrentActivity()?.let { loadAd(it) }
                }
            }
        }

    }

    /**
     * This method is called when the app goes to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        Log.d(TAG, "TimeManager Resume App paused at ${System.currentTimeMillis()}")
        // Pause time comes from the wall clock, so changing the system clock while in the
        // background shifts the measured duration.
        startTime = System.currentTimeMillis()
    }

    /**
     * Request an ad.
     */
    fun loadAd(context: Context) {
        // Do not load ads when ads are disabled.
        if (isEnabledNoAds) return
        getCurrentActivity()
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, adUitId, request, object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                    Log.d(TAG, "onAdLoaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                }
            })
    }


    /**
     * Check if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        // Only checks that a loaded ad is held. The ad's age since loadTime is not considered.
        return appOpenAd != null
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener,
    ) {
        // Re-read on every call, so disabling ads after initialize blocks showing here. onResume
        // and loadAd still use the last value read.
        isEnabledNoAds = adsPreferences.getBoolean("is_ads_disabled", false)
        if (isEnabledNoAds) {
            onShowAdCompleteListener.onAdFail()
            return
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d(TAG, "The app open ad is already showing.")
            onShowAdCompleteListener.onAdFail()
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            onShowAdCompleteListener.onAdFail()
            getCurrentActivity()?.let { loadAd(it) }
            return
        }
        Log.d(TAG, "Will show ad.")
        // The callback is attached before show() so that dismissal and show failures reach this
        // manager and the listener.
        appOpenAd?.fullScreenContentCallback =
            getFullScreenContentCallBack(
                activity,
                onShowAdCompleteListener,
            )
        // Set before show(), so a second call made while the ad is up gets onAdFail instead of
        // showing twice.
        isShowingAd = true
        getCurrentActivity()?.let {
            appOpenAd?.show(it)
        }
    }

    /**
     * Creates and returns a FullScreenContentCallback.
     */
    private fun getFullScreenContentCallBack(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener,
    ): FullScreenContentCallback {
        return object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                // Closes the activity passed to showAdIfAvailable without an exit animation once
                // the ad is dismissed.
                activity.overridePendingTransition(0, 0)
                activity.finish()
                Log.d(TAG, "onAdDismissedFullScreenContent.")
                onShowAdCompleteListener.onShowAdComplete()
                // Preloads the next ad with the application context, because the activity has just
                // been finished.
                loadAd(application.applicationContext)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                onShowAdCompleteListener.onAdFail()
                getCurrentActivity()?.let { loadAd(it) }
            }

            override fun onAdShowedFullScreenContent() {
                // Response info is captured when the ad is shown, and each later paid event logs
                // that snapshot.
                val loadedAdapterResponseInfo = appOpenAd?.responseInfo?.loadedAdapterResponseInfo
                val responseExtras = appOpenAd?.responseInfo?.responseExtras
                appOpenAd?.onPaidEventListener =
                    OnPaidEventListener { adValue: AdValue ->
                        // log the paid event data
                        CoroutineScope(Dispatchers.IO).launch {
                            Utilities.logAdsData(
                                appOpenAd?.adUnitId ?: "",
                                loadedAdapterResponseInfo,
                                responseExtras,
                                "A",
                                adValue,
                                activity,
                                AdsDataRepositoryImpl.getInstance()
                            )
                        }
                    }
                Log.d(TAG, "onAdShowedFullScreenContent.")
            }
        }
    }

    companion object {
        /**
         * The singleton keeps the Application for the life of the process, which is why this lint
         * warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        var openAdManager: OpenAdManager? = null

        fun getInstance(
            application: Application,
            adsPreferences: AdsPreferences,
        ): OpenAdManager? {
            // Only the first call's application and preferences are used. Later arguments are
            // ignored.
            if (openAdManager == null) {
                openAdManager = OpenAdManager(application, adsPreferences)
            }
            return openAdManager
        }
    }
}
