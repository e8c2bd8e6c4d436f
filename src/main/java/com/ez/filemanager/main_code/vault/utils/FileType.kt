/*
 * Two-value tag telling a plain file apart from a directory.
 */
package com.ez.filemanager.main_code.vault.utils

enum class FileType {
    File,
    Directory,
}
