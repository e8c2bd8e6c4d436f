/*
 * Moves files into the vault at the given path and passes in the dialog's progress bar and label
 * so they can be updated during the move. On the main dispatcher it then shows the result panel,
 * with a success string or the error message and error icon. It waits two seconds, dismisses the
 * dialog and passes the Result to the listener.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import com.ez.filemanager.databinding.DialogMoveToVaultBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.vault.utils.Result
import com.calverel.file.manager.explorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun moveToVaultJob(
    activity: Activity,
    path: String,
    myFileList: List<MyFile>,
    binding: DialogMoveToVaultBinding,
    dialog: Dialog,
    listeners: IFileOperationsListeners,
) {
    val result = MoveAsync.moveFileToVault(
        activity,
        path,
        myFileList,
        binding.progressBar,
        binding.tvProgress,
    )

    withContext(Dispatchers.Main) {
        // Any Result other than Success or Error falls into the empty branch, so the dialog stays
        // open and the listener is never called.
        when (result) {
            is Result.Success -> {
                binding.clCompressingFiles.visibility = View.GONE
                binding.clSuccess.visibility = View.VISIBLE
                binding.tvMessage.text = activity.resources.getString(R.string.file_moved_successfully)
                delay(2000L)
                // The listener is called only after the dismiss, and unlike the delete paths this
                // dismiss does not check whether the dialog is still attached.
                dialog.dismiss()
                listeners.onFileMovedToVault(
                    result
                )
            }

            is Result.Error -> {
                binding.clCompressingFiles.visibility = View.GONE
                binding.clSuccess.visibility = View.VISIBLE
                binding.ivSuccess.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_error
                    )
                )
                binding.tvMessage.text = result.message
                delay(2000L)
                dialog.dismiss()
                listeners.onFileMovedToVault(result)
            }

            else -> {}
        }
    }
}
