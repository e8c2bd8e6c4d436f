/*
 * Lists only the subdirectories of a path, skipping hidden ones unless showHidden is set, and
 * posts them to _mutableMyFoldersList sorted by the stored sort type and order.
 */
package com.ez.filemanager.main_code.browser.viewModels

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.constants.SortOrder
import com.ez.filemanager.main_code.browser.utils.constants.SortingType
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import java.io.File

/**
 * Function to get the sorted list of folders in a directory
 */
suspend fun BrowserViewModel.listFoldersTask(path: String,showHidden:Boolean) {
    val fileList = File(path).listFiles()
    // File.listFiles returns null when the path is not a readable directory; myFoldersList is then
    // left unchanged, and its previous contents are sorted and posted again.
    fileList?.let { array ->
        myFoldersList.clear()
        for (file in array) {
            if (file.isDirectory && (showHidden || !file.isHidden)) {
                myFoldersList.add(
                    MyFile(file = file, isDirectory = file.isDirectory ))
            }
        }
    }
    _mutableMyFoldersList.postValue(sortFilesWithFoldersOnTop(myFoldersList,SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
        SharedPrefHelper.readString("sort_order",SortOrder.DESCENDING.toString())))
}
