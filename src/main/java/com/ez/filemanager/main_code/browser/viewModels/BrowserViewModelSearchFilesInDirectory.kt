/*
 * Searches a directory tree for entries whose names contain the query, ignoring case, and posts
 * the matches to _mutableSearchMyFilesList sorted by the stored preferences. The walk is
 * depth-first with an explicit stack, and the scope is checked for cancellation before each
 * directory and before posting.
 */
package com.ez.filemanager.main_code.browser.viewModels

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.utils.constants.SortOrder
import com.ez.filemanager.main_code.browser.utils.constants.SortingType
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import java.io.File
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Main function which finds files in a directory
 */
suspend fun BrowserViewModel.searchFilesInDirectoryTask(scope: CoroutineScope, currentPath:String,query:String){
    val file = File(currentPath)
    val found = ArrayList<MyFile>()
    // A missing path or a regular file gives an empty list, which is still posted.
    if (file.isDirectory && file.exists()) {
        val stack = Stack<File>()
        stack.push(file)
        while (stack.isNotEmpty()) {
            scope.ensureActive()
            val currentFile = stack.pop()
            // Only children are tested against the query, so the starting directory never appears
            // in the results; a directory that gives null here is skipped.
            currentFile.listFiles()?.forEach { childFile ->
                if (childFile.isDirectory) {
                    stack.push(childFile)
                }
                // An empty query matches every entry. Matching directories are still descended
                // into.
                if (childFile.name.contains(query, ignoreCase = true)){
                    found.add(
                        MyFile(file = childFile, isDirectory = childFile.isDirectory)
                    )
                }

            }
        }
    }
    // If the scope was cancelled during the walk, ensureActive throws here and nothing is posted.
    scope.ensureActive()
    _mutableSearchMyFilesList.postValue(
        sortFilesWithFoldersOnTop(
            found,
            SharedPrefHelper.readString("sort_type", SortingType.LAST_MODIFIED.toString()),
            SharedPrefHelper.readString("sort_order", SortOrder.DESCENDING.toString())
        )
    )
}
