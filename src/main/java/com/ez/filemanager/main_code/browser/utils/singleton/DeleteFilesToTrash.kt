/*
 * Moves the selected files to the trash path. Then, on the main dispatcher, it reports success to
 * the listener and swaps the delete dialog's progress panel for its success panel, closing the
 * dialog two seconds later.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.ez.filemanager.databinding.DialogBrowserDeleteFileWarningBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.calverel.file.manager.explorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun deleteFilesJob(
    activity: Activity,
    myFileList: List<MyFile>,
    listeners: IFileOperationsListeners,
    binding: DialogBrowserDeleteFileWarningBinding,
    dialog: Dialog
) {
    // The UI step starts only after this suspend call returns, and the listener always gets true
    // with an empty message because the move's outcome is never checked.
    MoveAsync.moveToTrash(activity, TRASH_FILE_PATH,myFileList)

    withContext(Dispatchers.Main) {
        listeners.onFileDeleted(
            true,
            ""
        )
        binding.clDeletingFiles.visibility = View.GONE
        binding.clSuccess.visibility = View.VISIBLE

        binding.tvMessage.text = activity.resources.getString(R.string.file_deleted_successfully_)
        delay(2000L)
        // Dismisses only if the dialog is still showing and attached after the delay.
        if (dialog.isShowing && dialog.window?.decorView?.isAttachedToWindow == true)
            dialog.dismiss()

    }
}
