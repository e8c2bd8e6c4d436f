/*
 * Extension functions on java.io.File for a file browser: counting a directory's children,
 * building content URIs and launching share or view intents, classifying files by their
 * extension's MIME type, spotting hidden path segments, reading media duration and wrapping files
 * as MyFile. A private map caches placeholder drawables keyed by lowercase extension.
 * initFilePlaceholderDrawables must run with a Context before filePlaceholderDrawables holds
 * anything. shareFile gets its URI from getUri, while openFileWithIntent builds the same URI
 * inline. Of the functions that touch the file system, only getFilesAndFoldersCount moves itself
 * to the IO dispatcher.
 */
@file:JvmName("FileKt")

package com.ez.filemanager.main_code.browser.utils.extesnions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.old.icons.Icons
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.io.FilenameUtils

/**
 * Filled once by initFilePlaceholderDrawables and handed out, as the same mutable map, through
 * filePlaceholderDrawables; it stays empty until then.
 */
private val fileDrawables = HashMap<String, Drawable>()

/**
 * Returns null when listFiles does, which happens for a path that is not a directory or cannot be
 * read. Hidden entries are dropped unless showHidden is true, and each call lists the directory
 * anew.
 */
fun File.getFolderCount(showHidden: Boolean): Int? {
    return if (showHidden) {
        listFiles()?.filter { it.isDirectory }?.size
    } else {
        listFiles()?.filter { it.isDirectory && !it.isHidden }?.size
    }
}

/**
 * Same rules as getFolderCount but counts regular files, so entries that are neither files nor
 * directories fall into neither count.
 */
fun File.getFilesCount(showHidden: Boolean): Int? {
    return if (showHidden) {
        listFiles()?.filter { it.isFile }?.size
    } else {
        listFiles()?.filter { !it.isHidden && it.isFile }?.size
    }
}

suspend fun File.getFilesAndFoldersCount(showHidden: Boolean = false): Pair<Int, Int> {
    return withContext(Dispatchers.IO) {
        if (this@getFilesAndFoldersCount.exists()) {
            Pair(0, 0)
        }
        // The result is (files, folders) in that order, and a null count from an unreadable or
        // non-directory path becomes 0.
        val files = getFilesCount(showHidden) ?: 0
        val folder = getFolderCount(showHidden) ?: 0
        return@withContext Pair(files, folder)
    }
}

fun File.getUri(context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, context.packageName, this)
    } else {
        Uri.fromFile(this)!!
    }
}

fun File.shareFile(context: Context) {
    val uri = getUri(context)

    Intent(Intent.ACTION_SEND).apply {
        // The MIME type is whatever the content resolver reports for the URI, and it may be null.
        type = context.contentResolver.getType(uri)
        putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI without holding a storage permission itself.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Replaces the process-wide VM policy with one built with no checks set.
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
        PhUtils.ignoreNextAppStart()
        // There is no try/catch here, so an exception from getUri or startActivity reaches the
        // caller.
        context.startActivity(Intent.createChooser(this, context.getString(R.string.share)))
    }
}

fun File.openFileWithIntent(context: Context) {
    try {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName, this)
        } else {
            Uri.fromFile(this)!!
        }

        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, context.contentResolver.getType(uri))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val builder = StrictMode.VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
            }
            PhUtils.ignoreNextAppStart()
            context.startActivity(this)
        }

    } catch (e: Throwable) {
        // Every Throwable is caught; only a missing handler activity produces a toast, and any
        // other failure ends silently.
        if (e is ActivityNotFoundException) {
            context.toast(R.string.no_application_found_to_open_file)
        }
    }
}

fun File.isImageFile(): Boolean {
        // The type comes from the lowercased extension, not from the file contents: "Photo.JPG"
        // gives "jpg", which MimeTypeMap maps to "image/jpeg", so the result is true. An extension
        // MimeTypeMap does not know yields a null type and false.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(path).lowercase(Locale.ROOT))
        return mimeType?.startsWith("image/") == true
    }

fun File.isVideoFile(): Boolean {
        // Same extension lookup as isImageFile, testing for the video/ prefix.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(path).lowercase(Locale.ROOT))
        return mimeType?.startsWith("video/") == true
    }

fun File.isAudioFile(): Boolean {
        // Same extension lookup as isImageFile, testing for the audio/ prefix.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(path).lowercase(Locale.ROOT))
        return mimeType?.startsWith("audio/") == true
    }

fun File.nameStartsWithDot(): Boolean = name.startsWith(".")

fun File.containsHiddenFolder(): Boolean {
    val path = path
    // The pattern needs a segment that starts with a dot and is followed by another slash, so only
    // folders count. "/sdcard/.thumbs/a.jpg" matches, but "/sdcard/.nomedia" does not, because
    // there the hidden name is the last segment.
    val hiddenFolderPattern = Regex("/\\.[^/]+/")
    return hiddenFolderPattern.containsMatchIn(path)
}

/**
 * Returns the duration metadata in milliseconds. It returns 0 when the file is missing, has no
 * duration tag, or extraction throws.
 */
fun File.getMediaDuration(context: Context): Long {
    if (!exists()) {
        return 0
    }

    return try {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, Uri.fromFile(this))
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration?.toLongOrNull() ?: 0
        } finally {
            // Released in finally so that the retriever is freed even when setDataSource or
            // extraction throws.
            retriever.release()
        }
    } catch (e: Exception) {
        // Handle any exceptions that might occur during metadata extraction
        0
    }
}

fun initFilePlaceholderDrawables(context: Context) {
    // Loads only while the cache is empty, so later calls return at once and the Context of the
    // first call decides the drawables.
    if (fileDrawables.isNotEmpty()) {
        return
    }

    // Keys are lowercase extensions without the dot. Some extensions share one icon: doc and docx,
    // htm and html, jpg and jpeg.
    val fileDrawablesAssets = HashMap<String, Int>()
    fileDrawablesAssets["aep"] = R.drawable.ic_file_aep
    fileDrawablesAssets["ai"] = R.drawable.ic_file_ai
    fileDrawablesAssets["avi"] = R.drawable.ic_file_avi
    fileDrawablesAssets["css"] = R.drawable.ic_file_css
    fileDrawablesAssets["csv"] = R.drawable.ic_file_csv
    fileDrawablesAssets["dbf"] = R.drawable.ic_file_dbf
    fileDrawablesAssets["doc"] = R.drawable.ic_file_doc
    fileDrawablesAssets["docx"] = R.drawable.ic_file_doc
    fileDrawablesAssets["dwg"] = R.drawable.ic_file_dwg
    fileDrawablesAssets["exe"] = R.drawable.ic_file_exe
    fileDrawablesAssets["fla"] = R.drawable.ic_file_fla
    fileDrawablesAssets["flv"] = R.drawable.ic_file_flv
    fileDrawablesAssets["htm"] = R.drawable.ic_file_html
    fileDrawablesAssets["html"] = R.drawable.ic_file_html
    fileDrawablesAssets["ics"] = R.drawable.ic_file_ics
    fileDrawablesAssets["indd"] = R.drawable.ic_file_indd
    fileDrawablesAssets["iso"] = R.drawable.ic_file_iso
    fileDrawablesAssets["jpg"] = R.drawable.ic_file_jpg
    fileDrawablesAssets["jpeg"] = R.drawable.ic_file_jpg
    fileDrawablesAssets["js"] = R.drawable.ic_file_js
    fileDrawablesAssets["json"] = R.drawable.ic_file_json
    fileDrawablesAssets["m4a"] = R.drawable.ic_file_m4a
    fileDrawablesAssets["mp3"] = R.drawable.ic_file_mp3
    fileDrawablesAssets["mp4"] = R.drawable.ic_file_mp4
    fileDrawablesAssets["ogg"] = R.drawable.ic_file_ogg
    fileDrawablesAssets["pdf"] = R.drawable.ic_file_pdf
    fileDrawablesAssets["plproj"] = R.drawable.ic_file_plproj
    fileDrawablesAssets["prproj"] = R.drawable.ic_file_prproj
    fileDrawablesAssets["psd"] = R.drawable.ic_file_psd
    fileDrawablesAssets["rtf"] = R.drawable.ic_file_rtf
    fileDrawablesAssets["sesx"] = R.drawable.ic_file_sesx
    fileDrawablesAssets["sql"] = R.drawable.ic_file_sql
    fileDrawablesAssets["svg"] = R.drawable.ic_file_svg
    fileDrawablesAssets["txt"] = R.drawable.ic_file_txt
    fileDrawablesAssets["vcf"] = R.drawable.ic_file_vcf
    fileDrawablesAssets["wav"] = R.drawable.ic_file_wav
    fileDrawablesAssets["wmv"] = R.drawable.ic_file_wmv
    fileDrawablesAssets["xls"] = R.drawable.ic_file_xls
    fileDrawablesAssets["xml"] = R.drawable.ic_file_xml
    fileDrawablesAssets["zip"] = R.drawable.ic_file_zip

    for ((key, value) in fileDrawablesAssets) {
        val drawable = context.resources.getDrawable(value)
        fileDrawables[key] = drawable
    }
}

/**
 * Builds a new MyFile on every read, passing the type that Icons.getTypeOfFile derives from the
 * path and the directory flag.
 */
val File.myFile: MyFile
    get() = MyFile(
        this,
        Icons.getTypeOfFile(this.path, this.isDirectory),
        isDirectory = this.isDirectory
    )

/**
 * Java callers see this function as toMyFile.
 */
@JvmName("toMyFile") fun File.getMyFile(): MyFile = myFile

/**
 * Hands out the cache map itself, so a change made by one caller is seen by every later reader.
 */
val filePlaceholderDrawables: HashMap<String, Drawable> get() = fileDrawables
