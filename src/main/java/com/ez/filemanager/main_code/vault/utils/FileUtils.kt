/*
 * Fixes the external-storage locations for the vault's database, stored files and temp area, and
 * sorts file names into image, video, audio or document groups by extension. The is*Fast checks
 * compare only the end of the name, ignoring case, against the extension arrays. getOldPath uses
 * those same checks to choose a public folder.
 */
package com.ez.filemanager.main_code.vault.utils

import android.os.Environment
import android.util.Log
import java.io.File

/**
 * Read once, when the file is first used; all three paths share one hidden parent folder.
 */
val dbPath = Environment.getExternalStorageDirectory().path + File.separator +
        ".dont_delete_me_by_file_manager/db"
val vaultPath = Environment.getExternalStorageDirectory().path + File.separator +
        ".dont_delete_me_by_file_manager/files/V/A/U/L/T/files"
val vaultTempPath = Environment.getExternalStorageDirectory().path + File.separator +
        ".dont_delete_me_by_file_manager/files/V/A/U/L/T/temp"
/**
 * JvmName keeps these functions from clashing with the getVaultPath and getVaultTempPath getters
 * Kotlin generates for the properties above.
 */
@JvmName("vaultPathNow") fun getVaultPath() = vaultPath
@JvmName("vaultTempPathNow") fun getVaultTempPath() = vaultTempPath

/**
 * An existing folder just returns its path, and missing parents are created; a failed mkdirs
 * returns an empty string, which callers test for.
 */
fun createDirectoryPath(name: String): String {
    val directoryPath = Environment.getExternalStorageDirectory().path + java.io.File.separator + name
    val featureDirectory = File(directoryPath)
    if (!featureDirectory.exists()) {
        if (!featureDirectory.mkdirs()) {
            Log.d("Utils", "Oops! Failed create directory")
            return ""
        }
    }
    return directoryPath
}
private val defaultFilesFolder: String =
    Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_PICTURES + File.separator

/**
 * The getter builds a new array on every read, so edits to a returned array are not seen later.
 */
val PhotoExtensions: Array<String>
    get() = arrayOf(".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".apng")

val VideoExtensions: Array<String>
    get() = arrayOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp")

val FilesExtensions: Array<String>
    get() = arrayOf(".ppt", ".txt", ".pptx", ".xls", ".xlsx", ".doc", ".docx", ".pdf")

val AudioExtensions: Array<String>
    get() = arrayOf(".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac")

fun String.isVideoFast(): Boolean {
    VideoExtensions.forEach { videoExtension ->
        if (this.endsWith(videoExtension, true)) return true
    }
    return false
}

fun String.isImageFast(): Boolean {
    PhotoExtensions.forEach { photoExt ->
        if (this.endsWith(photoExt, true)) return true
    }
    return false
}

fun String.isFilesFast(): Boolean {
    FilesExtensions.forEach { fileExt ->
        if (this.endsWith(fileExt, true)) return true
    }
    return false
}

fun String.isAudioFast(): Boolean {
    AudioExtensions.forEach { audioExt ->
        if (this.endsWith(audioExt, true)) return true
    }
    return false
}

/**
 * Returns the text after the last dot, e.g. "a.tar.gz" gives "gz"; with no dot the index is -1, so
 * "readme" comes back whole.
 */
fun String.getFileExtensionFromPath(): String {
    val temp = this.substring(this.lastIndexOf(".") + 1)
    return temp
}

/**
 * Checks run in the order image, video, audio, document, and anything else falls back to
 * Downloads. Each result ends with a separator so a file name can be appended.
 */
fun getOldPath(name: String): String {
    return when {
        name.isImageFast() -> Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).absolutePath + File.separator
        name.isVideoFast() -> Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES
        ).absolutePath + File.separator
        name.isAudioFast() -> Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MUSIC
        ).absolutePath + File.separator
        name.isFilesFast() -> Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS
        ).absolutePath + File.separator
        else -> {
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath + File.separator
        }
    }
}
