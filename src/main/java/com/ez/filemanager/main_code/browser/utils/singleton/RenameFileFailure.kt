/*
 * Shows the rename failure state in the rename dialog, then closes the dialog after a pause. It
 * sets views directly, so it must run in a coroutine on the main thread.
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

suspend fun renameNoParentJob(listeners:IFileOperationsListeners,dirBinding: DialogBrowserRenameFileBinding, activity:Activity, dialog: Dialog){
    // Listeners learn of the failure at once, before the two-second pause.
    listeners.onFileRename(false)
    dirBinding.apply {
        clButtons.visibility= View.GONE
        clSuccess.visibility= View.VISIBLE
        ivSuccess.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_error))
        tvMessage.text= activity.resources.getString(R.string.cannot_rename_file)
    }
    delay(2000)
    dialog.dismiss()
}
