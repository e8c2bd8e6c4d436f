/*
 * Runs in the background and deletes every entry in the trash folder that was last modified at
 * least 30 days ago. The work is done on the IO dispatcher, and each pass reports success or
 * failure to WorkManager.
 */
package com.ez.filemanager.main_code.task_scheduler

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrashDeleteWorker(private val appContext: Context, private val params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        try {
            android.util.Log.d("WorkManager", "doWork: TrashDeleteWorker started")

            val directory = File(TRASH_FILE_PATH)

            val currentTime = Date().time
            // If listFiles returns null, because the folder is missing or cannot be read, the loop
            // is skipped and the pass still succeeds.
            directory.listFiles()?.forEach {
                val lastModifiedTime = it.lastModified()

                // toDays truncates, so an entry 29.9 days old counts as 29 and is kept until a
                // later run.
                val daysSinceModified = TimeUnit.MILLISECONDS.toDays(
                    currentTime - lastModifiedTime
                )

                Log.d("WorkManager", "currentTime: $currentTime")
                Log.d("WorkManager", "lastModifiedTime: $lastModifiedTime")
                Log.d("WorkManager", "daysSinceModified: $daysSinceModified")

                // A trashed folder goes with what it holds.
                if (daysSinceModified >= 30) {
                    it.deleteRecursively()
                }
            }

            Result.success()
        } catch (ex: Exception) {
            // An exception ends the pass at once, but any entries already deleted stay deleted.
            Result.failure()
        }
    }
}
