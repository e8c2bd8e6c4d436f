/*
 * Lists APK files by querying MediaStore's external files collection for rows whose MIME type is
 * the Android package type, in the order of the sort clause that getSorting builds. Each non-null
 * path becomes a MyFile. A failure returns an empty list after showing a toast.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import android.widget.Toast
import android.provider.MediaStore
import com.ez.filemanager.main_code.browser.models.MyFile
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrowserViewModel.getAllApkFilesTask(
    context: Context,
    sortingType: String,
    sortOrder: String
): ArrayList<MyFile> = try {
    val files = ArrayList<MyFile>()
    val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
    val selection = MediaStore.Files.FileColumns.MIME_TYPE + " = ?"
    val selectionArgs = arrayOf("application/vnd.android.package-archive")
    context.contentResolver.query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, getSorting(
        sortingType,sortOrder
    ))
        ?.use { cursor ->
            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            while (cursor.moveToNext()) {
                // A row with a null path is skipped and the scan carries on.
                val filePath = cursor.getString(dataIndex) ?: continue
                val path = File(filePath)
                // isDirectory is read from the file system for each row.
                val file = MyFile(path, isDirectory = path.isDirectory)
                files.add(file)
            }
        }
    files
} catch(e: SecurityException) {
    withContext(Dispatchers.Main) {
        Toast.makeText(context, context.getString(R.string.permissions_not_granted), Toast.LENGTH_SHORT).show()
    }
    ArrayList()
}catch (e: Exception) {
    // Any other failure is recorded in Crashlytics before the APK error toast is shown on the main
    // thread.
    FirebaseCrashlytics.getInstance().recordException(e)
    withContext(Dispatchers.Main) {
        Toast.makeText(context, context.getString(R.string.error_loading_apks), Toast.LENGTH_SHORT).show()
    }
    ArrayList()
}
