/*
 * Queries MediaStore for external video files, sorted by the clause from getSorting, and wraps
 * each stored DATA path as a MyFile. On SecurityException it shows the permission toast on the
 * main thread. Other exceptions are reported to Crashlytics and show the video-error toast. Any
 * failure returns a new empty list.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import android.provider.MediaStore
import com.ez.filemanager.main_code.browser.models.MyFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrowserViewModel.getVideoFilesTask(
    context: Context,
    sortingType: String,
    sortOrder: String
): ArrayList<MyFile> {
    val files = ArrayList<MyFile>()
    try {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        val sortOrderString = getSorting(sortingType, sortOrder)
        val cursor = context.contentResolver.query(uri, projection, null, null, sortOrderString)
        // use closes the cursor even when reading throws. A null cursor skips the loop and returns
        // the empty list.
        cursor?.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            while (it.moveToNext()) {
                val path = it.getString(columnIndex)
                // Rows with a null DATA value are skipped.
                path?.let {
                    val file = File(path)
                    // isDirectory is read from the file system for each row.
                    files.add(MyFile(file, isDirectory = file.isDirectory))
                }
            }
        }
        return files
    } catch (e: SecurityException) {
        withContext(Dispatchers.Main) {
            context.showPermissionsNotGranted()
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        withContext(Dispatchers.Main) {
            context.showVideoLoadError()
        }
    }
    return arrayListOf()
}
