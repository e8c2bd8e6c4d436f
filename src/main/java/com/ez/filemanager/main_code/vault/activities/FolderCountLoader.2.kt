package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.utils.extesnions.getFilesAndFoldersCount
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderCountLoader(
    private val parent: File,
    private val activity: VaultActivity
) {

    suspend fun run() {
        val (fileCount, folderCount) = parent.getFilesAndFoldersCount()
        // Counting runs on the caller's dispatcher; only the activity callback is switched to
        // Main.
        withContext(Dispatchers.Main) {
            activity.onFolderItemCount(fileCount, folderCount)
        }
    }
}
