package com.ez.filemanager.main_code.browser.utils.extesnions

import com.ez.filemanager.main_code.browser.models.MyFile
import java.io.File

/**
 * Examples: "2 files and 1 folder", "1 file", "3 folders". An empty list gives "0 files and 0
 * folders".
 */
fun List<MyFile>.getFileFolderCount(): String {
    val filesCount = count { it.isDirectory.not() }
    val foldersCount = count { it.isDirectory }

    return if (filesCount == 0 && foldersCount == 0) {
        "0 files and 0 folders"
    } else {
        val fileString = if (filesCount == 1) "file" else "files"
        val folderString = if (foldersCount == 1) "folder" else "folders"
        when {
            filesCount > 0 && foldersCount > 0 -> "$filesCount $fileString and $foldersCount $folderString"
            filesCount > 0 -> "$filesCount $fileString"
            else -> "$foldersCount $folderString"
        }
    }
}

/**
 * Checks if a source and destination paths collide, e.g. when a folder would be pasted
 * inside itself or the destination is the source itself.
 *
 * @param destinationFolder Target destination a file copy/move operation will happen to.
 *
 * @return Boolean indicating whether the paths collide.
 */
fun List<MyFile>.isSrcSameToDesc(destinationFolder: String): Boolean {
    // canonicalFile resolves "..", "." and symlinks, so "/a/../b" compares equal to "/b".
    val destination = File(destinationFolder).canonicalFile
    return any { fileToCheck ->
        val sourceFolder = fileToCheck.file.canonicalFile.absolutePath
        val destinationAbsolutePath = destination.absolutePath

        // The appended separator stops "/data/foo" from matching its sibling "/data/foobar". A
        // match means the destination is inside the source.
        if (destinationAbsolutePath.startsWith(sourceFolder + File.separator)) {
            return@any true
        }

        sourceFolder == destinationAbsolutePath
    }
}
