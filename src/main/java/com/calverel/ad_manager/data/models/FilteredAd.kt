/*
 * Gson model pairing an ad_id with its network_name; both are nullable because either key may be
 * missing.
 */
package com.calverel.ad_manager.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilteredAd(
    @Expose
    @SerializedName("ad_id")
    val adId: String?,
    @Expose
    @SerializedName("network_name")
    val networkName: String?
)
