/*
 * Turns the zipping dialog into a result screen for an extraction result, tells listeners, then
 * dismisses the dialog after two seconds. Views are set without switching dispatcher, so callers
 * must be on the main thread.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.view.View

import androidx.core.content.ContextCompat

import com.ez.filemanager.databinding.DialogZippingBinding
import com.ez.filemanager.main_code.browser.utils.constants.UnzipResult
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.calverel.file.manager.explorer.R

import kotlinx.coroutines.delay

suspend fun handleUncompressResult(result: UnzipResult, listeners: IFileOperationsListeners, binding: DialogZippingBinding, activity: Activity, dialog: Dialog) {
    if (result is UnzipResult.Success) {
        listeners.onFileUnCompress(true)
        // On success, ivSuccess keeps whatever drawable it already has. Only the failure branch
        // swaps in the error icon.
        binding.clCompressingFiles.visibility = View.GONE
        binding.clSuccess.visibility = View.VISIBLE
        binding.tvMessage.text =
            activity.resources.getString(R.string.extract_complete)
    } else if (result is UnzipResult.Failure) {
        listeners.onFileUnCompress(false)
        binding.clCompressingFiles.visibility = View.GONE
        binding.clSuccess.visibility = View.VISIBLE

        binding.ivSuccess.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_error))
        binding.tvMessage.text =
            activity.resources.getString(R.string.error_in_extracting_file)

    }
    // A result that is neither Success nor Failure changes no views, but the dialog is still
    // closed.
    delay(2000)
    dialog.dismiss()
}
