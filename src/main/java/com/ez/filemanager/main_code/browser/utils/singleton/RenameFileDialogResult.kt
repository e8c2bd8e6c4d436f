/*
 * Tells the listener whether the rename worked and replaces the dialog's buttons with a status
 * panel showing a matching message. The panel stays visible for two seconds, then the dialog is
 * dismissed.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import com.ez.filemanager.databinding.DialogBrowserRenameFileBinding
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.calverel.file.manager.explorer.R
import kotlinx.coroutines.delay

suspend fun renameFileDialogResult(
    listeners: IFileOperationsListeners,
    fileRenamed: Boolean,
    binding: DialogBrowserRenameFileBinding,
    activity: Activity,
    dialog: Dialog,
) {

    listeners.onFileRename(fileRenamed)

    // Only the failure case sets the status icon to the error drawable; on success the icon stays
    // as the layout set it.
    if (!fileRenamed) {
        binding.clButtons.visibility = View.GONE
        binding.clSuccess.visibility = View.VISIBLE
        binding.ivSuccess.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_error
            )
        )
        binding.tvMessage.text = activity.resources.getString(R.string.cannot_rename_file)
    } else {
        binding.clButtons.visibility = View.GONE
        binding.clSuccess.visibility = View.VISIBLE
        binding.tvMessage.text = activity.resources.getString(R.string.renamed_successfully)
    }
    // delay suspends instead of blocking, so the main thread stays responsive while the message
    // shows.
    delay(2000)
    dialog.dismiss()
}
