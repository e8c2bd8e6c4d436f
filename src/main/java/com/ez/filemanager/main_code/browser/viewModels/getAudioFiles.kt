/*
 * Lists every audio file in MediaStore's external audio collection, with no filter, in the order
 * of the clause that getSorting builds. It returns the files as MyFile entries. Errors are never
 * thrown to the caller, who gets an empty list and a toast instead.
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

suspend fun BrowserViewModel.getAudioFilesTask(
    context: Context,
    sortingType: String,
    sortOrder: String
): ArrayList<MyFile> = try {
    val files = ArrayList<MyFile>()
    val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(MediaStore.Audio.Media.DATA)
    // Only the DATA column is requested. If the cursor lacks that column, getColumnIndexOrThrow
    // throws into the generic catch, and a null cursor leaves the list empty.
    context.contentResolver.query(
        audioUri,
        projection,
        null,
        null,
        getSorting(
            sortingType,sortOrder
        )
    )?.use { cursor ->
        val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
        while (cursor.moveToNext()) {
            // A null path skips only that row.
            val filePath = cursor.getString(dataIndex) ?: continue
            val path = File(filePath)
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
} catch (e: Exception) {
    // Failures other than a denied permission are recorded in Crashlytics before the audio error
    // toast is shown.
    FirebaseCrashlytics.getInstance().recordException(e)
    withContext(Dispatchers.Main) {
        Toast.makeText(context, context.getString(R.string.error_loading_audios), Toast.LENGTH_SHORT).show()
    }
    ArrayList()
}
