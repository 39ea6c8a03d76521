/*
 * Maps LogRecordInfo objects to rows of the RecordInfo table and back through Room's SupportSQLite
 * statements. The constructor builds one insert adapter, one update adapter and one shared delete
 * statement over the given RoomDatabase. Each write method wraps its statement in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown exception rolls the
 * change back. Reads acquire a pooled RoomSQLiteQuery, run it through DBUtil.query and turn each
 * cursor row into an entity with the private converter, the one place in this class where columns
 * are mapped to constructor arguments. List reads give an empty list and single-row reads give
 * null when nothing matches.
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

import com.alratia.myloglibrary.orm.LogRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the RecordInfo table, with columns uid, date, time, operate, fileName, content and gps, in the shape Room's compiler
 * generates (written by hand, as no annotation processor runs). Each write runs in its own
 * transaction; each read closes its cursor and releases its statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogRecordInfoDao_Impl implements LogRecordInfoDao {
  // Database shared by every adapter, statement and query below; the begin/end transaction pairs
  // in each write act on its transaction state.
  private final RoomDatabase __db;

  // Holds one INSERT that Room compiles once and reuses; both insert and insertList go through it.
  private final EntityInsertionAdapter<LogRecordInfo> __insertionAdapterOfLogRecordInfo;

  // Used only by updateLogInfo, whose handle call binds the entity and runs the UPDATE.
  private final EntityDeletionOrUpdateAdapter<LogRecordInfo> __updateAdapterOfLogRecordInfo;

  // Reusable DELETE statement; each acquire must be matched by a release, which deleteLogInfo does
  // in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogInfo;

  public LogRecordInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogRecordInfo = new EntityInsertionAdapter<LogRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity whose uid already exists overwrites that row instead of
        // failing on the key conflict, so insert also serves as an upsert keyed by uid.
        return "INSERT OR REPLACE INTO `RecordInfo` (`uid`,`date`,`time`,`operate`,`fileName`,`content`,`gps`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogRecordInfo value) {
        // Parameter positions 1 to 7 follow the column order of the INSERT above; each String
        // column binds SQL NULL for a null field, because bindString rejects null.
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
        if (value.getOperate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperate());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getGps() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGps());
        }
      }
    };
    this.__updateAdapterOfLogRecordInfo = new EntityDeletionOrUpdateAdapter<LogRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, and since updateLogInfo then never reaches
        // setTransactionSuccessful, endTransaction rolls the update back.
        return "UPDATE OR ABORT `RecordInfo` SET `uid` = ?,`date` = ?,`time` = ?,`operate` = ?,`fileName` = ?,`content` = ?,`gps` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogRecordInfo value) {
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
        if (value.getOperate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperate());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getGps() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGps());
        }
        // Parameter 8 fills the WHERE uid, so the row is found by the entity's own uid and
        // parameter 1 writes that same value back; an entity whose uid matches no row changes
        // nothing and raises no error.
        stmt.bindLong(8, value.getUid());
      }
    };
    // Only the SQL is defined here; deleteLogInfo binds the uid each time it acquires the
    // statement.
    this.__preparedStmtOfDeleteLogInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from RecordInfo where uid=?";
      }
    };
  }

  @Override
  public void insert(final LogRecordInfo LogInfoEntity) {
    // Room's guard that throws if this blocking call runs inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in
      // finally rolls back.
      __insertionAdapterOfLogRecordInfo.insert(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<LogRecordInfo> LogInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so a single failing row rolls back the whole
      // list; an empty list commits no rows.
      __insertionAdapterOfLogRecordInfo.insert(LogInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogInfo(final LogRecordInfo LogInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method drops.
      __updateAdapterOfLogRecordInfo.handle(LogInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogInfo(final long LogInfoID) {
    __db.assertNotSuspendingTransaction();
    // The uid is bound before the transaction opens, because acquiring and binding the shared
    // statement do not depend on the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogInfo.acquire();
    _stmt.bindLong(1, LogInfoID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when executeUpdateDelete throws, so the next delete
      // can reuse the statement.
      __preparedStmtOfDeleteLogInfo.release(_stmt);
    }
  }

  @Override
  public List<LogRecordInfo> getAll() {
    // There is no LIMIT, so every row in the table is read into memory at once.
    final String _sql = "select * from RecordInfo ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sizing by getCount avoids regrowth; an empty table yields an empty list, not null.
      final List<LogRecordInfo> _result = new ArrayList<LogRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaMyloglibraryOrmLogRecordInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogRecordInfo queryLogInfo(final long LogInfoID) {
    final String _sql = "select * from RecordInfo where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The 1 passed to acquire is the number of bind arguments, and index 1 fills the single ? in
    // the WHERE.
    _statement.bindLong(1, LogInfoID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogRecordInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogRecordInfo queryLogInfoByDate(final String dates) {
    final String _sql = "select * from RecordInfo where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding NULL turns the condition into date = NULL, which SQL never treats as true, so a null
    // argument always returns null. Only the first matching row is returned, and with no ORDER BY
    // it is not fixed which of several rows sharing a date comes first.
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
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogRecordInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LogRecordInfo queryFirstLogInfo() {
    // LIMIT 1 with ascending uid reads just the smallest-uid row instead of loading the whole
    // table.
    final String _sql = "SELECT * FROM RecordInfo ORDER BY uid ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // null when no row matches.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_comAlratiaMyloglibraryOrmLogRecordInfo(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogRecordInfo> getLimitDataByDateDesc(final long startIndex, final long endIndex) {
    // SQLite reads LIMIT a,b as offset a then count b, so (40, 20) skips the 40 highest uids and
    // returns the 41st to 60th newest rows; an offset past the last row gives an empty list.
    final String _sql = "select  * from RecordInfo order by uid desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startIndex);
    _statement.bindLong(2, endIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LogRecordInfo> _result = new ArrayList<LogRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaMyloglibraryOrmLogRecordInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private LogRecordInfo __entityCursorConverter_comAlratiaMyloglibraryOrmLogRecordInfo(Cursor _cursor) {
    // Column indices are looked up by name for every row, so the converter does not rely on the
    // column order of SELECT *; a missing column makes getColumnIndexOrThrow throw
    // IllegalArgumentException.
    final long _tmpUid = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid"));
    final String _tmpDate;
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    // Checking isNull first maps a SQL NULL to a null field explicitly instead of relying on what
    // getString returns for it.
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
    final String _tmpOperate;
    final int _cursorIndexOfOperate = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
    if (_cursor.isNull(_cursorIndexOfOperate)) {
      _tmpOperate = null;
    } else {
      _tmpOperate = _cursor.getString(_cursorIndexOfOperate);
    }
    final String _tmpFileName;
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
    if (_cursor.isNull(_cursorIndexOfFileName)) {
      _tmpFileName = null;
    } else {
      _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
    }
    final String _tmpContent;
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    if (_cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = _cursor.getString(_cursorIndexOfContent);
    }
    final String _tmpGps;
    final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
    if (_cursor.isNull(_cursorIndexOfGps)) {
      _tmpGps = null;
    } else {
      _tmpGps = _cursor.getString(_cursorIndexOfGps);
    }
    // Arguments must follow the constructor order uid, date, time, operate, fileName, content,
    // gps; since all but uid are Strings, swapping two here would compile and silently mix up
    // fields.
    return new LogRecordInfo(_tmpUid,_tmpDate,_tmpTime,_tmpOperate,_tmpFileName,_tmpContent,_tmpGps);
  }

  // No type converters are needed, since every column is a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
