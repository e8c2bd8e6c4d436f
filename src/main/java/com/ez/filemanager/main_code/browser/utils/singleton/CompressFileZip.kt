/*
 * Zips the given files into one output file and then shows the outcome in the zipping dialog. The
 * zip routine receives the progress bar and text and returns a success flag, which the listener
 * hears before the result panel appears; the dialog closes two seconds later either way.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import android.view.View

import androidx.core.content.ContextCompat

import com.ez.filemanager.databinding.DialogZippingBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.ZipOperationsAsync
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.calverel.file.manager.explorer.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun compressFilesJob(
    sourceFiles: List<MyFile>,
    outputFile: File,
    binding: DialogZippingBinding,
    listeners: IFileOperationsListeners,
    activity: Activity,
    dialog: Dialog
) {
    val isZipSuccessful = ZipOperationsAsync.zipFiles(
        sourceFiles,
        outputFile,
        binding.progressBar,
        binding.tvProgress
    )
    // The listener call and view changes run on the main thread, and the two-second delay here
    // suspends rather than blocking the UI.
    withContext(Dispatchers.Main) {
        listeners.onFileCompress(isZipSuccessful)
        if (isZipSuccessful) {
            binding.clCompressingFiles.visibility = View.GONE
            binding.clSuccess.visibility = View.VISIBLE
            binding.tvMessage.text = activity.resources.getString(R.string.compression_complete)
            delay(2000)
            dialog.dismiss()
        } else {
            // Only the failure branch replaces the icon with the error drawable; success keeps
            // whatever icon the layout already shows.
            binding.clCompressingFiles.visibility = View.GONE
            binding.clSuccess.visibility = View.VISIBLE
            binding.ivSuccess.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_error))
            binding.tvMessage.text =
                activity.resources.getString(R.string.error_in_compressing_file)
            delay(2000)
            dialog.dismiss()
        }
    }
}
