/*
 * Creates a folder under the external storage root and reports the outcome as a single FileAction
 * emitted by a cold flow. Nothing runs until the flow is collected, and each collection repeats
 * the existence check and the creation.
 */
package com.ez.filemanager.main_code.vault.utils

import android.content.Context
import android.os.Environment
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class FilesOperation(private val context: Context) {

    private var imagesFlow = MutableStateFlow<List<FilesData>>(ArrayList())
    private var videoFlow = MutableStateFlow<List<FilesData>>(ArrayList())
    private var audioFlow = MutableStateFlow<List<FilesData>>(ArrayList())

    suspend fun createDirectory(path: String): Flow<FileAction> = flow {
        val fullPath = Environment.getExternalStorageDirectory().path + java.io.File.separator + path
        // Any existing entry at the path, file or folder, gives an error rather than being reused.
        if (File(fullPath).exists()) {
            emit(
                FileAction.Error("File Already exists")
            )
        } else {
            val fullPath = createDirectoryPath(path)
            // An empty string is how createDirectoryPath reports that mkdirs failed.
            if (fullPath == "") {
                emit(
                    FileAction.Error("Error creating File")
                )
            } else {
                // On success, emits a TO_HIDDEN move carrying a new FilesData whose id is
                // System.nanoTime(), with the name and absolute path taken from the created
                // folder.
                File(fullPath).let {
                    emit(
                        FileAction.MoveFile(
                            MoveType.TO_HIDDEN, FilesData(
                                id = System.nanoTime(),
                                fileName = it.name,
                                fileHiddenPath = it.absolutePath
                            )
                        )
                    )
                }
            }
        }
    }
}
