/*
 * Moves the vault entries in myFileList out to destinationDir with MoveAsync.unHideFiles, which
 * gets the dialog's progress views to update. It then switches to the main thread to let
 * UnhideResultCoroutine report the result and update the dialog.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import com.ez.filemanager.databinding.DialogBrowserMovingFilesBinding
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnhideFilesCoroutine(
    private val activity: Activity,
    private val destinationDir: List<String>,
    private val myFileList: List<FilesData>,
    private val binding: DialogBrowserMovingFilesBinding,
    private val listeners: IFileOperationsListeners,
    private val dialog: Dialog
) {
    suspend fun run() {
        // The move runs on whatever dispatcher called run; only the result handling is moved to
        // Main, because it touches views.
        val result= MoveAsync.unHideFiles(activity, destinationDir, myFileList, binding.progressBar, binding.tvProgress)
        withContext(Dispatchers.Main) {
            UnhideResultCoroutine(listeners, result, binding, destinationDir, activity, dialog).run()

        }
    }
}
