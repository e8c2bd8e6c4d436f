/*
 * Wraps a one-time product's details and captures its formatted price once; purchasedItem stays
 * null until a purchase is attached.
 */
package com.ez.filemanager.main_code.iap.onetime

import com.android.billingclient.api.ProductDetails
import com.ez.filemanager.main_code.iap.ProductItem

class OneTimePurchaseItem internal constructor(productDetails: ProductDetails) :
    ProductItem(productDetails) {

    val price: String
    var purchasedItem: PurchasedItem? = null

    init {
        // Throws if the details carry no one-time offer.
        price = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
    }
}
