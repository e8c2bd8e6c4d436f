/*
 * Reports a compression failure to the listener, swaps the progress panel for the result panel
 * with an error icon and message, then dismisses the dialog after two seconds.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.view.View

import androidx.core.content.ContextCompat

import com.ez.filemanager.databinding.DialogZippingBinding
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.calverel.file.manager.explorer.R

import kotlinx.coroutines.delay

suspend fun compressNoParentJob(
    listeners: IFileOperationsListeners,
    binding: DialogZippingBinding,
    activity: Activity,
    dialog: Dialog
) {
    // Touches views without switching dispatcher, so callers must already run on the main thread.
    listeners.onFileCompress(false)
    binding.clCompressingFiles.visibility = View.GONE
    binding.clSuccess.visibility = View.VISIBLE
    binding.ivSuccess.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_error))
    binding.tvMessage.text = activity.resources.getString(R.string.error_in_compressing_file)
    delay(2000)
    dialog.dismiss()
}
