/*
 * Counts the files and folders in parent, following the activity's hidden-file setting, then
 * reports both counts to the activity on the main thread.
 */
package com.ez.filemanager.main_code.browser.ui.activities

import com.ez.filemanager.main_code.browser.utils.extesnions.getFilesAndFoldersCount
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnBackPressedCountLoader(private val parent: File, private val activity: BrowserActivity) {
    suspend fun load() {
        val (fileCount, folderCount) = parent.getFilesAndFoldersCount(activity.showHiddenFiles)
        // The counting runs on the caller's dispatcher; only the callback switches to Main.
        withContext(Dispatchers.Main) {
            activity.onFolderItemCount(fileCount, folderCount)
        }
    }
}
