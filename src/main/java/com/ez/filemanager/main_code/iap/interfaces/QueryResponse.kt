/*
 * Query callback typed to a ProductItem subclass: the matching items, or an integer error code.
 */
package com.ez.filemanager.main_code.iap.interfaces

import com.ez.filemanager.main_code.iap.ProductItem

interface QueryResponse<T:ProductItem> {
    fun ok(items: List<T>)

    fun error(code: Int)
}
