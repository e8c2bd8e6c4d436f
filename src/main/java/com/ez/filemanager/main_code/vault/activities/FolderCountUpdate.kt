/*
 * Hands already computed file and folder counts to the picker activity when run.
 */
package com.ez.filemanager.main_code.vault.activities

internal class FolderCountUpdate(
    private val activity: FilePickerActivity,
    private val fileCount: Int,
    private val folderCount: Int,
) {
    fun run() {
        activity.onFolderItemCount(this.fileCount, this.folderCount)
    }
}
