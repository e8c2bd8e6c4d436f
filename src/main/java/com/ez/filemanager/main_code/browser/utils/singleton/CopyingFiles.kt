/*
 * Copies the chosen files into a destination directory, handing the dialog's progress bar and text
 * to the copy routine, then reports its success flag and closes the dialog.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog

import com.ez.filemanager.databinding.DialogBrowserCopyingFilesBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.CopyAsync
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyingFilesJob(
    activity: Activity,
    destinationDir: String,
    myFileList: List<MyFile>,
    binding: DialogBrowserCopyingFilesBinding,
    listeners: IFileOperationsListeners,
    dialog: Dialog
) {
    val isCopySuccessful = CopyAsync.copyFiles(
        activity,
       destinationDir,
        myFileList, binding.progressBar, binding.tvProgress
    )
    withContext(Dispatchers.Main) {
        listeners.onFileCopied(isCopySuccessful)
        // The dialog closes whatever the result, with no success or error panel shown first.
        dialog.dismiss()
    }
}
