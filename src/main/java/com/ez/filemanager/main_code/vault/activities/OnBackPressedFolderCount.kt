/*
 * Counts files and folders for a parent directory and reports both numbers to the vault activity
 * on the main thread.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.utils.extesnions.getFilesAndFoldersCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class OnBackPressedFolderCount(
    private val parent : File,
    private val activity: VaultActivity
) {
    suspend operator fun invoke() {
        // The count runs on the caller's dispatcher; only the activity callback switches to Main.
        val (fileCount, folderCount) = parent.getFilesAndFoldersCount()
        withContext(Dispatchers.Main) {
            activity.onFolderItemCount(fileCount, folderCount)
        }
    }
}
