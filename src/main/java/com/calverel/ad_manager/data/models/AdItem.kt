/*
 * Holds one ad rule read by Gson: adName, calculateAtEvent, an Int showAt and a Long interval that
 * defaults to 0. @Keep stops code shrinking from removing or renaming the class.
 */
package com.calverel.ad_manager.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdItem(
    @SerializedName("adName")
    val adName: String,
    @SerializedName("calculateAtEvent")
    val calculateAtEvent: String,
    @SerializedName("showAt")
    val showAt:Int,
    @SerializedName("interval")
    val interval:Long = 0L,
)
