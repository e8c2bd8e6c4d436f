/*
 * Immutable snapshot of recovery screen state: the recovered files, a loading flag, and their
 * count and total size.
 */
package com.ez.filemanager.main_code.restore.viewmodels

import com.ez.filemanager.main_code.browser.models.MyFile

data class RestoreState(
    val recoveredFiles: List<MyFile> = arrayListOf(),
    val isLoading: Boolean = false,
    val fileCount: Int = 0,
    val fileSize: Long = 0
)
