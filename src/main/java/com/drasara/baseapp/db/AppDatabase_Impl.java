/*
 * Room database implementation that creates and opens the schema at version 2 and hands out one
 * lazily created DAO per table. createOpenHelper wires table creation, the open callbacks and the
 * identity hash into a SupportSQLiteOpenHelper. createInvalidationTracker and clearAllTables both
 * list the same five tables, so adding a table means updating createAllTables, dropAllTables, the
 * tracker and clearAllTables together. The DAO getters share the database instance as their lock.
 */
package com.drasara.baseapp.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * AppDatabase 的实现 (Room 注解处理器生成的形式): 版本 2, 表 AppUser, DeviceInfo, resp_detail,
 * resp_minute, resp_statistics (后三张同 MIGRATION_1_2).
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so a DAO built inside the synchronized block is seen fully by threads that read the
   * field without locking.
   */
  private volatile AppUserinfoDao _appUserinfoDao;

  private volatile DeviceInfoDao _deviceInfoDao;

  private volatile RespDetailDao _respDetailDao;

  private volatile RespMinuteDao _respMinuteDao;

  private volatile RespStatisticsDao _respStatisticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version that Room compares against the stored
    // database version to decide between create, migrate or destructive recreation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUser` (`id` INTEGER, `loginKey` TEXT, `nickname` TEXT, `photoUrl` TEXT, `phone` TEXT, `email` TEXT, `birthDate` TEXT, `age` INTEGER NOT NULL, `height` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `weight` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `Device_id` TEXT, `name` TEXT, `Herder_mac` TEXT, `Pro_id` INTEGER NOT NULL, `User_id` INTEGER NOT NULL, `Binding_date` TEXT, `Production` TEXT, `Hd_version` TEXT, `Fw_version` TEXT, `Serial_number` TEXT, `Device_type` TEXT, `Up_flag` INTEGER NOT NULL, `Mac_address` TEXT, `state` INTEGER NOT NULL, `Check_code` TEXT)");
        // AppUser and DeviceInfo are created directly, and nothing else here creates the three
        // resp_* tables, so this migration step is what creates them on a fresh install as well as
        // on an upgrade from version 1.
        MIGRATION_1_2.migrate(_db);
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the same identity hash that is passed to RoomOpenHelper below, so a later open
        // finds a matching hash in room_master_table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ya50-2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops exactly the five tables created above, so a destructive recreation leaves no old
        // table behind.
        _db.execSQL("DROP TABLE IF EXISTS `AppUser`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `resp_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `resp_minute`");
        _db.execSQL("DROP TABLE IF EXISTS `resp_statistics`");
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
        // The open database is stored and the invalidation tracker set up before user callbacks
        // run, so callbacks can already run queries and see change tracking.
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
        // Removes the triggers Room's change tracking keeps on the database before any migration
        // alters the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Always reports the schema as valid, so an open never fails on a schema mismatch here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ya50-2", "ya50-2");
    // The file name comes from the Room configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; the five table names must match the created tables for observers
    // to be notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppUser","DeviceInfo","resp_detail","resp_minute","resp_statistics");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming are blocking disk work, so this throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppUser`");
      _db.execSQL("DELETE FROM `DeviceInfo`");
      _db.execSQL("DELETE FROM `resp_detail`");
      _db.execSQL("DELETE FROM `resp_minute`");
      _db.execSQL("DELETE FROM `resp_statistics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the WAL checkpoint happens even when a DELETE failed and the
      // transaction was rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppUserinfoDao getUserDao() {
    // Double-checked locking: the unlocked read handles the common case, and the second null check
    // inside the lock stops two threads from each creating a DAO; the four getters below work the
    // same way.
    if (_appUserinfoDao != null) {
      return _appUserinfoDao;
    } else {
      synchronized(this) {
        if(_appUserinfoDao == null) {
          _appUserinfoDao = new AppUserinfoDao_Impl(this);
        }
        return _appUserinfoDao;
      }
    }
  }

  @Override
  public DeviceInfoDao getDeviceInfoDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  @Override
  public RespDetailDao getRespDetailDao() {
    if (_respDetailDao != null) {
      return _respDetailDao;
    } else {
      synchronized(this) {
        if(_respDetailDao == null) {
          _respDetailDao = new RespDetailDao_Impl(this);
        }
        return _respDetailDao;
      }
    }
  }

  @Override
  public RespMinuteDao getRespMinuteDao() {
    if (_respMinuteDao != null) {
      return _respMinuteDao;
    } else {
      synchronized(this) {
        if(_respMinuteDao == null) {
          _respMinuteDao = new RespMinuteDao_Impl(this);
        }
        return _respMinuteDao;
      }
    }
  }

  @Override
  public RespStatisticsDao getRespStatisticsDao() {
    if (_respStatisticsDao != null) {
      return _respStatisticsDao;
    } else {
      synchronized(this) {
        if(_respStatisticsDao == null) {
          _respStatisticsDao = new RespStatisticsDao_Impl(this);
        }
        return _respStatisticsDao;
      }
    }
  }
}
