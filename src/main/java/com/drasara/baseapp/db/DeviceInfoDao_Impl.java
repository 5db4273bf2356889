/*
 * Stores and reads Deviceinfor records in the DeviceInfo table through Room, using the
 * RoomDatabase passed to the constructor. The constructor builds one insert adapter, one
 * delete-by-id adapter and four reusable parameterised statements, all tied to that database. Each
 * write method checks it is not inside a suspending transaction, runs its statement inside a
 * database transaction, and in finally ends the transaction and returns any borrowed statement.
 * Each read method acquires a pooled RoomSQLiteQuery, binds its argument, runs it with
 * DBUtil.query, copies the row's columns into a new Deviceinfor through its setters, and in
 * finally closes the cursor and releases the query. Several reads choose the single row with the
 * greatest Binding_date, so that column decides which device counts as the current one.
 */
package com.drasara.baseapp.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasara.baseapp.entity.Deviceinfor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeviceInfoDao on the single DeviceInfo table. Write paths share the adapter and
 * statement fields built in the constructor. Read paths keep no state between calls, so they can
 * be called in any order once the object exists.
 */
@SuppressWarnings("unchecked")
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  /**
   * Database that owns every adapter and statement below and supplies the transactions that wrap
   * each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds all sixteen columns of a Deviceinfor into an INSERT OR REPLACE, so a row that conflicts
   * with an existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<Deviceinfor> __insertionAdapterOfDeviceinfor;

  /**
   * Deletes by the id column alone; no other field of the passed object affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<Deviceinfor> __deletionAdapterOfDeviceinfor;

  /**
   * Compiled once and shared. Each use must acquire it and then release it, so a later call can
   * reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUpflag;

  /**
   * Shared statement for deleting by Device_type. It follows the same acquire and release rule as
   * the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfType;

  /**
   * Shared statement for deleting by Device_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfDeviceId;

  /**
   * Shared statement that empties the whole table; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Builds every adapter and shared statement against the same database. The statements are only
   * compiled when they are first acquired, not here.
   */
  public DeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceinfor = new EntityInsertionAdapter<Deviceinfor>(__db) {
      @Override
      public String createQuery() {
        // The sixteen column names and the sixteen placeholders must stay in this order, because
        // bind below fills positions 1 to 16 in exactly this sequence.
        return "INSERT OR REPLACE INTO `DeviceInfo` (`id`,`Device_id`,`name`,`Herder_mac`,`Pro_id`,`User_id`,`Binding_date`,`Production`,`Hd_version`,`Fw_version`,`Serial_number`,`Device_type`,`Up_flag`,`Mac_address`,`state`,`Check_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Deviceinfor value) {
        // Each nullable object field is bound as SQL NULL when it is null. Otherwise binding a
        // null string or Long would throw.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getHerderMac() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHerderMac());
        }
        // Pro_id and User_id are bound directly without a null check, the same way as Up_flag and
        // state further down.
        stmt.bindLong(5, value.getProId());
        stmt.bindLong(6, value.getUserId());
        // Mapping is by position, not by name. getBindingUpdate fills Binding_date, getDeviceDate
        // fills Production, getHwVersions fills Hd_version, getDeviceSerial fills Serial_number
        // and getMac fills Mac_address.
        if (value.getBindingUpdate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBindingUpdate());
        }
        if (value.getDeviceDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceDate());
        }
        if (value.getHwVersions() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHwVersions());
        }
        if (value.getFwVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFwVersion());
        }
        if (value.getDeviceSerial() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceSerial());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(12);
        } else {
          // Device_type is written from a String here. Elsewhere in this class it is matched
          // against an int or read back as an int.
          stmt.bindString(12, value.getDeviceType());
        }
        // Up_flag is stored as an integer; updateUpflag below is the other place that sets it,
        // always to 1.
        stmt.bindLong(13, value.getUpFlag());
        if (value.getMac() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMac());
        }
        stmt.bindLong(15, value.getState());
        if (value.getCheckCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCheckCode());
        }
      }
    };
    this.__deletionAdapterOfDeviceinfor = new EntityDeletionOrUpdateAdapter<Deviceinfor>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so this removes at most the rows carrying that one id
        // value.
        return "DELETE FROM `DeviceInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Deviceinfor value) {
        // If the id is null the statement becomes id = NULL. In SQL that comparison is never true,
        // so no row is deleted and no error is raised.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    this.__preparedStmtOfUpdateUpflag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every row whose Mac_address equals the argument, not just one row, by setting
        // Up_flag to 1.
        final String _query = "UPDATE  DeviceInfo SET Up_flag=1 WHERE Mac_address=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOfType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows whose Device_type equals the bound value, which can be zero, one or
        // many rows.
        final String _query = "DELETE FROM DeviceInfo WHERE Device_type=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOfDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The leading spaces do not change the meaning of the SQL. The statement deletes every row
        // with the given Device_id.
        final String _query = "    DELETE FROM DeviceInfo WHERE Device_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in DeviceInfo is removed.
        final String _query = "delete from DeviceInfo";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside a transaction. If the adapter throws,
   * setTransactionSuccessful is skipped, and endTransaction then rolls back instead of committing.
   */
  @Override
  public void insert(final Deviceinfor users) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction.
    // Every method in the class starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceinfor.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert succeeded, so the transaction is always closed and the
      // connection is not left locked.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching user's id inside a transaction. A null or unknown id leaves the table
   * unchanged without an error.
   */
  @Override
  public void delete(final Deviceinfor user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the id through the bind method above and executes the delete.
      __deletionAdapterOfDeviceinfor.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUpflag(final String mac) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be released in finally, or later calls would
    // keep compiling new statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUpflag.acquire();
    int _argIndex = 1;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    // The argument is bound before the transaction begins. Only the execution itself is covered by
    // commit or rollback.
    __db.beginTransaction();
    try {
      // The number of changed rows is returned by the call but discarded, so callers cannot tell
      // whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned to the pool whether the
      // update committed or rolled back.
      __preparedStmtOfUpdateUpflag.release(_stmt);
    }
  }

  @Override
  public void deleteOfType(final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfType.acquire();
    int _argIndex = 1;
    // An int cannot be null, so there is no NULL branch here, unlike the string-keyed methods.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOfType.release(_stmt);
    }
  }

  @Override
  public void deleteOfDeviceId(final String Device_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfDeviceId.acquire();
    int _argIndex = 1;
    if (Device_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Device_id);
    }
    __db.beginTransaction();
    try {
      // Runs the delete inside the transaction opened just above. The release in finally happens
      // even if this throws.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOfDeviceId.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Deviceinfor getDeviceInfor() {
    final String _sql = "SELECT * FROM DeviceInfo  ORDER BY Binding_date DESC LIMIT 1";
    // The second argument is the number of placeholders the query has, here zero. Room sizes the
    // pooled query's argument slots from it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied into memory first and no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading. A missing column throws
      // IllegalArgumentException instead of silently reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHerderMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Herder_mac");
      final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "Pro_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfBindingUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "Binding_date");
      final int _cursorIndexOfDeviceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Production");
      final int _cursorIndexOfHwVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "Hd_version");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "Fw_version");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "Serial_number");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_type");
      final int _cursorIndexOfUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Up_flag");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Mac_address");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Check_code");
      final Deviceinfor _result;
      // With LIMIT 1 there is at most one row. moveToFirst returns false on an empty result, which
      // leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Deviceinfor();
        final Long _tmp;
        // id is read as a nullable Long, so a NULL id survives as null rather than turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpHerderMac;
        if (_cursor.isNull(_cursorIndexOfHerderMac)) {
          _tmpHerderMac = null;
        } else {
          _tmpHerderMac = _cursor.getString(_cursorIndexOfHerderMac);
        }
        _result.setHerderMac(_tmpHerderMac);
        // Primitive columns are read with no isNull check. A NULL stored in Pro_id, User_id,
        // Up_flag or state therefore comes back as 0.
        final int _tmpProId;
        _tmpProId = _cursor.getInt(_cursorIndexOfProId);
        _result.setProId(_tmpProId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        // Binding_date is the column this query orders by. Its value is copied into the
        // bindingUpdate property.
        final String _tmpBindingUpdate;
        if (_cursor.isNull(_cursorIndexOfBindingUpdate)) {
          _tmpBindingUpdate = null;
        } else {
          _tmpBindingUpdate = _cursor.getString(_cursorIndexOfBindingUpdate);
        }
        _result.setBindingUpdate(_tmpBindingUpdate);
        final String _tmpDeviceDate;
        if (_cursor.isNull(_cursorIndexOfDeviceDate)) {
          _tmpDeviceDate = null;
        } else {
          _tmpDeviceDate = _cursor.getString(_cursorIndexOfDeviceDate);
        }
        _result.setDeviceDate(_tmpDeviceDate);
        final String _tmpHwVersions;
        if (_cursor.isNull(_cursorIndexOfHwVersions)) {
          _tmpHwVersions = null;
        } else {
          _tmpHwVersions = _cursor.getString(_cursorIndexOfHwVersions);
        }
        _result.setHwVersions(_tmpHwVersions);
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        _result.setFwVersion(_tmpFwVersion);
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        _result.setDeviceSerial(_tmpDeviceSerial);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        // Device_type is read back as a String here, while getBindDeviceType reads the same column
        // with getInt.
        _result.setDeviceType(_tmpDeviceType);
        final int _tmpUpFlag;
        _tmpUpFlag = _cursor.getInt(_cursorIndexOfUpFlag);
        _result.setUpFlag(_tmpUpFlag);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpCheckCode;
        if (_cursor.isNull(_cursorIndexOfCheckCode)) {
          _tmpCheckCode = null;
        } else {
          _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
        }
        _result.setCheckCode(_tmpCheckCode);
      } else {
        // An empty table yields null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the query returns the RoomSQLiteQuery to
      // Room's pool. This happens even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Deviceinfor getDeviceInforOfDeviceId(final String Device_id) {
    final String _sql = "SELECT * FROM DeviceInfo  where Device_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null Device_id binds NULL. Device_id = NULL is never true, so the method returns null.
    if (Device_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Device_id);
    }
    // The argument is bound before the assertion and the query run. The pooled query carries its
    // own bound argument until it is released.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHerderMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Herder_mac");
      final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "Pro_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfBindingUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "Binding_date");
      final int _cursorIndexOfDeviceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Production");
      final int _cursorIndexOfHwVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "Hd_version");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "Fw_version");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "Serial_number");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_type");
      final int _cursorIndexOfUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Up_flag");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Mac_address");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Check_code");
      final Deviceinfor _result;
      // Only the first matching row is mapped; any further rows with the same Device_id are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new Deviceinfor();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpHerderMac;
        if (_cursor.isNull(_cursorIndexOfHerderMac)) {
          _tmpHerderMac = null;
        } else {
          _tmpHerderMac = _cursor.getString(_cursorIndexOfHerderMac);
        }
        _result.setHerderMac(_tmpHerderMac);
        final int _tmpProId;
        _tmpProId = _cursor.getInt(_cursorIndexOfProId);
        _result.setProId(_tmpProId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpBindingUpdate;
        if (_cursor.isNull(_cursorIndexOfBindingUpdate)) {
          _tmpBindingUpdate = null;
        } else {
          _tmpBindingUpdate = _cursor.getString(_cursorIndexOfBindingUpdate);
        }
        _result.setBindingUpdate(_tmpBindingUpdate);
        final String _tmpDeviceDate;
        if (_cursor.isNull(_cursorIndexOfDeviceDate)) {
          _tmpDeviceDate = null;
        } else {
          _tmpDeviceDate = _cursor.getString(_cursorIndexOfDeviceDate);
        }
        _result.setDeviceDate(_tmpDeviceDate);
        final String _tmpHwVersions;
        if (_cursor.isNull(_cursorIndexOfHwVersions)) {
          _tmpHwVersions = null;
        } else {
          _tmpHwVersions = _cursor.getString(_cursorIndexOfHwVersions);
        }
        _result.setHwVersions(_tmpHwVersions);
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        _result.setFwVersion(_tmpFwVersion);
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        _result.setDeviceSerial(_tmpDeviceSerial);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final int _tmpUpFlag;
        _tmpUpFlag = _cursor.getInt(_cursorIndexOfUpFlag);
        _result.setUpFlag(_tmpUpFlag);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpCheckCode;
        if (_cursor.isNull(_cursorIndexOfCheckCode)) {
          _tmpCheckCode = null;
        } else {
          _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
        }
        _result.setCheckCode(_tmpCheckCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup order matches the other single-row readers: the cursor is closed, then the query
      // is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Deviceinfor getDeviceInforOfMac(final String mac) {
    final String _sql = "SELECT * FROM DeviceInfo  where Mac_address=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHerderMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Herder_mac");
      final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "Pro_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfBindingUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "Binding_date");
      final int _cursorIndexOfDeviceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Production");
      final int _cursorIndexOfHwVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "Hd_version");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "Fw_version");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "Serial_number");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_type");
      final int _cursorIndexOfUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Up_flag");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Mac_address");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Check_code");
      final Deviceinfor _result;
      // If several rows share one MAC, one of them is returned with no defined preference among
      // them.
      if(_cursor.moveToFirst()) {
        _result = new Deviceinfor();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpHerderMac;
        if (_cursor.isNull(_cursorIndexOfHerderMac)) {
          _tmpHerderMac = null;
        } else {
          _tmpHerderMac = _cursor.getString(_cursorIndexOfHerderMac);
        }
        // Herder_mac is a column separate from Mac_address, and it is copied through unchanged.
        _result.setHerderMac(_tmpHerderMac);
        final int _tmpProId;
        _tmpProId = _cursor.getInt(_cursorIndexOfProId);
        _result.setProId(_tmpProId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpBindingUpdate;
        if (_cursor.isNull(_cursorIndexOfBindingUpdate)) {
          _tmpBindingUpdate = null;
        } else {
          _tmpBindingUpdate = _cursor.getString(_cursorIndexOfBindingUpdate);
        }
        _result.setBindingUpdate(_tmpBindingUpdate);
        final String _tmpDeviceDate;
        if (_cursor.isNull(_cursorIndexOfDeviceDate)) {
          _tmpDeviceDate = null;
        } else {
          _tmpDeviceDate = _cursor.getString(_cursorIndexOfDeviceDate);
        }
        _result.setDeviceDate(_tmpDeviceDate);
        final String _tmpHwVersions;
        if (_cursor.isNull(_cursorIndexOfHwVersions)) {
          _tmpHwVersions = null;
        } else {
          _tmpHwVersions = _cursor.getString(_cursorIndexOfHwVersions);
        }
        _result.setHwVersions(_tmpHwVersions);
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        _result.setFwVersion(_tmpFwVersion);
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        _result.setDeviceSerial(_tmpDeviceSerial);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final int _tmpUpFlag;
        _tmpUpFlag = _cursor.getInt(_cursorIndexOfUpFlag);
        _result.setUpFlag(_tmpUpFlag);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpCheckCode;
        if (_cursor.isNull(_cursorIndexOfCheckCode)) {
          _tmpCheckCode = null;
        } else {
          _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
        }
        _result.setCheckCode(_tmpCheckCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit path, including when the mapping throws part way through a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Deviceinfor> getAll() {
    final String _sql = "SELECT * FROM DeviceInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHerderMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Herder_mac");
      final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "Pro_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfBindingUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "Binding_date");
      final int _cursorIndexOfDeviceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Production");
      final int _cursorIndexOfHwVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "Hd_version");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "Fw_version");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "Serial_number");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_type");
      final int _cursorIndexOfUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Up_flag");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Mac_address");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Check_code");
      // The list is presized to the cursor's row count. For example, a cursor with 3 rows gives a
      // list that holds 3 items without growing.
      final List<Deviceinfor> _result = new ArrayList<Deviceinfor>(_cursor.getCount());
      // A new cursor sits before the first row, so moveToNext visits row 0 first and stops after
      // the last one.
      while(_cursor.moveToNext()) {
        final Deviceinfor _item;
        _item = new Deviceinfor();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpHerderMac;
        if (_cursor.isNull(_cursorIndexOfHerderMac)) {
          _tmpHerderMac = null;
        } else {
          _tmpHerderMac = _cursor.getString(_cursorIndexOfHerderMac);
        }
        _item.setHerderMac(_tmpHerderMac);
        final int _tmpProId;
        _tmpProId = _cursor.getInt(_cursorIndexOfProId);
        _item.setProId(_tmpProId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpBindingUpdate;
        if (_cursor.isNull(_cursorIndexOfBindingUpdate)) {
          _tmpBindingUpdate = null;
        } else {
          _tmpBindingUpdate = _cursor.getString(_cursorIndexOfBindingUpdate);
        }
        _item.setBindingUpdate(_tmpBindingUpdate);
        final String _tmpDeviceDate;
        if (_cursor.isNull(_cursorIndexOfDeviceDate)) {
          _tmpDeviceDate = null;
        } else {
          _tmpDeviceDate = _cursor.getString(_cursorIndexOfDeviceDate);
        }
        _item.setDeviceDate(_tmpDeviceDate);
        final String _tmpHwVersions;
        if (_cursor.isNull(_cursorIndexOfHwVersions)) {
          _tmpHwVersions = null;
        } else {
          _tmpHwVersions = _cursor.getString(_cursorIndexOfHwVersions);
        }
        _item.setHwVersions(_tmpHwVersions);
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        _item.setFwVersion(_tmpFwVersion);
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        _item.setDeviceSerial(_tmpDeviceSerial);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final int _tmpUpFlag;
        _tmpUpFlag = _cursor.getInt(_cursorIndexOfUpFlag);
        _item.setUpFlag(_tmpUpFlag);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpCheckCode;
        if (_cursor.isNull(_cursorIndexOfCheckCode)) {
          _tmpCheckCode = null;
        } else {
          _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
        }
        _item.setCheckCode(_tmpCheckCode);
        // Each row gets its own new Deviceinfor, so the items in the list share no mutable state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed only after every row has been copied out, so the returned list does
      // not depend on it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getBindDeviceType() {
    final String _sql = "SELECT Device_type FROM DeviceInfo  ORDER BY Binding_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Index 0 is used directly because the query selects exactly one column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getBindDeviceAddress() {
    final String _sql = "SELECT Mac_address FROM DeviceInfo  ORDER BY Binding_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // The isNull check keeps a NULL MAC as null instead of relying on what getString returns
        // for NULL.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public Deviceinfor getDeviceInforOfName(final String name) {
    final String _sql = "   SELECT * FROM DeviceInfo WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHerderMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Herder_mac");
      final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "Pro_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfBindingUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "Binding_date");
      final int _cursorIndexOfDeviceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Production");
      final int _cursorIndexOfHwVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "Hd_version");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "Fw_version");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "Serial_number");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "Device_type");
      final int _cursorIndexOfUpFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Up_flag");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Mac_address");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCheckCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Check_code");
      final Deviceinfor _result;
      // The mapping is the same column-by-column copy used by the other single-row lookups.
      if(_cursor.moveToFirst()) {
        _result = new Deviceinfor();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpHerderMac;
        if (_cursor.isNull(_cursorIndexOfHerderMac)) {
          _tmpHerderMac = null;
        } else {
          _tmpHerderMac = _cursor.getString(_cursorIndexOfHerderMac);
        }
        _result.setHerderMac(_tmpHerderMac);
        final int _tmpProId;
        _tmpProId = _cursor.getInt(_cursorIndexOfProId);
        _result.setProId(_tmpProId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpBindingUpdate;
        if (_cursor.isNull(_cursorIndexOfBindingUpdate)) {
          _tmpBindingUpdate = null;
        } else {
          _tmpBindingUpdate = _cursor.getString(_cursorIndexOfBindingUpdate);
        }
        _result.setBindingUpdate(_tmpBindingUpdate);
        final String _tmpDeviceDate;
        if (_cursor.isNull(_cursorIndexOfDeviceDate)) {
          _tmpDeviceDate = null;
        } else {
          _tmpDeviceDate = _cursor.getString(_cursorIndexOfDeviceDate);
        }
        _result.setDeviceDate(_tmpDeviceDate);
        final String _tmpHwVersions;
        if (_cursor.isNull(_cursorIndexOfHwVersions)) {
          _tmpHwVersions = null;
        } else {
          _tmpHwVersions = _cursor.getString(_cursorIndexOfHwVersions);
        }
        _result.setHwVersions(_tmpHwVersions);
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        _result.setFwVersion(_tmpFwVersion);
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        _result.setDeviceSerial(_tmpDeviceSerial);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final int _tmpUpFlag;
        _tmpUpFlag = _cursor.getInt(_cursorIndexOfUpFlag);
        _result.setUpFlag(_tmpUpFlag);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpCheckCode;
        if (_cursor.isNull(_cursorIndexOfCheckCode)) {
          _tmpCheckCode = null;
        } else {
          _tmpCheckCode = _cursor.getString(_cursorIndexOfCheckCode);
        }
        _result.setCheckCode(_tmpCheckCode);
      } else {
        _result = null;
      }
      // The result is either the mapped first row or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean getIsBindDevice() {
    final String _sql = "SELECT id FROM DeviceInfo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // The id is converted to a boolean by comparing it with zero; only the first row is ever
        // examined.
        _result = _tmp != 0 ? true : false;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean getIsBindDevice(final int type) {
    final String _sql = "SELECT id FROM DeviceInfo WHERE Device_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is bound as an integer value, the same way deleteOfType binds it.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0 ? true : false;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room calls this to learn which type converter classes this DAO needs. The empty list says none
   * are needed, since every column maps straight to a string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
