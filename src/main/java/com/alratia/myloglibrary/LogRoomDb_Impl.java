/*
 * Opens the SQLite file behind LogRoomDb and describes its seven log tables. Each row of TABLES
 * describes one table, and the create, drop, validate, clear and invalidation-tracking code all
 * derive their SQL or schema from those rows. createOpenHelper hands a RoomOpenHelper delegate to
 * the configured helper factory. When the file opens, the delegate records the database and starts
 * the invalidation tracker, which createInvalidationTracker builds from the same table names. Each
 * DAO is created lazily, once per database object, and runs every query through it.
 */
package com.alratia.myloglibrary;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alratia.myloglibrary.dao.LogBugInfoDao;
import com.alratia.myloglibrary.dao.LogBugInfoDao_Impl;
import com.alratia.myloglibrary.dao.LogDeleteInfoDao;
import com.alratia.myloglibrary.dao.LogDeleteInfoDao_Impl;
import com.alratia.myloglibrary.dao.LogDevInfoDao;
import com.alratia.myloglibrary.dao.LogDevInfoDao_Impl;
import com.alratia.myloglibrary.dao.LogOperatorInfoDao;
import com.alratia.myloglibrary.dao.LogOperatorInfoDao_Impl;
import com.alratia.myloglibrary.dao.LogRecordInfoDao;
import com.alratia.myloglibrary.dao.LogRecordInfoDao_Impl;
import com.alratia.myloglibrary.dao.LogRunInfoDao;
import com.alratia.myloglibrary.dao.LogRunInfoDao_Impl;
import com.alratia.myloglibrary.dao.LogSetInfoDao;
import com.alratia.myloglibrary.dao.LogSetInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the shape Room 2.4's compiler generates for LogRoomDb (no annotation processor
 * runs in this build; Room.databaseBuilder loads this class by name). Every table has a long
 * primary key uid, set by MyLogDbHelper to the write time, and nullable TEXT columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogRoomDb_Impl extends LogRoomDb {
  // createAllTables stores this string in room_master_table, and RoomOpenHelper receives it as
  // both the identity hash and the legacy hash, so a file that stores any other hash is rejected
  // when opened.
  private static final String IDENTITY_HASH = "6f1d2c9a0b7e4d35a8c1e2f3b4a59687";

  /** Table name, entity class name and TEXT columns of each entity, in LogRoomDb's order. */
  private static final String[][] TABLES = {
      {"BugInfo", "com.alratia.myloglibrary.orm.LogBugInfo", "date", "time", "bug"},
      {"RunInfo", "com.alratia.myloglibrary.orm.LogRunInfo", "date", "time", "status"},
      {"SetInfo", "com.alratia.myloglibrary.orm.LogSetInfo", "date", "time", "content"},
      {"RecordInfo", "com.alratia.myloglibrary.orm.LogRecordInfo", "date", "time", "operate", "fileName", "content", "gps"},
      {"OperatorInfo", "com.alratia.myloglibrary.orm.LogOperatorInfo", "date", "time", "operate", "status"},
      {"DeleteInfo", "com.alratia.myloglibrary.orm.LogDeleteInfo", "date", "time", "num", "content"},
      {"DevInfo", "com.alratia.myloglibrary.orm.LogDevInfo", "sdate", "stime", "edate", "etime", "eSsid", "version", "bversion", "ctype", "cid", "devcode", "validtime"}};

  // One field per DAO getter; volatile lets each getter's unlocked fast path see an instance fully
  // built by another thread.
  private volatile LogBugInfoDao _logBugInfoDao;

  private volatile LogRunInfoDao _logRunInfoDao;

  private volatile LogSetInfoDao _logSetInfoDao;

  private volatile LogRecordInfoDao _logRecordInfoDao;

  private volatile LogOperatorInfoDao _logOperatorInfoDao;

  private volatile LogDeleteInfoDao _logDeleteInfoDao;

  private volatile LogDevInfoDao _logDevInfoDao;

  // Index 0 of a TABLES row is the table name and index 1 is the entity class, which is not a
  // column, so columns start at index 2. The BugInfo row yields CREATE TABLE IF NOT EXISTS
  // `BugInfo` (`uid` INTEGER NOT NULL, `date` TEXT, `time` TEXT, `bug` TEXT, PRIMARY KEY(`uid`)),
  // the same shape onValidateSchema expects.
  private static String createSql(String[] _table) {
    final StringBuilder _sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(_table[0]).append("` (`uid` INTEGER NOT NULL");
    for (int _i = 2; _i < _table.length; _i++) {
      _sql.append(", `").append(_table[_i]).append("` TEXT");
    }
    return _sql.append(", PRIMARY KEY(`uid`))").toString();
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls this delegate to create, drop and validate the tables of schema version
    // 1; the two hash arguments after it are the current and legacy identity hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String[] _table : TABLES) {
          _db.execSQL(createSql(_table));
        }
        // The master table holds the schema hash in one row that the open-time identity check
        // reads; INSERT OR REPLACE keeps it a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String[] _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table[0] + "`");
        }
        // Callbacks hear of the destructive migration only after every table is gone; mCallbacks
        // is null when the builder registered none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so the tracker set up next and the user callbacks after it
        // see this database as open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Tables are checked in TABLES order and the first mismatch ends the check, so the message
        // names one table. The map capacity _table.length - 1 is the column count: uid plus length
        // - 2 TEXT columns, 12 for the 13-entry DevInfo row.
        for (String[] _table : TABLES) {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(_table.length - 1);
          // Primary-key position 1 marks uid as the key; position 0 on each TEXT column means it
          // is not part of the key, matching createSql.
          _columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          for (int _i = 2; _i < _table.length; _i++) {
            _columns.put(_table[_i], new TableInfo.Column(_table[_i], "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo _info = new TableInfo(_table[0], _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(_db, _table[0]);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _table[0] + "(" + _table[1] + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // configuration.name is the file name given to the builder (null gives an in-memory database);
    // the factory's helper calls _openCallback when the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and the tracker watches
    // only the table names taken from column 0 of TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    final String[] _tableNames = new String[TABLES.length];
    for (int _i = 0; _i < TABLES.length; _i++) {
      _tableNames[_i] = TABLES[_i][0];
    }
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since everything
    // below is blocking I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part-way leaves every table unchanged.
      super.beginTransaction();
      for (String[] _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file.
      // VACUUM then rebuilds it smaller, but SQLite refuses VACUUM inside a transaction, so it is
      // skipped while the caller holds an outer one. Both steps run in finally, and so run after a
      // failed delete too.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing; for the
    // DeleteInfo and OperatorInfo DAOs that list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogBugInfoDao.class, LogBugInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogRunInfoDao.class, LogRunInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogSetInfoDao.class, LogSetInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogRecordInfoDao.class, LogRecordInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogOperatorInfoDao.class, LogOperatorInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDeleteInfoDao.class, LogDeleteInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDevInfoDao.class, LogDevInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation, the same in each getter: the unlocked read returns an existing
  // DAO without locking, and the check is repeated under the lock so two threads racing on first
  // use still build only one instance.
  @Override
  public LogBugInfoDao getBugDao() {
    if (_logBugInfoDao != null) {
      return _logBugInfoDao;
    }
    synchronized (this) {
      if (_logBugInfoDao == null) {
        _logBugInfoDao = new LogBugInfoDao_Impl(this);
      }
      return _logBugInfoDao;
    }
  }

  @Override
  public LogRunInfoDao getRunDao() {
    if (_logRunInfoDao != null) {
      return _logRunInfoDao;
    }
    synchronized (this) {
      if (_logRunInfoDao == null) {
        _logRunInfoDao = new LogRunInfoDao_Impl(this);
      }
      return _logRunInfoDao;
    }
  }

  @Override
  public LogSetInfoDao getSetDao() {
    if (_logSetInfoDao != null) {
      return _logSetInfoDao;
    }
    synchronized (this) {
      if (_logSetInfoDao == null) {
        _logSetInfoDao = new LogSetInfoDao_Impl(this);
      }
      return _logSetInfoDao;
    }
  }

  @Override
  public LogRecordInfoDao getRecordDao() {
    if (_logRecordInfoDao != null) {
      return _logRecordInfoDao;
    }
    synchronized (this) {
      if (_logRecordInfoDao == null) {
        _logRecordInfoDao = new LogRecordInfoDao_Impl(this);
      }
      return _logRecordInfoDao;
    }
  }

  @Override
  public LogOperatorInfoDao getOperatorDao() {
    if (_logOperatorInfoDao != null) {
      return _logOperatorInfoDao;
    }
    synchronized (this) {
      if (_logOperatorInfoDao == null) {
        _logOperatorInfoDao = new LogOperatorInfoDao_Impl(this);
      }
      return _logOperatorInfoDao;
    }
  }

  @Override
  public LogDeleteInfoDao getDeleteDao() {
    if (_logDeleteInfoDao != null) {
      return _logDeleteInfoDao;
    }
    synchronized (this) {
      if (_logDeleteInfoDao == null) {
        _logDeleteInfoDao = new LogDeleteInfoDao_Impl(this);
      }
      return _logDeleteInfoDao;
    }
  }

  @Override
  public LogDevInfoDao getDevDao() {
    if (_logDevInfoDao != null) {
      return _logDevInfoDao;
    }
    // Every getter locks this same database object, so the first creation of any DAO waits for a
    // first creation of any other.
    synchronized (this) {
      if (_logDevInfoDao == null) {
        _logDevInfoDao = new LogDevInfoDao_Impl(this);
      }
      return _logDevInfoDao;
    }
  }
}
