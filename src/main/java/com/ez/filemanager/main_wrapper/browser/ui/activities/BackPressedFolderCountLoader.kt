/*
 * Counts a directory's files and folders, respecting the activity's hidden-files flag, and reports
 * both numbers to the activity.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import com.ez.filemanager.main_code.browser.utils.extesnions.getFilesAndFoldersCount
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackPressedFolderCountLoader(private val parent: File, private val activity: BrowserActivity) {

    suspend fun loadFolderCounts() {
        val (noOfFiles, noOfFolder) = parent.getFilesAndFoldersCount(activity.showHiddenFiles)

        // Only the activity callback is switched to the main thread; counting stays on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            activity.onFolderItemCount(noOfFiles, noOfFolder)
        }

    }
}
