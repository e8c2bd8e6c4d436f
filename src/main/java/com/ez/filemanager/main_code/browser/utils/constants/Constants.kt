package com.ez.filemanager.main_code.browser.utils.constants

import android.os.Environment
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import java.io.File

/**
 * Deleted files wait here, beside the vault; TrashDeleteWorker removes them after 30 days.
 */
val TRASH_FILE_PATH: String
    get() = Environment.getExternalStorageDirectory().path + File.separator +
            ".dont_delete_me_by_file_manager/trash"

/**
 * Recovered files are written here, one folder per scan; the recovery scan skips it.
 */
val RESTORE_FOLDER_PATH: String
    get() = Environment.getExternalStorageDirectory().path + File.separator +
            "Restored Files"

/**
 * Preference key of the list/grid choice: each category keeps its own, all folders share one.
 */
fun getViewKeyFromType(path: String): String {
    return if (CurrentPath.isPathCategory(path)) "key_view_type_$path" else "key_browse_view_type"
}
