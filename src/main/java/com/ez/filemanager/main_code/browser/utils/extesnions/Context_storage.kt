package com.ez.filemanager.main_code.browser.utils.extesnions

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import java.io.File

fun Context.getInternalStoragePath(): String = Environment.getExternalStorageDirectory().absolutePath

/**
 * Roots of the mounted removable volumes (SD card, USB drive), found through the app's external
 * files folders: "/storage/1A2B-3C4D/Android/data/<package>/files" gives "/storage/1A2B-3C4D".
 */
private fun Context.removableStorageRoots(): List<String> =
    ContextCompat.getExternalFilesDirs(this, null).drop(1).filterNotNull()
        .filter { Environment.getExternalStorageState(it) == Environment.MEDIA_MOUNTED }
        .map { it.path.substringBefore("/Android/data/") }

private fun Context.isUsbVolume(root: String): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return root.contains("usb", true)
    val volume = (getSystemService(Context.STORAGE_SERVICE) as StorageManager).getStorageVolume(File(root))
    return volume?.getDescription(this)?.contains("USB", true) ?: root.contains("usb", true)
}

/**
 * "" when no SD card is mounted.
 */
fun Context.getSDCardPath(): String = removableStorageRoots().firstOrNull { !isUsbVolume(it) } ?: ""

fun Context.getSdCardPath(): String = getSDCardPath()

fun Context.hasExternalSDCard(): Boolean = getSDCardPath().isNotEmpty()

/**
 * "" when no USB drive is mounted.
 */
fun Context.getOTGPath(): String = removableStorageRoots().firstOrNull { isUsbVolume(it) } ?: ""

fun Context.getOtgPath(): String = getOTGPath()

fun Context.hasOTG(): Boolean = getOTGPath().isNotEmpty()

fun Context.getDoesFilePathExist(path: String): Boolean = File(path).exists()

/**
 * Tells the media store that these paths changed (added, moved or deleted).
 */
fun Context.rescanPaths(paths: List<String>) {
    MediaScannerConnection.scanFile(applicationContext, paths.toTypedArray(), null, null)
}

@JvmName("rescanPathsOf")
fun rescanPaths(context: Context, paths: List<String>) = context.rescanPaths(paths)

fun Context.rescanPath(path: String) = rescanPaths(listOf(path))
