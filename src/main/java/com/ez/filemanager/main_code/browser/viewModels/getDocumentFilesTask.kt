/*
 * Queries MediaStore's external files table for rows whose MIME type is one of documentMimeTypes,
 * keeping only each row's file path, wrapped in a MyFile. A SecurityException goes to
 * showPermissionsNotGranted. Any other exception is sent to Crashlytics and shown as a toast.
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
 * Bound as selection arguments, one per placeholder, so adding a type here also adds its "?".
 */
private val documentMimeTypes = arrayOf(
    "application/pdf",
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "application/vnd.ms-powerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    "application/rtf",
    "text/plain"
)

/**
 * Lists the documents (PDF, Office, RTF, plain text) MediaStore holds for external storage,
 * matched by MIME type and ordered by getSorting. Failures yield an empty list.
 */
suspend fun BrowserViewModel.getDocumentFilesTask(
    context: Context,
    sortingType: String,
    sortOrder: String
): ArrayList<MyFile> = try {
    val files = ArrayList<MyFile>()
    // Nine types give "mime_type IN (?,?,?,?,?,?,?,?,?)".
    val selection = MediaStore.Files.FileColumns.MIME_TYPE +
        " IN (" + documentMimeTypes.joinToString(",") { "?" } + ")"
    context.contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        arrayOf(MediaStore.Files.FileColumns.DATA),
        selection,
        documentMimeTypes,
        getSorting(sortingType, sortOrder)
    )?.use { cursor ->
        val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
        while (cursor.moveToNext()) {
            // A row with a null path is skipped instead of failing the query.
            val filePath = cursor.getString(dataIndex) ?: continue
            val path = File(filePath)
            // isDirectory reads the file system for each row.
            files.add(MyFile(path, isDirectory = path.isDirectory))
        }
    }
    files
} catch (e: SecurityException) {
    showPermissionsNotGranted(context)
    ArrayList()
} catch (e: Exception) {
    FirebaseCrashlytics.getInstance().recordException(e)
    // The toast needs the main thread; the query itself runs on whatever dispatcher the caller
    // uses.
    withContext(Dispatchers.Main) {
        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }
    ArrayList()
}
