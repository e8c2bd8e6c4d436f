/*
 * Outcome of a file operation: either a file paired with the move to apply, or an error message.
 */
package com.ez.filemanager.main_code.vault.utils

import com.ez.filemanager.main_code.vault.db.entity.FilesData

sealed class FileAction {
    data class MoveFile(val moveType: MoveType, val filesData: FilesData) : FileAction()
    data class Error(val error:String) : FileAction()
}
