/*
 * Sort orders by size, name or date; SortDialog maps each DOWN to the descending choice and each
 * UP to the ascending one.
 */
package com.ez.filemanager.main_code.restore.utils

enum class Sort {
    SIZE_UP,
    SIZE_DOWN,
    NAME_UP,
    NAME_DOWN,
    DATE_UP,
    DATE_DOWN
}
