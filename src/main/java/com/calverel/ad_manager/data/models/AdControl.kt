/*
 * Per-format ad switches that Gson reads from short JSON keys such as "AO" and "RV"; every field
 * defaults to the string "1" when the object is built without arguments.
 */
package com.calverel.ad_manager.data.models

import com.google.gson.annotations.SerializedName

data class AdControl(
    @SerializedName("ads")
    val ads: String? = "1",
    @SerializedName("AO")
    val appOpen: String? = "1",
    @SerializedName("I")
    val interstitial: String? = "1",
    @SerializedName("RV")
    val rewardedVideo: String? = "1",
    @SerializedName("RI")
    val rewardedInterstitial: String? = "1",
    @SerializedName("N")
    val native: String? = "1",
    @SerializedName("B")
    val banner: String? = "1",

)
