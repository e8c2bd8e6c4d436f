/*
 * Reports the outcome of file operations, each with an empty default so implementers override only
 * what they need; vault moves and unhiding carry a Result of FilesData instead of a flag.
 */
package com.ez.filemanager.main_code.browser.utils.interfaces

import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.Result

interface IFileOperationsListeners {
        fun onFileCut(success: Boolean){}
        fun onFileCopied(success: Boolean){}
        fun onFileRename(success: Boolean){}
        fun onFileDeleted(success: Boolean,message:String){}
        fun onFilesUnhide(result: Result<List<FilesData>>){}

        fun onFileMovedToVault(result: Result<List<FilesData>>){}
        fun onFileCompress(success: Boolean){}
        fun onFileUnCompress(success: Boolean){}

}
