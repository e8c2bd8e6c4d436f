package com.ez.filemanager.main_code.iap

import com.android.billingclient.api.ProductDetails

/** A product on sale in the store; its sku is the store's product id. */
open class ProductItem(val productDetails: ProductDetails) {
    val sku: String
        get() = productDetails.productId
}
