/*
 * Gson wrapper for the "ad_ids" list; adIds stays null when that key is absent.
 */
package com.calverel.ad_manager.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdJsonBody(
    @Expose
    @SerializedName("ad_ids")
    val adIds: List<AdId>? = null
)
