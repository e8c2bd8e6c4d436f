/*
 * Room database whose single table holds FilesData rows, reached through FilesDao. It is at
 * version 1 with schema export turned off.
 */
package com.ez.filemanager.main_code.vault.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ez.filemanager.main_code.vault.db.dao.FilesDao
import com.ez.filemanager.main_code.vault.db.entity.FilesData
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Database(
    entities = [FilesData::class],
    version = 1,
    exportSchema = false
)
abstract class FilesDatabase : RoomDatabase() {
    abstract fun filesDao(): FilesDao
    class Callback(
        private val songDatabase: Provider<FilesDatabase>,
        private val applicationScope: CoroutineScope
    ) : RoomDatabase.Callback() {
        /**
         * Room runs onCreate once, when the database file is first created. The Provider delays
         * looking up the database instance until this point, instead of when the callback is
         * constructed.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            songDatabase.get().filesDao()
            applicationScope.launch {
            }
        }
    }
}
