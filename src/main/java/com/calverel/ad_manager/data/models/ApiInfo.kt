/*
 * Lets Gson parse a top-level JSON array straight into a list of items. Each item holds api_key,
 * api_title and api_url strings that default to empty.
 */
package com.calverel.ad_manager.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class ApiInfo : ArrayList<ApiInfo.ApiInfoItem>(){
    @Keep
    data class ApiInfoItem(

        @SerializedName("api_key")
        val apiKey: String = "",
        @SerializedName("api_title")
        val apiTitle: String = "",
        @SerializedName("api_url")
        val apiUrl: String = "",

    )
}
