/*
 * Holds stateless ad helpers plus one shared progress dialog. Placement lookups turn an ad-config
 * JSON string into the ad unit and network for a placement key. The string comes from preferences
 * or the built-in defaults, and Gson parses it into AdJsonBody. isInterstitialNull feeds the
 * upper-cased network name into the matching manager. Revenue reporting turns an AdValue and its
 * response info into an AdRevenue, using the API key and recording switch from RemoteConfigValues,
 * and sends it through the repository. showLoader and dismissLoader share the dialog field, and
 * the other helpers query connectivity, telephony, advertising id and consent SDKs.
 */
package com.calverel.ad_manager.utils

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import com.applovin.sdk.AppLovinPrivacySettings
import com.calverel.ad_manager.R
import com.calverel.ad_manager.data.models.AdId
import com.calverel.ad_manager.data.models.AdItem
import com.calverel.ad_manager.data.models.AdJsonBody
import com.calverel.ad_manager.data.models.FilteredAd
import com.calverel.ad_manager.data.network.dto.AdRevenue
import com.calverel.ad_manager.data.repository.AdsDataRepositoryImpl
import com.calverel.ad_manager.domain.managers.AdmobManager
import com.calverel.ad_manager.domain.managers.AppLovinManager
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.domain.repository.AdsDataRepository
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * Deprecation is suppressed for the whole object because ProgressDialog and the pre-M connectivity
 * calls below are deprecated APIs.
 */
@Suppress("DEPRECATION")
object Utilities {

    /**
     * Returns the first entry whose status equals the requested one and whose placement list
     * contains the key, ignoring case. For example, key "EXIT_MR" with the default status 1
     * matches the "exit_mr" entry in getDefaultAdIdsJson and yields its ad id with network
     * "AdMob". It returns null when nothing matches or the JSON has no ad_ids.
     */
    fun getFilteredAdFromJson(
        jsonData: String?,
        key: String?,
        status: Int = 1
    ): FilteredAd? {
        // Gson returns null for a null or empty string, which the next check turns into a null
        // result. Parse exceptions are not caught here and reach the caller.
        val adJsonObject = getAdJsonObjectFromString(jsonData)
        if (adJsonObject?.adIds == null) {
            return null
        }
        // Order matters: when two entries list the same key with the same status, the earlier one
        // wins.
        val id: AdId? = adJsonObject.adIds.firstOrNull { adId ->
            adId.status == status && adId.placementIds?.any {
                // An entry whose placement_ids is missing never matches, because the null falls
                // through to false.
                it.equals(key, true)
            } ?: false
        }
        val filteredAd = if (id != null) {
            FilteredAd(id.adId, id.networkName)
        } else null
        return filteredAd
    }

    /**
     * Unlike the ad-id lookup, any parsing failure here is caught and logged, and null is returned
     * instead of throwing.
     */
    fun getAdItemsFromJson(jsonData: String?): List<AdItem>? {
        return try {
            val gson: Gson = GsonBuilder().create()
            // The TypeToken subclass keeps the generic List<AdItem> type at runtime so Gson can
            // build AdItem objects rather than untyped maps.
            val type: Type = object : TypeToken<List<AdItem>>() {}.type
            val dataList: List<AdItem>? = gson.fromJson(jsonData, type)
            dataList
        } catch (e: Exception) {
            Log.d("ShowInterstitial", "getAdItemsfromJson exception: ${e.message}")
            null
        }
    }

    /**
     * Fallback config in the same shape getFilteredAdFromJson reads: an ad_ids array whose entries
     * each carry placement_ids, ad_id, network_name, an Ad format label and status 1. Several
     * placement keys can share one entry, and trimIndent strips the shared indentation.
     */
    fun getDefaultAdIdsJson(): String{
        return """{
            "ad_ids": [
            {
            "placement_ids": [
            "exit_mr"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Banner",
            "status": 1
            },
            {
            "placement_ids": [
            "browse_b"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Banner",
            "status": 1
            },
            {
            "placement_ids": [
            "sfbrowse_b"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Banner",
            "status": 1
            },
            {
            "placement_ids": [
            "revocerData_b",
            "recoverBrowse_b"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Banner",
            "status": 1
            },
            {
            "placement_ids": [
            "home_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "browseHome_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "consumptionHome_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "cuHome_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "cuAll_nb",
            "cuDuplicate_nb",
            "cuLargeFiles_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "cuDialogue_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "pdfview_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "cuJunk_n"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "browse_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "renameDialogue_nb",
            "deleteDialogue_nb",
            "compressDialogue_nb",
            "recoveryHome_nb",
            "recoveredData_nb"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Native advanced",
            "status": 1
            },
            {
            "placement_ids": [
            "onboarding_i"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Interstitial",
            "status": 1
            },
            {
            "placement_ids": [
            "fileOperation_i"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Interstitial",
            "status": 1
            },
            {
            "placement_ids": [
            "browseExit_i",
            "cleanup_i",
            "imageViewer_i",
            "videoPlayer_i",
            "musicPlayer_i",
            "pdfView_i",
            "premiumExit_i",
            "storageConsumptionExit_i"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Interstitial",
            "status": 1
            },
            {
            "placement_ids": [
            "sfExit_i"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Interstitial",
            "status": 1
            },
            {
            "placement_ids": [
            "recovery_i",
            "recoveredFile_i",
            "recoveryExit_i",
            "recoverScanCompleted_i",
            "recoveredViewExit_i"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Interstitial",
            "status": 1
            },
            {
            "placement_ids": [
            "splash_ao",
            "resume_ao"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "App open",
            "status": 1
            },
            {
            "placement_ids": [
            "cleanup_r",
            "cuDupScrnSht_r"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Rewarded",
            "status": 1
            },
            {
            "placement_ids": [
            "recovery_r"
            ],
            "ad_id": "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "network_name": "AdMob",
            "Ad": "Rewarded",
            "status": 1
            }
            ]
            }""".trimIndent()

    }

    /**
     * Shared by the placement lookups. Exceptions from Gson propagate and are not caught.
     */
    private fun getAdJsonObjectFromString(jsondata: String?): AdJsonBody? {
        val gson = GsonBuilder().create()
        val modelType = object : TypeToken<AdJsonBody?>() {}.type
        return gson.fromJson(jsondata, modelType)
    }

    /**
     * Returns true when the active network is Wi-Fi or mobile. It returns false for a null
     * context, a missing service, any other transport or any exception, for example a missing
     * permission.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        try {
            val cm = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager?
                ?: return false
            // Below API 23 the deprecated NetworkInfo path is used, because activeNetwork and
            // per-network capabilities are only available from M.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val netInfo = cm.activeNetworkInfo
                return if (netInfo != null && netInfo.isConnected)
                    netInfo.type == ConnectivityManager.TYPE_WIFI || netInfo.type == ConnectivityManager.TYPE_MOBILE
                else
                    false
            } else {
                val nw = cm.activeNetwork ?: return false
                val actNw = cm.getNetworkCapabilities(nw) ?: return false
                // Only the transport type is checked, not whether the network has validated
                // internet access. A connected Wi-Fi without internet still returns true, and an
                // ethernet-only device returns false.
                return (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            }
        } catch (e: Exception) {
            Log.d("TAG", "isNetworkAvailable: ${e.message}")
            return false
        }
    }

    /**
     * Single dialog shared by showLoader and dismissLoader, so at most one loader is tracked at a
     * time.
     */
    private var dialog: ProgressDialog? = null
    @JvmStatic
    @SuppressLint("PrivateResource")
    fun showLoader(context: Context?, setMessage: String?) {
        // Dismissing the previous dialog before replacing the reference keeps an earlier loader
        // from staying on screen with nothing left to close it.
        dialog?.dismiss()
        dialog = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        dialog?.setMessage(setMessage)
        // The user cannot cancel the dialog with back or an outside tap, so every showLoader needs
        // a matching dismissLoader.
        dialog?.setCancelable(false)
        dialog?.show()
    }

    @JvmStatic
    fun dismissLoader() {
        // The reference is kept after dismissing, and the next showLoader dismisses it again
        // before creating a new one.
        dialog?.dismiss()
    }

    /**
     * Returns "" when no config is stored or the key matches no active entry.
     */
    @JvmStatic
    fun getNetworkNameFromAdPlacementKey(placementKey: String, preferences: AdsPreferences): String {
        // A missing value becomes "", which Gson parses to null, so the lookup falls through to
        // "".
        val jsonData = preferences.getStringValue("AD_JSON_KEY", "") ?: ""
        // uppercase() is locale-independent, so "AdMob" always becomes "ADMOB", the exact string
        // compared in isInterstitialNull.
        return getFilteredAdFromJson(jsonData = jsonData, key = placementKey)?.networkName?.uppercase() ?: ""
    }

    /**
     * True means there is no interstitial ready to show for this placement. This includes networks
     * other than AdMob and AppLovin, and placements with no config.
     */
    fun isInterstitialNull(placemenKey: String, preferences: AdsPreferences): Boolean {
        val network = getNetworkNameFromAdPlacementKey(placemenKey, preferences)

        if (network == "ADMOB") {
            // For AdMob, the presence of a loaded ad object is enough to count as available.
            if (AdmobManager.getInstance(AdsDataRepositoryImpl.getInstance()).mInterstitialAd != null)
                return false
        } else if (network == "APPLOVIN") {
            if (AppLovinManager.getInstance().getInterstitialAd() != null) {
                // For AppLovin, an existing ad is available only when isReady is true. A null
                // isReady is treated as available, and a missing ad object falls through to true.
                return AppLovinManager.getInstance().getInterstitialAd()?.isReady?.not() ?: false
            }
        }
        return true
    }

    /**
     * Forwards one consent decision to the AppLovin, Vungle and Mintegral SDKs. Mintegral takes it
     * as 1 for consent and 0 otherwise.
     */
    fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {
        //AppLovin
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context)

        //Vungle
        VunglePrivacySettings.setGDPRStatus(hasUserConsent, "v1.0.0")

        //Mintegral
        MBridgeSDKFactory.getMBridgeSDK()
            .setConsentStatus(
                context,
                if (hasUserConsent) 1 else 0
            );
    }

    fun getCountryCode(context: Context): String {
        val tm = context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This is the ISO country of the registered mobile network, lower case, and may be empty
        // when the device is not registered on one.
        return tm.networkCountryIso
    }

    /**
     * AdvertisingIdClient blocks and must not run on the main thread, so the call is moved to the
     * IO dispatcher. A failure or a null id gives "".
     */
    suspend fun getAdvertisingId(context: Context): String = withContext(Dispatchers.IO) {
        try {
            return@withContext AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
        } catch (e: Exception) {
            Log.d("AdData", "getAdvertisingId: ${e.message}")
            return@withContext ""
        }
    }

    /**
     * Finds the first remote-config API entry whose apiTitle equals the enum constant's name. When
     * config is absent or nothing matches, the fixed URL is returned.
     */
    fun getApiUrl(apiType: ApiType): String {
        val allApiInfo = RemoteConfigValues.getInstance().getApiInfo()
        val targetedApiInfo = allApiInfo?.find { it.apiTitle == apiType.name }
        return targetedApiInfo?.apiUrl ?: "https://api.example/API/insert-appimpression.php"
    }

    /**
     * Uses the same lookup as getApiUrl but returns the key, with a fixed fallback string.
     */
    private fun getApiKey(type: ApiType): String {
        val allApiInfo = RemoteConfigValues.getInstance().getApiInfo()
        val targetedApiInfo = allApiInfo?.find { it.apiTitle == type.name }
        return targetedApiInfo?.apiKey ?: "YOUR_API_KEY"
    }

    /**
     * Sends one impression's revenue record. It does nothing when remote config disables
     * recording. Any Throwable, including a failure inside sendAdData, is logged and sent to
     * Crashlytics, so this function never throws to its caller.
     */
    suspend fun logAdsData(
        adId: String?,
        info: AdapterResponseInfo?,
        extras: Bundle?,
        adType: String?,
        value: AdValue,
        context: Context,
        adRepository: AdsDataRepository
    ) {
        try {
            if (!RemoteConfigValues.getInstance().shouldRecordImpression()) return

            // Mediation A/B and group names come from the response extras under fixed keys and
            // stay null when extras is absent. The user id is the advertising id held by
            // MediationAdManager at call time.
            val levelPlay = AdRevenue(
                adSourceName = info?.adSourceName,
                adTypeID = adType,
                adUnitID = adId,
                countryCode = getCountryCode(context),
                getAdSourceId = info?.adSourceId,
                getAdSourceInstanceId = info?.adSourceInstanceId,
                getAdSourceInstanceName = info?.adSourceInstanceName,
                mediationABTestName = extras?.getString("mediation_ab_test_name"),
                mediationABTestVariant = extras?.getString("mediation_ab_test_variant"),
                mediationGroupName = extras?.getString("mediation_group_name"),
                precision = getPrecisionType(value.precisionType),
                revenue = value.valueMicros.toDouble().div(1000000),
                storeAppID = 3,
                apiKey = getApiKey(ApiType.impression_api),
                userID = MediationAdManager.advertisingId
            )

            // The payload carries the API key, so it is not written to the log
            Log.d("AdData", "logAdsData: sending ad revenue data")
            // The repository's result message is only logged, and a failed send is not retried
            // here.
            val result = adRepository.sendAdData(levelPlay)
            Log.d("AdData", "logAdsDataResult: ${result.message}")

        } catch (e: Throwable) {
            Log.d("AdData", "logAdsData: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Maps AdValue precision types to single-letter codes
    fun getPrecisionType(precisionType: Int): String = when (precisionType) {
        // Inputs follow AdValue.PrecisionType: 1 estimated, 2 publisher provided, 3 precise.
        // Revenue above is valueMicros divided by one million, so 1,250,000 becomes 1.25.
        1 -> "E"
        2 -> "P"
        3 -> "C"
        else -> "U"
    }

    /**
     * Default flat flag object. Every value is the string "1" rather than a number or boolean, so
     * whatever reads it must expect strings.
     */
    fun getDefaultAdControl(): String {
        return """{
            "ads": "1",
            "AO": "1",
            "I": "1",
            "RV": "1",
            "RI": "1",
            "N": "1",
            "B": "1"
            }""".trimIndent()
    }
    /**
     * Default settings array. Only the second entry has an interval field, so any reader of this
     * shape must treat interval as optional.
     */
    fun getDefaultAdSettings(): String {
        return """[
            {
            "adName": "confirmation_dialogue_browser",
            "showAt": 0,
            "calculateAtEvent": "impression"
            },
            {
            "adName": "interstitial_all",
            "showAt": 3,
            "calculateAtEvent": "showAd",
            "interval": 45
            }
            ]""".trimIndent()
    }
}
