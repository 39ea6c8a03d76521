/*
 * Stores LogDevInfo records in the DevInfo table of a Room database and reads them back. The
 * constructor ties three reusable write statements to the given database: an insert-or-replace, an
 * update keyed on uid, and a delete by uid. Each write method runs its statement inside a database
 * transaction, so work that fails before setTransactionSuccessful is rolled back when
 * endTransaction runs. Each read method borrows a pooled query, binds its arguments, copies the
 * resulting rows into new LogDevInfo objects column by column, and closes the cursor and releases
 * the query in a finally block. The object holds no state besides the database and these three
 * statement holders.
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

import com.alratia.myloglibrary.orm.LogDevInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LogDevInfoDao_Impl implements LogDevInfoDao {
    /**
     * Database that every statement and query here runs against; it also supplies the begin,
     * mark-successful and end transaction calls.
     */
    private final RoomDatabase db;

    /**
     * Builds and binds the INSERT OR REPLACE statement; both insert and insertList go through it.
     */
    private final EntityInsertionAdapter<LogDevInfo> __insertionAdapterOfLogInfoEntity;

    /**
     * Update statement used by updateLogInfo; it finds the row to change by uid.
     */
    private final EntityDeletionOrUpdateAdapter<LogDevInfo> __updateAdapterOfLogInfoEntity;

    /**
     * Holds one compiled delete statement, which deleteLogInfo acquires, binds and releases on
     * each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLogInfo;

    /**
     * Only wires up the three statement holders around the given database; no SQL runs here.
     */
    public LogDevInfoDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfLogInfoEntity = new EntityInsertionAdapter<LogDevInfo>(db) {
            public String createQuery() {
                // OR REPLACE means inserting a uid that already exists deletes the old row and
                // writes the new one instead of failing, so an insert also works as an upsert. The
                // column order here fixes the bind positions below: uid is 1, sdate 2, and so on
                // through validtime at 12.
                return "INSERT OR REPLACE INTO `DevInfo` (`uid`,`sdate`,`stime`,`edate`,`etime`,`eSsid`,`version`,`bversion`,`ctype`,`cid`,`devcode`,`validtime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the twelve placeholders; a position out of step with the
            // column list in createQuery would write a value into the wrong column.
            public void bind(SupportSQLiteStatement stmt, LogDevInfo value) {
                // uid is read as a primitive long, so it is bound without a null check; the other
                // eleven fields are strings.
                stmt.bindLong(1, value.getUid());
                // A string field that is null is bound as SQL NULL, because bindString rejects a
                // null value; the same pattern repeats for positions 3 to 12.
                if (value.getSdate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSdate());
                }
                if (value.getStime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStime());
                }
                if (value.getEdate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEdate());
                }
                if (value.getEtime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEtime());
                }
                if (value.getEssid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEssid());
                }
                if (value.getVersion() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVersion());
                }
                if (value.getBversion() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBversion());
                }
                if (value.getCtype() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCtype());
                }
                if (value.getCid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCid());
                }
                if (value.getDevcode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDevcode());
                }
                if (value.getValidtime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getValidtime());
                }
            }
        };
        // Update adapter; its handle call returns the number of changed rows, which updateLogInfo
        // does not use.
        this.__updateAdapterOfLogInfoEntity = new EntityDeletionOrUpdateAdapter<LogDevInfo>(db) {
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this one statement and throw; a uid
                // with no matching row changes nothing and throws nothing. SET also writes uid,
                // but with the same value the WHERE clause uses, so the key of the row stays the
                // same.
                return "UPDATE OR ABORT `DevInfo` SET `uid` = ?,`sdate` = ?,`stime` = ?,`edate` = ?,`etime` = ?,`eSsid` = ?,`version` = ?,`bversion` = ?,`ctype` = ?,`cid` = ?,`devcode` = ?,`validtime` = ? WHERE `uid` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, LogDevInfo value) {
                // Positions 1 to 12 follow the SET list in the same order the insert binding uses.
                stmt.bindLong(1, value.getUid());
                if (value.getSdate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSdate());
                }
                if (value.getStime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStime());
                }
                if (value.getEdate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEdate());
                }
                if (value.getEtime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEtime());
                }
                if (value.getEssid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEssid());
                }
                if (value.getVersion() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVersion());
                }
                if (value.getBversion() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBversion());
                }
                if (value.getCtype() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCtype());
                }
                if (value.getCid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCid());
                }
                if (value.getDevcode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDevcode());
                }
                if (value.getValidtime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getValidtime());
                }
                // Position 13 feeds the WHERE clause, so the row is found by the entity's own uid;
                // an entity with uid 7 rewrites only the row whose uid is 7.
                stmt.bindLong(13, value.getUid());
            }
        };
        // Delete statement; its single placeholder takes the uid to remove.
        this.__preparedStmtOfDeleteLogInfo = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "delete from DevInfo where uid=?";
            }
        };
    }

    /**
     * Stores one entity, replacing any existing row with the same uid.
     */
    public void insert(final LogDevInfo LogInfoEntity) {
        // Room's guard against making this blocking call from inside a suspending transaction; it
        // throws in that case instead of running the statement.
        this.db.assertNotSuspendingTransaction();
        // Pairs with endTransaction in the finally block; unless setTransactionSuccessful runs
        // first, endTransaction rolls the work back.
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfLogInfoEntity.insert(LogInfoEntity);
            // Reached only if the insert did not throw, which marks the work to be committed.
            this.db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back, and runs even on failure so the transaction is never left
            // open on this thread.
            this.db.endTransaction();
        }
    }

    /**
     * All rows go in under one transaction, so if any insert fails none of the list is kept. An
     * empty list runs no insert and commits an empty transaction.
     */
    public void insertList(final List<LogDevInfo> LogInfoEntities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Inserts in list order under the same OR REPLACE rule, so when two items share a uid
            // the later one is what remains.
            this.__insertionAdapterOfLogInfoEntity.insert(LogInfoEntities);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Rewrites every column of the row whose uid matches the entity.
     */
    public void updateLogInfo(final LogDevInfo LogInfoEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Binds the entity to the update statement and runs it once.
            this.__updateAdapterOfLogInfoEntity.handle(LogInfoEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Removes the row with this uid; a uid with no row deletes nothing and does not throw.
     */
    public void deleteLogInfo(final long LogInfoID) {
        this.db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; it must be handed back with release so the next
        // call can reuse that instance.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteLogInfo.acquire();
        _stmt.bindLong(1, LogInfoID);
        this.db.beginTransaction();
        try {
            // Returns the count of deleted rows, which this method discards.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Released after the transaction ends, on success or failure, so the shared statement
            // is never left held.
            this.__preparedStmtOfDeleteLogInfo.release(_stmt);
        }
    }

    /**
     * Returns every row, highest uid first; an empty table gives an empty list, not null.
     */
    public List<LogDevInfo> getAll() {
        String _sql = "select * from DevInfo ORDER BY uid DESC";
        // Borrows a pooled query object with no argument slots; it goes back to the pool in the
        // finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // The false flag asks Room for the cursor as it is rather than a copy, and null means no
        // cancellation signal is passed.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the order in which
            // select * returns columns does not matter; a missing column throws here.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
            int _cursorIndexOfStime = CursorUtil.getColumnIndexOrThrow(_cursor, "stime");
            int _cursorIndexOfEdate = CursorUtil.getColumnIndexOrThrow(_cursor, "edate");
            int _cursorIndexOfEtime = CursorUtil.getColumnIndexOrThrow(_cursor, "etime");
            int _cursorIndexOfEssid = CursorUtil.getColumnIndexOrThrow(_cursor, "eSsid");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfBversion = CursorUtil.getColumnIndexOrThrow(_cursor, "bversion");
            int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfDevcode = CursorUtil.getColumnIndexOrThrow(_cursor, "devcode");
            int _cursorIndexOfValidtime = CursorUtil.getColumnIndexOrThrow(_cursor, "validtime");
            // Capacity is set to the row count, so the list does not have to grow while it fills.
            List<LogDevInfo> _result = new ArrayList<LogDevInfo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (_cursor.moveToNext()) {
                LogDevInfo _item;
                _item = new LogDevInfo();
                _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                // Each string column is checked with isNull first, so a stored NULL comes back as
                // a Java null.
                _item.setSdate(_cursor.isNull(_cursorIndexOfSdate) ? null : _cursor.getString(_cursorIndexOfSdate));
                _item.setStime(_cursor.isNull(_cursorIndexOfStime) ? null : _cursor.getString(_cursorIndexOfStime));
                _item.setEdate(_cursor.isNull(_cursorIndexOfEdate) ? null : _cursor.getString(_cursorIndexOfEdate));
                _item.setEtime(_cursor.isNull(_cursorIndexOfEtime) ? null : _cursor.getString(_cursorIndexOfEtime));
                _item.setEssid(_cursor.isNull(_cursorIndexOfEssid) ? null : _cursor.getString(_cursorIndexOfEssid));
                _item.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
                _item.setBversion(_cursor.isNull(_cursorIndexOfBversion) ? null : _cursor.getString(_cursorIndexOfBversion));
                _item.setCtype(_cursor.isNull(_cursorIndexOfCtype) ? null : _cursor.getString(_cursorIndexOfCtype));
                _item.setCid(_cursor.isNull(_cursorIndexOfCid) ? null : _cursor.getString(_cursorIndexOfCid));
                _item.setDevcode(_cursor.isNull(_cursorIndexOfDevcode) ? null : _cursor.getString(_cursorIndexOfDevcode));
                _item.setValidtime(_cursor.isNull(_cursorIndexOfValidtime) ? null : _cursor.getString(_cursorIndexOfValidtime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the normal path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by uid and returns null when none exists, so callers must check for null.
     */
    public LogDevInfo queryLogInfo(final long LogInfoID) {
        String _sql = "select * from DevInfo where uid=?";
        // One argument slot, filled with the uid at position 1 just below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, LogInfoID);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
            int _cursorIndexOfStime = CursorUtil.getColumnIndexOrThrow(_cursor, "stime");
            int _cursorIndexOfEdate = CursorUtil.getColumnIndexOrThrow(_cursor, "edate");
            int _cursorIndexOfEtime = CursorUtil.getColumnIndexOrThrow(_cursor, "etime");
            int _cursorIndexOfEssid = CursorUtil.getColumnIndexOrThrow(_cursor, "eSsid");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfBversion = CursorUtil.getColumnIndexOrThrow(_cursor, "bversion");
            int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfDevcode = CursorUtil.getColumnIndexOrThrow(_cursor, "devcode");
            int _cursorIndexOfValidtime = CursorUtil.getColumnIndexOrThrow(_cursor, "validtime");
            LogDevInfo _result;
            // moveToFirst is false on an empty result, which leads to the null branch; when a row
            // exists, only that first row is read.
            if (_cursor.moveToFirst()) {
                _result = new LogDevInfo();
                _result.setUid(_cursor.getLong(_cursorIndexOfUid));
                _result.setSdate(_cursor.isNull(_cursorIndexOfSdate) ? null : _cursor.getString(_cursorIndexOfSdate));
                _result.setStime(_cursor.isNull(_cursorIndexOfStime) ? null : _cursor.getString(_cursorIndexOfStime));
                _result.setEdate(_cursor.isNull(_cursorIndexOfEdate) ? null : _cursor.getString(_cursorIndexOfEdate));
                _result.setEtime(_cursor.isNull(_cursorIndexOfEtime) ? null : _cursor.getString(_cursorIndexOfEtime));
                _result.setEssid(_cursor.isNull(_cursorIndexOfEssid) ? null : _cursor.getString(_cursorIndexOfEssid));
                _result.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
                _result.setBversion(_cursor.isNull(_cursorIndexOfBversion) ? null : _cursor.getString(_cursorIndexOfBversion));
                _result.setCtype(_cursor.isNull(_cursorIndexOfCtype) ? null : _cursor.getString(_cursorIndexOfCtype));
                _result.setCid(_cursor.isNull(_cursorIndexOfCid) ? null : _cursor.getString(_cursorIndexOfCid));
                _result.setDevcode(_cursor.isNull(_cursorIndexOfDevcode) ? null : _cursor.getString(_cursorIndexOfDevcode));
                _result.setValidtime(_cursor.isNull(_cursorIndexOfValidtime) ? null : _cursor.getString(_cursorIndexOfValidtime));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose edate equals the given text exactly, or null when none matches.
     */
    public LogDevInfo queryLogInfoByDate(final String dates) {
        String _sql = "select * from DevInfo where edate=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds SQL NULL, and edate = NULL is never true in SQL, so a null input
        // always yields a null result.
        if (dates == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dates);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
            int _cursorIndexOfStime = CursorUtil.getColumnIndexOrThrow(_cursor, "stime");
            int _cursorIndexOfEdate = CursorUtil.getColumnIndexOrThrow(_cursor, "edate");
            int _cursorIndexOfEtime = CursorUtil.getColumnIndexOrThrow(_cursor, "etime");
            int _cursorIndexOfEssid = CursorUtil.getColumnIndexOrThrow(_cursor, "eSsid");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfBversion = CursorUtil.getColumnIndexOrThrow(_cursor, "bversion");
            int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfDevcode = CursorUtil.getColumnIndexOrThrow(_cursor, "devcode");
            int _cursorIndexOfValidtime = CursorUtil.getColumnIndexOrThrow(_cursor, "validtime");
            LogDevInfo _result;
            // With no ORDER BY, SQLite guarantees no order, so if several rows share the same
            // edate this query does not fix which one comes back.
            if (_cursor.moveToFirst()) {
                _result = new LogDevInfo();
                _result.setUid(_cursor.getLong(_cursorIndexOfUid));
                _result.setSdate(_cursor.isNull(_cursorIndexOfSdate) ? null : _cursor.getString(_cursorIndexOfSdate));
                _result.setStime(_cursor.isNull(_cursorIndexOfStime) ? null : _cursor.getString(_cursorIndexOfStime));
                _result.setEdate(_cursor.isNull(_cursorIndexOfEdate) ? null : _cursor.getString(_cursorIndexOfEdate));
                _result.setEtime(_cursor.isNull(_cursorIndexOfEtime) ? null : _cursor.getString(_cursorIndexOfEtime));
                _result.setEssid(_cursor.isNull(_cursorIndexOfEssid) ? null : _cursor.getString(_cursorIndexOfEssid));
                _result.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
                _result.setBversion(_cursor.isNull(_cursorIndexOfBversion) ? null : _cursor.getString(_cursorIndexOfBversion));
                _result.setCtype(_cursor.isNull(_cursorIndexOfCtype) ? null : _cursor.getString(_cursorIndexOfCtype));
                _result.setCid(_cursor.isNull(_cursorIndexOfCid) ? null : _cursor.getString(_cursorIndexOfCid));
                _result.setDevcode(_cursor.isNull(_cursorIndexOfDevcode) ? null : _cursor.getString(_cursorIndexOfDevcode));
                _result.setValidtime(_cursor.isNull(_cursorIndexOfValidtime) ? null : _cursor.getString(_cursorIndexOfValidtime));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row with the smallest uid, or null when the table is empty.
     */
    public LogDevInfo queryFirstLogInfo() {
        // Ascending order with LIMIT 1 means SQLite hands back at most one row, the lowest uid.
        String _sql = "SELECT * FROM DevInfo ORDER BY uid ASC LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
            int _cursorIndexOfStime = CursorUtil.getColumnIndexOrThrow(_cursor, "stime");
            int _cursorIndexOfEdate = CursorUtil.getColumnIndexOrThrow(_cursor, "edate");
            int _cursorIndexOfEtime = CursorUtil.getColumnIndexOrThrow(_cursor, "etime");
            int _cursorIndexOfEssid = CursorUtil.getColumnIndexOrThrow(_cursor, "eSsid");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfBversion = CursorUtil.getColumnIndexOrThrow(_cursor, "bversion");
            int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfDevcode = CursorUtil.getColumnIndexOrThrow(_cursor, "devcode");
            int _cursorIndexOfValidtime = CursorUtil.getColumnIndexOrThrow(_cursor, "validtime");
            LogDevInfo _result;
            if (_cursor.moveToFirst()) {
                _result = new LogDevInfo();
                _result.setUid(_cursor.getLong(_cursorIndexOfUid));
                _result.setSdate(_cursor.isNull(_cursorIndexOfSdate) ? null : _cursor.getString(_cursorIndexOfSdate));
                _result.setStime(_cursor.isNull(_cursorIndexOfStime) ? null : _cursor.getString(_cursorIndexOfStime));
                _result.setEdate(_cursor.isNull(_cursorIndexOfEdate) ? null : _cursor.getString(_cursorIndexOfEdate));
                _result.setEtime(_cursor.isNull(_cursorIndexOfEtime) ? null : _cursor.getString(_cursorIndexOfEtime));
                _result.setEssid(_cursor.isNull(_cursorIndexOfEssid) ? null : _cursor.getString(_cursorIndexOfEssid));
                _result.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
                _result.setBversion(_cursor.isNull(_cursorIndexOfBversion) ? null : _cursor.getString(_cursorIndexOfBversion));
                _result.setCtype(_cursor.isNull(_cursorIndexOfCtype) ? null : _cursor.getString(_cursorIndexOfCtype));
                _result.setCid(_cursor.isNull(_cursorIndexOfCid) ? null : _cursor.getString(_cursorIndexOfCid));
                _result.setDevcode(_cursor.isNull(_cursorIndexOfDevcode) ? null : _cursor.getString(_cursorIndexOfDevcode));
                _result.setValidtime(_cursor.isNull(_cursorIndexOfValidtime) ? null : _cursor.getString(_cursorIndexOfValidtime));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one page of rows, highest uid first; an offset past the last row gives an empty
     * list.
     */
    public List<LogDevInfo> getLimitDataByDateDesc(final long startIndex, final long endIndex) {
        // In SQLite's LIMIT a,b form the first value is the number of rows to skip and the second
        // is the most rows to return, so startIndex acts as an offset and endIndex as a row count.
        // For example, startIndex 20 and endIndex 10 skip the 20 highest uids and return the next
        // 10; a negative second value removes the upper bound.
        String _sql = "select * from DevInfo order by uid desc limit ?,?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Binding follows the placeholder order: position 1 is the skip count, position 2 the row
        // count.
        _statement.bindLong(_argIndex, startIndex);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endIndex);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
            int _cursorIndexOfStime = CursorUtil.getColumnIndexOrThrow(_cursor, "stime");
            int _cursorIndexOfEdate = CursorUtil.getColumnIndexOrThrow(_cursor, "edate");
            int _cursorIndexOfEtime = CursorUtil.getColumnIndexOrThrow(_cursor, "etime");
            int _cursorIndexOfEssid = CursorUtil.getColumnIndexOrThrow(_cursor, "eSsid");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfBversion = CursorUtil.getColumnIndexOrThrow(_cursor, "bversion");
            int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfDevcode = CursorUtil.getColumnIndexOrThrow(_cursor, "devcode");
            int _cursorIndexOfValidtime = CursorUtil.getColumnIndexOrThrow(_cursor, "validtime");
            // The row count here is at most endIndex when endIndex is not negative, so the list is
            // sized to the page, not the table.
            List<LogDevInfo> _result = new ArrayList<LogDevInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                LogDevInfo _item;
                _item = new LogDevInfo();
                _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                _item.setSdate(_cursor.isNull(_cursorIndexOfSdate) ? null : _cursor.getString(_cursorIndexOfSdate));
                _item.setStime(_cursor.isNull(_cursorIndexOfStime) ? null : _cursor.getString(_cursorIndexOfStime));
                _item.setEdate(_cursor.isNull(_cursorIndexOfEdate) ? null : _cursor.getString(_cursorIndexOfEdate));
                _item.setEtime(_cursor.isNull(_cursorIndexOfEtime) ? null : _cursor.getString(_cursorIndexOfEtime));
                _item.setEssid(_cursor.isNull(_cursorIndexOfEssid) ? null : _cursor.getString(_cursorIndexOfEssid));
                _item.setVersion(_cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion));
                _item.setBversion(_cursor.isNull(_cursorIndexOfBversion) ? null : _cursor.getString(_cursorIndexOfBversion));
                _item.setCtype(_cursor.isNull(_cursorIndexOfCtype) ? null : _cursor.getString(_cursorIndexOfCtype));
                _item.setCid(_cursor.isNull(_cursorIndexOfCid) ? null : _cursor.getString(_cursorIndexOfCid));
                _item.setDevcode(_cursor.isNull(_cursorIndexOfDevcode) ? null : _cursor.getString(_cursorIndexOfDevcode));
                _item.setValidtime(_cursor.isNull(_cursorIndexOfValidtime) ? null : _cursor.getString(_cursorIndexOfValidtime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps to a long or a String, which need no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
