/*
 * Lists the two layouts, list and grid, for showing entries.
 */
package com.ez.filemanager.main_code.browser.utils.constants

enum class ViewType {
    LIST, GRID
}
