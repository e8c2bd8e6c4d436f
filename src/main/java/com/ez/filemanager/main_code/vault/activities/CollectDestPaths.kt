/*
 * Appends a vault entry's old path and the entry itself to two shared lists, so both lists grow
 * together index by index.
 */
package com.ez.filemanager.main_code.vault.activities

import com.ez.filemanager.main_code.vault.db.entity.FilesData

private class CollectDestPaths(private val destPaths: MutableList<String>, private val filesData: MutableList<FilesData>) {
    suspend operator fun invoke(data : FilesData) : Boolean {
        destPaths.add(data.fileOldPath.toString())
        return filesData.add(data)
    }
}
