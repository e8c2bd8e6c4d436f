/*
 * Deletes a list of MyFile entries from storage, either permanently or by handing them to
 * MoveAsync for the trash folder, and reports the outcome through an optional IProcessListener.
 * Both public entry points start a new IO coroutine and return at once. Listener callbacks are
 * switched to the main dispatcher. Permanent deletion walks the list in order, removes directories
 * depth-first through deleteFileOrDirectory, reports percentage progress, and rescans media only
 * when every entry was removed.
 */
package com.ez.filemanager.main_code.browser.utils.async

import android.app.Activity
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.extesnions.rescanPaths
import com.ez.filemanager.main_code.browser.utils.interfaces.IProcessListener
import com.calverel.file.manager.explorer.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeleteAsync {

    fun performDeletion(
        activity: Activity,
        myFilesList: List<MyFile>,
        listener: IProcessListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteFilesAsync(activity, myFilesList, listener)
        }
    }

    fun performMoveToTrash(
        activity: Activity,
        myFilesList: List<MyFile>,
        listener: IProcessListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Success depends only on MoveAsync's Boolean result, and this path reports no
            // progress.
            val result = MoveAsync.moveToTrash(activity, TRASH_FILE_PATH, myFilesList)
            withContext(Dispatchers.Main) {
                if (result) {
                    listener?.onProcessComplete(activity.resources.getString(R.string.file_deleted_successfully_))
                } else {
                    listener?.onProcessFailed(activity.resources.getString(R.string.error_in_deleting_file))
                }
            }
        }
    }

    suspend fun deleteFilesAsync(
        activity: Activity,
        myFilesList: List<MyFile>,
        listener: IProcessListener?
    ) {
        val totalFiles = myFilesList.size
        var deletedCount = 0
        // Paths are collected before deletion so the rescan can still be told which entries
        // disappeared.
        val filesPath = ArrayList<String>()
        myFilesList.forEach {
            filesPath.add(it.file.absolutePath)
        }
        withContext(Dispatchers.IO) {
            try {
                myFilesList.forEachIndexed { index, item ->
                    val fileToDel = File(item.file.path)
                    // Entries that no longer exist get no progress update and are not counted, so
                    // any such entry makes the count fall short and the result a failure.
                    if (fileToDel.exists()) {
                        if (deleteFileOrDirectory(fileToDel)) {
                            deletedCount++
                        }
                        withContext(Dispatchers.Main){
                            // Progress is an integer percent of list positions passed: with 3
                            // files, indexes 0, 1 and 2 give 33, 66 and 100.
                            listener?.updateProgress((((index + 1) * 100) / totalFiles))
                        }
                    }
                }
                // An empty list passes with 0 == 0 and reports success without ever dividing by
                // zero.
                if (deletedCount == totalFiles) {
                    activity.rescanPaths(filesPath)
                    withContext(Dispatchers.Main){
                        listener?.onProcessComplete(activity.resources.getString(R.string.file_deleted_successfully_))
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        listener?.onProcessFailed(activity.resources.getString(R.string.error_in_deleting_file))
                    }
                }
            } catch (th: Throwable) {
                withContext(Dispatchers.Main){
                    listener?.onProcessFailed(th.message.toString())
                }
            }
        }
    }

    // Deletes children first; stops at the first entry that cannot be removed.
    internal fun deleteFileOrDirectory(file: File): Boolean {
        // A missing path counts as deleted, so a child that is already gone does not stop the
        // walk.
        if (!file.exists()){
            return true
        }
        if (file.isDirectory) {
            val children = file.list()
            // When list() returns null, the children are skipped and the directory itself is still
            // tried below.
            if (children != null) {
                for (child in children) {
                    val success = deleteFileOrDirectory(File(file, child))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        var isDeleted = false
        try {
            isDeleted = file.delete()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return isDeleted
    }
}
