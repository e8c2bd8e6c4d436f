/*
 * Fills the browser's file list for one location and publishes it. The path is compared with the
 * CurrentPath category constants, the matching loader produces the entries, and they are added to
 * myFilesList before that list is posted to _mutableMyFilesList. The sort type and order are read
 * from SharedPrefHelper on every call, and fall back to last-modified, descending. The media and
 * APK categories pass these settings to their own loaders. The app manager, internal storage and
 * directory branches sort afterwards with sortFilesWithFoldersOnTop.
 */
package com.ez.filemanager.main_code.browser.viewModels

import android.content.Context
import android.util.Log
import com.ez.filemanager.main_code.browser.utils.constants.SortOrder
import com.ez.filemanager.main_code.browser.utils.constants.SortingType
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.utils.SharedPrefHelper

/**
 * Main function to load file or folder data on main display
 */

suspend fun BrowserViewModel.listFilesAndFoldersTask(path:String,context: Context,showHidden:Boolean){
    Log.d("testing", "listFilesAndFolders: loading....")
    // Entries are added to myFilesList without clearing it first, so whatever it already holds is
    // posted along with the new entries.
    if (path == CurrentPath.AUDIOS){
        myFilesList.addAll(getAudioFiles(context,
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
    }
    else if(path == CurrentPath.VIDEOS){
        myFilesList.addAll(getVideoFiles(context,
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
    }
    else if (path == CurrentPath.IMAGES){
        myFilesList.addAll(getImagesFiles(context,
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
    }
    else if (path == CurrentPath.DOCS){
        myFilesList.addAll(getDocumentFiles(context,
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
    }
    else if(path == CurrentPath.APKs){
        myFilesList.addAll(getAllApkFiles(context,
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
    }
    else if(path == CurrentPath.APP_MANAGER){
        myFilesList.addAll(sortFilesWithFoldersOnTop(getInstalledPackages(context),
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
    }
    else if (path == CurrentPath.INTERNAL_STORAGE){
        // Only this branch and the directory branch below receive showHidden; the category loaders
        // above do not take it.
        myFilesList.addAll(sortFilesWithFoldersOnTop(getInternalStorageList(showHidden,context),
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
    }
    else{
        // Any path that matches none of the category constants is listed as a directory on disk.
        myFilesList.addAll(sortFilesWithFoldersOnTop(getPathFilesAndFolders(showHidden, path),
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
    }
    Log.d("testing", "listFilesAndFolders: loaded....")
    // Posting happens once, after the chosen loader has finished, so observers get a single update
    // per call.
    _mutableMyFilesList.postValue(myFilesList)
}
