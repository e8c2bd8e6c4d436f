/*
 * Extension helpers on Context and Activity for file icons, toasts, sharing, opening other apps or
 * settings screens, and showing or hiding the soft keyboard. The icon helpers return either a
 * Drawable or a path String, so callers must accept Any. Toast and keyboard-hiding calls may come
 * from any thread: each checks for the main thread and otherwise posts its work to the main
 * looper. The share, Play Store and app-info launches call PhUtils.ignoreNextAppStart before
 * starting the outside activity.
 */
package com.ez.filemanager.main_code.browser.utils.extesnions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.util.Util
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R

import java.io.File
import java.util.Locale

/**
 * Get icon for file (any extension)
 */
fun Context.getFileIcon(file: File): Any? {

    val path = file.path
    // Directories get a Drawable, APK, image and video files get their path String, and other
    // files get the filePlaceholderDrawables entry keyed by extension.
    return if (file.isDirectory) {
        ContextCompat.getDrawable(this, R.drawable.ic_grid_folder_new)
    } else {
        // Takes the text after the last dot and lowercases it, so "Photo.JPG" gives "jpg"; a path
        // with no dot yields the whole path, e.g. "/docs/README" gives "/docs/readme".
        val extension = path.substringAfterLast(".").lowercase(Locale.ROOT)

        if (extension == "apk") {
            path
        } else if (file.isImageFile() || file.isVideoFile()) {
            path
        } else {
            filePlaceholderDrawables[extension]
        }
    }
}
/**
 * Same choice as the File overload, except that image and video files return
 * myFile.fileCurrentPath instead of the file's own path.
 */
fun Context.getFileIcon(myFile: MyFile): Any? {

    val path = myFile.file.path
    return if (myFile.file.isDirectory) {
        ContextCompat.getDrawable(this, R.drawable.ic_grid_folder_new)
    } else {
        val extension = path.substringAfterLast(".").lowercase(Locale.ROOT)

        if (extension == "apk") {
            path
        } else if (myFile.file.isImageFile() || myFile.file.isVideoFile()) {
            myFile.fileCurrentPath
        } else {
            filePlaceholderDrawables[extension]
        }
    }
}

/**
 * Show Toast Message (Any thread)
 */

fun Context.toast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Resolves the resource on the calling thread, then delegates to the String overload.
    val msg = this.getString(resId)
    this.toast(msg, duration)
}

@Suppress("DEPRECATION")
fun Context.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // Exceptions thrown while showing on the main thread or while posting are caught and ignored;
    // ones raised later inside the posted block are outside this try.
    try {
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper.
        if (Util.isOnMainThread()) {
            doToast(this, msg, duration)
        } else {
            Handler(Looper.getMainLooper()).post {
                doToast(this, msg, duration)
            }
        }
    } catch (e : Exception){

    }
}

private fun doToast(context: Context, message: String, length: Int) {
    if (context is Activity) {
        // A finishing or destroyed Activity gets no toast, and the message is dropped.
        if (!context.isFinishing && !context.isDestroyed) {
            val toast = Toast.makeText(context, message, length)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()

        }
    } else {
        // If the context is not an activity, use the context passed directly to the method
        val toast = Toast.makeText(context, message, length)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

fun Context.showErrorToast(exception: Exception, duration: Int = Toast.LENGTH_LONG) {
    showErrorToast(exception.toString(), duration)
}

fun Context.showErrorToast(msg: String, duration: Int = Toast.LENGTH_LONG) {
    // Uses the error string resource as a format pattern with msg as its argument; the Exception
    // overload passes exception.toString().
    val text = String.format(getString(R.string.error), msg)
    toast(text, duration)
}



fun Context.shareMultipleFiles(filesList: ArrayList<MyFile>) {
    val fileUris =  ArrayList<Uri>()

    // More than 40 files stops with a toast and nothing is shared; exactly 40 still goes through.
    if (filesList.size > 40){
        this.toast(R.string.please_unselect_some_files, Toast.LENGTH_LONG)
        return
    }


        filesList.forEach {
            // Each file becomes a Uri through getUri with this Context, for the EXTRA_STREAM list.
            fileUris.add(it.file.getUri(this))
        }

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        type = "*/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
        putExtra(Intent.EXTRA_SUBJECT, "Sharing Files")
    }
     PhUtils.ignoreNextAppStart()
    startActivity(Intent.createChooser(shareIntent, "Share Files"))
}

fun Context.openApplication(packageName: String){
    // A NameNotFoundException shows the not-found message; any other exception shows the
    // not-allowed message.
    try {
       val intent =  packageManager.getLaunchIntentForPackage(packageName)
        startActivity(intent)
     }
    catch (e : PackageManager.NameNotFoundException){
        this.toast(this.getString(R.string.applcation_not_found), Toast.LENGTH_SHORT)

    }
    catch (e : Exception){
        this.toast(this.getString(R.string.not_allowed), Toast.LENGTH_SHORT)
    }
}

fun Context.goToPlayStore(packageName: String) {
    PhUtils.ignoreNextAppStart()

    // Tries the market: scheme first; if starting that intent throws, the web store URL is opened
    // instead.
    try {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "market://details?id=$packageName"
            )
        )
        this.startActivity(intent)
    } catch (e: Exception) {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=$packageName"
            )
        )
        this.startActivity(intent)
    }
}

fun Context.openAppInfo(packageName: String) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.data = Uri.parse("package:" + packageName)
    // resolveActivity is null when no activity can handle the intent; then only the error toast
    // shows and ignoreNextAppStart is skipped.
    intent.resolveActivity(packageManager)?.let {
        PhUtils.ignoreNextAppStart()
        startActivity(intent)
    } ?: this.toast(
        resources.getString(R.string.something_went_wrong),
        Toast.LENGTH_SHORT
    )
}

fun Context.showKeyboard(et: EditText) {
    // The field gets focus before showSoftInput is asked to show the keyboard for it.
    et.requestFocus()
    (getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager).showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}


fun Activity.hideKeyboard() {
    // Off the main thread the work is posted to the main looper.
    if (Util.isOnMainThread()) {
       this.hideKeyboardSync()
    } else {
        Handler(Looper.getMainLooper()).post {
            this.hideKeyboardSync()
        }
    }
}

fun Activity.hideKeyboardSync() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused, a fresh View stands in so a window token can still be read.
    val view = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    // Also sets the soft input mode so the keyboard stays hidden when the window gets input focus.
    window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )
    currentFocus?.clearFocus()
}
