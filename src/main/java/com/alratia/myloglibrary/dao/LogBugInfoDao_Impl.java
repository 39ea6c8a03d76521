/*
 * Implements the bug-table DAO on Room, with every method working on the BugInfo table of columns
 * uid, date, time and bug. Writes go through prepared adapters and statements inside a transaction
 * that is marked successful only if the statement returns normally, so a failure rolls it back.
 * Reads take a pooled RoomSQLiteQuery, run it through DBUtil, turn each cursor row into a
 * LogBugInfo with SQL NULL mapped to Java null, and close the cursor and release the query in
 * finally blocks. MyLogDbHelper relies on insert, queryFirstLogInfo and deleteLogInfo for its
 * oldest-first trimming.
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

import com.alratia.myloglibrary.orm.LogBugInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogBugInfoDao_Impl implements LogBugInfoDao {
  // The database that all statements and transactions here run against.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for both insert and insertList.
  private final EntityInsertionAdapter<LogBugInfo> __insertionAdapterOfLogBugInfo;

  // Builds and binds the UPDATE statement used by updateLogInfo.
  private final EntityDeletionOrUpdateAdapter<LogBugInfo> __updateAdapterOfLogBugInfo;

  // One compiled DELETE reused across calls; acquire and release must be paired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogInfo;

  // Creates the adapters once, so each call only binds values.
  public LogBugInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogBugInfo = new EntityInsertionAdapter<LogBugInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose uid already exists is overwritten, not rejected.
        return "INSERT OR REPLACE INTO `BugInfo` (`uid`,`date`,`time`,`bug`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBugInfo value) {
        // Parameter indexes start at 1 and follow the column order in the INSERT text.
        stmt.bindLong(1, value.getUid());
        // A null string field is bound as SQL NULL, since bindString does not accept null.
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
        if (value.getBug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBug());
        }
      }
    };
    this.__updateAdapterOfLogBugInfo = new EntityDeletionOrUpdateAdapter<LogBugInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement, and the transaction in
        // updateLogInfo then rolls back.
        return "UPDATE OR ABORT `BugInfo` SET `uid` = ?,`date` = ?,`time` = ?,`bug` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBugInfo value) {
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
        if (value.getBug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBug());
        }
        // The fifth parameter is the WHERE key, so the row is found by the entity's own uid; if no
        // row has it, nothing changes.
        stmt.bindLong(5, value.getUid());
      }
    };
    // Any call to deleteLogInfo binds its uid to the single placeholder.
    this.__preparedStmtOfDeleteLogInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BugInfo where uid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LogBugInfo LogInfoEntity) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Without setTransactionSuccessful, endTransaction rolls the insert back, so an exception
      // here leaves the table unchanged.
      __insertionAdapterOfLogBugInfo.insert(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<LogBugInfo> LogInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list shares one transaction, so either all are written or none are.
      __insertionAdapterOfLogBugInfo.insert(LogInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogInfo(final LogBugInfo LogInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update.
      __updateAdapterOfLogBugInfo.handle(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogInfo(final long LogInfoID) {
    __db.assertNotSuspendingTransaction();
    // Values are bound before the transaction starts, and the statement goes back to the pool in
    // the finally block even if execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogInfo.acquire();
    int _argIndex = 1;
    // A uid with no matching row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, LogInfoID);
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
  public List<LogBugInfo> getAll() {
    // Newest first, because a larger uid means a later timestamp.
    final String _sql = "select * from BugInfo ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query released in the finally block, even when column
    // lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBug = CursorUtil.getColumnIndexOrThrow(_cursor, "bug");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<LogBugInfo> _result = new ArrayList<LogBugInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogBugInfo _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpBug;
        if (_cursor.isNull(_cursorIndexOfBug)) {
          _tmpBug = null;
        } else {
          _tmpBug = _cursor.getString(_cursorIndexOfBug);
        }
        // Rebuilds the entity through its four-argument constructor in column order.
        _item = new LogBugInfo(_tmpUid,_tmpDate,_tmpTime,_tmpBug);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogBugInfo queryLogInfo(final long LogInfoID) {
    // uid is the key, so at most one row matches.
    final String _sql = "select * from BugInfo where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, LogInfoID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBug = CursorUtil.getColumnIndexOrThrow(_cursor, "bug");
      final LogBugInfo _result;
      // No match returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpBug;
        if (_cursor.isNull(_cursorIndexOfBug)) {
          _tmpBug = null;
        } else {
          _tmpBug = _cursor.getString(_cursorIndexOfBug);
        }
        _result = new LogBugInfo(_tmpUid,_tmpDate,_tmpTime,_tmpBug);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogBugInfo queryLogInfoByDate(final String dates) {
    // Matches an exact date string such as "2024-01-31", and only the first matching row is
    // returned.
    final String _sql = "select * from BugInfo where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and date = NULL matches nothing in SQL, so the result is
    // null.
    if (dates == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dates);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBug = CursorUtil.getColumnIndexOrThrow(_cursor, "bug");
      final LogBugInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpBug;
        if (_cursor.isNull(_cursorIndexOfBug)) {
          _tmpBug = null;
        } else {
          _tmpBug = _cursor.getString(_cursorIndexOfBug);
        }
        _result = new LogBugInfo(_tmpUid,_tmpDate,_tmpTime,_tmpBug);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogBugInfo queryFirstLogInfo() {
    // The lowest uid is the oldest row, and the trimming loops in MyLogDbHelper delete it first.
    final String _sql = "SELECT * FROM BugInfo ORDER BY uid ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBug = CursorUtil.getColumnIndexOrThrow(_cursor, "bug");
      final LogBugInfo _result;
      // An empty table gives null, which ends those trimming loops.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpBug;
        if (_cursor.isNull(_cursorIndexOfBug)) {
          _tmpBug = null;
        } else {
          _tmpBug = _cursor.getString(_cursorIndexOfBug);
        }
        _result = new LogBugInfo(_tmpUid,_tmpDate,_tmpTime,_tmpBug);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogBugInfo> getLimitDataByDateDesc(final long startIndex, final long endIndex) {
    // In SQLite, LIMIT a,b skips a rows and returns at most b, so the second argument is a count.
    // For example, (20, 10) gives the 21st to 30th newest rows.
    final String _sql = "select  * from BugInfo order by uid desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first bound value is the number of rows skipped.
    _statement.bindLong(_argIndex, startIndex);
    _argIndex = 2;
    // The second bound value is the maximum number of rows returned.
    _statement.bindLong(_argIndex, endIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBug = CursorUtil.getColumnIndexOrThrow(_cursor, "bug");
      final List<LogBugInfo> _result = new ArrayList<LogBugInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogBugInfo _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpBug;
        if (_cursor.isNull(_cursorIndexOfBug)) {
          _tmpBug = null;
        } else {
          _tmpBug = _cursor.getString(_cursorIndexOfBug);
        }
        _item = new LogBugInfo(_tmpUid,_tmpDate,_tmpTime,_tmpBug);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are used by these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
