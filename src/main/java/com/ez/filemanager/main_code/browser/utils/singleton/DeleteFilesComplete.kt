package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Dialog
import android.view.View

import com.ez.filemanager.databinding.DialogBrowserDeleteFileWarningBinding

import kotlinx.coroutines.delay

/**
 * Views are set without switching dispatcher, so callers must be on the main thread.
 */
suspend fun showDeleteCompleteState(
    binding: DialogBrowserDeleteFileWarningBinding,
    message: String,
    dialog: Dialog
) {
    binding.clDeletingFiles.visibility = View.GONE
    binding.clSuccess.visibility = View.VISIBLE
    binding.tvMessage.text = message
    delay(2000)
    // Only dismiss while the dialog is still attached, it may have been closed in the meantime
    if (dialog.isShowing && dialog.window?.decorView?.isAttachedToWindow == true) {
        dialog.dismiss()
    }
}
