/*
 * Process-wide holder for the list of purchasable SKU details parsed from JSON. setInstance can
 * swap in a parsed object or clear the holder with null, and getInstance then builds a fresh empty
 * one.
 */
package com.ez.filemanager.main_code.entities

import com.google.gson.annotations.SerializedName

class PremiumLifeTime {
    @SerializedName("sku_details")
    val skuDetails = ArrayList<SkuDetails>()

    companion object {
        private var instance: PremiumLifeTime? = null

        // Lazily creates the shared instance on first access
        fun getInstance(): PremiumLifeTime? {
            if (instance == null) {
                instance = PremiumLifeTime()
            }
            return instance
        }

        fun setInstance(premiumLifeTime: PremiumLifeTime?) {
            instance = premiumLifeTime
        }
    }
}
