/*
 * Cuts the selected files to destinationPath with MoveAsync.moveFile, which is passed the dialog's
 * progress bar and progress text. The Boolean outcome goes to movingFilesDialogResult on the main
 * thread, which reports it through onFileCut and closes the dialog.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import com.ez.filemanager.databinding.DialogBrowserMovingFilesBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun movingFilesJob(
    activity: Activity,
    destinationPath: String,
    responseList: List<MyFile>,
    binding: DialogBrowserMovingFilesBinding,
    listeners: IFileOperationsListeners,
    dialog: Dialog,
) {

    val filesMoved = MoveAsync.moveFile(
        activity,
        destinationPath,
        responseList,
        binding.progressBar,
        binding.tvProgress
    )

    // The handler touches listeners and the dialog, which belong to the main thread.
    withContext(Dispatchers.Main) {
        movingFilesDialogResult(listeners, filesMoved, dialog)
    }
}
