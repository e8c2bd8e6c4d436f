/*
 * Backs a file browser and a vault screen: it lists the direct children of a folder, loads vault
 * entries from the repository, searches folder trees and hands copy and move work to CopyAsync and
 * MoveAsync. Most work runs in coroutines on the IO or Default dispatchers, and results reach the
 * UI only through the LiveData fields, which are posted from those coroutines and read through the
 * observe accessors at the end. Every list is ordered by the same two steps: a comparator chosen
 * from the "sort_type" and "sort_order" preferences, then a stable pass that puts folders first.
 * myFilesList is shared state: vault loading fills it on the main thread, and vault search copies
 * it. The three search methods share searchJob, so starting a new search cancels the previous one.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.annotation.SuppressLint
import android.content.Context
import android.provider.MediaStore.Files
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.constants.SortOrder
import com.ez.filemanager.main_code.browser.utils.constants.SortingType
import com.ez.filemanager.main_code.browser.utils.async.CopyAsync
import com.ez.filemanager.main_code.browser.utils.async.MoveAsync
import com.ez.filemanager.main_code.browser.utils.extesnions.getInternalStoragePath
import com.ez.filemanager.main_code.browser.utils.interfaces.IFileOperationsListeners
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.repository.FilesRepo

import java.io.File
import java.util.Stack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * context is kept for the copy and move calls. Several methods take their own Context parameter,
 * which shadows this one inside them.
 */
class BrowserViewModel(private val context: Context, private var filesRepo: FilesRepo) :
    ViewModel(
    ) {
    /**
     * Holds the most recently launched search, whether file, vault or folder, so the next search
     * can cancel it before starting.
     */
    private var searchJob: Job? = null

    /**
     * After a vault load, holds the sorted vault entries. searchFilesInDirectoryVault filters a
     * copy of it, so vault search only sees what the last load produced.
     */
    internal val myFilesList = ArrayList<MyFile>()
    internal val myFoldersList = ArrayList<MyFile>()
    internal val _mutableMyFilesList = MutableLiveData<List<MyFile>>()
    /**
     * Exposed only through observeFilesListVault.
     */
    private val _mutableMyFilesListVault = MutableLiveData<List<MyFile>>()
    internal val _mutableSearchMyFilesList = MutableLiveData<List<MyFile>>()
    private val _mutableSearchFoldersList = MutableLiveData<List<MyFile>>()
    internal val _mutableMyFoldersList = MutableLiveData<List<MyFile>>()

    @SuppressLint("NewApi")
    fun listFilesAndFolders(path: String, includeHidden: Boolean, context: Context) {
        // The clear runs on the caller's thread, before the background task is launched.
        myFilesList.clear()

        viewModelScope.launch(Dispatchers.IO) {
            listFilesAndFoldersTask(
                path, context, includeHidden
            )
        }

    }

    /**
     * A fresh list is passed to VaultFilesFlow and returned once first() has received one
     * emission. first() then cancels the flow, so each call takes a single snapshot.
     */
    private suspend fun getPathFilesAndFoldersForVault(): ArrayList<MyFile> {
        val myFilesList = ArrayList<MyFile>()
        VaultFilesFlow(filesRepo.getAllFiles(), myFilesList).first()

        Log.d("loadingFiles", "getPathFilesAndFolders: after...")
        return myFilesList
    }

    fun listFilesAndFoldersForVault() {
        myFilesList.clear()

        viewModelScope.launch(Dispatchers.IO) {
            Log.d("testing", "listFilesAndFolders: loading....")
            // With no saved preference, the order defaults to newest modified first.
            val sortedFiles =
                sortFilesWithFoldersOnTop(
                    getPathFilesAndFoldersForVault(),
                    SharedPrefHelper.readString(
                        "sort_type",
                        SortingType.LAST_MODIFIED.toString()
                    ),
                    SharedPrefHelper.readString(
                        "sort_order",
                        SortOrder.DESCENDING.toString()
                    )
                )
            Log.d("testing", "listFilesAndFolders: loaded....")

            // myFilesList is only changed on the main thread here, and it is cleared again so the
            // list holds just this load's sorted result.
            withContext(Dispatchers.Main) {
                myFilesList.clear()
                myFilesList.addAll(sortedFiles)
                // Observers receive a copy, so a later reload does not change the posted list.
                _mutableMyFilesListVault.postValue(ArrayList(myFilesList))
            }
        }

    }

    /**
     * Only the direct children of path are listed, with no recursion. listFiles() returns null
     * when path is not a readable directory, and in that case the method returns an empty list.
     */
    internal fun getPathFilesAndFolders(
        includeHidden: Boolean,
        path: String,
    ): ArrayList<MyFile> {

        val dir = File(path)
        val filesAndFolders = ArrayList<MyFile>()
        Log.d("loadingFiles", "getPathFilesAndFolders: before...")

        val list = dir.listFiles()
        if (list != null) {
            for (file in list) {
                if (includeHidden || !file.isHidden()) {
                    val isDirectory = file.isDirectory
                    filesAndFolders.add(MyFile(file = file, isDirectory = isDirectory))
                }
            }
        }

        Log.d("loadingFiles", "getPathFilesAndFolders: after...")
        return filesAndFolders
    }

    /**
     * Works like getPathFilesAndFolders, but the folder is always the root returned by
     * getInternalStoragePath().
     */
    internal fun getInternalStorageList(
        includeHidden: Boolean, context: Context
    ): ArrayList<MyFile> {
        val file = File(context.getInternalStoragePath())
        val items = file.listFiles()
        val filesAndFolders = ArrayList<MyFile>()
        if (items != null) {
            for (f in items) {
                if (includeHidden || !f.isHidden()) {
                    val isDirectory = f.isDirectory
                    filesAndFolders.add(MyFile(f, isDirectory = isDirectory))
                }
            }
        }
        return filesAndFolders
    }

    //A task to load audio files on the IO dispatcher
    internal suspend fun getAudioFiles(context: Context, currentPath: String, query: String): ArrayList<MyFile> =
        withContext(Dispatchers.IO) { getAudioFilesTask(context, currentPath, query) }

    //A task to load video files on the IO dispatcher
    internal suspend fun getVideoFiles(context: Context, currentPath: String, query: String): ArrayList<MyFile> =
        withContext(Dispatchers.IO) { getVideoFilesTask(context, currentPath, query) }

    //A task to load image files on the IO dispatcher
    internal suspend fun getImagesFiles(context: Context, currentPath: String, query: String): ArrayList<MyFile> =
        withContext(Dispatchers.IO) { getImagesFilesTask(context, currentPath, query) }

    /**
     * Loads document files for currentPath and query on the IO dispatcher.
     */
    internal suspend fun getDocumentFiles(context: Context, currentPath: String, query: String): ArrayList<MyFile> =
        withContext(Dispatchers.IO) { getDocumentFilesTask(context, currentPath, query) }

    //A task to load all apk files on the IO dispatcher
    internal suspend fun getAllApkFiles(context: Context, currentPath: String, query: String): ArrayList<MyFile> =
        withContext(Dispatchers.IO) { getAllApkFilesTask(context, currentPath, query) }

    // Retrieves the installed packages as a list of MyFile items
    internal suspend fun getInstalledPackages(context: Context): ArrayList<MyFile> =
        withContext(Dispatchers.IO) { getInstalledPackagesTask(context) }

    /**
     * This runs in its own CoroutineScope rather than viewModelScope, so clearing the view model
     * does not cancel it.
     */
    fun listFolders(path: String, includeHidden: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {

            listFoldersTask(
                path, includeHidden
            )
        }

    }

    /**
     * The caller passes the type before the order, but the task takes them the other way round.
     * This call swaps them to match. The sort runs on the Default dispatcher.
     */
    internal suspend fun sortFilesWithFoldersOnTop(
        list: List<MyFile>,
        sortType: String,
        sortOrder: String
    ): List<MyFile> = withContext(Dispatchers.Default) {
        sortFilesWithFoldersOnTopTask(list, sortOrder, sortType)
    }

    /**
     * NAME sorts on the lowercased display name, or the file name if there is none. SIZE sorts on
     * the file length. Any other value sorts by last-modified time. Only an exact ASCENDING keeps
     * the comparator as it is; any other order string reverses it. For example, with SIZE
     * descending, file a (10), folder c (20) and file b (30) become b, c, a, and the folder pass
     * then gives c, b, a.
     */
    private fun sortFilesWithFoldersOnTopTask(list: List<MyFile>, sortOrder: String, sortType: String): List<MyFile> {
        val comparator: Comparator<MyFile> = when (sortType) {
            SortingType.NAME.toString() -> compareBy { (it.name ?: it.file.name).lowercase() }
            SortingType.SIZE.toString() -> compareBy { it.file.length() }
            else -> compareBy { it.file.lastModified() }
        }
        return sortFilesAndFolders(
            list.sortedWith(if (sortOrder == SortOrder.ASCENDING.toString()) comparator else comparator.reversed())
        )
    }

    /**
     * sortedWith is stable, so the earlier order is kept within each group. The key is false for
     * folders, and false sorts before true, so folders come first.
     */
    internal fun sortFilesAndFolders(list: List<MyFile>): List<MyFile> {
        val sortedList =
            list.sortedWith(compareBy { !it.isDirectory }).also { sortedList ->
                Log.d("sorting", "sortFilesWithFoldersOnTop: $sortedList")
            }


        return  sortedList
    }


    /**
     * Cancelling searchJob first means a quick run of queries leaves only the newest search
     * active. The task receives the launched scope.
     */
    fun searchFilesInDirectory(currentPath: String, query: String) {
        searchJob?.cancel()

        // Launch a coroutine to perform the search in the background
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            searchFilesInDirectoryTask(this, currentPath, query)
        }
    }

    //Special search for vault...
    fun searchFilesInDirectoryVault(currentPath: String, query: String) {
        searchJob?.cancel()

        // Launch a coroutine to perform the search in the background
        val vaultFiles = ArrayList(myFilesList)
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            val results = ArrayList<MyFile>()
            vaultFiles.forEach { myFile ->
                // Check if the current file or folder name contains the query (ignoring case)
                if (myFile.file.name.contains(query, true)) {
                    // Each match is rebuilt from only its file and its isDirectory flag.
                    results.add(
                        MyFile(
                            myFile.file,
                            isDirectory = myFile.isDirectory,
                        )
                    )
                }
            }

            // Check for cancellation
            ensureActive()

            // Sort the search results before posting them
            val sortedFilesAndFolders =
                sortFilesWithFoldersOnTop(
                    results,
                    SharedPrefHelper.readString(
                        "sort_type",
                        SortingType.LAST_MODIFIED.toString()
                    ),
                    SharedPrefHelper.readString(
                        "sort_order",
                        SortOrder.DESCENDING.toString()
                    )
                )

            // Post the search results to the LiveData
            _mutableSearchMyFilesList.postValue(sortedFilesAndFolders)
        }
    }


    fun searchFoldersInDirectory(currentPath: String, query: String) {
        searchJob?.cancel()

        // Launch a coroutine to perform the search in the background
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            searchFoldersInDirectoryTask(currentPath, query)
        }
    }

    // Walks the tree below currentPath like searchFilesInDirectoryTask, keeping only folders
    private suspend fun searchFoldersInDirectoryTask(currentPath: String, query: String) {
        // The tree is walked depth-first with an explicit stack instead of recursion. Every
        // subfolder is pushed whether or not it matches, so the whole tree is searched. The
        // starting folder is never a result itself. Folders whose listFiles() returns null are
        // skipped. For the query "doc", both /a/Docs and /a/Docs/old_doc match.
        val stack = Stack<File>()
        val found = ArrayList<MyFile>()
        stack.push(File(currentPath))
        while (stack.isNotEmpty()) {
            // This check runs once per folder, so cancelling searchJob stops a deep walk at the
            // next folder.
            currentCoroutineContext().ensureActive()
            stack.pop().listFiles()?.filter { it.isDirectory }?.forEach { folder ->
                stack.push(folder)
                if (folder.name.contains(query, ignoreCase = true)) {
                    found.add(MyFile(folder, isDirectory = true))
                }
            }
        }
        // All results are folders, so the folders-first pass leaves the chosen sort order as it
        // is.
        _mutableSearchFoldersList.postValue(
            sortFilesWithFoldersOnTop(
                found,
                SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
                SharedPrefHelper.readString("sort_order", SortOrder.DESCENDING.toString())
            )
        )
    }


    /**
     * Runs in viewModelScope on its default dispatcher. The listener receives whatever
     * CopyAsync.copyFiles returns.
     */
    fun copyFiles(files: List<MyFile>, destinationDir: String, listeners: IFileOperationsListeners) {
        viewModelScope.launch {
            listeners.onFileCopied(CopyAsync.copyFiles(context, destinationDir, files, null, null))
        }
    }

    /**
     * Same pattern as copyFiles, with MoveAsync reporting through onFileCut.
     */
    fun moveMyFiles(files: List<MyFile>, destinationDir: String, listeners: IFileOperationsListeners) {
        viewModelScope.launch {
            listeners.onFileCut(MoveAsync.moveFile(context, destinationDir, files, null, null))
        }
    }

    /**
     * Launched on the IO dispatcher. The callback is handed to checkDestinationTask together with
     * the files and the path.
     */
    fun checkDestination(files: List<MyFile>, currentPath: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            checkDestinationTask(files, currentPath, callback)
        }
    }


    /**
     * Builds a MediaStore sort clause made of a column name, a space and ASC or DESC. For example,
     * SIZE with ASCENDING gives "_size ASC". An unrecognised type falls back to the modified date,
     * and an unrecognised order falls back to DESC.
     */
    internal fun getSorting(sortType: String, sortOrder: String): String {

        val sortStr = if (sortType == SortingType.LAST_MODIFIED.toString()) {
            Files.FileColumns.DATE_MODIFIED
        } else if (sortType == SortingType.SIZE.toString()) {
            Files.FileColumns.SIZE
        } else if (sortType == SortingType.NAME.toString()) {
            Files.FileColumns.DISPLAY_NAME
        } else {
            Files.FileColumns.DATE_MODIFIED
        }

        val sortOrdStr = if (sortOrder == SortOrder.ASCENDING.toString()) {
            "ASC"
        } else if (sortOrder == SortOrder.DESCENDING.toString()) {
            "DESC"
        } else "DESC"

        val preference: String =
            sortStr + " " + sortOrdStr

        Log.d("BrowserViewModel", "getSorting: $preference")

        return preference
    }


    /**
     * Each accessor returns the MutableLiveData itself, not a read-only view, so callers can also
     * set values on it.
     */
    fun observeFilesList(): MutableLiveData<List<MyFile>> = _mutableMyFilesList
    fun observeFilesListVault(): MutableLiveData<List<MyFile>> = _mutableMyFilesListVault
    fun observeFoldersList(): MutableLiveData<List<MyFile>> = _mutableMyFoldersList
    fun observeSearchedFilesList(): MutableLiveData<List<MyFile>> = _mutableSearchMyFilesList
    fun observeSearchedFoldersList(): MutableLiveData<List<MyFile>> = _mutableSearchFoldersList
}
