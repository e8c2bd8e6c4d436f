/*
 * Moves files and folders on the IO dispatcher for four flows: plain moves, moving to a trash
 * folder, restoring vault entries and hiding files in the vault. Each suspend entry point picks a
 * target name, hands each item to moveFileOrFolder, and records the final path. Only after every
 * item is handled does it pass those paths to rescanPaths and report success. Per-item progress is
 * pushed to the views on the Main dispatcher. Any exception ends the loop and becomes false or an
 * error Result, except in moveFileToVault, which returns whatever records it already built.
 */
package com.ez.filemanager.main_code.browser.utils.async

import android.app.Activity
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.extesnions.rescanPaths
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.FileType
import com.ez.filemanager.main_code.vault.utils.Result
import com.ez.filemanager.main_code.vault.utils.getOldPath
import com.ez.filemanager.main_code.vault.utils.vaultPath
import com.calverel.file.manager.explorer.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object MoveAsync {

    /**
     * Returns the extension with a leading dot, or an empty string for null or empty input, so
     * extensionless names gain no trailing dot; "pdf" gives ".pdf".
     */
    fun extSuffix(ext: String?): String = if (ext.isNullOrEmpty()) "" else ".$ext"

    /**
     * Moves by copying and then deleting rather than renaming, recursing into directories one
     * child at a time. The isAbc flag keeps the source's modified time only for a file passed at
     * the top level, because recursive calls pass false.
     */
    internal fun moveFileOrFolder(
        sourcePath: String,
        targetPath: String,
        isAbc: Boolean = false
    ) {
        // Validate the source path
        val source = File(sourcePath)
        val target = File(targetPath)

        // Callers rely on this throw reaching their catch blocks, where it becomes a failure
        // result.
        if (!source.exists()) {
            throw IllegalStateException("Source file $source does not exist")
        }
        // If the source is a directory, recursively move its contents
        if (source.isDirectory) {
            // mkdirs also creates missing parents and leaves an existing directory as it is.
            target.mkdirs()
            // The safe call skips the children when listFiles returns null.
            source.listFiles()?.forEach { file ->
                moveFileOrFolder(
                    source.path + "/" + file.name,
                    target.path + "/" + file.name,
                    false,
                )
            }
            // Runs after the children have been moved, removing what remains of the source tree.
            source.deleteRecursively()
        } else {
            // If the source is a file, copy it to the target location and then delete the source
            source.copyTo(target, true)

            if (isAbc) {
                // The copy carries a fresh modification time, so the source's time is copied over
                // before the source is deleted.
                target.setLastModified(source.lastModified())
            }

            source.delete()
        }
    }

    /**
     * Moves each item into destinationDir, renaming on collision, and reports overall success as a
     * Boolean; the progress views may be null.
     */
    suspend fun moveFile(
        activity: Context,
        destinationDir: String,
        fileNames: List<MyFile>,
        progressBar: ProgressBar?,
        progressText: TextView?,
    ): Boolean {
        // Collects the final target paths, including renamed ones, for the media rescan.
        val destinationPaths = arrayListOf<String>()
        return withContext(Dispatchers.IO) {
            try {
                var newFile: File?
                var count = 0
                val totalFiles = fileNames.size
                fileNames.forEachIndexed { index, _ ->
                    val sourcePath = fileNames[index].file.parent + "/" + fileNames[index].file.name

                    newFile = File(destinationDir + "/" + fileNames[index].file.name)
                    // Appends " (k)" until the name is free, so "photo.jpg" becomes "photo
                    // (1).jpg", then "photo (2).jpg". isFile tests whatever occupies the current
                    // name, not the source. A dotless name keeps its whole text before the suffix.
                    if (newFile!!.exists()) {
                        var k = 1
                        do {
                            val nameAfterDuplication = if (newFile!!.isFile) {
                                fileNames[index].file.name.substringBeforeLast(".") + " (${k})" + extSuffix(fileNames[index].file.extension)
                            } else {
                                fileNames[index].file.name + " (${k})"
                            }
                            newFile = File(destinationDir, nameAfterDuplication)
                            k++
                        } while (newFile!!.exists())
                    }
                    destinationPaths.add(newFile!!.path)
                    moveFileOrFolder(sourcePath, newFile!!.path)
                    count++

                    withContext(Dispatchers.Main) {
                        // Integer percentage after each item; with 3 items this gives 33, 66, 100.
                        // An empty list never enters the loop, so there is no division by zero.
                        val progress = ((index + 1) * 100) / totalFiles
                        progressBar?.progress = progress
                        progressText?.text = "$progress%"
                    }
                }
                // Any failure throws out of the loop, so this is reached only with count equal to
                // the size. An empty list returns true.
                if (count == fileNames.size) {
                    rescanPaths(activity, destinationPaths)
                    true
                }
                else {
                    false
                }
            } catch (e: Exception) {
                // Items moved before the failure stay at their new paths and are not rescanned.
                false
            }
        }
    }

    /**
     * Uses the same collision renaming as moveFile, but without progress reporting.
     */
    suspend fun moveToTrash(
        activity: Activity,
        destinationDir: String,
        fileNames: List<MyFile>,
    ): Boolean {
        val destinationPaths = arrayListOf<String>()
        return withContext(Dispatchers.IO) {
            try {
                var newFile: File? = null
                var count = 0
                fileNames.forEachIndexed { index, _ ->
                    val sourcePath = fileNames[index].file.parent + "/" + fileNames[index].file.name
                    newFile = File(destinationDir + "/" + fileNames[index].file.name)
                    if (newFile!!.exists()) {
                        var k = 1
                        do {
                            val nameAfterDuplication = if (newFile!!.isFile) {
                                fileNames[index].file.name.substringBeforeLast(".") + " (${k})" + extSuffix(fileNames[index].file.extension)
                            } else {
                                fileNames[index].file.name + " (${k})"
                            }
                            newFile = File(destinationDir, nameAfterDuplication)
                            k++
                        } while (newFile!!.exists())
                    }
                    destinationPaths.add(newFile!!.path)
                    moveFileOrFolder(sourcePath, newFile!!.path)
                    count++
                }
                if (count == fileNames.size) {
                    rescanPaths(activity, destinationPaths)
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Restores each vault entry to destinationDir at the same index, rebuilding its name from
     * fileOldName and fileExt. A shorter destinationDir list throws inside the try and yields the
     * error result.
     */
    suspend fun unHideFiles(
        activity: Activity,
        destinationDir: List<String>,
        files: List<FilesData>,
        progressBar: ProgressBar,
        progressText: TextView,
    ): Result<List<FilesData>> {
        val destinationPaths = arrayListOf<String>()
        return withContext(Dispatchers.IO) {
            try {
                var newFile: File?
                var count = 0
                val totalFiles = files.size
                files.forEachIndexed { index, _ ->
                    val sourcePath = files[index].fileHiddenPath.toString()
                    // Collisions are numbered before the extension, so "report.pdf" becomes
                    // "report (1).pdf".
                    newFile = File(destinationDir[index] + "/" + files[index].fileOldName + extSuffix(files[index].fileExt))
                    if (newFile!!.exists()) {
                        var k = 1
                        do {
                            val nameAfterDuplication = if (newFile!!.isFile) {
                                files[index].fileOldName + " (${k})" + extSuffix(files[index].fileExt)
                            } else {
                                files[index].fileOldName + " (${k})"
                            }
                            newFile = File(destinationDir[index], nameAfterDuplication)
                            k++
                        } while (newFile!!.exists())
                    }
                    destinationPaths.add(newFile!!.path)
                    // Passes true so the restored file keeps the hidden copy's modification time.
                    moveFileOrFolder(sourcePath, newFile!!.path, true)
                    count++

                    withContext(Dispatchers.Main) {
                        val progress = ((index + 1) * 100) / totalFiles
                        progressBar.progress = progress
                        progressText.text = "$progress%"
                    }
                }
                if (count == totalFiles) {
                    rescanPaths(activity, destinationPaths)
                    // Success carries the input records unchanged.
                    Result.success(files)
                } else {
                    Result.error(activity.getString(R.string.error_in_moving_file))
                }
            } catch (e: Exception) {
                Result.error(activity.getString(R.string.error_in_moving_file))
            }
        }
    }

    /**
     * Hides each item under a timestamp-based name with the alz extension and builds a FilesData
     * record describing where it came from.
     */
    suspend fun moveFileToVault(
        activity: Activity,
        destinationDir: String,
        fileNames: List<MyFile>,
        progressBar: ProgressBar?,
        progressText: TextView?,
    ): Result<List<FilesData>> {
        val destinationPaths = ArrayList<String>()
        val hiddenFilesData = ArrayList<FilesData>()
        return withContext(Dispatchers.IO) {
            try {
                var newFile: File?
                var count = 0
                val totalFiles = fileNames.size

                fileNames.forEachIndexed { index, _ ->
                    val sourcePath = fileNames[index].file.parent + "/" + fileNames[index].file.name

                    // The name comes from System.currentTimeMillis with no existence check. The
                    // delay after each item keeps consecutive items from sharing a millisecond.
                    newFile =
                        File("$destinationDir/${System.currentTimeMillis()}.alz")

                    destinationPaths.add(newFile!!.path)
                    moveFileOrFolder(sourcePath, newFile!!.path, true)
                    val oldFile = File(sourcePath)
                    val filesData = FilesData(
                        fileHiddenName = newFile!!.nameWithoutExtension,
                        fileName = newFile!!.name,
                        fileExt = fileNames[index].file.extension,
                        fileNewExt = newFile!!.extension,
                        fileOldName = fileNames[index].file.nameWithoutExtension,
                        fileNameWithExt = fileNames[index].file.name,
                        fileOldPath = if (fileNames[index].file.parent == vaultPath) {
                            // For items whose parent is vaultPath, the original folder is looked
                            // up by name through getOldPath instead of using the parent.
                            getOldPath(fileNames[index].file.name)
                        } else fileNames[index].file.parent,
                        fileHiddenPath = newFile!!.absolutePath,
                        lastModified = oldFile.lastModified(),
                        createdAt = oldFile.lastModified(),
                    )
                    // Every record is tagged FileType.File, including moved folders.
                    filesData.fileType = (FileType.File)
                    hiddenFilesData.add(filesData)
                    count++

                    withContext(Dispatchers.Main) {
                        val progress = ((index + 1) * 100) / totalFiles
                        progressBar?.progress = progress
                        progressText?.text = "$progress%"
                    }
                    delay(2)
                }
                if (count == fileNames.size) {
                    rescanPaths(activity, destinationPaths)
                    Result.success(hiddenFilesData)
                } else {
                    Result.error("Error Moving to vault")
                }
            } catch (e: Exception) {
                // If some items were already moved before the exception, their records are still
                // returned as success so they can be tracked.
                if (hiddenFilesData.isNotEmpty()) Result.success(hiddenFilesData)
                else Result.error("Error Moving to vault")
            }
        }
    }
}
