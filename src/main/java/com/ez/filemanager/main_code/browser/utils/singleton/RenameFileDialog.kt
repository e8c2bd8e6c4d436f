/*
 * Renames the chosen file from its current path to newFilePath with
 * MyFileOperations.renameFileOrDirectory. The outcome is then shown in the rename dialog on the
 * main thread.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import com.ez.filemanager.databinding.DialogBrowserRenameFileBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renameFileJob(
    activity: Activity,
    myFile: MyFile,
    newFilePath: String,
    listeners: IFileOperationsListeners,
    binding: DialogBrowserRenameFileBinding,
    dialog: Dialog,
) {

    val fileRenamed = MyFileOperations.renameFileOrDirectory(
        activity,
        myFile.file.path,
        newFilePath
    )

    // The result handler changes dialog views and suspends before dismissing, so it runs on the
    // main thread.
    withContext(Dispatchers.Main) {
        renameFileDialogResult(listeners, fileRenamed, binding, activity, dialog)
    }

}
