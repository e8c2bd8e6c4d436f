/*
 * Lists the three sort keys: name, last modification time and size.
 */
package com.ez.filemanager.main_code.browser.utils.constants

enum class SortingType {
    NAME, LAST_MODIFIED, SIZE
}
