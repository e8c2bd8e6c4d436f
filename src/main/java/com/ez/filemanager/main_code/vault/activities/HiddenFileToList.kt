/*
 * Turns a vault entry into a MyFile at its hidden location and appends it to the shared list.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import com.ez.filemanager.main_code.vault.utils.vaultPath
import java.io.File

private class HiddenFileToList(private val myFiles : MutableList<MyFile>) {
    suspend operator fun invoke(data : FilesData) : Boolean {
        // Without a stored hidden path, the path is rebuilt: for example, name "x1" and extension
        // "dat" give vaultPath/x1.dat.
        val path = data.fileHiddenPath ?: (vaultPath + '/' + data.fileHiddenName+'.'+ data.fileNewExt)
        val file = MyFile(file = File(path))
        return myFiles.add(file)
    }
}
