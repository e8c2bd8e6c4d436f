/*
 * Computes a flag from the files and the current path, then hands it to a callback.
 */
package com.ez.filemanager.main_code.browser.viewModels

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.isSrcSameToDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrowserViewModel.checkDestinationTask(files: List<MyFile>, currentPath: String, callback: (Boolean) -> Unit) {
    val fileRemoved = files.isSrcSameToDesc(currentPath)
    // The check runs in the caller's context, and only the callback is moved to the main thread.
    withContext(Dispatchers.Main) {
        callback(fileRemoved)
    }
}
