package com.ez.filemanager.main_code.iap

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.ez.filemanager.main_code.iap.interfaces.ConnectResponse
import com.ez.filemanager.main_code.iap.interfaces.PurchaseResponse
import com.ez.filemanager.main_code.iap.onetime.OneTimePurchaseItem
import com.ez.filemanager.main_code.iap.subscription.SubscriptionItem

/**
 * Connects to the store, hands its subscriptions and one-time products to the screen, and buys the
 * one the user picks. The Play Billing library is not served here: its stand-in's store has
 * nothing for sale, so the lists are empty and no purchase is made.
 */
class AppBillingClient {
    private var connectResponse: ConnectResponse? = null
    private var purchaseResponse: PurchaseResponse? = null
    private val subscriptionItems = ArrayList<SubscriptionItem>()
    private val oneTimePurchaseItems = ArrayList<OneTimePurchaseItem>()

    fun connect(activity: Activity, connectResponse: ConnectResponse, purchaseResponse: PurchaseResponse) {
        this.connectResponse = connectResponse
        this.purchaseResponse = purchaseResponse
        val productsOnSale = emptyList<ProductDetails>()
        productsOnSale.forEach {
            if (it.subscriptionOfferDetails != null) subscriptionItems.add(SubscriptionItem(it))
            else oneTimePurchaseItems.add(OneTimePurchaseItem(it))
        }
        connectResponse.ok(subscriptionItems)
        connectResponse.oneTimeOk(oneTimePurchaseItems)
    }

    fun purchaseSkuItem(activity: Activity, item: ProductItem) {
        if (item !in subscriptionItems + oneTimePurchaseItems) connectResponse?.itemUnavailable()
        else connectResponse?.billingUnavailable()
    }
}
