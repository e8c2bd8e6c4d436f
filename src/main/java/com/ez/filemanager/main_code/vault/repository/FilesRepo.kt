/*
 * Thin repository that passes each call straight to FilesDao; insert, delete and full listing
 * suspend, so they must run inside a coroutine.
 */
package com.ez.filemanager.main_code.vault.repository

import com.ez.filemanager.main_code.vault.db.dao.FilesDao
import com.ez.filemanager.main_code.vault.db.entity.FilesData

class FilesRepo(private val filesDao: FilesDao) {

    suspend fun insertToRoomDatabase(data: FilesData) = filesDao.insertToRoomDatabase(data)

    fun getSingleFilesDetails(fileName: String) = filesDao.getSingleFilesDetails(fileName)

    suspend fun deleteSingleFilesDetails(id: String) {
        filesDao.deleteSingleFilesDetails(id)
    }

    suspend fun getAllFiles() = filesDao.getFilesDetails()
}
