/*
 * Restores files by copying or moving them into a destination directory, then turns the restoring
 * dialog into a result screen. The copy or move call is given the dialog's progress bar and text
 * view. Only its Boolean result decides which screen is shown, and the view changes are switched
 * to the main dispatcher.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.view.View

import androidx.core.content.ContextCompat

import com.ez.filemanager.databinding.DialogRestoringFilesBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.CopyAsync
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.calverel.file.manager.explorer.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun restoreFilesJob(
    copy:Boolean,
    activity: Activity,
    destinationDir: String,
    myFileList: List<MyFile>,
    binding: DialogRestoringFilesBinding,
    listeners: IFileOperationsListeners,
    dialog: Dialog
){
    // When copy is true, CopyAsync.copyFiles is used, and when it is false, MoveAsync.moveFile is
    // used. Either way the result is stored as isMoved.
    var isMoved = if (!copy){
        MoveAsync.moveFile(activity, destinationDir, myFileList, binding.progressBar,binding.tvProgress)

    }else{
        CopyAsync.copyFiles(activity, destinationDir, myFileList, binding.progressBar,binding.tvProgress)
    }

    withContext(Dispatchers.Main){
        if (isMoved) {
            binding.clRestoringFiles.visibility= View.GONE
            binding.clSuccess.visibility= View.VISIBLE
            binding.apply {
                successGroup.visibility= View.VISIBLE
                tvMessage.text = activity.resources.getString(R.string.restored_successfully)
            }
            // On success the dialog stays open with no delay. onFileCut is reported even when the
            // files were copied.
            listeners.onFileCut(true)
        } else if (!isMoved) {
            binding.clRestoringFiles.visibility= View.GONE
            binding.clSuccess.visibility= View.VISIBLE
            binding.apply {
                successGroup.visibility= View.GONE
                ivSuccess.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_error))
                tvMessage.text = activity.resources.getString(R.string.failed_to_restore)
            }

            // Only the failure path pauses for two seconds and dismisses the dialog before
            // reporting.
            delay(2000)
            dialog.dismiss()
            listeners.onFileCut(false)
        }
    }


}
