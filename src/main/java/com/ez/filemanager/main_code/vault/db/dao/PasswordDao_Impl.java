/*
 * Writes and reads Password rows in tbl_password for PasswordDao. Rows are written through an
 * EntityInsertionAdapter whose statement replaces any row with the same id, inside a transaction
 * that Room runs off the caller's coroutine. Reads come back as a Flow that runs its query again
 * each time tbl_password changes and builds a Password from the first row of the result. The
 * question column holds the enum's name and is turned back into a Question with valueOf.
 */
package com.ez.filemanager.main_code.vault.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.iamhco.db.room.password.data.Password;
import com.iamhco.db.room.password.data.Question;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PasswordDao over tbl_password. The question is stored as its enum name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PasswordDao_Impl implements PasswordDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused; it compiles the INSERT statement and binds each entity through
  // bind().
  private final EntityInsertionAdapter<Password> __insertionAdapterOfPassword;

  public PasswordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPassword = new EntityInsertionAdapter<Password>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Password entity) {
        // Parameter indices 1 to 4 follow the column order in createQuery, so the two must be
        // changed together.
        statement.bindLong(1, entity.getId());
        if (entity.getPin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPin());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          // Stored by name(), so renaming a Question constant breaks old rows: valueOf throws
          // IllegalArgumentException when it reads them back.
          statement.bindString(3, entity.getQuestion().name());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswer());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a second insert with the same id overwrite the first. For example,
        // inserting id 1 twice leaves a single row holding the later values.
        return "INSERT OR REPLACE INTO `tbl_password` (`id`,`pin`,`question`,`answer`) VALUES (?,?,?,?)";
      }
    };
  }

  @Override
  public Object insertToRoomDatabase(final Password password,
      final Continuation<? super Long> continuation) {
    // The true flag runs the Callable inside a transaction on Room's executor and resumes the
    // coroutine with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid, which for an INTEGER PRIMARY KEY such as id equals the id that was
          // written.
          final Long _result = __insertionAdapterOfPassword.insertAndReturnId(password);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Password> getSinglePasswordDetails(final long id) {
    final String _sql = "SELECT * FROM tbl_password";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the Callable once at the start and again each time the tracker reports a
    // change to tbl_password.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbl_password"}, new Callable<Password>() {
      @Override
      public Password call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          // An empty table makes the flow emit null instead of throwing.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final String _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
          // A null question column stays null, because valueOf would throw on null.
          return new Password(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfPin),
              _tmpQuestion == null ? null : Question.valueOf(_tmpQuestion), _cursor.getString(_cursorIndexOfAnswer));
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage-collected, since the flow
      // may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
