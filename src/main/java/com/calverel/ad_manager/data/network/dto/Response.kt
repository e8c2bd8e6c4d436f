/*
 * Carries a server reply's message, empty when the key is absent.
 */
package com.calverel.ad_manager.data.network.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Response(
    @SerializedName("message")
    val message: String = ""
)
