/*
 * Builds the SQLite layer behind OsdRoomDb. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, opens and validates the two OSD tables, then hands that callback to the
 * open-helper factory from the configuration. IDENTITY_HASH is written into room_master_table on
 * creation and passed to RoomOpenHelper, which checks it when a file is opened. onOpen stores the
 * database in mDatabase and initialises the invalidation tracker, whose watched tables come from
 * createInvalidationTracker and name the same two tables. The DAO getters each build one DAO
 * lazily over this database, and clearAllTables empties both tables in one transaction.
 */
package com.alratia.cameralibrary;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the shape Room 2.4's compiler generates for OsdRoomDb (no annotation processor
 * runs in this build; Room.databaseBuilder loads this class by name).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OsdRoomDb_Impl extends OsdRoomDb {
  // Stored by createAllTables and handed to RoomOpenHelper as both identity hashes. A schema
  // change made here needs a new value, because a stored hash that still matches lets an old file
  // open as if its layout were current.
  private static final String IDENTITY_HASH = "3e8a51c7d2f64b09a1c5e7f9d3b2a840";

  // Set on the first call to getOsdTextDao. It is volatile so the unlocked null check in that
  // getter sees an instance published fully by another thread.
  private volatile OsdTextInfoDao _osdTextInfoDao;

  // Same lazy pattern as _osdTextInfoDao, filled by getOsdContentDao.
  private volatile OsdContentInfoDao _osdContentInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. RoomOpenHelper compares it with the file's version to
    // decide between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and types must agree with onValidateSchema and with the DAO's COLUMNS list.
        // Every INTEGER or REAL column is NOT NULL and every TEXT column is nullable, which
        // matches the DAO binding primitives with bindLong or bindDouble and strings with a null
        // check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_osd_text_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textTitle` TEXT, `textContent` TEXT, `osdType` TEXT, `showState` INTEGER NOT NULL, `osdX` INTEGER NOT NULL, `osdY` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, `showTimeList` TEXT, `alpha` REAL NOT NULL, `textColor` TEXT, `bgColor` TEXT, `textWidth` REAL NOT NULL, `font` TEXT, `moveSpeed` INTEGER NOT NULL, `addToFileNameState` INTEGER NOT NULL, `osdSnCode` TEXT, `Reserved1` TEXT, `Reserved2` TEXT, `Reserved3` TEXT, `Reserved4` TEXT)");
        // The table name comes from OsdContentInfo.TABLE_NAME, so every statement in this class
        // that names this table reads the same constant. Both columns are NOT NULL, and uid is a
        // plain primary key without AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `" + OsdContentInfo.TABLE_NAME + "` (`uid` INTEGER NOT NULL, `txtContent` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at that fixed id, so running creation again
        // overwrites the stored hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing on a file where a table was never created.
        _db.execSQL("DROP TABLE IF EXISTS `t_osd_text_info`");
        _db.execSQL("DROP TABLE IF EXISTS `" + OsdContentInfo.TABLE_NAME + "`");
        // mCallbacks may be null when no callback was added to the builder, hence the check before
        // each loop in this delegate.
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
        // Stored before the tracker is set up and before the callbacks run, so both find the open
        // database already in place.
        mDatabase = _db;
        // Installs the tracker's bookkeeping on this connection. The tables it watches are the
        // ones listed in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrating. Neither table here is an FTS table, so this
        // finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected name and type affinity for each t_osd_text_info column, in the order
        // createAllTables declares them. The loop below derives the rest of each Column from these
        // two strings, which is why the map is sized for 21 entries.
        final String[][] _textInfoColumns = {{"uid", "INTEGER"}, {"textTitle", "TEXT"}, {"textContent", "TEXT"},
            {"osdType", "TEXT"}, {"showState", "INTEGER"}, {"osdX", "INTEGER"}, {"osdY", "INTEGER"},
            {"textSize", "INTEGER"}, {"showTimeList", "TEXT"}, {"alpha", "REAL"}, {"textColor", "TEXT"},
            {"bgColor", "TEXT"}, {"textWidth", "REAL"}, {"font", "TEXT"}, {"moveSpeed", "INTEGER"},
            {"addToFileNameState", "INTEGER"}, {"osdSnCode", "TEXT"}, {"Reserved1", "TEXT"},
            {"Reserved2", "TEXT"}, {"Reserved3", "TEXT"}, {"Reserved4", "TEXT"}};
        final HashMap<String, TableInfo.Column> _columnsTOsdTextInfo = new HashMap<String, TableInfo.Column>(21);
        // Worked cases: {"alpha","REAL"} gives notNull true and primary key position 0.
        // {"uid","INTEGER"} gives notNull true and position 1. {"font","TEXT"} gives notNull false
        // and position 0.
        for (String[] _column : _textInfoColumns) {
          // Primitive fields (INTEGER, REAL) are NOT NULL; uid is the primary key.
          _columnsTOsdTextInfo.put(_column[0], new TableInfo.Column(_column[0], _column[1], !"TEXT".equals(_column[1]),
              "uid".equals(_column[0]) ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoTOsdTextInfo = new TableInfo("t_osd_text_info", _columnsTOsdTextInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the layout actually on disk. TableInfo.equals compares it with the expected table,
        // so a changed type, a changed nullability or a changed primary key position fails
        // validation.
        final TableInfo _existingTOsdTextInfo = TableInfo.read(_db, "t_osd_text_info");
        if (!_infoTOsdTextInfo.equals(_existingTOsdTextInfo)) {
          // The message names the table and its entity class and prints both layouts.
          // RoomOpenHelper turns a false result into an IllegalStateException when the database is
          // opened.
          return new RoomOpenHelper.ValidationResult(false, "t_osd_text_info(com.alratia.cameralibrary.OsdTextInfo).\n"
                  + " Expected:\n" + _infoTOsdTextInfo + "\n"
                  + " Found:\n" + _existingTOsdTextInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsOsdContentInfo = new HashMap<String, TableInfo.Column>(2);
        // uid is NOT NULL and at primary key position 1, matching the explicit PRIMARY KEY clause
        // in createAllTables.
        _columnsOsdContentInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOsdContentInfo.put("txtContent", new TableInfo.Column("txtContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoOsdContentInfo = new TableInfo(OsdContentInfo.TABLE_NAME, _columnsOsdContentInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingOsdContentInfo = TableInfo.read(_db, OsdContentInfo.TABLE_NAME);
        if (!_infoOsdContentInfo.equals(_existingOsdContentInfo)) {
          return new RoomOpenHelper.ValidationResult(false, OsdContentInfo.TABLE_NAME + "(com.alratia.cameralibrary.OsdContentInfo).\n"
                  + " Expected:\n" + _infoOsdContentInfo + "\n"
                  + " Found:\n" + _existingOsdContentInfo);
        }
        // Reached only when both tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // configuration.name may be null, which SupportSQLiteOpenHelper takes to mean an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the database builder creates the helper. The RoomOpenHelper callback
    // above runs when the database is first opened through it.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the two tables whose changes the tracker reports to observers. There are no shadow
    // tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_osd_text_info", OsdContentInfo.TABLE_NAME);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so on an exception neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_osd_text_info`");
      _db.execSQL("DELETE FROM `" + OsdContentInfo.TABLE_NAME + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint and VACUUM happen outside this transaction.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction on
      // this thread is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface. OsdTextInfoDao_Impl reports an empty list because it converts its
    // enums with private helpers.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OsdTextInfoDao.class, OsdTextInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OsdContentInfoDao.class, OsdContentInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so the spec set here and the migration list below are both
    // empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public OsdTextInfoDao getOsdTextDao() {
    // Fast path without locking once the DAO exists.
    if (_osdTextInfoDao != null) {
      return _osdTextInfoDao;
    }
    // Second check under the lock, so two threads that both pass the first check still create only
    // one DAO.
    synchronized (this) {
      if (_osdTextInfoDao == null) {
        _osdTextInfoDao = new OsdTextInfoDao_Impl(this);
      }
      return _osdTextInfoDao;
    }
  }

  @Override
  public OsdContentInfoDao getOsdContentDao() {
    if (_osdContentInfoDao != null) {
      return _osdContentInfoDao;
    }
    // Same double-checked creation as getOsdTextDao, guarded by the same monitor.
    synchronized (this) {
      if (_osdContentInfoDao == null) {
        _osdContentInfoDao = new OsdContentInfoDao_Impl(this);
      }
      return _osdContentInfoDao;
    }
  }
}
