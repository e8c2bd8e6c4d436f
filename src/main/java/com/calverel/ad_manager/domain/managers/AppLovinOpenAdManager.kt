/*
 * Runs an AppLovin MAX app-open ad as a process-wide singleton. initialize must come first: it
 * registers for process lifecycle events, stores the context, preferences and ad unit id, and
 * starts the first load through fetchAd. onPause stamps the time. onResume measures the gap in
 * seconds against the remote resumeOpenAdTimer and launches OpenAdActivity when it is exceeded.
 * The MAX listener callbacks finish the activity passed to showAdIfReady and reload the ad once it
 * closes or fails to display.
 */
package com.calverel.ad_manager.domain.managers

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.calverel.ad_manager.activities.OpenAdActivity
import com.calverel.ad_manager.domain.managers.ao_admob.BaseObserver
import com.calverel.ad_manager.utils.AdsPreferences
import com.calverel.ad_manager.utils.RemoteConfigValues
import com.calverel.ad_manager.utils.TimeManager

class AppLovinOpenAdManager private constructor(application: Application)
    : BaseObserver(application), LifecycleObserver, MaxAdListener {

    private lateinit var adUnitId: String
    private var showAdOnResume = false
    private var showAdOnStart = false

    /**
     * This is null until initialize runs, and fetchAd creates nothing while it is null.
     */
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null
    var appOpenAd: MaxAppOpenAd? = null
    /**
     * Wall-clock millis of the last pause. A value of 0 means there is no pause to measure from,
     * so onResume does nothing.
     */
    private var startTime: Long = 0
    /**
     * The hide and display-failure callbacks finish this activity only after showAdIfReady has
     * assigned it.
     */
    lateinit var openAdActivity: OpenAdActivity
    private var TAG = "AppLovinOpenAdManager"
    private lateinit var preferences: AdsPreferences


    companion object {
        private var instance: AppLovinOpenAdManager? = null

        /**
         * Get a singleton instance of the AppLovinOpenAdManager.
         *
         * @param application Application, for AppOpenAd caching.
         * @return The [AppLovinOpenAdManager] object.
         */
        fun getInstance(application: Application): AppLovinOpenAdManager {
            // Later calls return the first instance and ignore their application argument.
            if (instance == null) {
                instance = AppLovinOpenAdManager(application)
            }
            return instance!!

        }
    }

    /**
     * This must precede showAdIfReady, which reads preferences. tag replaces the log tag.
     */
    fun initialize(
        context: Context,
        adId: String,
        showAdOnResume: Boolean,
        tag: String,
        preferences: AdsPreferences
    ) {
        // Registering here routes process ON_PAUSE and ON_RESUME events to onPause and onResume.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        this.context = context
        this.showAdOnStart = true
        this.showAdOnResume = showAdOnResume
        this.TAG = tag
        this.preferences = preferences
        this.adUnitId = adId
        fetchAd(adUnitId)

    }
    /**
     * Shows the ad if it is loaded, otherwise loads it. The first call only
     * enables the "show_open_ad" preference.
     */
    fun showAdIfReady(activity: OpenAdActivity) {
        openAdActivity = activity
        // Nothing happens unless fetchAd has created the ad and the SDK reports that it is
        // initialized.
        if (appOpenAd != null && AppLovinSdk.getInstance(context).isInitialized) {
            if (this.preferences.getBoolean("show_open_ad", false)) {
                if (appOpenAd?.isReady == true) {
                    Log.d(TAG, "showAdIfReady: Showing Open Ad...")
                    appOpenAd?.showAd()
                } else {
                    Log.d(TAG, "showAdIfReady: Open Ad not ready... loading ad...")
                    appOpenAd?.loadAd()
                }
            } else {
                this.preferences.setBoolean("show_open_ad", true)
            }
        }
    }

    /**
     * The first call with a context creates the ad with this object as listener. Later calls only
     * reload, so a different adId is ignored.
     */
    fun fetchAd(adId: String) {
        context?.let {
            if (appOpenAd == null) {
                appOpenAd = MaxAppOpenAd(adId, it)
                appOpenAd!!.setListener(this)
            }
            appOpenAd?.loadAd()


        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // This local shadows the field; the field still holds the pause stamp.
        val startTime = System.currentTimeMillis()
        if (this.startTime > 0) {
            // Integer division truncates. A pause at 10,000 ms and a resume at 40,999 ms give 30,
            // not 31.
            val diff = (startTime - this.startTime) / 1000
            Log.d(
                TAG,
                "onResume: diff: $diff RemoteConfigValue: ${RemoteConfigValues.getInstance().resumeOpenAdTimer}"
            )

            // With a threshold of 30, a gap of 31 seconds launches the activity but a gap of
            // exactly 30 does not.
            if (diff > RemoteConfigValues.getInstance().resumeOpenAdTimer) {
                Log.d(TAG, "onResume: Open Ad will shown on RESUME...")
                if (showAdOnResume) {
                    Log.d(TAG, "onResume: Open Ad will shown on RESUME...")
                    getCurrentActivity()?.let {
                        it.startActivity(
                            Intent(
                                getCurrentActivity(),
                                OpenAdActivity::class.java
                            ).putExtra("network", "APPLOVIN").addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        )
                    }

                }
            } else {
                // A short gap clears the stamp, and the next onPause sets it again.
                this.startTime = 0
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.d(TAG, "TimeManager Resume App paused at" + System.currentTimeMillis())
        // The time is stamped on every pause, so only the most recent pause counts.
        this.startTime = System.currentTimeMillis()
    }

    override fun onAdLoaded(ad: MaxAd) {
        Log.d(TAG, "onAdLoaded OpenAd: ${ad.networkName}")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d(TAG, "onAdLoadFailed OpenAd message: ${error.code} ${error.message}")
        Log.d(TAG, "onAdLoadFailed OpenAd waterfall: ${error.code} ${error.waterfall}")
    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    /**
     * After a shown ad closes, the host activity is closed, TimeManager and the interstitial
     * counter are reset, and the next ad is loaded ahead of time.
     */
    override fun onAdHidden(ad: MaxAd) {
        if (this::openAdActivity.isInitialized) {
            openAdActivity.finish()
        }
        TimeManager.getInstance().reset()
        MediationAdManager.interstitialAdCounter = 0
        appOpenAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {

    }

    /**
     * A failed display still closes the host activity so that it is not left open, then retries
     * the load.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (this::openAdActivity.isInitialized) {
            openAdActivity.finish()
        }
        appOpenAd?.loadAd()
    }


}
