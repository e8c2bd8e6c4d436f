/*
 * Loads ad settings from Firebase Remote Config, or from bundled defaults, into RemoteConfigValues
 * and the stored placement JSON, then starts the AdMob and AppLovin managers and routes every
 * later ad request to one of them. init starts the fetch, and up to four competing paths can then
 * try to run startup: the success branch, the unsuccessful branch, the failure listener and a
 * 5-second timeout. The AtomicBoolean initStarted lets only the first of them do it. Every public
 * load or show method first passes a readiness gate and an adControl or frequency check. It then
 * resolves the placement to a FilteredAd from the JSON stored under AD_JSON_KEY and dispatches on
 * its upper-cased networkName. remoteConfigJsonKey must be set and init called before any request
 * can get past the gate, because isInitialized stays false until a startup path runs.
 */
package com.calverel.ad_manager.domain.managers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.XmlRes
import com.facebook.shimmer.ShimmerFrameLayout
import com.calverel.ad_manager.data.interfaces.IMediationCallbackListener
import com.calverel.ad_manager.data.interfaces.IMediationRewardedCallbackListener
import com.calverel.ad_manager.data.interfaces.IMediationSDKInitializationCallback
import com.calverel.ad_manager.data.models.AdControl
import com.calverel.ad_manager.data.models.ApiInfo
import com.calverel.ad_manager.data.models.FilteredAd
import com.calverel.ad_manager.domain.managers.ao_admob.OpenAdManager
import com.calverel.ad_manager.domain.repository.AdsDataRepository
import com.calverel.ad_manager.utils.AdType
import com.calverel.ad_manager.utils.AdsPreferences
import com.calverel.ad_manager.utils.RemoteConfigValues
import com.calverel.ad_manager.utils.TimeManager
import com.calverel.ad_manager.utils.Utilities
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The init flags, the first-interstitial flag and the native counter belong to each instance,
 * while interstitialAdCounter and advertisingId live in the companion and are shared by all
 * instances.
 */
class   MediationAdManager(
    val context: Context,
    private val application: Application,
    private val preferences: AdsPreferences,
    private val adsDataRepository: AdsDataRepository
) {

    /**
     * Remote Config key whose string value, the per-placement ad-unit JSON, is copied into
     * preferences under AD_JSON_KEY. The success branch always reads it, and the failure paths
     * read it whenever remoteConfigDefaultsXml is set, so it must be assigned before init.
     */
    lateinit var remoteConfigJsonKey: String
    /**
     * Notified on the main thread only after AdMob initialization completes and the app-open ad is
     * set up. The callback passed to init is notified earlier, before either network starts, or
     * gets onSDKInitializeFailure on the timeout path.
     */
    var sdkInitializationCallback: IMediationSDKInitializationCallback? = null
    /**
     * Set to true by whichever startup path wins and never set back to false here. While it is
     * false, isNotReadyToShowAd refuses every request.
     */
    var isInitialized: Boolean = false
        private set
    /**
     * Once-only gate for startup: each path calls compareAndSet(false, true), and only the caller
     * that flips it runs initialization. The fetch paths try it only when ads are not disabled, so
     * with ads disabled the flag is left for the timeout path.
     */
    private val initStarted = AtomicBoolean(false)
    /**
     * Placement key for the app-open ad, resolved by initializeAOAds once AdMob has finished
     * initializing.
     */
    internal var aoAdPlacementKey: String = ""
    /**
     * Makes the first shouldShowInterstitialAd call on this instance return true whatever the
     * adItems rules say.
     */
    private var showForFirstTime = true

    /**
     * A value of -1 means no defaults resource. Otherwise the resource is handed to Remote Config
     * as defaults, and both failure paths then read their values from those defaults.
     */
    @XmlRes
    var remoteConfigDefaultsXml = -1
    /**
     * Counts skipped requests in showNativeForOperation. It starts at 1, rises by one per skip,
     * drops to 0 when shouldShowAdAfter matches showAt, and returns to 1 when the shown native
     * records an impression.
     */
    private var nativeAdCounter = 1

    /**
     * Persisted under "is_ads_disabled", default false. When true, no path starts the networks,
     * every request fails the readiness gate, and the timeout still reports
     * onSDKInitializeFailure.
     */
    var isNoAdsEnabled: Boolean
        get() {
            return preferences.getBoolean(
                "is_ads_disabled",
                false
            )
        }
        set(value) {
            preferences.setBoolean(
                "is_ads_disabled",
                value
            )
        }

    companion object {

        private const val TAG = "MediationAdManager"
        private const val AD_JSON_KEY = "AD_JSON_KEY"

        /**
         * Incremented on every shouldShowInterstitialAd call, including the first one that returns
         * true unconditionally.
         */
        var interstitialAdCounter = 0

        /**
         * Stays null until AdMob initialization completes and the main-thread block fetches it
         * through Utilities.getAdvertisingId.
         */
        var advertisingId: String? = null

    }


    /**
     * Returns at once. The outcome arrives later through the callback, and the key must be stored
     * before the fetch because every startup path passes aoAdPlacementKey to initializeAOAds.
     */
    fun init(
        aoAdPlacementKey: String,
        callback: IMediationSDKInitializationCallback?,
    ) {
        this.aoAdPlacementKey = aoAdPlacementKey
        getRemoteConfigValues(callback)
    }

    /**
     * Registers the fetch listeners and the 5-second timeout. Each path that runs startup sets
     * isInitialized, notifies the callback and starts AdMob and AppLovin in the same order, with
     * app-open setup following AdMob's completion.
     */
    private fun getRemoteConfigValues(
        callback: IMediationSDKInitializationCallback?,
    ) {

        // Falls back to default ad settings if initialization has not happened within 5 seconds
        CoroutineScope(Dispatchers.Default).launch {
            // After 5 seconds, if no fetch path has started initialisation, the failure callback
            // fires and defaults are applied. No fetch path starts it while ads are disabled, so in
            // that case this path always runs.
            delay(5000)
            Log.d(TAG, "getRemoteConfigValues: isInitialized ==> $isInitialized")
            if (initStarted.compareAndSet(false, true)) {
                callback?.onSDKInitializeFailure()
                // When ads are disabled, forceInitializeAds does nothing, so the caller sees only
                // the failure callback.
                forceInitializeAds()
            }
        }
        // Parses the adDisplayControl and api_info strings into AdControl and ApiInfo.
        val gson = GsonBuilder().create()
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // With a 60-second minimum fetch interval, a fetch within a minute of the last successful
        // one is served from Remote Config's cache instead of the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60).build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        if (remoteConfigDefaultsXml != -1) {
            firebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaultsXml)
        }

        // The catch covers only registering the listeners. Exceptions thrown inside the listeners
        // run later and do not reach it.
        try {
            // For a failed task, both the else branch below and the failure listener run.
            // Whichever runs second finds initStarted already true and only re-copies the default
            // values.
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task2 ->
                if (task2.isSuccessful) {
                    Log.d(TAG, "onComplete: Remote Config Success.....")

                    // Stored below under AD_JSON_KEY, where getFilteredAdFromJson later resolves
                    // placements from it.
                    val json = firebaseRemoteConfig.getString(remoteConfigJsonKey)
                    val addSettings = firebaseRemoteConfig.getString("ad_show_setting")

                    // These values go into the process-wide RemoteConfigValues singleton, so every
                    // ad manager reading it sees them after this point.
                    RemoteConfigValues.getInstance().resumeOpenAdTimer =
                        firebaseRemoteConfig.getLong("resume_ad_timer")

                    RemoteConfigValues.getInstance().shouldRecordImpression =
                        firebaseRemoteConfig.getBoolean("impression_recording")

                    val adDisplayControl =
                        firebaseRemoteConfig.getString("ad_DisplayControl")

                    val apiInfo =
                        firebaseRemoteConfig.getString("api_info")

                    // Gson returns null for an empty string, so a missing ad_DisplayControl leaves
                    // adControl null, and shouldShowAd then allows every ad type.
                    RemoteConfigValues.getInstance().adControl = gson.fromJson(
                        adDisplayControl, object : TypeToken<AdControl?>() {}.type
                    )

                    // Only this success branch reads api_info. The failure paths leave apiInfo as
                    // it was.
                    RemoteConfigValues.getInstance().apiInfo = gson.fromJson(
                        apiInfo, object : TypeToken<ApiInfo?>() {}.type
                    )

                    Log.d(TAG, "onComplete: object=====> $json")

                    // Overwrites the stored JSON, so placement lookups after this use the freshly
                    // fetched ad units.
                    preferences.setStringValue(AD_JSON_KEY, json)

                    //Add Settings
                    Log.d(TAG, "addSettings: $addSettings")
                    // If parsing yields null, the previous adItems stay in place.
                    val listOfAdItems = Utilities.getAdItemsFromJson(addSettings)
                    listOfAdItems?.let { RemoteConfigValues.getInstance().adItems = it }


                    // Ads-disabled is checked before the compareAndSet so that a disabled state
                    // does not consume the gate.
                    if (!isNoAdsEnabled && initStarted.compareAndSet(false, true)) {
                        // The flag and the init callback are set before AdMob and AppLovin finish
                        // starting, so requests made right after this can pass the readiness gate
                        // while the networks are still initializing.
                        isInitialized = true
                        callback?.onSDKInitializeSuccessfully()

                        AdmobManager.getInstance(adsDataRepository)
                            .initialize(context, preferences) {
                                Log.d(TAG, "onComplete: Admob Initialized.....")

                                // Switches to the main thread so app-open setup and the second
                                // callback run there, whichever thread AdMob completes on.
                                GlobalScope.launch(Dispatchers.Main) {
                                    initializeAOAds(aoAdPlacementKey)
                                    sdkInitializationCallback?.onSDKInitializeSuccessfully()
                                    advertisingId = Utilities.getAdvertisingId(context)
                                }
                            }

                        // AppLovin starts alongside AdMob, and nothing here waits for its
                        // completion.
                        AppLovinManager.getInstance()
                            .initialize(context, preferences) {
                            }

                    }

                } else {
                    Log.d(TAG, "onComplete: Remote Config Failed.....")
                    //Using Default XML
                    if (remoteConfigDefaultsXml != -1) {
                        val json = firebaseRemoteConfig.getString(remoteConfigJsonKey)
                        val addSettings =
                            firebaseRemoteConfig.getString("ad_show_setting")

                        RemoteConfigValues.getInstance().resumeOpenAdTimer =
                            firebaseRemoteConfig.getLong("resume_ad_timer")

                        RemoteConfigValues.getInstance().shouldRecordImpression =
                            firebaseRemoteConfig.getBoolean("impression_recording")

                        val adDisplayControl =
                            firebaseRemoteConfig.getString("ad_DisplayControl")

                        // Unlike the success branch, this branch does not read api_info.
                        RemoteConfigValues.getInstance().adControl = gson.fromJson(
                            adDisplayControl, object : TypeToken<AdControl?>() {}.type
                        )

                        Log.d(TAG, "onComplete: object=====> $json")

                        preferences.setStringValue(AD_JSON_KEY, json)

                        //Add Settings
                        Log.d(TAG, "addSettings: $addSettings")
                        val listOfAdItems = Utilities.getAdItemsFromJson(addSettings)
                        listOfAdItems?.let { RemoteConfigValues.getInstance().adItems = it }

                    }

                    // Same startup as the success branch, now using whatever values the defaults
                    // or the earlier saved data provided.
                    if (!isNoAdsEnabled && initStarted.compareAndSet(false, true)) {
                        isInitialized = true
                        callback?.onSDKInitializeSuccessfully()
                        AdmobManager.getInstance(adsDataRepository)
                            .initialize(context, preferences) {
                                Log.d(TAG, "onComplete: Admob Initialized.....")

                                GlobalScope.launch(Dispatchers.Main) {
                                    initializeAOAds(aoAdPlacementKey)
                                    sdkInitializationCallback?.onSDKInitializeSuccessfully()

                                    advertisingId = Utilities.getAdvertisingId(context)

                                }
                            }

                        AppLovinManager.getInstance()
                            .initialize(context, preferences) {
                            }

                    }


                }
            }.addOnFailureListener {
                // Runs for the same failed fetch as the unsuccessful branch above, doing the same
                // work, guarded by the same compareAndSet.
                Log.d(TAG, "onComplete: Remote Config Failed.....")
                //Using Default XML
                if (remoteConfigDefaultsXml != -1) {
                    val json = firebaseRemoteConfig.getString(remoteConfigJsonKey)
                    val addSettings =
                        firebaseRemoteConfig.getString("ad_show_setting")

                    RemoteConfigValues.getInstance().resumeOpenAdTimer =
                        firebaseRemoteConfig.getLong("resume_ad_timer")

                    RemoteConfigValues.getInstance().shouldRecordImpression =
                        firebaseRemoteConfig.getBoolean("impression_recording")

                    val adDisplayControl =
                        firebaseRemoteConfig.getString("ad_DisplayControl")

                    RemoteConfigValues.getInstance().adControl = gson.fromJson(
                        adDisplayControl, object : TypeToken<AdControl?>() {}.type
                    )

                    Log.d(TAG, "onComplete: object=====> $json")

                    preferences.setStringValue(AD_JSON_KEY, json)

                    //Add Settings
                    Log.d(TAG, "addSettings: $addSettings")
                    val listOfAdItems = Utilities.getAdItemsFromJson(addSettings)
                    listOfAdItems?.let { RemoteConfigValues.getInstance().adItems = it }
                }

                // Only the first failure handler to reach this check starts the networks.
                if (!isNoAdsEnabled && initStarted.compareAndSet(false, true)) {
                    isInitialized = true
                    callback?.onSDKInitializeSuccessfully()
                    AdmobManager.getInstance(adsDataRepository)
                        .initialize(context, preferences) {
                            Log.d(TAG, "onComplete: Admob Initialized.....")

                            GlobalScope.launch(Dispatchers.Main) {
                                initializeAOAds(aoAdPlacementKey)
                                sdkInitializationCallback?.onSDKInitializeSuccessfully()

                                advertisingId = Utilities.getAdvertisingId(context)

                            }
                        }

                    AppLovinManager.getInstance()
                        .initialize(context, preferences) {
                        }

                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Frequency rule for showNativeForOperation. It returns false when the item is missing, showAt
     * is 0, or an exception occurs. It always returns true when showAt is 1. Otherwise it returns
     * true only when nativeAdCounter equals showAt. Example with showAt 3: the counter goes 1,
     * then 2 (false each time, and the caller adds one), then matches at 3 and is reset to 0. If
     * the ad then records no impression, the next cycle runs 0, 1, 2, 3 and needs four calls.
     */
    private fun shouldShowAdAfter(adName: String): Boolean {
        try {
            val adItems = RemoteConfigValues.getInstance().adItems
            adItems?.firstOrNull {
                it.adName == adName
            }?.let {
                if (it.showAt != 0) {
                    if (it.showAt == nativeAdCounter) {
                        nativeAdCounter = 0
                        return true
                    } else if (it.showAt == 1) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "shouldShowNativeAd: ${e.message}")
        }
        return false
    }

    /**
     * The first call per instance returns true. After that it returns true only if an item with
     * this adName has interstitialAdCounter at least showAt, or elapsed seconds at least its
     * interval. Example with showAt 3 and interval 60: the second call has counter 2 and elapsed
     * 10, so it returns false, and the third call has counter 3 and returns true. If adItems is
     * null or an exception occurs, it returns true.
     */
    private fun shouldShowInterstitialAd(adName: String): Boolean {
        try {
            val adItems = RemoteConfigValues.getInstance().adItems
            interstitialAdCounter++

            if (showForFirstTime) {
                showForFirstTime = false
                Log.d("ShowInterstitial", "shouldShowInterAd: true")
                return true
            } else {
                adItems?.let { items ->
                    return items.firstOrNull {
                        it.adName == adName && (interstitialAdCounter >= it.showAt || TimeManager.getInstance().getElapsedTimeInSecs() >= it.interval)
                    } != null
                }
            }

        } catch (e: Exception) {
            Log.d("ShowInterstitial", "shouldShowInterAd: ${e.message}")
        }
        return true
    }

    /**
     * Timeout fallback. It seeds the placement JSON only when nothing was saved before, but always
     * replaces adItems and adControl with the built-in defaults. It never calls
     * onSDKInitializeSuccessfully on the init callback; only sdkInitializationCallback hears of
     * success, after AdMob completes.
     */
    private fun forceInitializeAds() {
        if (!isNoAdsEnabled) {

            if (preferences.getStringValue(AD_JSON_KEY, "") == "") {
                preferences.setStringValue(AD_JSON_KEY, Utilities.getDefaultAdIdsJson())
            }

            isInitialized = true

            val listOfAdItems = Utilities.getAdItemsFromJson(Utilities.getDefaultAdSettings())
            listOfAdItems?.let { RemoteConfigValues.getInstance().adItems = it }

            RemoteConfigValues.getInstance().adControl = Gson().fromJson(
                Utilities.getDefaultAdControl(), object : TypeToken<AdControl?>() {}.type
            )

            AdmobManager.getInstance(adsDataRepository)
                .initialize(context, preferences) {
                    Log.d(TAG, "onComplete: Admob Initialized.....")

                    GlobalScope.launch(Dispatchers.Main) {
                        initializeAOAds(aoAdPlacementKey)
                        sdkInitializationCallback?.onSDKInitializeSuccessfully()

                        advertisingId = Utilities.getAdvertisingId(context)

                    }
                }

            AppLovinManager.getInstance()
                .initialize(context, preferences) {
                }

        }
    }

    /**
     * Uses adIndex 1 for the app-open placement and returns silently when the placement cannot be
     * resolved. Matching is case-insensitive, so "AdMob" selects the ADMOB branch. AdMob gets an
     * empty id when adId is null, while AppLovin is skipped in that case.
     */
    internal fun initializeAOAds(aoAdId: String) {
        val selectedMediaFilter = getFilteredAdFromJson(aoAdId) ?: return

        when (selectedMediaFilter.networkName?.uppercase()) {
            "ADMOB" -> {
                OpenAdManager.getInstance(application, preferences)?.initialize(
                    selectedMediaFilter.adId ?: ""
                )
            }

            "APPLOVIN" -> {
                selectedMediaFilter.adId?.let {
                    AppLovinOpenAdManager.getInstance(
                        application
                    ).initialize(context, it, true, "AppLovinOpenAdManager", preferences)
                }

            }

            else -> {
                Log.d(TAG, "initializeAOAds: Invalid network name")
            }
        }
    }

    /**
     * True if any one condition holds: ads disabled by the user, no network, or no startup path
     * has run yet.
     */
    private fun isNotReadyToShowAd(): Boolean {
        return isNoAdsEnabled || !Utilities.isNetworkAvailable(context) || !isInitialized
    }

    /**
     * Fails open: it returns true when adControl is null or an exception occurs. Only the exact
     * string "0" blocks an ad. For example, ads "1" with native "0" blocks only NATIVE, ads "0"
     * blocks every type, and a null per-type field allows it.
     */
    private fun shouldShowAd(type: AdType): Boolean {
        try {
            RemoteConfigValues.getInstance().adControl?.let {
                if (it.ads != "0") {
                    return when (type) {
                        AdType.INTERSTITIAL -> {
                            it.interstitial != "0"
                        }

                        AdType.NATIVE -> {
                            it.native != "0"
                        }

                        AdType.BANNER -> {
                            it.banner != "0"
                        }

                        AdType.REWARDED_VIDEO -> {
                            it.rewardedVideo != "0"
                        }

                        AdType.REWARDED_INTERSTITIAL -> {
                            it.rewardedInterstitial != "0"
                        }

                    }
                }
                return false
            }
        } catch (e: Exception) {
            Log.d(TAG, "shouldShowAd: ${e.message}")
        }
        return true
    }

    /**
     * Reads the saved placement JSON, or an empty string if none is saved. Choosing the entry for
     * placementId and adIndex is left to Utilities.
     */
    private fun getFilteredAdFromJson(placementId: String, adIndex: Int = 1): FilteredAd? {
        val adJson = preferences.getStringValue(AD_JSON_KEY, "") ?: ""
        return Utilities.getFilteredAdFromJson(adJson, placementId, adIndex)
    }

    /**
     * Reports onAdLoadFailed when the gate fails or the placement is unknown. A null adId or an
     * unrecognized network name produces no callback.
     */
    fun loadRewardedAd(
        activity: Activity,
        placementId: String,
        listener: IMediationRewardedCallbackListener
    ) {
        if (isNotReadyToShowAd() || !shouldShowAd(AdType.REWARDED_VIDEO)) {
            listener.onAdLoadFailed()
            return
        }

        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "loadRewardedAd: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "loadRewardedAd: Filter Ad Network ==> ${filterAds.networkName}")

            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository).loadRewardedAd(activity, it, listener)
                    }

                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().loadRewardedAd(activity, it, listener)
                    }

                }
            }
        } else {
            listener.onAdLoadFailed()
        }
    }

    /**
     * Calls onAdFailed only when the gate refuses. An unknown placement, null adId or unrecognized
     * network returns with no callback.
     */
    fun loadInterstitial(
        activity: Activity,
        placementId: String,
        listener: IMediationCallbackListener? = null
    ) {
        if (isNotReadyToShowAd() || !shouldShowAd(AdType.INTERSTITIAL)) {
            listener?.onAdFailed()
            return
        }


        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "loadInterstitial: Placement Id ==> $placementId")
            Log.d(TAG, "loadInterstitial: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "loadInterstitial: Filter Ad Network ==> ${filterAds.networkName}")

            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository)
                            .loadInterstitial(it, activity, listener)
                    }
                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().loadInterstitialAd(it, activity, listener)
                    }
                }
            }
        }

    }

    /**
     * The frequency check runs before the readiness gate, so the first-time flag and the shared
     * counter are used up even when the request is then refused. The adControl interstitial switch
     * is checked only on the load side.
     */
    fun showInterstitial(
        activity: Activity,
        placementId: String,
        listener: IMediationCallbackListener? = null
    ) {
        if (!shouldShowInterstitialAd("interstitial_all")) {
            listener?.onAdFailed()
            return
        }


        if (isNotReadyToShowAd()) {
            listener?.onAdFailed()
            return
        }

        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "showInterstitial: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "showInterstitial: Filter Ad Network ==> ${filterAds.networkName}")
            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    // No ad-unit id is passed on the AdMob path, so the ad shown is whatever
                    // AdmobManager holds from an earlier loadInterstitial.
                    AdmobManager.getInstance(adsDataRepository).showInterstitial(activity, listener)
                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance()
                            .showInterstitialAd(it, activity, listener)
                    }
                }
            }
        }


    }

    /**
     * Same gate and routing as loadInterstitial, but every refusal returns without invoking the
     * listener.
     */
    fun loadInterstitialWithCap(
        activity: Activity,
        placementId: String,
        listener: IMediationCallbackListener? = null
    ) {
        if (isNotReadyToShowAd() || !shouldShowAd(AdType.INTERSTITIAL)) {
            return
        }


        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "loadInterstitial: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "loadInterstitial: Filter Ad Network ==> ${filterAds.networkName}")

            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository)
                            .loadInterstitialWithCap(it, activity, listener)
                    }
                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().loadInterstitialWithCap(it, activity, listener)

                    }
                }
            }
        }

    }

    /**
     * Same order as showInterstitial, with the frequency check first, but refusals are silent.
     * Both networks receive the resolved ad-unit id here.
     */
    fun showInterstitialWithCap(
        activity: Activity,
        placementId: String,
        listener: IMediationCallbackListener? = null
    ) {

        if (!shouldShowInterstitialAd("interstitial_all")) {
            return
        }

        if (isNotReadyToShowAd()) {
            return
        }


        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "showInterstitial: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "showInterstitial: Filter Ad Network ==> ${filterAds.networkName}")
            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository).showInterstitialWithCap(activity, it, listener)
                    }

                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().showInterstitialWithCap(it, activity, listener)
                    }

                }
            }
        }


    }

    /**
     * Same gate and routing as loadInterstitialWithCap, calling each network's restore loader.
     * Refusals are silent.
     */
    fun loadInterstitialRestore(
        activity: Activity,
        placementId: String,
        listener: IMediationCallbackListener? = null
    ) {
        if (isNotReadyToShowAd() || !shouldShowAd(AdType.INTERSTITIAL)) {
            return
        }


        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "loadInterstitial: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "loadInterstitial: Filter Ad Network ==> ${filterAds.networkName}")
            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository).loadInterstitialRestore(it, activity, listener)
                    }
                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().loadInterstitialRestore(it, activity, listener)
                    }
                }
            }
        }

    }

    /**
     * Same order and failure callbacks as showInterstitial, but both networks receive the resolved
     * ad-unit id for their restore variant.
     */
    fun showInterstitialRestore(
        activity: Activity,
        placementId: String,
        listener: IMediationCallbackListener? = null
    ) {
        if (!shouldShowInterstitialAd("interstitial_all")) {
            listener?.onAdFailed()
            return
        }


        if (isNotReadyToShowAd()) {
            listener?.onAdFailed()
            return
        }

        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "showInterstitial: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "showInterstitial: Filter Ad Network ==> ${filterAds.networkName}")
            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository).showInterstitialRestore(activity, it, listener)
                    }
                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().showInterstitialRestore(it, activity, listener)
                    }
                }
            }
        }

    }

    /**
     * adIndex picks which entry of the placement to use. AdMob receives the inflater and
     * layoutResId, while AppLovin receives the activity and appLovinLayoutResId. An unrecognized
     * network reports onAdFailed, and an unknown placement or null adId does nothing.
     */
    fun showMediaNative(
        activity: Activity,
        frameLayout: FrameLayout,
        shimmerViewContainer: ShimmerFrameLayout,
        layoutInflater: LayoutInflater,
        @LayoutRes layoutResId: Int,
        @LayoutRes appLovinLayoutResId: Int,
        placementId: String,
        listener: IMediationCallbackListener?,
        adIndex: Int = 1
    ) {
        if (isNotReadyToShowAd() || !shouldShowAd(AdType.NATIVE)) {
            listener?.onAdFailed()
            return
        }

        val filterAds = getFilteredAdFromJson(placementId, adIndex)
        if (filterAds != null) {
            Log.d(TAG, "showMediaNative: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "showMediaNative: Filter Ad Network ==> ${filterAds.networkName}")
            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository).loadNative(
                            frameLayout,
                            shimmerViewContainer,
                            layoutInflater,
                            layoutResId,
                            it,
                            listener
                        )
                    }

                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().loadNativeAd(
                            activity,
                            shimmerViewContainer,
                            frameLayout,
                            appLovinLayoutResId,
                            it,
                            listener
                        )
                    }

                }

                else -> {
                    listener?.onAdFailed()
                }
            }
        }
    }

    /**
     * Native ad shown only every showAt-th call under the "confirmation_dialogue_browser" rule.
     * The caller's listener hears only gate or network-name failures. The networks get an inner
     * listener that overrides only onAdImpression and restarts the count at 1 once an ad is
     * actually seen.
     */
    fun showNativeForOperation(
        activity: Activity,
        frameLayout: FrameLayout,
        shimmerViewContainer: ShimmerFrameLayout,
        layoutInflater: LayoutInflater,
        @LayoutRes layoutResId: Int,
        @LayoutRes appLovinLayoutResId: Int,
        placementId: String,
        listener: IMediationCallbackListener?
    ) {
        if (isNotReadyToShowAd() || !shouldShowAd(AdType.NATIVE)) {
            listener?.onAdFailed()
            return
        }
        if (!shouldShowAdAfter("confirmation_dialogue_browser")) {
            // A skipped call advances the counter and hides both containers so no empty slot or
            // shimmer stays on screen.
            nativeAdCounter++
            frameLayout.visibility = View.GONE
            shimmerViewContainer.visibility = View.GONE
            return
        }
        val filterAds = getFilteredAdFromJson(placementId)
        if (filterAds != null) {
            Log.d(TAG, "showMediaNative: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "showMediaNative: Filter Ad Network ==> ${filterAds.networkName}")
            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository).loadNative(
                            frameLayout,
                            shimmerViewContainer,
                            layoutInflater,
                            layoutResId,
                            it,
                            object : IMediationCallbackListener {
                                override fun onAdImpression() {
                                    nativeAdCounter = 1
                                }
                            }
                        )
                    }

                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().loadNativeAd(
                            activity,
                            shimmerViewContainer,
                            frameLayout,
                            appLovinLayoutResId,
                            it,
                            object : IMediationCallbackListener {
                                override fun onAdImpression() {
                                    nativeAdCounter = 1
                                }
                            }
                        )
                    }

                }

                else -> {
                    listener?.onAdFailed()
                }
            }
        }
    }

    /**
     * When the gate refuses, only the ad layout is hidden and the shimmer is left as it is. An
     * unknown placement or unrecognized network leaves both untouched.
     */
    fun showBannerAd(
        activity: Activity,
        shimmerFrameLayout: ShimmerFrameLayout,
        placementId: String,
        layout: FrameLayout?,
    ) {
        if (isNotReadyToShowAd() || !shouldShowAd(AdType.BANNER)) {
            layout?.visibility = View.GONE
            return
        }


        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "showBannerAd: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "showBannerAd: Filter Ad Network ==> ${filterAds.networkName}")
            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository).loadBanner(
                            activity,
                            shimmerFrameLayout,
                            layout,
                            it
                        )
                    }
                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().loadBanner(
                            activity,
                            shimmerFrameLayout,
                            layout,
                            it
                        )
                    }
                }
            }
        }


    }

    /**
     * Controlled by the BANNER switch in adControl, like showBannerAd, and hides the layout on
     * refusal. No shimmer view is involved.
     */
    fun showMediumRectangle(
        activity: Activity,
        placementId: String,
        layout: FrameLayout?
    ) {
        if (isNotReadyToShowAd() || !shouldShowAd(AdType.BANNER)) {
            layout?.visibility = View.GONE
            return
        }
        val filterAds = getFilteredAdFromJson(placementId)

        if (filterAds != null) {
            Log.d(TAG, "showMediumRectangle: Filter Ad Id ==> ${filterAds.adId}")
            Log.d(TAG, "showMediumRectangle: Filter Ad Network ==> ${filterAds.networkName}")
            when (filterAds.networkName?.uppercase()) {
                "ADMOB" -> {
                    filterAds.adId?.let {
                        AdmobManager.getInstance(adsDataRepository).loadMediumRectangle(
                            activity,
                            layout,
                            it
                        )
                    }
                }

                "APPLOVIN" -> {
                    filterAds.adId?.let {
                        AppLovinManager.getInstance().loadMediumRectangle(
                            activity,
                            layout,
                            it
                        )
                    }
                }
            }
        }


    }
}
