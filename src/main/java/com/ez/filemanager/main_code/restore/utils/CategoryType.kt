/*
 * Lists the restore categories that choose adapter icons and short name tags.
 */
package com.ez.filemanager.main_code.restore.utils

enum class CategoryType {
    DEEP_SCAN,
    IMAGE,
    VIDEO,
    AUDIO,
    FILE,
    RECOVER
}
