/*
 * Stores and reads rows of files_table as FilesData objects through Room, mapping each entity to
 * 14 columns. The constructor builds insert, update and delete adapters plus two shared delete
 * statements, all bound to the same database, and the public methods reuse them. Suspending writes
 * run each statement inside its own transaction on Room's coroutine executor. The two read methods
 * return Flows that Room re-queries whenever files_table changes, so a write made through this
 * class makes both reads emit again. The position of each bound parameter must match the column
 * order written in the matching SQL text.
 */
package com.ez.filemanager.main_code.vault.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ez.filemanager.main_code.vault.db.entity.FilesData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "SuspiciousThreadContextCall"})
public final class FilesDao_Impl implements FilesDao {
  // Shared database handle: every adapter and shared statement is created against it, and every
  // method opens its transactions on it, so all reads and writes here go through one connection
  // pool and one invalidation tracker.
  private final RoomDatabase __db;

  // Writes a whole FilesData as one row; insertToRoomDatabase uses it and gets back the new row
  // id.
  private final EntityInsertionAdapter<FilesData> __insertionAdapterOfFilesData;

  // Deletes by id alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<FilesData> __deletionAdapterOfFilesData;

  // Rewrites all 14 columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<FilesData> __updateAdapterOfFilesData;

  // One compiled DELETE reused across calls; each acquire must be paired with a release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleFilesDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter objects; a statement is compiled when an adapter or shared statement
  // is first acquired, not here.
  public FilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilesData = new EntityInsertionAdapter<FilesData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FilesData entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getParentFolderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getParentFolderId());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileName());
        }
        if (entity.getFileNameWithExt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileNameWithExt());
        }
        if (entity.getFileHiddenName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileHiddenName());
        }
        if (entity.getFileExt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileExt());
        }
        if (entity.getFileNewExt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFileNewExt());
        }
        if (entity.getFileOldName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFileOldName());
        }
        if (entity.getFileOldPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFileOldPath());
        }
        if (entity.getFileHiddenPath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFileHiddenPath());
        }
        if (entity.getFileDuration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFileDuration());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the read methods turn it
        // back with a != 0 test.
        _tmp = entity.isTrashed() ? 1 : 0;
        statement.bindLong(12, _tmp);
        statement.bindLong(13, entity.getLastModified());
        statement.bindLong(14, entity.getCreatedAt());
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique key, such as
        // the same id, makes SQLite delete the old row and insert this one instead of failing.
        return "INSERT OR REPLACE INTO `files_table` (`id`,`parentFolderId`,`fileName`,`fileNameWithExt`,`fileHiddenName`,`fileExt`,`fileNewExt`,`fileOldName`,`fileOldPath`,`fileHiddenPath`,`fileDuration`,`isTrashed`,`lastModified`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfFilesData = new EntityDeletionOrUpdateAdapter<FilesData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FilesData entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `files_table` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfFilesData = new EntityDeletionOrUpdateAdapter<FilesData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FilesData entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getParentFolderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getParentFolderId());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileName());
        }
        if (entity.getFileNameWithExt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileNameWithExt());
        }
        if (entity.getFileHiddenName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileHiddenName());
        }
        if (entity.getFileExt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileExt());
        }
        if (entity.getFileNewExt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFileNewExt());
        }
        if (entity.getFileOldName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFileOldName());
        }
        if (entity.getFileOldPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFileOldPath());
        }
        if (entity.getFileHiddenPath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFileHiddenPath());
        }
        if (entity.getFileDuration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFileDuration());
        }
        final int _tmp;
        _tmp = entity.isTrashed() ? 1 : 0;
        statement.bindLong(12, _tmp);
        statement.bindLong(13, entity.getLastModified());
        statement.bindLong(14, entity.getCreatedAt());
        // The id is bound twice, as the SET value and as the WHERE key, so the row keeps its key.
        // A null id matches no row and the update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT means a constraint violation stops this statement, undoes its changes and
        // raises an exception to the caller.
        return "UPDATE OR ABORT `files_table` SET `id` = ?,`parentFolderId` = ?,`fileName` = ?,`fileNameWithExt` = ?,`fileHiddenName` = ?,`fileExt` = ?,`fileNewExt` = ?,`fileOldName` = ?,`fileOldPath` = ?,`fileHiddenPath` = ?,`fileDuration` = ?,`isTrashed` = ?,`lastModified` = ?,`createdAt` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteSingleFilesDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose fileHiddenName equals the argument is removed, not just the first one.
        final String _query = "DELETE FROM files_table WHERE fileHiddenName = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so executing it removes every row of files_table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM files_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertToRoomDatabase(final FilesData filesData,
      final Continuation<? super Long> continuation) {
    // The true flag asks Room to run the callable on its transaction executor; the method's Object
    // return comes from the suspending call pattern, and the Long reaches the caller through the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id that SQLite gives the inserted row; with OR REPLACE this is the id
          // of the replacing row.
          final Long _result = __insertionAdapterOfFilesData.insertAndReturnId(filesData);
          // Marking success before endTransaction makes the insert commit; if insertAndReturnId
          // throws, endTransaction runs without the mark and the insert is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSingleFilesDetails(final String fileName,
      final Continuation<? super Unit> continuation) {
    // The fileName argument is compared with the fileHiddenName column, not the fileName column.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleFilesDetails.acquire();
        int _argIndex = 1;
        // The value is bound before the transaction opens; the statement object is shared, so the
        // release in the outer finally hands it back after each call.
        _stmt.bindString(_argIndex, fileName);
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded, so a caller cannot tell whether any row
            // matched; the change still wakes both read Flows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs even when the delete or the transaction throws, so the shared statement is
          // returned for the next caller.
          __preparedStmtOfDeleteSingleFilesDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<FilesData>> getFilesDetails() {
    // Descending id puts higher ids first; rows with ids 3, 7 and 5 are emitted as 7, 5, 3.
    final String _sql = "SELECT * FROM files_table ORDER BY id DESC";
    // Takes a pooled query object with zero bound arguments; it is kept for the Flow's lifetime
    // because each re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the listed table and calls the callable again after each change to files_table,
    // emitting the new list; the true flag runs the query inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"files_table"}, new Callable<List<FilesData>>() {
      @Override
      public List<FilesData> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the prepared query with no cancellation signal; the cursor is closed in the inner
          // finally even when mapping a row throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved once per run instead of once per row; a missing column
            // throws instead of silently reading a wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFolderId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileNameWithExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameWithExt");
            final int _cursorIndexOfFileHiddenName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHiddenName");
            final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
            final int _cursorIndexOfFileNewExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNewExt");
            final int _cursorIndexOfFileOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOldName");
            final int _cursorIndexOfFileOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOldPath");
            final int _cursorIndexOfFileHiddenPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHiddenPath");
            final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
            final int _cursorIndexOfIsTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrashed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            // Sized to the row count up front; an empty table yields an empty list rather than
            // null.
            final List<FilesData> _result = new ArrayList<FilesData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpParentFolderId;
              if (_cursor.isNull(_cursorIndexOfParentFolderId)) {
                _tmpParentFolderId = null;
              } else {
                _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
              }
              final String _tmpFileName;
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              }
              final String _tmpFileNameWithExt;
              if (_cursor.isNull(_cursorIndexOfFileNameWithExt)) {
                _tmpFileNameWithExt = null;
              } else {
                _tmpFileNameWithExt = _cursor.getString(_cursorIndexOfFileNameWithExt);
              }
              final String _tmpFileHiddenName;
              if (_cursor.isNull(_cursorIndexOfFileHiddenName)) {
                _tmpFileHiddenName = null;
              } else {
                _tmpFileHiddenName = _cursor.getString(_cursorIndexOfFileHiddenName);
              }
              final String _tmpFileExt;
              if (_cursor.isNull(_cursorIndexOfFileExt)) {
                _tmpFileExt = null;
              } else {
                _tmpFileExt = _cursor.getString(_cursorIndexOfFileExt);
              }
              final String _tmpFileNewExt;
              if (_cursor.isNull(_cursorIndexOfFileNewExt)) {
                _tmpFileNewExt = null;
              } else {
                _tmpFileNewExt = _cursor.getString(_cursorIndexOfFileNewExt);
              }
              final String _tmpFileOldName;
              if (_cursor.isNull(_cursorIndexOfFileOldName)) {
                _tmpFileOldName = null;
              } else {
                _tmpFileOldName = _cursor.getString(_cursorIndexOfFileOldName);
              }
              final String _tmpFileOldPath;
              if (_cursor.isNull(_cursorIndexOfFileOldPath)) {
                _tmpFileOldPath = null;
              } else {
                _tmpFileOldPath = _cursor.getString(_cursorIndexOfFileOldPath);
              }
              final String _tmpFileHiddenPath;
              if (_cursor.isNull(_cursorIndexOfFileHiddenPath)) {
                _tmpFileHiddenPath = null;
              } else {
                _tmpFileHiddenPath = _cursor.getString(_cursorIndexOfFileHiddenPath);
              }
              final String _tmpFileDuration;
              if (_cursor.isNull(_cursorIndexOfFileDuration)) {
                _tmpFileDuration = null;
              } else {
                _tmpFileDuration = _cursor.getString(_cursorIndexOfFileDuration);
              }
              final boolean _tmpIsTrashed;
              final int _tmp;
              // Any nonzero stored value counts as trashed, so 1 and 2 both read as true.
              _tmp = _cursor.getInt(_cursorIndexOfIsTrashed);
              _tmpIsTrashed = _tmp != 0;
              final long _tmpLastModified;
              // The two timestamps are read as primitives with no isNull check, unlike the
              // nullable fields above.
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _result.add(new FilesData(_tmpId,_tmpParentFolderId,_tmpFileName,_tmpFileNameWithExt,_tmpFileHiddenName,_tmpFileExt,_tmpFileNewExt,_tmpFileOldName,_tmpFileOldPath,_tmpFileHiddenPath,_tmpFileDuration,_tmpIsTrashed,_tmpLastModified,_tmpCreatedAt));
            }
            // Nothing is written here; marking success lets the read transaction end normally
            // after the list is built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when the callable itself is finalized, since every
      // emission of the Flow re-runs the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<FilesData> getSingleFilesDetails(final String fileName) {
    // Selects by fileHiddenName, the same column deleteSingleFilesDetails filters on.
    final String _sql = "SELECT * FROM files_table WHERE fileHiddenName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created; changing which row is watched needs a new call and a
    // new Flow.
    _statement.bindString(_argIndex, fileName);
    // Watches the whole of files_table, so a change to any row, not only the matching one, re-runs
    // the query and emits again.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"files_table"}, new Callable<FilesData>() {
      @Override
      public FilesData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFolderId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileNameWithExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameWithExt");
            final int _cursorIndexOfFileHiddenName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHiddenName");
            final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
            final int _cursorIndexOfFileNewExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNewExt");
            final int _cursorIndexOfFileOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOldName");
            final int _cursorIndexOfFileOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOldPath");
            final int _cursorIndexOfFileHiddenPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHiddenPath");
            final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
            final int _cursorIndexOfIsTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrashed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final FilesData _result;
            // Only the first matching row is used. If several rows share the fileHiddenName, the rest
            // are ignored, and the row taken follows SQLite's scan order.
            if(_cursor.moveToFirst()) {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpParentFolderId;
              if (_cursor.isNull(_cursorIndexOfParentFolderId)) {
                _tmpParentFolderId = null;
              } else {
                _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
              }
              final String _tmpFileName;
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              }
              final String _tmpFileNameWithExt;
              if (_cursor.isNull(_cursorIndexOfFileNameWithExt)) {
                _tmpFileNameWithExt = null;
              } else {
                _tmpFileNameWithExt = _cursor.getString(_cursorIndexOfFileNameWithExt);
              }
              final String _tmpFileHiddenName;
              if (_cursor.isNull(_cursorIndexOfFileHiddenName)) {
                _tmpFileHiddenName = null;
              } else {
                _tmpFileHiddenName = _cursor.getString(_cursorIndexOfFileHiddenName);
              }
              final String _tmpFileExt;
              if (_cursor.isNull(_cursorIndexOfFileExt)) {
                _tmpFileExt = null;
              } else {
                _tmpFileExt = _cursor.getString(_cursorIndexOfFileExt);
              }
              final String _tmpFileNewExt;
              if (_cursor.isNull(_cursorIndexOfFileNewExt)) {
                _tmpFileNewExt = null;
              } else {
                _tmpFileNewExt = _cursor.getString(_cursorIndexOfFileNewExt);
              }
              final String _tmpFileOldName;
              if (_cursor.isNull(_cursorIndexOfFileOldName)) {
                _tmpFileOldName = null;
              } else {
                _tmpFileOldName = _cursor.getString(_cursorIndexOfFileOldName);
              }
              final String _tmpFileOldPath;
              if (_cursor.isNull(_cursorIndexOfFileOldPath)) {
                _tmpFileOldPath = null;
              } else {
                _tmpFileOldPath = _cursor.getString(_cursorIndexOfFileOldPath);
              }
              final String _tmpFileHiddenPath;
              if (_cursor.isNull(_cursorIndexOfFileHiddenPath)) {
                _tmpFileHiddenPath = null;
              } else {
                _tmpFileHiddenPath = _cursor.getString(_cursorIndexOfFileHiddenPath);
              }
              final String _tmpFileDuration;
              if (_cursor.isNull(_cursorIndexOfFileDuration)) {
                _tmpFileDuration = null;
              } else {
                _tmpFileDuration = _cursor.getString(_cursorIndexOfFileDuration);
              }
              final boolean _tmpIsTrashed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsTrashed);
              _tmpIsTrashed = _tmp != 0;
              final long _tmpLastModified;
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _result = new FilesData(_tmpId,_tmpParentFolderId,_tmpFileName,_tmpFileNameWithExt,_tmpFileHiddenName,_tmpFileExt,_tmpFileNewExt,_tmpFileOldName,_tmpFileOldPath,_tmpFileHiddenPath,_tmpFileDuration,_tmpIsTrashed,_tmpLastModified,_tmpCreatedAt);
            } else {
              // No matching row gives null; for example, after deleteSingleFilesDetails removes
              // the watched fileHiddenName, the next emission of this Flow is null.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound fileHiddenName argument stays on the statement for every re-run. It is released
      // only on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because this class registers no type converters; the boolean column is
  // converted inline to and from 0 and 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
