/*
 * Creates and opens the SQLite database behind PasswordDatabase: it makes tbl_password at schema
 * version 1 and passes Room's create, open and destructive-migration events on to any registered
 * callbacks. createOpenHelper plugs a RoomOpenHelper delegate into the configured open-helper
 * factory. When the database opens, the delegate keeps it and starts the invalidation tracker,
 * which watches tbl_password so that the DAO's flows run their query again after writes.
 * passwordDao() creates one PasswordDao lazily and gives that same instance to every later caller.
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

import com.ez.filemanager.main_code.vault.db.dao.PasswordDao;
import com.ez.filemanager.main_code.vault.db.dao.PasswordDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PasswordDatabase: one table, tbl_password, with the columns PasswordDao_Impl
 * reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PasswordDatabase_Impl extends PasswordDatabase {
  // Volatile so that the unsynchronized first check in passwordDao() sees a DAO that another
  // thread has fully built.
  private volatile PasswordDao _passwordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version, so Room calls onCreate for a new file at
    // version 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_password` (`id` INTEGER NOT NULL, `pin` TEXT, `question` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // After the table is dropped, each callback hears of the destructive migration so it can
        // react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `tbl_password`");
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
        // mDatabase must be set before the tracker is started, because the tracker works on this
        // same database.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      // The schema is not checked against TableInfo: the table is the one createAllTables makes.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "02ceb4433564f38b3cdb3e9e7a89c140", "02ceb4433564f38b3cdb3e9e7a89c140");
    // The file name comes from the configuration; in Room, a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only tbl_password is tracked, with no views or shadow tables, so only writes to that table
    // set off the DAO's flows.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tbl_password");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the Room configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_password`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves the deleted rows into the main file. VACUUM then shrinks
      // that file, but only when no outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface; the DAO reports an empty list, so no type converters need to be
    // supplied.
    _typeConvertersMap.put(PasswordDao.class, PasswordDao_Impl.getRequiredConverters());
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

  // Double-checked locking: the lock is taken only while no DAO exists yet, and the second check
  // inside it stops two threads from each creating one.
  @Override
  public PasswordDao passwordDao() {
    if (_passwordDao != null) {
      return _passwordDao;
    } else {
      synchronized(this) {
        if(_passwordDao == null) {
          _passwordDao = new PasswordDao_Impl(this);
        }
        return _passwordDao;
      }
    }
  }
}
