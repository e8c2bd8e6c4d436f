/*
 * Copies files and folders into a target directory on the IO dispatcher and reports the outcome.
 * copyFiles takes browser items, picks a free name for each destination with a " (n)" counter,
 * updates the optional progress views on the main thread after each item, and asks for a media
 * rescan only when every item was copied. copyFile takes vault entries, copies each from its
 * hidden path, and returns a destination path string, or "false" if an exception is caught.
 */
package com.ez.filemanager.main_code.browser.utils.async

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.rescanPaths
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.FileType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CopyAsync {
    suspend fun copyFiles(
        activity: Context,
        destinationDir: String,
        fileNames: List<MyFile>,
        progressBar: ProgressBar?,
        tvProgress: TextView?
    ): Boolean {
        var copiedCount = 0
        val totalFiles = fileNames.size
        // The source paths go in first; destination paths are added later, so a successful rescan
        // covers both the originals and the new copies.
        val filesPath = arrayListOf<String>()
        fileNames.forEach {
            filesPath.add(it.file.absolutePath)
        }
        return withContext(Dispatchers.IO) {

            try {
                // Any exception thrown here, including a missing source, ends the loop and returns
                // false. Items already copied stay on disk and no rescan happens.
                fileNames.forEachIndexed { index, srcFile ->

                    val sourceFile = File(srcFile.file.parent + "/" + srcFile.file.name)
                    if (!File(destinationDir).exists()) {
                        File(destinationDir).mkdirs()
                    }
                    var destinationFile = File(destinationDir + "/" + srcFile.file.name)
                    // Pick a free name by appending " (n)" while the target already exists
                    if (destinationFile.exists()) {
                        var i = 1
                        // The counter increases on every pass until a name is free. For example,
                        // if "a" and "a (1)" both exist, the first new name tried is "a (1)",
                        // which is taken, so the copy lands at "a (2)".
                        do {
                            // isFile is checked on the candidate that currently exists. Files keep
                            // the text before the last dot plus whatever MoveAsync.extSuffix
                            // builds from the extension, while folders get the counter after their
                            // full name.
                            val newName = if (destinationFile.isFile) {
                                val name =
                                    srcFile.file.name.substringBeforeLast(".") + " (${i++})" + MoveAsync.extSuffix(srcFile.file.extension)
                                name
                            } else {
                                srcFile.file.name + " (${i++})"
                            }
                            destinationFile = File(destinationDir, newName)
                        } while (destinationFile.exists())
                    }
                    filesPath.add(destinationFile.absolutePath)
                    if (srcFile.isDirectory) {
                        if (!destinationFile.exists()) {
                            destinationFile.mkdir()
                        }
                        // The destination folder was just created or newly named, so overwrite
                        // only matters for files that appear under it while the copy runs.
                        sourceFile.copyRecursively(destinationFile, overwrite = true)
                        copiedCount += 1
                    } else {
                        if (sourceFile.exists()) {
                            FileInputStream(sourceFile).use { input ->
                                FileOutputStream(destinationFile).use { output ->
                                    input.copyTo(output)
                                }
                            }
                            copiedCount += 1
                        } else {
                            throw IllegalStateException("Source file $srcFile does not exist")
                        }
                    }
                    Log.d("CopyAsync", "copying: copiedCount => $copiedCount")
                    Log.d("CopyAsync", "copying: totalFiles  => $totalFiles")
                    withContext(Dispatchers.Main) {
                        val progress =
                            ((index + 1) * 100) / totalFiles
                        progressBar?.progress = progress
                        tvProgress?.text = "$progress%"
                        Log.d("CopyAsync", "copyFiles: $progress")
                    }
                }
                Log.d("CopyAsync", "final: copiedCount => $copiedCount")
                Log.d("CopyAsync", "final: totalFiles  => $totalFiles")
                // Each path through the loop either increments the count or throws, so this is
                // false only if the counting changes.
                if (copiedCount == totalFiles) {
                    activity.rescanPaths(filesPath)
                    return@withContext true
                } else {
                    return@withContext false
                }

            } catch (e: Exception) {
                Log.e("CopyAsync", "copyFiles: $e")
                return@withContext false
            }
        }
    }

    suspend fun copyFile(
        activity: Activity,
        destinationDir: String,
        filesData: List<FilesData>,
    ): String {
        var copiedCount = 0
        val totalFiles = filesData.size
        val filesPath = arrayListOf<String>()
        filesData.forEach {
            // Only entries that have a hidden path are queued for the rescan. Their path is built
            // from the entry name, not from the copy that is made.
            if (it.fileHiddenPath != null) {
                filesPath.add(destinationDir + "/" + it.fileNameWithExt)
            }
        }
        // This reads index 0 before the try block, so an empty list throws to the caller instead
        // of returning "false".
        var destinationFile = File(destinationDir + "/" + filesData[0].fileNameWithExt)
        return withContext(Dispatchers.IO) {
            var returningThis = "false"
            try {

                filesData.forEachIndexed { _, srcFile ->

                    val sourceFile = srcFile.fileHiddenPath?.let { File(it) }
                    destinationFile = File(destinationDir + "/" + srcFile.fileNameWithExt)
                    if (destinationFile.exists()) {
                        // An existing target stops the whole batch at once and returns that path.
                        // Later entries are not copied and no rescan happens.
                        return@withContext destinationFile.absolutePath
                    }
                    if (srcFile.fileType == FileType.Directory) {
                        if (!destinationFile.exists()) {
                            destinationFile.mkdir()
                        }
                        // A directory entry with no hidden path copies nothing but is still
                        // counted.
                        sourceFile?.copyRecursively(destinationFile, overwrite = true)
                        copiedCount += 1
                    } else {
                        if (sourceFile != null && sourceFile.exists()) {
                            FileInputStream(sourceFile).use { input ->
                                FileOutputStream(destinationFile).use { output ->
                                    input.copyTo(output)
                                }
                            }
                            copiedCount += 1
                        } else {
                            throw IllegalStateException("Source file $srcFile does not exist")
                        }

                    }
                    Log.d("CopyAsync", "copying: copiedCount => $copiedCount")
                    Log.d("CopyAsync", "copying: totalFiles  => $totalFiles")
                }
                Log.d("CopyAsync", "final: copiedCount => $copiedCount")
                Log.d("CopyAsync", "final: totalFiles  => $totalFiles")
                if (copiedCount == totalFiles) {
                    activity.rescanPaths(filesPath)
                    returningThis = destinationFile.absolutePath
                } else {
                    returningThis = destinationFile.absolutePath
                }

            } catch (e: Exception) {
                Log.e("CopyAsync", "copyFile: $e")
            }
            // Stays "false" only when an exception is caught before a path is assigned.
            return@withContext returningThis

        }
    }

}
