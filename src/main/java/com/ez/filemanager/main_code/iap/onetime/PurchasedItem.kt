/*
 * Immutable record of sku, purchase time and purchase token; only sku and token are readable
 * outside.
 */
package com.ez.filemanager.main_code.iap.onetime

class PurchasedItem internal constructor(
    val sku: String,
    private val purchaseTime: Long,
    val purchaseToken: String
)
