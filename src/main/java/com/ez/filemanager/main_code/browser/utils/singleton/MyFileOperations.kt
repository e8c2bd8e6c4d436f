/*
 * Renames files, measures folder sizes and opens a tapped file in a viewer. A rename rescans both
 * the old and the new path, but only when it succeeds. openFile sends APKs to a package dialog and
 * every other file to openFileDialogFragmentFor, which chooses an in-app viewer by MIME type or
 * falls back to FileUtils.openFile. If that helper throws, it records the exception and rethrows
 * it, so openFile shows a toast and tries FileUtils.openFile itself. Folder size comes from the
 * recursive getFolderSize, which getFolderSizeInBytes reports through a callback.
 */
package com.ez.filemanager.main_code.browser.utils.singleton

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.ez.filemanager.main_code.activities.viewers.AudioPlayerActivity
import com.ez.filemanager.main_code.activities.viewers.ImageViewerActivity
import com.ez.filemanager.main_code.activities.viewers.PdfViewerActivity
import com.ez.filemanager.main_code.activities.viewers.VideoViewerActivity
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.activities.BaseActivity
import com.ez.filemanager.main_code.browser.utils.extesnions.rescanPath
import com.ez.filemanager.old.files.FileUtils
import com.ez.filemanager.old.icons.MimeTypes
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.Locale

@Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS")
object MyFileOperations {


    // Function to rename a file or directory
    @SuppressLint("DefaultLocale")
    fun renameFileOrDirectory(
        activity: Activity,
        oldPath: String,
        newPath: String
    ): Boolean {
        val oldFile = File(oldPath)
        val newFile = File(newPath)
        // File.renameTo reports failure by returning false rather than throwing, so on failure
        // nothing is rescanned and false is returned.
        return if (oldFile.renameTo(newFile)) {
            // Renaming successful
            activity.rescanPath(oldPath)
            activity.rescanPath(newPath)
            true
        } else {
            // Renaming failed
            false
        }
    }

    /**
     * Always reports true with the size. The callback runs on the caller's dispatcher, because
     * nothing here switches context.
     */
    suspend fun getFolderSizeInBytes(
        file: File,
        onResult: (Boolean, Long) -> Unit
    ) {
        val size = getFolderSize(file)  // Get folder size recursively (subfolders included)
        onResult(true, size)
    }

    /**
     * Function to calculate folder size in bytes including subfolders
     */
    fun getFolderSize(folder: File): Long {
        // Adds up the lengths of regular files and recurses into subdirectories, without counting
        // the directory entries themselves. For example, a 10-byte file plus a subfolder holding a
        // 5-byte file gives 15.
        var size: Long = 0
        if (folder.isDirectory) {
            // listFiles() returns null for a directory it can't read, so such a folder adds 0
            // instead of failing.
            folder.listFiles()?.forEach { file ->
                size += if (file.isDirectory) {
                    getFolderSize(file)  // Recursively get size for subdirectories
                } else {
                    file.length()  // Add the size of the file
                }
            }
        } else {
            // A path that is not a directory is measured directly, and length() gives 0 for a path
            // that doesn't exist.
            size = folder.length()  // If it's a file, directly return file size
        }
        return size
    }



    fun openFile(
        myFile: MyFile,
        activity: Activity,
        position: Int,
        showDeleteBtn: Boolean = true
    ) {
        Log.d("openfilee", "openFile: ${myFile.file.path}")

        // The name is lowercased first, so ".APK" also goes to the package dialog. The activity
        // must be a BaseActivity here, or the cast throws.
        if (myFile.file.name.lowercase(Locale.getDefault()).endsWith(".apk")) {
            GeneralDialogs.showPackageDialog(myFile.file, activity as BaseActivity)
        } else {
            try {
                openFileDialogFragmentFor(myFile.file, position, activity,  showDeleteBtn)
            } catch (ex: Exception) {
                Toast.makeText(activity, activity.getString(R.string.no_app_found), Toast.LENGTH_LONG).show()
                FileUtils.openFile(myFile.file, activity)
            }
        }
    }

    private fun openFileDialogFragmentFor(
        file: File,
        position: Int,
        activity: Activity,
        showDeleteBtn: Boolean
    ) {
        try {
            // A null MIME type throws here. It is recorded below and passed on to the caller.
            val mimeType = MimeTypes.getMimeType(file.absolutePath, false)!!

            // Branches are tried in order and matched by substring, so a MIME type containing more
            // than one keyword takes the first match. For example, "image/png" opens the image
            // viewer and "application/pdf" opens the PDF viewer.
            when {
                mimeType.contains("image") -> {
                    val intent = Intent(activity, ImageViewerActivity::class.java)
                    intent.putExtra("file_path", file.absolutePath)
                    intent.putExtra("position", position)
                    intent.putExtra("showDeleteBtn", showDeleteBtn)
                    // Each viewer is started with its own request code: 110 for image, 108 for
                    // video, 109 for audio and 111 for PDF. This lets the activity tell their
                    // results apart. Each viewer also gets the path, position and showDeleteBtn.
                    activity.startActivityForResult(intent, 110)

                }
                mimeType.contains("video") -> {
                    // On Android 12 or later, on devices whose manufacturer is "vivo", video and
                    // audio skip the in-app players and go to FileUtils.openFile.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        Build.MANUFACTURER.equals("vivo", ignoreCase = true)
                    ) {
                        FileUtils.openFile(File(file.absolutePath), activity)
                    } else {
                        val intent = Intent(activity, VideoViewerActivity::class.java)
                        intent.putExtra("file_path", file.absolutePath)
                        intent.putExtra("position", position)
                        intent.putExtra("showDeleteBtn", showDeleteBtn)
                        activity.startActivityForResult(intent, 108)

                    }
                }
                mimeType.contains("audio") -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        Build.MANUFACTURER.equals("vivo", ignoreCase = true)
                    ) {
                        FileUtils.openFile(File(file.absolutePath), activity)
                    } else {
                        val intent = Intent(activity, AudioPlayerActivity::class.java)
                        intent.putExtra("file_path", file.absolutePath)
                        intent.putExtra("position", position)
                        intent.putExtra("showDeleteBtn", showDeleteBtn)
                        activity.startActivityForResult(intent, 109)
                    }
                }
                mimeType.contains("pdf") -> {
                    val intent = Intent(activity, PdfViewerActivity::class.java)
                    intent.putExtra("file_path", file.absolutePath)
                    intent.putExtra("position", position)
                    intent.putExtra("showDeleteBtn", showDeleteBtn)
                    activity.startActivityForResult(intent, 111)
                }
                else -> {
                        // Any other MIME type is passed to the generic opener.
                        FileUtils.openFile(file, activity)
                }
            }
        } catch (ex: Exception) {
            // Failures are recorded and passed on, so the caller can try another way to open the file.
            FirebaseCrashlytics.getInstance().recordException(ex)
            throw ex
        }
    }
}
