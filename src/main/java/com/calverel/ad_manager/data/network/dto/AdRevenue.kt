/*
 * Holds one ad revenue record as a Gson-mapped network body, with each property bound by
 * @SerializedName to a fixed JSON key, some differing from the Kotlin name in case.
 */
package com.calverel.ad_manager.data.network.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdRevenue(
    @SerializedName("AdSourceName")
    val adSourceName: String? = "",
    @SerializedName("AdTypeID")
    val adTypeID: String? = "",
    @SerializedName("AdUnitID")
    val adUnitID: String? = "",
    @SerializedName("CountryCode")
    val countryCode: String? = "",
    @SerializedName("getAdSourceId")
    val getAdSourceId: String? = "",
    @SerializedName("getAdSourceInstanceId")
    val getAdSourceInstanceId: String? = "",
    @SerializedName("getAdSourceInstanceName")
    val getAdSourceInstanceName: String? = "",
    @SerializedName("mediationABTestName")
    val mediationABTestName: String? = "",
    @SerializedName("mediationABTestVariant")
    val mediationABTestVariant: String? = "",
    @SerializedName("mediationGroupName")
    val mediationGroupName: String? = "",
    @SerializedName("Precision")
    val precision: String? = "",
    @SerializedName("Revenue")
    val revenue: Double? = 0.0,
    @SerializedName("StoreAppID")
    val storeAppID: Int? = 0,
    @SerializedName("apiKey")
    val apiKey: String? = "",
    @SerializedName("UserID")
    val userID: String? = null
)
