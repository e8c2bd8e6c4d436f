/*
 * Gson model of per-format ad switches keyed by short JSON names. Each field defaults to "1" when
 * this class is constructed directly.
 */
package com.ez.filemanager.main_code.entities

import com.google.gson.annotations.SerializedName

data class AdControl(
    @SerializedName("ads") var ads: String? = "1",
    @SerializedName("AO") var appOpen: String? = "1",
    @SerializedName("I") var interstitial: String? = "1",
    @SerializedName("RV") var rewardedVideo: String? = "1",
    @SerializedName("RI") var rewardedInterstitial: String? = "1",
    @SerializedName("N") var native: String? = "1",
    @SerializedName("B") var banner: String? = "1"
)
