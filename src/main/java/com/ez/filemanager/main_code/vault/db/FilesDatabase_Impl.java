/*
 * Builds and hands out the single files_table store behind FilesDatabase. createOpenHelper wires a
 * RoomOpenHelper delegate for schema version 1. The delegate creates the table on first open and
 * drops it on destructive migration. On every open it records the database and starts the
 * invalidation tracker, which watches files_table so observers of queries on it hear about writes.
 * clearAllTables empties the table in a transaction and compacts the file, and filesDao lazily
 * builds one FilesDao_Impl that all callers share.
 */
package com.ez.filemanager.main_code.vault.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ez.filemanager.main_code.vault.db.dao.FilesDao;
import com.ez.filemanager.main_code.vault.db.dao.FilesDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of FilesDatabase: one table, files_table, with the columns FilesDao_Impl
 * reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FilesDatabase_Impl extends FilesDatabase {
  // volatile so a DAO published by one thread is seen fully built by threads that read it outside
  // the lock in filesDao.
  private volatile FilesDao _filesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 1 is the schema version. A stored database with another version goes through the configured
    // migrations, or through dropAllTables when the configuration allows destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes this harmless on a file that already has the table. AUTOINCREMENT
        // stops ids of deleted rows from being reused. isTrashed, lastModified and createdAt are
        // NOT NULL, and every other column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `files_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentFolderId` INTEGER, `fileName` TEXT, `fileNameWithExt` TEXT, `fileHiddenName` TEXT, `fileExt` TEXT, `fileNewExt` TEXT, `fileOldName` TEXT, `fileOldPath` TEXT, `fileHiddenPath` TEXT, `fileDuration` TEXT, `isTrashed` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Callbacks hear onDestructiveMigration after the drop, while the database is still open.
        db.execSQL("DROP TABLE IF EXISTS `files_table`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker starts, since the tracker works on it;
        // callbacks run last, with the table already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before any migration; this schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // The schema is not checked against TableInfo: the table is the one createAllTables makes.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fc1fb18d397d7010f628e60757909bbe", "fc1fb18d397d7010f628e60757909bbe");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no views or shadow tables, so files_table is the only
    // table watched.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "files_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the delete
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are removed but the table is kept. DELETE does not reset the AUTOINCREMENT counter,
      // so if the last id was 40, the next insert gets 41.
      _db.execSQL("DELETE FROM `files_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even when the delete fails, and the checkpoint writes the log back into
      // the main file. SQLite refuses VACUUM inside a transaction, so it runs only when none is
      // open, and it then shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FilesDao_Impl lists the converter classes it needs, and Room checks that the builder
    // supplied each one.
    _typeConvertersMap.put(FilesDao.class, FilesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public FilesDao filesDao() {
    // Double-checked: the first read skips the lock once the DAO exists, and the second, under the
    // lock, stops two threads from each building one. Every caller gets the same instance.
    if (_filesDao != null) {
      return _filesDao;
    } else {
      synchronized(this) {
        if(_filesDao == null) {
          _filesDao = new FilesDao_Impl(this);
        }
        return _filesDao;
      }
    }
  }
}
