package com.calverel.ad_manager.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One ad unit of the placement JSON: the network serving it, its status and the placement keys it
 * is used for.
 */
data class AdId(
    @Expose
    @SerializedName("ad_id")
    val adId: String?,
    @Expose
    @SerializedName("network_name")
    val networkName: String?,
    @Expose
    @SerializedName("status")
    val status: Int?,
    @Expose
    @SerializedName("placement_ids")
    val placementIds: List<String>?
)
