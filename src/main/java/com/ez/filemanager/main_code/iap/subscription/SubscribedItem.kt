/*
 * Immutable subscription record of sku, purchase time and token; only sku and token are readable
 * outside.
 */
package com.ez.filemanager.main_code.iap.subscription

class SubscribedItem internal constructor(
    val sku: String,
    private val purchaseTime: Long,
    val purchaseToken: String
)
