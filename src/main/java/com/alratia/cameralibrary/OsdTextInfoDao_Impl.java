/*
 * Maps OsdTextInfo objects to and from rows of t_osd_text_info. Every write binds through
 * __bindOsdTextInfo, which fills 21 placeholders in COLUMNS order for both the insert and the
 * update adapter; the two delete statements are compiled once, acquired per call and released in
 * finally. Each write runs inside a transaction on the shared RoomDatabase and ends it in finally,
 * so an exception rolls the write back. Reads go through __queryList or __queryOne, which run the
 * query, turn each row into an entity with the cursor converter, then close the cursor and release
 * the pooled query.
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
 * Room DAO for t_osd_text_info, hand-written in the shape Room 2.4's compiler generates (no
 * annotation processor runs in this build). The enums osdType and showTimeList are stored by
 * name, as Room's built-in enum converter does; uid 0 on insert becomes NULL, so SQLite assigns
 * the next key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OsdTextInfoDao_Impl implements OsdTextInfoDao {
  // Matches the order in which __bindOsdTextInfo binds indexes 1 to 21. Reordering one without the
  // other stores values in the wrong columns.
  private static final String COLUMNS = "`uid`,`textTitle`,`textContent`,`osdType`,`showState`,`osdX`,`osdY`,`textSize`,`showTimeList`,`alpha`,`textColor`,`bgColor`,`textWidth`,`font`,`moveSpeed`,`addToFileNameState`,`osdSnCode`,`Reserved1`,`Reserved2`,`Reserved3`,`Reserved4`";

  private final RoomDatabase __db;

  // Compiles its statement once and reuses it for every insert through this DAO.
  private final EntityInsertionAdapter<OsdTextInfo> __insertionAdapterOfOsdTextInfo;

  private final EntityDeletionOrUpdateAdapter<OsdTextInfo> __updateAdapterOfOsdTextInfo;

  // SharedSQLiteStatement lends out one compiled statement, so each acquire is paired with a
  // release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogInfo;

  private final SharedSQLiteStatement __preparedStmtOfClearAllData;

  public OsdTextInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOsdTextInfo = new EntityInsertionAdapter<OsdTextInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on uid into replacing the existing row instead of a constraint
        // failure.
        return "INSERT OR REPLACE INTO `t_osd_text_info` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OsdTextInfo value) {
        __bindOsdTextInfo(stmt, value);
      }
    };
    this.__updateAdapterOfOsdTextInfo = new EntityDeletionOrUpdateAdapter<OsdTextInfo>(__db) {
      @Override
      public String createQuery() {
        // Sets all 21 columns, uid included, then matches on uid as placeholder 22. bind fills
        // placeholders 1 and 22 from the same getUid, so uid is set to the value it is matched on.
        return "UPDATE OR REPLACE `t_osd_text_info` SET `uid` = ?,`textTitle` = ?,`textContent` = ?,`osdType` = ?,`showState` = ?,`osdX` = ?,`osdY` = ?,`textSize` = ?,`showTimeList` = ?,`alpha` = ?,`textColor` = ?,`bgColor` = ?,`textWidth` = ?,`font` = ?,`moveSpeed` = ?,`addToFileNameState` = ?,`osdSnCode` = ?,`Reserved1` = ?,`Reserved2` = ?,`Reserved3` = ?,`Reserved4` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OsdTextInfo value) {
        __bindOsdTextInfo(stmt, value);
        // Placeholder 22 is the WHERE uid. When no row has that uid, the update changes nothing.
        stmt.bindLong(22, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteLogInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_osd_text_info WHERE uid = ?";
      }
    };
    this.__preparedStmtOfClearAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_osd_text_info";
      }
    };
  }

  // Nullable strings go through bindNull, because bindString does not accept null.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private void __bindOsdTextInfo(SupportSQLiteStatement stmt, OsdTextInfo value) {
    // Example: a new entity with uid 0 is bound as 0 and stored under the next key, while an
    // entity with uid 5 replaces row 5 on insert.
    stmt.bindLong(1, value.getUid());
    __bindString(stmt, 2, value.getTextTitle());
    __bindString(stmt, 3, value.getTextContent());
    // A null enum binds NULL, which the nullable TEXT column osdType accepts.
    __bindString(stmt, 4, __OsdType_enumToString(value.getOsdType()));
    stmt.bindLong(5, value.getShowState());
    stmt.bindLong(6, value.getOsdX());
    stmt.bindLong(7, value.getOsdY());
    stmt.bindLong(8, value.getTextSize());
    // The entity's showPlace property is stored in the showTimeList column.
    __bindString(stmt, 9, __OsdShowTime_enumToString(value.getShowPlace()));
    // Float values widen to double for the REAL columns.
    stmt.bindDouble(10, value.getAlpha());
    __bindString(stmt, 11, value.getTextColor());
    __bindString(stmt, 12, value.getBgColor());
    stmt.bindDouble(13, value.getTextWidth());
    __bindString(stmt, 14, value.getFont());
    stmt.bindLong(15, value.getMoveSpeed());
    stmt.bindLong(16, value.getAddToFileNameState());
    __bindString(stmt, 17, value.getOsdSnCode());
    __bindString(stmt, 18, value.getReserved1());
    __bindString(stmt, 19, value.getReserved2());
    __bindString(stmt, 20, value.getReserved3());
    __bindString(stmt, 21, value.getReserved4());
  }

  @Override
  public void insert(final OsdTextInfo log) {
    // Room's guard against blocking DAO calls made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the entity, runs the insert and releases
      // the statement.
      __insertionAdapterOfOsdTextInfo.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<OsdTextInfo> logList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in turn with one compiled statement inside this single transaction,
      // so a failure part-way stores none of the list. An empty list commits nothing.
      __insertionAdapterOfOsdTextInfo.insert(logList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogInfo(final OsdTextInfo log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the update. The count of rows it returns is discarded.
      __updateAdapterOfOsdTextInfo.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogInfo(final long uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogInfo.acquire();
    // Bound before the transaction starts. The statement stays acquired until the finally block
    // releases it.
    _stmt.bindLong(1, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back whether the delete succeeded or
      // threw.
      __preparedStmtOfDeleteLogInfo.release(_stmt);
    }
  }

  @Override
  public void clearAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllData.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. Because uid uses AUTOINCREMENT, later inserts still do not reuse the
      // removed keys.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllData.release(_stmt);
    }
  }

  @Override
  public List<OsdTextInfo> getAll() {
    // Only rows with showState 1 are returned. The second argument to acquire is the number of
    // placeholders, here 0.
    return __queryList(RoomSQLiteQuery.acquire("SELECT * FROM t_osd_text_info where showState = 1", 0));
  }

  @Override
  public List<OsdTextInfo> getDataNoBantou() {
    return __queryList(RoomSQLiteQuery.acquire("SELECT * FROM t_osd_text_info where showState = 1 and osdType != 7", 0));
  }

  @Override
  public List<OsdTextInfo> getDataByType(final OsdShowTime osdTypeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_osd_text_info where showState = 1 and showTimeList = ?", 1);
    // Matched by the enum's stored name. A null argument binds NULL, and "= NULL" matches no row
    // in SQL, so null yields an empty list.
    final String _tmp = __OsdShowTime_enumToString(osdTypeId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return __queryList(_statement);
  }

  @Override
  public OsdTextInfo queryLogInfo(final long uid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_osd_text_info WHERE uid = ?", 1);
    _statement.bindLong(1, uid);
    return __queryOne(_statement);
  }

  @Override
  public OsdTextInfo queryFirstLogInfo() {
    // Without ORDER BY, SQLite decides which row comes first. Returns null on an empty table.
    return __queryOne(RoomSQLiteQuery.acquire("SELECT * FROM t_osd_text_info limit 1", 0));
  }

  @Override
  public OsdTextInfo queryLogInfo(final String title) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_osd_text_info WHERE textTitle = ? limit 1", 1);
    // A null title binds NULL, matches nothing and so returns null.
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    return __queryOne(_statement);
  }

  private List<OsdTextInfo> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it comes rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. With no rows the result is an empty list, not null.
      final List<OsdTextInfo> _result = new ArrayList<OsdTextInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comAlratiaCameralibraryOsdTextInfo(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when converting a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // null when no row matches.
  private OsdTextInfo __queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; any further rows are ignored.
      return _cursor.moveToFirst() ? __entityCursorConverter_comAlratiaCameralibraryOsdTextInfo(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static String __string(Cursor _cursor, String _column) {
    // Looking up by name throws IllegalArgumentException when the column is absent, rather than
    // reading a wrong index.
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, _column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static int __int(Cursor _cursor, String _column) {
    // No null check in this helper or in __float, since the INTEGER and REAL columns are NOT NULL
    // in the schema.
    return _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, _column));
  }

  private static float __float(Cursor _cursor, String _column) {
    return _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, _column));
  }

  // Column indexes are looked up by name for each row. Each setter mirrors one slot of
  // __bindOsdTextInfo.
  private OsdTextInfo __entityCursorConverter_comAlratiaCameralibraryOsdTextInfo(Cursor _cursor) {
    final OsdTextInfo _entity = new OsdTextInfo();
    _entity.setUid(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
    _entity.setTextTitle(__string(_cursor, "textTitle"));
    _entity.setTextContent(__string(_cursor, "textContent"));
    _entity.setOsdType(__OsdType_stringToEnum(__string(_cursor, "osdType")));
    _entity.setShowState(__int(_cursor, "showState"));
    _entity.setOsdX(__int(_cursor, "osdX"));
    _entity.setOsdY(__int(_cursor, "osdY"));
    _entity.setTextSize(__int(_cursor, "textSize"));
    _entity.setShowPlace(__OsdShowTime_stringToEnum(__string(_cursor, "showTimeList")));
    _entity.setAlpha(__float(_cursor, "alpha"));
    _entity.setTextColor(__string(_cursor, "textColor"));
    _entity.setBgColor(__string(_cursor, "bgColor"));
    _entity.setTextWidth(__float(_cursor, "textWidth"));
    _entity.setFont(__string(_cursor, "font"));
    _entity.setMoveSpeed(__int(_cursor, "moveSpeed"));
    _entity.setAddToFileNameState(__int(_cursor, "addToFileNameState"));
    _entity.setOsdSnCode(__string(_cursor, "osdSnCode"));
    _entity.setReserved1(__string(_cursor, "Reserved1"));
    _entity.setReserved2(__string(_cursor, "Reserved2"));
    _entity.setReserved3(__string(_cursor, "Reserved3"));
    _entity.setReserved4(__string(_cursor, "Reserved4"));
    return _entity;
  }

  private static String __OsdType_enumToString(final OsdType _value) {
    return _value == null ? null : _value.name();
  }

  private static OsdType __OsdType_stringToEnum(final String _value) {
    // valueOf throws IllegalArgumentException for a stored name with no matching constant, for
    // example after a constant is renamed.
    return _value == null ? null : OsdType.valueOf(_value);
  }

  private static String __OsdShowTime_enumToString(final OsdShowTime _value) {
    return _value == null ? null : _value.name();
  }

  private static OsdShowTime __OsdShowTime_stringToEnum(final String _value) {
    return _value == null ? null : OsdShowTime.valueOf(_value);
  }

  // Empty, because the enums are converted by the private helpers above rather than by a converter
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
