/*
 * Shows the progress and outcome of a delete process in the delete-warning dialog and passes the
 * outcome to IFileOperationsListeners. Progress callbacks update the progress bar and its
 * percentage label. Completion and failure each notify the listener first, then make the dialog
 * change in a coroutine on the main dispatcher. A failure reuses the success panel with an error
 * icon and closes the dialog after two seconds.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import com.ez.filemanager.databinding.DialogBrowserDeleteFileWarningBinding
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener
import com.calverel.file.manager.explorer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteFilesProcessListener(
    private val binding: DialogBrowserDeleteFileWarningBinding,
    private val listeners: IFileOperationsListeners,
    private val dialog: Dialog,
    private val activity: Activity
) : IProcessListener {
    /**
     * The value is shown as given, so 40 sets the bar to 40 and the label to "40%"; nothing here
     * clamps it to a range.
     */
    override fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.tvProgress.text = "$progress%"
    }

    override fun onProcessComplete(message: String) {
        val success = true
        listeners.onFileDeleted(success, message)
        // The completed-state UI is handed to showDeleteCompleteState with the same binding,
        // message and dialog.
        CoroutineScope(Dispatchers.Main).launch {
            showDeleteCompleteState(binding, message, dialog)
        }
    }

    override fun onProcessFailed(message: String) {
        val success = false
        listeners.onFileDeleted(success, message)
        CoroutineScope(Dispatchers.Main).launch {
            binding.clDeletingFiles.visibility = View.GONE
            binding.clSuccess.visibility = View.VISIBLE
            binding.ivSuccess.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_error
                )
            )
            binding.tvMessage.text = message
            // The error stays visible for two seconds, and the dialog may have closed by then,
            // which is why the dismiss is checked first.
            delay(2000L)
            // Only dismiss while the dialog is still attached to a window
            if (dialog.isShowing && dialog.window?.decorView?.isAttachedToWindow == true)
                dialog.dismiss()
        }
    }

}
