/*
 * Callback contract for a billing connection: ok and oneTimeOk deliver subscription and one-time
 * product lists, and each other method reports a distinct failure or disconnect.
 */
package com.ez.filemanager.main_code.iap.interfaces

import com.ez.filemanager.main_code.iap.onetime.OneTimePurchaseItem
import com.ez.filemanager.main_code.iap.subscription.SubscriptionItem

interface ConnectResponse {

    fun ok(items: List<SubscriptionItem>)

    fun oneTimeOk(items: List<OneTimePurchaseItem>)

    fun billingUnavailable()

    fun developerError()

    fun error()

    fun featureNotSupported()

    fun itemUnavailable()

    fun serviceDisconnected()

    fun serviceUnavailable()

    fun disconnected()
}
