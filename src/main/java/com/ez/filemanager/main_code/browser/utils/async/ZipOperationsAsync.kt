/*
 * Zips a set of files or unzips one archive. Each function lists all entries first so the
 * percentage has a known total, then streams each entry's bytes and reports progress after it.
 * Failures are logged and returned as false or UnzipResult.Failure instead of being thrown.
 */
package com.ez.filemanager.main_code.browser.utils.async

import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.constants.UnzipResult
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Zip work runs on Dispatchers.IO; progress (percent of entries done) is shown on the main thread.
 */
object ZipOperationsAsync {

    /**
     * Packs the files, folders with their whole trees, into outputFile. Entry names are relative
     * to each source's parent, so "Docs/a.txt" keeps its folder. False on any error.
     */
    suspend fun zipFiles(
        sourceFiles: List<MyFile>,
        outputFile: File,
        progressBar: ProgressBar,
        tvProgress: TextView
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // walkTopDown yields each folder before its contents, so folder entries come before
            // their files; /sdcard/pic.jpg becomes "pic.jpg". A source with no parent makes
            // parentFile!! throw, and the function returns false. An empty source list writes an
            // empty zip and returns true.
            val entries = sourceFiles.flatMap { source ->
                source.file.walkTopDown().map { it to it.relativeTo(source.file.parentFile!!).path }.toList()
            }
            ZipOutputStream(FileOutputStream(outputFile)).use { zip ->
                entries.forEachIndexed { index, (file, name) ->
                    if (file.isDirectory) {
                        // The trailing slash marks a directory entry, so empty folders are kept.
                        zip.putNextEntry(ZipEntry("$name/"))
                    } else {
                        zip.putNextEntry(ZipEntry(name))
                        // Only the file's input stream is closed; the zip stream stays open for
                        // the next entry.
                        file.inputStream().use { it.copyTo(zip) }
                    }
                    zip.closeEntry()
                    // Integer percentage: entry 1 of 3 gives 33, and the last entry always gives
                    // 100.
                    showProgress((index + 1) * 100 / entries.size, progressBar, tvProgress)
                }
            }
            true
        } catch (e: Exception) {
            Log.e("ZipOperationsAsync", "zipFiles: $e")
            false
        }
    }

    /**
     * Extracts every entry of myFile into outputFile, creating folders as needed.
     */
    suspend fun unzipFile(
        myFile: MyFile,
        outputFile: File,
        progressBar: ProgressBar,
        tvProgress: TextView
    ): UnzipResult = withContext(Dispatchers.IO) {
        try {
            ZipFile(myFile.file).use { zip ->
                val entries = zip.entries().toList()
                // canonicalFile resolves ".." and links, so the check below compares real
                // locations.
                val outputRoot = outputFile.canonicalFile
                entries.forEachIndexed { index, entry ->
                    val target = File(outputFile, entry.name)
                    // File.startsWith compares whole path components, so "/out2" is not inside
                    // "/out". An entry such as "../x" stops the whole extraction with a Failure,
                    // and entries already written stay on disk.
                    if (!target.canonicalFile.startsWith(outputRoot)) {
                        throw IllegalStateException("Entry outside output folder: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        // Archives can leave out directory entries, so each file creates its own
                        // parent folders.
                        target.parentFile?.mkdirs()
                        zip.getInputStream(entry).use { input ->
                            target.outputStream().use { input.copyTo(it) }
                        }
                    }
                    // Same percentage formula as in zipFiles; an empty archive reports no progress
                    // and still succeeds.
                    showProgress((index + 1) * 100 / entries.size, progressBar, tvProgress)
                }
            }
            UnzipResult.Success(outputFile)
        } catch (e: Exception) {
            Log.e("ZipOperationsAsync", "unzipFile: $e")
            UnzipResult.Failure(e.message ?: e.toString())
        }
    }

    /**
     * Switching to Main for every entry makes the IO work wait for each UI update.
     */
    private suspend fun showProgress(progress: Int, progressBar: ProgressBar, tvProgress: TextView) {
        withContext(Dispatchers.Main) {
            progressBar.progress = progress
            tvProgress.text = "$progress%"
        }
    }
}
