/*
 * Maps LogSetInfo objects to rows of SetInfo and back. Writes go through adapters and one shared
 * statement, all built once in the constructor, which bind entity fields to positional parameters.
 * Reads bind their arguments to a pooled RoomSQLiteQuery, run it through DBUtil.query, and turn
 * each cursor row into a LogSetInfo with the private converter. List reads return an empty list on
 * no match, and single-row reads return null.
 */
package com.alratia.myloglibrary.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alratia.myloglibrary.orm.LogSetInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the SetInfo table, with columns uid, date, time and content, in the shape Room's compiler
 * generates (written by hand, as no annotation processor runs). Each write runs in its own
 * transaction; each read closes its cursor and releases its statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogSetInfoDao_Impl implements LogSetInfoDao {
  // Every adapter and statement below is bound to this database, which also supplies the
  // transactions each write opens.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: an entity whose uid already exists overwrites that row instead of failing,
  // so two entities with the same uid leave only the later one.
  private final EntityInsertionAdapter<LogSetInfo> __insertionAdapterOfLogSetInfo;

  // UPDATE OR ABORT keyed on uid: an entity whose uid matches no row changes nothing and raises no
  // error.
  private final EntityDeletionOrUpdateAdapter<LogSetInfo> __updateAdapterOfLogSetInfo;

  // One compiled delete statement, reused across calls through acquire and release rather than
  // prepared each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogInfo;

  public LogSetInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogSetInfo = new EntityInsertionAdapter<LogSetInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used in bind: uid 1, date 2, time 3,
        // content 4.
        return "INSERT OR REPLACE INTO `SetInfo` (`uid`,`date`,`time`,`content`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogSetInfo value) {
        // uid is a primitive long and is bound directly; each String column goes through bindNull
        // when it is null, so the row stores SQL NULL there.
        stmt.bindLong(1, value.getUid());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
      }
    };
    this.__updateAdapterOfLogSetInfo = new EntityDeletionOrUpdateAdapter<LogSetInfo>(__db) {
      @Override
      public String createQuery() {
        // uid appears in SET and in WHERE, so bind fills five parameters, and index 5 selects the
        // row to change.
        return "UPDATE OR ABORT `SetInfo` SET `uid` = ?,`date` = ?,`time` = ?,`content` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogSetInfo value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        // The WHERE key gets the same value as index 1, so the updated row keeps its uid.
        stmt.bindLong(5, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteLogInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most one row, because uid is the primary key; an id with no row is not an
        // error.
        return "delete from SetInfo where uid=?";
      }
    };
  }

  @Override
  public void insert(final LogSetInfo LogInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert does not throw; otherwise
      // endTransaction in finally rolls the insert back.
      __insertionAdapterOfLogSetInfo.insert(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<LogSetInfo> LogInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: a failure on any element rolls back all of them,
      // and an empty list commits nothing.
      __insertionAdapterOfLogSetInfo.insert(LogInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogInfo(final LogSetInfo LogInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so callers cannot tell
      // whether any row matched.
      __updateAdapterOfLogSetInfo.handle(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogInfo(final long LogInfoID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogInfo.acquire();
    _stmt.bindLong(1, LogInfoID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLogInfo.release(_stmt);
    }
  }

  @Override
  public List<LogSetInfo> getAll() {
    // Newest uid first; an empty table yields an empty list, never null.
    final String _sql = "select * from SetInfo ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count only sizes the list; rows are added in cursor order.
      final List<LogSetInfo> _result = new ArrayList<LogSetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaMyloglibraryOrmLogSetInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogSetInfo queryLogInfo(final long LogInfoID) {
    final String _sql = "select * from SetInfo where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, LogInfoID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogSetInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogSetInfo queryLogInfoByDate(final String dates) {
    final String _sql = "select * from SetInfo where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null date binds NULL, and in SQL "date = NULL" is never true, so a null argument always
    // returns null.
    if (dates == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dates);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogSetInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogSetInfo queryFirstLogInfo() {
    // Row with the smallest uid, the opposite end from getAll's first element.
    final String _sql = "SELECT * FROM SetInfo ORDER BY uid ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogSetInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogSetInfo> getLimitDataByDateDesc(final long startIndex, final long endIndex) {
    // SQLite reads "limit ?,?" as offset, count: startIndex rows are skipped and at most endIndex
    // rows are returned. Example: (10, 20) returns the 11th to 30th rows in descending uid order,
    // not rows 10 to 20.
    final String _sql = "select  * from SetInfo order by uid desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startIndex);
    _statement.bindLong(2, endIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogSetInfo> _result = new ArrayList<LogSetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaMyloglibraryOrmLogSetInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indexes are looked up by name for every row; getColumnIndexOrThrow throws if a column
  // is absent, which "select *" on SetInfo never causes. The isNull checks mirror the binding, so
  // stored NULLs come back as null Strings.
  private LogSetInfo __entityCursorConverter_comAlratiaMyloglibraryOrmLogSetInfo(Cursor _cursor) {
    final long _tmpUid = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid"));
    final String _tmpDate;
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    if (_cursor.isNull(_cursorIndexOfDate)) {
      _tmpDate = null;
    } else {
      _tmpDate = _cursor.getString(_cursorIndexOfDate);
    }
    final String _tmpTime;
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    if (_cursor.isNull(_cursorIndexOfTime)) {
      _tmpTime = null;
    } else {
      _tmpTime = _cursor.getString(_cursorIndexOfTime);
    }
    final String _tmpContent;
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    if (_cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = _cursor.getString(_cursorIndexOfContent);
    }
    // The argument order must match LogSetInfo(uid, date, time, content); date, time and content
    // are all Strings, so a swap would still compile.
    return new LogSetInfo(_tmpUid,_tmpDate,_tmpTime,_tmpContent);
  }

  // No type converters are needed, since every column is a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
