/*
 * Wraps a subscription's details, reading the first offer's token and its last pricing phase once
 * at construction; subscribedItem stays null until attached.
 */
package com.ez.filemanager.main_code.iap.subscription

import com.android.billingclient.api.ProductDetails
import com.ez.filemanager.main_code.iap.ProductItem

class SubscriptionItem internal constructor(productDetails: ProductDetails) :
    ProductItem(productDetails) {

    val offerToken: String?
    val pricingPhase: ProductDetails.PricingPhase?
    var subscribedItem: SubscribedItem? = null

    private val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?
        get() = productDetails.subscriptionOfferDetails?.first()

    init {
        offerToken = subscriptionOfferDetails?.offerToken
        // last() throws if the phase list is empty.
        pricingPhase = subscriptionOfferDetails?.pricingPhases?.pricingPhaseList?.last()
    }
}
