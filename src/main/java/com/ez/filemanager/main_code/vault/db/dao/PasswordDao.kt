/*
 * Stores Password rows in tbl_password and observes a single one by its id.
 */
package com.ez.filemanager.main_code.vault.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.iamhco.db.room.password.data.Password
import kotlinx.coroutines.flow.Flow

/**
 * DAO for access to Application data in Room Database
 */

@Dao
interface PasswordDao {

    /**
     * REPLACE overwrites any row with the same primary key, and the returned Long is that row's
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToRoomDatabase(
        password: Password
    ): Long
    
    /**
     * Emits null while no row has this id, and re-emits after each change to tbl_password.
     */
    @Query("SELECT * FROM tbl_password WHERE id = :id")
    fun getSinglePasswordDetails(
        id: Long
    ): Flow<Password?>

}
