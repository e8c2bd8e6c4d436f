/*
 * Enumerates the two directions in which a list can be sorted.
 */
package com.ez.filemanager.main_code.browser.utils.constants

enum class SortOrder {
    ASCENDING, DESCENDING
}
