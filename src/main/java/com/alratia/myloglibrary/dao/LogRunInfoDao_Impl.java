/*
 * Maps LogRunInfo objects to rows of the RunInfo table and back, using the same structure as the
 * RecordInfo DAO but with four columns. The constructor prepares an insert adapter, an update
 * adapter and a shared delete statement over one RoomDatabase. Writes run inside their own
 * transaction and commit only after the statement succeeds; reads take a pooled query, walk the
 * cursor through the private converter, and close the cursor and release the query in finally.
 * No-match reads yield null or an empty list.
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

import com.alratia.myloglibrary.orm.LogRunInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the RunInfo table, with columns uid, date, time and status, in the shape Room's compiler
 * generates (written by hand, as no annotation processor runs). Each write runs in its own
 * transaction; each read closes its cursor and releases its statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogRunInfoDao_Impl implements LogRunInfoDao {
  // The one database all adapters and queries run against; every write's transaction is opened and
  // closed on it.
  private final RoomDatabase __db;

  // Compiled once and reused by insert and insertList.
  private final EntityInsertionAdapter<LogRunInfo> __insertionAdapterOfLogRunInfo;

  // Serves only updateLogInfo.
  private final EntityDeletionOrUpdateAdapter<LogRunInfo> __updateAdapterOfLogRunInfo;

  // Shared DELETE reused between calls; deleteLogInfo must release what it acquires.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogInfo;

  public LogRunInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogRunInfo = new EntityInsertionAdapter<LogRunInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row with the same uid rather than failing, so
        // inserting an entity twice leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `RunInfo` (`uid`,`date`,`time`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogRunInfo value) {
        // Binding order 1 to 4 matches uid, date, time, status in the column list; null Strings
        // bind as SQL NULL because bindString refuses null.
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
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
      }
    };
    this.__updateAdapterOfLogRunInfo = new EntityDeletionOrUpdateAdapter<LogRunInfo>(__db) {
      @Override
      public String createQuery() {
        // A constraint failure aborts the statement with an exception, which leaves the
        // transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `RunInfo` SET `uid` = ?,`date` = ?,`time` = ?,`status` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogRunInfo value) {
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
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        // Parameter 5 is the WHERE key, set to the same uid as parameter 1, so uid itself never
        // changes; if no row has that uid, nothing is updated and no error is raised.
        stmt.bindLong(5, value.getUid());
      }
    };
    // Holds only the SQL; the uid is bound per call after acquire.
    this.__preparedStmtOfDeleteLogInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from RunInfo where uid=?";
      }
    };
  }

  @Override
  public void insert(final LogRunInfo LogInfoEntity) {
    // Throws if called from inside a suspending Room transaction, where this blocking form is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw here skips setTransactionSuccessful, so the finally block's endTransaction rolls
      // back.
      __insertionAdapterOfLogRunInfo.insert(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<LogRunInfo> LogInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so the rows are committed together or, on any
      // failure, not at all.
      __insertionAdapterOfLogRunInfo.insert(LogInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogInfo(final LogRunInfo LogInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is ignored.
      __updateAdapterOfLogRunInfo.handle(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogInfo(final long LogInfoID) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction because the shared statement is independent of the
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogInfo.acquire();
    _stmt.bindLong(1, LogInfoID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Always released, even on failure, so later deletes can reuse the statement.
      __preparedStmtOfDeleteLogInfo.release(_stmt);
    }
  }

  @Override
  public List<LogRunInfo> getAll() {
    // Unbounded query: the full table is materialized into the returned list.
    final String _sql = "select * from RunInfo ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count; no rows gives an empty list rather than null.
      final List<LogRunInfo> _result = new ArrayList<LogRunInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaMyloglibraryOrmLogRunInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogRunInfo queryLogInfo(final long LogInfoID) {
    final String _sql = "select * from RunInfo where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // acquire's second argument, 1, is the bind-argument count for the single ? in the WHERE.
    _statement.bindLong(1, LogInfoID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogRunInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogRunInfo queryLogInfoByDate(final String dates) {
    final String _sql = "select * from RunInfo where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null date binds NULL, and date = NULL never matches in SQL, so the result is then null.
    // With several rows on one date only the first cursor row is returned, in an order the query
    // does not fix.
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
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogRunInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogRunInfo queryFirstLogInfo() {
    // Ascending uid with LIMIT 1 fetches only the lowest-uid row.
    final String _sql = "SELECT * FROM RunInfo ORDER BY uid ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogRunInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogRunInfo> getLimitDataByDateDesc(final long startIndex, final long endIndex) {
    // In SQLite, LIMIT a,b means skip a rows then take b, so (10, 5) returns the 11th to 15th
    // newest rows by uid.
    final String _sql = "select  * from RunInfo order by uid desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Offset binds first and count second, matching the two ? in LIMIT ?,?.
    _statement.bindLong(1, startIndex);
    _statement.bindLong(2, endIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogRunInfo> _result = new ArrayList<LogRunInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaMyloglibraryOrmLogRunInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private LogRunInfo __entityCursorConverter_comAlratiaMyloglibraryOrmLogRunInfo(Cursor _cursor) {
    // Each column index is resolved by name per row, and getColumnIndexOrThrow throws
    // IllegalArgumentException if the column is absent.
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
    final String _tmpStatus;
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    if (_cursor.isNull(_cursorIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
    }
    // Constructor order is uid, date, time, status; date, time and status are all Strings, so
    // reordering them would compile and silently swap values.
    return new LogRunInfo(_tmpUid,_tmpDate,_tmpTime,_tmpStatus);
  }

  // No type converters are needed, since every column is a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
