/*
 * Loads file and folder counts for one directory using the current hidden-files setting, then
 * delivers them to the browser activity.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

import com.ez.filemanager.main_code.browser.utils.extesnions.getFilesAndFoldersCount
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObserverFolderCountLoader(private val parent: File, private val activity: BrowserActivity) {

    suspend fun loadFolderCounts() {
        val (noOfFiles, noOfFolder) = parent.getFilesAndFoldersCount(activity.showHiddenFiles)
        // The activity is updated on Dispatchers.Main, while counting uses the caller's context.
        withContext(Dispatchers.Main) {
            activity.onFolderItemCount(noOfFiles, noOfFolder)
        }
    }
}
