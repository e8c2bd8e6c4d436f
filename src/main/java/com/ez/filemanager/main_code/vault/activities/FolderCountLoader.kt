/*
 * Counts a folder's files and subfolders and reports the pair to whichever activity built the
 * loader, switching to the main thread for the report. The vault path counts with the default
 * setting, while the picker path passes the picker's hidden-file choice.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.utils.extesnions.getFilesAndFoldersCount
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FolderCountLoader private constructor(
    private val parent: File,
    private val pickerActivity: FilePickerActivity?,
    private val vaultActivity: VaultActivity?,
) {
    constructor(parent: File, activity: FilePickerActivity) : this(parent, activity, null)

    constructor(parent: File, activity: VaultActivity) : this(parent, null, activity)

    suspend fun run() {
        // Each public constructor sets exactly one activity, so when the vault one is null the
        // picker one is present.
        val activity = vaultActivity ?: return runForPicker(pickerActivity!!)
        val (fileCount, folderCount) = parent.getFilesAndFoldersCount()
        withContext(Dispatchers.Main) {
            activity.onFolderItemCount(fileCount, folderCount)
        }
    }

    private suspend fun runForPicker(activity: FilePickerActivity) {
        val counts = this.parent.getFilesAndFoldersCount(activity.showHiddenFiles)
        // The counts are delivered to the activity on the main thread.
        withContext(Dispatchers.Main) {
            FolderCountUpdate(
                activity = activity,
                fileCount = counts.first,
                folderCount = counts.second,
            ).run()
        }
    }
}
