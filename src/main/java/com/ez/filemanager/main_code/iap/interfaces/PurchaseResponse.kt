/*
 * Purchase callback: success with the product, user cancellation, or item already owned.
 */
package com.ez.filemanager.main_code.iap.interfaces

import com.ez.filemanager.main_code.iap.ProductItem

interface PurchaseResponse {
    fun ok(item: ProductItem)

    fun userCancelled()

    fun isAlreadyOwned()
}
