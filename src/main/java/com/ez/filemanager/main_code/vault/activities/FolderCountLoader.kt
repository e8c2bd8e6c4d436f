package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.utils.extesnions.getFilesAndFoldersCount
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FolderCountLoader(
    private val parent: File,
    private val activity: FilePickerActivity,
) {
    suspend fun run() {
        // Counting runs on the caller's dispatcher, and the hidden-files setting is read once
        // before it starts.
        val counts = this.parent.getFilesAndFoldersCount(this.activity.showHiddenFiles)
        // The counts are delivered to the activity on the main thread.
        withContext(Dispatchers.Main) {
            FolderCountUpdate(
                activity = this@FolderCountLoader.activity,
                fileCount = counts.first,
                folderCount = counts.second,
            ).run()
        }
    }
}
