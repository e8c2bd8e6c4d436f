/*
 * Reads each image row's DATA path from MediaStore and wraps it in a MyFile. No selection is
 * passed, so no row is filtered out.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import android.provider.MediaStore
import android.widget.Toast
import com.ez.filemanager.main_code.browser.models.MyFile
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lists every image row MediaStore holds for external storage, ordered by getSorting. Failures
 * yield an empty list.
 */
suspend fun BrowserViewModel.getImagesFilesTask(
    context: Context,
    sortingType: String,
    sortOrder: String
): ArrayList<MyFile> = try {
    val files = ArrayList<MyFile>()
    context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media.DATA),
        null,
        null,
        getSorting(sortingType, sortOrder)
    )?.use { cursor ->
        val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        while (cursor.moveToNext()) {
            // A row with a null path is skipped.
            val filePath = cursor.getString(dataIndex) ?: continue
            val path = File(filePath)
            files.add(MyFile(path, isDirectory = path.isDirectory))
        }
    }
    files
} catch (e: SecurityException) {
    // Both error messages are shown on the main thread; the query runs on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        context.showPermissionsNotGranted()
    }
    ArrayList()
} catch (e: Exception) {
    FirebaseCrashlytics.getInstance().recordException(e)
    withContext(Dispatchers.Main) {
        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }
    ArrayList()
}
