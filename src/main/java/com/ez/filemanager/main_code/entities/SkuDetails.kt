/*
 * Gson model of one purchasable item; every field stays null when its JSON key is absent.
 */
package com.ez.filemanager.main_code.entities

import com.google.gson.annotations.SerializedName

data class SkuDetails(
    @SerializedName("title") var title: String? = null,
    @SerializedName("period") var period: String? = null,
    @SerializedName("sku") var sku: String? = null,
    @SerializedName("USDPrice") var USDPrice: String? = null,
    @SerializedName("is_default") var isDefault: Int? = null
)
