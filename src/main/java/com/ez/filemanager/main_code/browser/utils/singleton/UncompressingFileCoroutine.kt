/*
 * Unzips myFile into outputFile, passing the dialog's progress bar and text to the unzip so it can
 * show progress. It then hands the result to handleUncompressResult on the main thread, since that
 * step works with the dialog's views. run itself does not switch dispatchers before unzipping, so
 * the caller chooses the thread for the unzip.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.app.Activity
import android.app.Dialog
import com.ez.filemanager.databinding.DialogZippingBinding
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.async.ZipOperationsAsync
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UncompressingFileCoroutine(
    private val myFile: MyFile,
    private val outputFile: File,
    private val binding: DialogZippingBinding,
    private val listeners: IFileOperationsListeners,
    private val activity: Activity,
    private val dialog: Dialog
) {
    suspend fun run() {
        val result = ZipOperationsAsync.unzipFile(myFile, outputFile, binding.progressBar, binding.tvProgress)
        withContext(Dispatchers.Main) {
            handleUncompressResult(result, listeners, binding, activity, dialog)
        }
    }
}
