/*
 * Scans device storage for files counted as deleted, groups them into named folders and publishes
 * progress and results through LiveData. Every public scan call goes through scan, which cancels
 * and joins any earlier scan, resets state on the main thread, then walks storage on the IO
 * dispatcher: the MediaStore trash on Android 11 and later, then either the Pictures thumbnails
 * folder or the whole external storage tree. Matches gather in deletedFiles and are flushed into
 * _folders per directory, while allFiles builds one All Files group. The stopScan flag lets the
 * blocking loops exit early.
 */
package com.ez.filemanager.main_code.restore.viewmodels

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ez.filemanager.main_code.browser.utils.extesnions.containsHiddenFolder
import com.ez.filemanager.main_code.browser.utils.extesnions.getMediaDuration
import com.ez.filemanager.main_code.browser.utils.extesnions.isAudioFile
import com.ez.filemanager.main_code.browser.utils.extesnions.isImageFile
import com.ez.filemanager.main_code.browser.utils.extesnions.isVideoFile
import com.ez.filemanager.main_code.browser.utils.extesnions.nameStartsWithDot
import com.ez.filemanager.main_code.restore.models.FileModel
import com.ez.filemanager.main_code.restore.models.FolderModel
import com.ez.filemanager.main_code.restore.utils.CategoryType
import com.ez.filemanager.main_code.vault.utils.isFilesFast

import java.io.File

import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanningViewModel(private val contentResolver: ContentResolver, private val context: Context) : ViewModel() {

    /**
     * allFiles feeds the single All Files folder built at the end of a scan; deletedFiles holds
     * only matches not yet flushed into a directory or Trash folder.
     */
    private val allFiles = ArrayList<FileModel>()
    private val deletedFiles = ArrayList<FileModel>()
    val scanComplete = MutableLiveData(false)
    private val _folders = ArrayList<FolderModel>()
    val folders = MutableLiveData<List<FolderModel>>()
    val fileSize = MutableLiveData(0L)
    val counter = MutableLiveData(0)
    private var _fileSize = 0L
    private var _counter = 0
    /**
     * The running scan, which the next scan call cancels and joins before starting.
     */
    private var job: Job? = null
    val filePath = MutableLiveData<String>()

    var showScanAd = true

    /**
     * Polled by the IO loops, whose blocking file and cursor work coroutine cancellation alone
     * does not interrupt; only resetValues sets it back to false.
     */
    private var stopScan = false

    var categoryType = CategoryType.IMAGE

    /**
     * Same image filter as scanImages, but over the whole external storage tree instead of the
     * Pictures thumbnails folder.
     */
    fun scanDeep() {
        scan("images", false)
    }

    fun scanImages() {
        scan("images", true)
    }

    fun scanVideos() {
        scan("videos", false)
    }

    fun scanDocuments() {
        scan("documents", false)
    }

    fun scanAudios() {
        scan("audios", false)
    }

    private fun scan(type: String, useThumbnails: Boolean, file: File? = null) {
        val previous = job
        // Raising the flag first lets an active earlier walk break out of its loops, so
        // cancelAndJoin below returns without waiting for a full traversal.
        if (previous != null && previous.isActive) {
            stopScan = true
        }
        // Starts on the main thread because resetValues assigns LiveData values directly, which
        // must happen there; the walk itself then moves to IO.
        job = viewModelScope.launch(Dispatchers.Main.immediate) {
            previous?.cancelAndJoin()
            resetValues()
            withContext(Dispatchers.IO) {
            if (useThumbnails) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    initRecyclerBin(type)
                }
                initPicturesThumbnails()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    initRecyclerBin(type)
                }
                initFiles(type)
            }
            // All Files is added after the Trash and directory folders, so when present it is last
            // in the posted list.
            addAllFilesToFolders("All Files")
            folders.postValue(ArrayList(_folders))
            // A walk ended by stopScan posts false here, so a stopped or replaced scan does not
            // report completion.
            scanComplete.postValue(!stopScan)
            }
        }
    }

    /**
     * Writes LiveData with setValue, so callers must be on the main thread.
     */
    fun resetValues() {
        _counter = 0
        _fileSize = 0L
        counter.value = 0
        fileSize.value = 0L
        scanComplete.value = false
        filePath.value = ""
        deletedFiles.clear()
        _folders.clear()
        stopScan = false
        showScanAd = true
    }

    /**
     * Walks the hidden thumbnails folder under the public Pictures directory with the image
     * filter; when it is missing, nothing is added and only a debug line is logged.
     */
    private fun initPicturesThumbnails() {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            ".thumbnails"
        )
        if (file.exists()) {
            openDirectory(file, "images")
        } else {
            Log.d("ScanningViewModel", "initPicturesThumbnails: No thumbnails found")
        }
    }

    // Collects files that MediaStore keeps in the system trash
    @RequiresApi(Build.VERSION_CODES.R)
    private fun initRecyclerBin(type: String) {
        val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )
        // Matches rows whose relative path holds a /.Trash/ segment; for example DCIM/.Trash/
        // qualifies.
        val selection = "${MediaStore.Files.FileColumns.RELATIVE_PATH} LIKE ?"
        val selectionArgs = arrayOf("%/.Trash/%")
        val cursor = contentResolver.query(collection, projection, selection, selectionArgs, null)

        cursor?.use {
            while (it.moveToNext() && !stopScan) {
                val file = File(it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)))
                // Rows whose DATA path no longer exists on disk are skipped.
                if (file.exists()) {
                    addFileToDeletedList(file, type)
                }
            }
        }
        // Flushing here under the name Trash keeps trash hits out of the first directory folder of
        // the storage walk that follows.
        addDeletedFilesToFolders("Trash")
    }

    private fun initFiles(type: String) {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        openDirectory(externalStorageDirectory, type)
    }

    /**
     * Directories sort before files because false sorts before true in sortedBy on !isDirectory:
     * [a.jpg, Sub, b.jpg] becomes [Sub, a.jpg, b.jpg].
     */
    private fun openDirectory(file: File, type : String) {
        // Subfolders first: each files its own finds before this directory's files are gathered.
        file.listFiles()?.sortedBy { !it.isDirectory }?.forEach { f ->
            if(!stopScan){
                if (f.isDirectory) {
                    // Directories with either of these two names are not entered, so their
                    // contents never count.
                    if (f.name != ".dont_delete_me_by_file_manager" && f.name != "Restored Files") {
                        openDirectory(f, type)
                    }
                } else {
                    addFileToDeletedList(f, type)
                }
            }
        }

        // Flushes what deletedFiles holds at this point, this directory's own files, under its
        // name. Directories that add nothing produce no folder.
        addDeletedFilesToFolders(file.name)
    }

    private fun addFileToDeletedList(file: File, type: String) {
        // Hidden or dot-prefixed files are treated as deleted (images count regardless)
        when (type) {
            "images" -> {
                if (file.isImageFile()) {
                    addFile(file)
                }
            }

            "videos" -> {
                if (file.isVideoFile() && (file.containsHiddenFolder() || file.nameStartsWithDot())) {
                    addFile(file)
                }
            }

            "audios" -> {
                if (file.isAudioFile() && (file.containsHiddenFolder() || file.nameStartsWithDot())) {
                    addFile(file)
                }
            }

            "documents" -> {
                // For documents the filter is isFilesFast on the path string rather than a File
                // check.
                if (file.path.isFilesFast() && (file.containsHiddenFolder() || file.nameStartsWithDot())) {
                    addFile(file)
                }
            }

        }
        // Every matching non-image file also goes to the "All Files" folder
        when (type) {

            "videos" -> {
                if (file.isVideoFile()) {
                    addFileAll(file)
                }
            }

            "audios" -> {
                if (file.isAudioFile()) {
                    addFileAll(file)
                }
            }

            "documents" -> {
                if (file.path.isFilesFast()) {
                    addFileAll(file)
                }
            }

        }
        // Posted for each file examined, matching or not, so observers get the latest path
        // checked.
        filePath.postValue(file.absolutePath)
    }

    private fun addFile(file: File) {
        // Builds the model with a media duration for every match, images included.
        deletedFiles.add(
            FileModel(
                name = file.name,
                path = file.absolutePath,
                size = file.length(),
                date = file.lastModified(),
                duration = "${file.getMediaDuration(context)}",
                type = file.extension
            )
        )
        // _counter is cumulative across folders, so id is a running total. For example, a
        // first folder with 3 hits shows "3", and a next folder with 2 more shows "5".
        _counter++
        _fileSize += file.length()
        // postValue is needed because this runs on the IO dispatcher; rapid posts can be merged,
        // so observers may see only the latest count.
        counter.postValue(_counter)
        Log.d("ScanningViewModel", "addFile: ${counter.value}")
        fileSize.postValue(_fileSize)
    }

    private fun addFileAll(file: File) {
        allFiles.add(
            FileModel(
                name = file.name,
                path = file.absolutePath,
                size = file.length(),
                date = file.lastModified(),
                duration = "${file.getMediaDuration(context)}",
                type = file.extension
            )
        )
    }


    /**
     * Copies the buffer before clearing it, so the new folder keeps its own list.
     */
    private fun addDeletedFilesToFolders(name: String) {
        if (deletedFiles.isNotEmpty()) {
            _folders.add(
                FolderModel(
                    id = _counter.toString(),
                    name = name,
                    files = ArrayList(deletedFiles)
                )
            )
            deletedFiles.clear()
        }
    }

    private fun addAllFilesToFolders(name: String) {
        if (allFiles.isNotEmpty()) {
            // Unlike the other folders, the id here is this group's own size: 7 collected files
            // give id "7".
            _folders.add(
                FolderModel(
                    id = allFiles.size.toString(),
                    name = name,
                    files = ArrayList(allFiles)
                )
            )
            allFiles.clear()
        }
    }

    /**
     * The IO walk ends once its loops see the flag; folders gathered until then are still posted,
     * with scanComplete false.
     */
    fun stopScan() {
        job?.cancel()
        stopScan = true
    }


}
