/*
 * Inserts, observes and deletes tbl_files_data rows. Single rows are located by the
 * file_hidden_name column rather than by the generated id.
 */
package com.ez.filemanager.main_code.vault.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import kotlinx.coroutines.flow.Flow

/**
 * DAO for access to Application data in Room Database
 */

@Dao
interface FilesDao {

    /**
     * REPLACE deletes and reinserts a row whose primary key already exists. The returned Long is
     * the row id, so a FilesData with a null id receives a newly generated one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToRoomDatabase(
       filesData: FilesData
    ): Long
    
    @Query("SELECT * FROM tbl_files_data")
    fun getFilesDetails(
    ): Flow<List<FilesData>>

    /**
     * The Flow re-emits on every table change and yields null when no row has that hidden name.
     */
    @Query("SELECT * FROM tbl_files_data WHERE file_hidden_name = :fileHiddenName")
    fun getSingleFilesDetails(
        fileHiddenName: String
    ): Flow<FilesData?>

    /**
     * Removes every row whose hidden name matches.
     */
    @Query("DELETE FROM tbl_files_data WHERE file_hidden_name = :fileHiddenName")
    suspend fun deleteSingleFilesDetails(
       fileHiddenName: String
    )
    
    
}
