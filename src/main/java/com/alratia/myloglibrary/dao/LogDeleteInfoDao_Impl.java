/*
 * Reads and writes the DeleteInfo table for one RoomDatabase, mapping each row to a LogDeleteInfo
 * of uid, date, time, num and content. The constructor builds three write statements once: an
 * insert that replaces a row with the same uid, an update keyed by uid, and a delete by uid. Each
 * write runs inside its own transaction. Reads bind arguments to a pooled RoomSQLiteQuery, turn
 * each cursor row into an entity through one converter, and close the cursor and release the query
 * in finally. List results run from the highest uid down.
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

import com.alratia.myloglibrary.orm.LogDeleteInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the DeleteInfo table, with columns uid, date, time, num and content, in the shape Room's compiler
 * generates (written by hand, as no annotation processor runs). Each write runs in its own
 * transaction; each read closes its cursor and releases its statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDeleteInfoDao_Impl implements LogDeleteInfoDao {
  private final RoomDatabase __db;

  // OR REPLACE makes an insert whose uid already exists overwrite that row instead of failing: two
  // inserts with uid 7 leave one row holding the second insert's values.
  private final EntityInsertionAdapter<LogDeleteInfo> __insertionAdapterOfLogDeleteInfo;

  private final EntityDeletionOrUpdateAdapter<LogDeleteInfo> __updateAdapterOfLogDeleteInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLogInfo;

  public LogDeleteInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogDeleteInfo = new EntityInsertionAdapter<LogDeleteInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeleteInfo` (`uid`,`date`,`time`,`num`,`content`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogDeleteInfo value) {
        // Parameter indices 1 to 5 follow the column list in createQuery; Android's bindString
        // rejects null, so each null String is bound with bindNull instead.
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
        if (value.getNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNum());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
      }
    };
    this.__updateAdapterOfLogDeleteInfo = new EntityDeletionOrUpdateAdapter<LogDeleteInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT ends this statement on a constraint failure; the exception then skips
        // setTransactionSuccessful in updateLogInfo, so its transaction rolls back.
        return "UPDATE OR ABORT `DeleteInfo` SET `uid` = ?,`date` = ?,`time` = ?,`num` = ?,`content` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogDeleteInfo value) {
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
        if (value.getNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNum());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        // Index 6 is the WHERE uid, so the row is found by the entity's own uid and uid is
        // rewritten to the same value; an entity whose uid has no row changes nothing.
        stmt.bindLong(6, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteLogInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // uid is the primary key, so this removes at most one row; an unknown uid removes none
        // without error.
        return "delete from DeleteInfo where uid=?";
      }
    };
  }

  @Override
  public void insert(final LogDeleteInfo LogInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    try {
      __insertionAdapterOfLogDeleteInfo.insert(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<LogDeleteInfo> LogInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failing entity rolls back every row of it;
      // an empty list writes nothing.
      __insertionAdapterOfLogDeleteInfo.insert(LogInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogInfo(final LogDeleteInfo LogInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, which is dropped here, so an update that matched no
      // row goes unreported.
      __updateAdapterOfLogDeleteInfo.handle(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogInfo(final long LogInfoID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned after endTransaction in
    // finally, so it is available for reuse even when the delete throws.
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
  public List<LogDeleteInfo> getAll() {
    final String _sql = "select * from DeleteInfo ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null gives the query no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front; an empty table gives an empty list, not null.
      final List<LogDeleteInfo> _result = new ArrayList<LogDeleteInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaMyloglibraryOrmLogDeleteInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogDeleteInfo queryLogInfo(final long LogInfoID) {
    final String _sql = "select * from DeleteInfo where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, LogInfoID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogDeleteInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogDeleteInfo queryLogInfoByDate(final String dates) {
    final String _sql = "select * from DeleteInfo where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null date binds NULL, and date=NULL is never true in SQL, so a null argument finds no row.
    // With no ORDER BY, which row comes back when several share a date is not fixed by the query.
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
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogDeleteInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogDeleteInfo queryFirstLogInfo() {
    // Ascending order with LIMIT 1 yields only the row with the lowest uid.
    final String _sql = "SELECT * FROM DeleteInfo ORDER BY uid ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogDeleteInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogDeleteInfo> getLimitDataByDateDesc(final long startIndex, final long endIndex) {
    // SQLite reads LIMIT ?,? as offset then count, so (20, 20) skips the 20 highest uids and
    // returns the next 20; SQLite treats a negative count as no limit.
    final String _sql = "select  * from DeleteInfo order by uid desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startIndex);
    _statement.bindLong(2, endIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogDeleteInfo> _result = new ArrayList<LogDeleteInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaMyloglibraryOrmLogDeleteInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns are found by name, so the order of SELECT * does not matter; getColumnIndexOrThrow
  // throws IllegalArgumentException if one is missing. uid is read without a null check because
  // its column is NOT NULL.
  private LogDeleteInfo __entityCursorConverter_comAlratiaMyloglibraryOrmLogDeleteInfo(Cursor _cursor) {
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
    final String _tmpNum;
    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
    if (_cursor.isNull(_cursorIndexOfNum)) {
      _tmpNum = null;
    } else {
      _tmpNum = _cursor.getString(_cursorIndexOfNum);
    }
    final String _tmpContent;
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    if (_cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = _cursor.getString(_cursorIndexOfContent);
    }
    // Arguments follow the LogDeleteInfo constructor's order: uid, date, time, num, content.
    return new LogDeleteInfo(_tmpUid,_tmpDate,_tmpTime,_tmpNum,_tmpContent);
  }

  // No type converters are needed, since every column is a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    // LogRoomDb_Impl.getRequiredTypeConverters lists this result under LogDeleteInfoDao.
    return Collections.emptyList();
  }
}
