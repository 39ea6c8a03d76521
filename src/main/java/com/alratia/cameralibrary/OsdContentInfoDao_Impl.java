/*
 * Implements OsdContentInfoDao on top of a RoomDatabase. The constructor builds an insert adapter,
 * an update adapter and a shared delete statement. Each write method runs one of them inside a
 * begin, setTransactionSuccessful, endTransaction block. Reads acquire a RoomSQLiteQuery, run it
 * through DBUtil.query and turn each row into an OsdContentInfo with the cursor converter. Every
 * method checks assertNotSuspendingTransaction first, and every cursor and pooled statement is
 * closed or released in a finally block.
 */
package com.alratia.cameralibrary;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for OsdContentInfo.TABLE_NAME (uid, txtContent), hand-written in the shape Room 2.4's
 * compiler generates (no annotation processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OsdContentInfoDao_Impl implements OsdContentInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OsdContentInfo> __insertionAdapterOfOsdContentInfo;

  private final EntityDeletionOrUpdateAdapter<OsdContentInfo> __updateAdapterOfOsdContentInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLogInfo;

  public OsdContentInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOsdContentInfo = new EntityInsertionAdapter<OsdContentInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: inserting a uid that already exists replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `" + OsdContentInfo.TABLE_NAME + "` (`uid`,`txtContent`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OsdContentInfo value) {
        // Bind positions 1 and 2 follow the order of the column list in createQuery.
        stmt.bindLong(1, value.getUid());
        stmt.bindString(2, value.getTxtContent());
      }
    };
    this.__updateAdapterOfOsdContentInfo = new EntityDeletionOrUpdateAdapter<OsdContentInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `" + OsdContentInfo.TABLE_NAME + "` SET `uid` = ?,`txtContent` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OsdContentInfo value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindString(2, value.getTxtContent());
        // The third placeholder is the WHERE uid, so the object's own uid selects the row it
        // overwrites.
        stmt.bindLong(3, value.getUid());
      }
    };
    // SharedSQLiteStatement reuses one compiled statement; every acquire must be paired with
    // release.
    this.__preparedStmtOfDeleteLogInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM " + OsdContentInfo.TABLE_NAME + " WHERE uid = ?";
      }
    };
  }

  @Override
  public void insert(final OsdContentInfo log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOsdContentInfo.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<OsdContentInfo> logList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every row is committed or none is.
      __insertionAdapterOfOsdContentInfo.insert(logList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogInfo(final OsdContentInfo log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOsdContentInfo.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogInfo(final long uid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and it is released only
    // after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogInfo.acquire();
    _stmt.bindLong(1, uid);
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
  public List<OsdContentInfo> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " + OsdContentInfo.TABLE_NAME, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count; with no rows, an empty list is returned.
      final List<OsdContentInfo> _result = new ArrayList<OsdContentInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaCameralibraryOsdContentInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OsdContentInfo queryLogInfo(final long uid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " + OsdContentInfo.TABLE_NAME + " WHERE uid = ?", 1);
    _statement.bindLong(1, uid);
    return __queryOne(_statement);
  }

  @Override
  public OsdContentInfo queryFirstLogInfo() {
    // There is no ORDER BY, so the row returned is whichever one SQLite yields first; an empty
    // table gives null.
    return __queryOne(RoomSQLiteQuery.acquire("SELECT * FROM " + OsdContentInfo.TABLE_NAME + " limit 1", 0));
  }

  // null when no row matches.
  private OsdContentInfo __queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_comAlratiaCameralibraryOsdContentInfo(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private OsdContentInfo __entityCursorConverter_comAlratiaCameralibraryOsdContentInfo(Cursor _cursor) {
    // Columns are looked up by name; a missing column makes getColumnIndexOrThrow throw.
    final long _tmpUid = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid"));
    final String _tmpTxtContent = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "txtContent"));
    return new OsdContentInfo(_tmpUid, _tmpTxtContent);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters.
    return Collections.emptyList();
  }
}
