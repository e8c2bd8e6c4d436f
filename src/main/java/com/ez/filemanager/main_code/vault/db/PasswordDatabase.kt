/*
 * Room database whose single table holds Password rows, reached through PasswordDao. The entity
 * class comes from a separate package, and the database is at version 1 with schema export turned
 * off.
 */
package com.ez.filemanager.main_code.vault.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ez.filemanager.main_code.vault.db.dao.PasswordDao
import com.iamhco.db.room.password.data.Password
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Database(
    entities = [Password::class],
    version = 1,
    exportSchema = false
)
abstract class PasswordDatabase : RoomDatabase() {
    abstract fun passwordDao(): PasswordDao
    class Callback(
        private val songDatabase: Provider<PasswordDatabase>,
        private val applicationScope: CoroutineScope
    ) : RoomDatabase.Callback() {
        /**
         * Room runs onCreate once, on first creation of the database file. The Provider defers
         * fetching the PasswordDatabase instance until then.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            songDatabase.get().passwordDao()
            applicationScope.launch {

            }
        }
    }
}
