/*
 * Carries out the RespStatisticsDao operations on the resp_statistics table through Room. The
 * constructor compiles an eighteen-column INSERT OR REPLACE adapter and a shared three-key delete
 * on the given database, and insert and delete each run inside a transaction of their own. The two
 * select methods borrow a pooled query, bind the caller's string as its one parameter, read the
 * cursor, and close and release both in a finally block. selectOfdevice returns the record_date
 * column as a list, while selectOfDay maps the first row onto a RespStatistics or returns null.
 */
package com.drasara.baseapp.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasara.baseapp.entity.RespStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RespStatisticsDao_Impl implements RespStatisticsDao {
  /**
   * Supplies the connection and transactions used by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Binds one RespStatistics into the INSERT OR REPLACE below, so a clash on a unique key replaces
   * the existing row instead of failing.
   */
  private final EntityInsertionAdapter<RespStatistics> __insertionAdapterOfRespStatistics;

  /**
   * Compiled once and reused by delete; each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RespStatisticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRespStatistics = new EntityInsertionAdapter<RespStatistics>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: id is 1, userid 2, proid 3 and so on to
        // fw_version at 18. A new column must go into this list and into bind at the same
        // position.
        return "INSERT OR REPLACE INTO `resp_statistics` (`id`,`userid`,`proid`,`deviceid`,`start_time`,`end_time`,`record_date`,`treat_time`,`max_pressure`,`breath_hz`,`treat_score`,`sleep_time_score`,`breath_event_score`,`breath_closed_score`,`breath_event_index`,`mask_closure`,`pressure90`,`fw_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RespStatistics value) {
        // Every getter returns a boxed value, so each one is checked for null first; unboxing a
        // null into bindLong or bindDouble would throw, so the column gets SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getProid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getProid());
        }
        if (value.getDeviceid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceid());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getRecordDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecordDate());
        }
        if (value.getTreatTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTreatTime());
        }
        if (value.getMaxPressure() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaxPressure());
        }
        if (value.getBreathHz() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getBreathHz());
        }
        if (value.getTreatScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTreatScore());
        }
        if (value.getSleepTimeScore() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSleepTimeScore());
        }
        if (value.getBreathEventScore() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getBreathEventScore());
        }
        if (value.getBreathClosedScore() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBreathClosedScore());
        }
        if (value.getBreathEventIndex() == null) {
          stmt.bindNull(15);
        } else {
          // breathEventIndex is the one fractional field, and its Float is widened to double for
          // binding; the other number fields go through bindLong.
          stmt.bindDouble(15, value.getBreathEventIndex());
        }
        if (value.getMaskClosure() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMaskClosure());
        }
        if (value.getPressure90() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPressure90());
        }
        if (value.getFwVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFwVersion());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from resp_statistics where deviceid=? AND record_date=?  and userid=? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RespStatistics respStatistics) {
    // Refuses to run from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRespStatistics.insert(respStatistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String deviceid, final String recordDate, final long userid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement so repeated deletes do not compile the SQL again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Null keys bind SQL NULL, and deviceid=NULL never holds, so a null deviceid or recordDate
    // deletes nothing.
    if (deviceid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceid);
    }
    _argIndex = 2;
    if (recordDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recordDate);
    }
    _argIndex = 3;
    // userid is a primitive long, so it is bound without a null check.
    _stmt.bindLong(_argIndex, userid);
    // The delete runs in its own transaction and is committed only if executeUpdateDelete returns
    // without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back after the transaction ends, even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<String> selectOfdevice(final String where) {
    // The caller's text fills the single placeholder as a bound string value.
    final String _sql = "select record_date from resp_statistics WHERE ?";
    // Takes a pooled query with room for one argument; the release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (where == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, where);
    }
    // Checked after binding but before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty result gives an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL record_date becomes a null entry rather than being skipped, so the list length
        // equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether reading succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RespStatistics selectOfDay(final String where) {
    // As in selectOfdevice, the whole where argument is bound as one string.
    final String _sql = "select * from resp_statistics WHERE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (where == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, where);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws IllegalArgumentException even when the result is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfProid = CursorUtil.getColumnIndexOrThrow(_cursor, "proid");
      final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "record_date");
      final int _cursorIndexOfTreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "treat_time");
      final int _cursorIndexOfMaxPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "max_pressure");
      final int _cursorIndexOfBreathHz = CursorUtil.getColumnIndexOrThrow(_cursor, "breath_hz");
      final int _cursorIndexOfTreatScore = CursorUtil.getColumnIndexOrThrow(_cursor, "treat_score");
      final int _cursorIndexOfSleepTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_time_score");
      final int _cursorIndexOfBreathEventScore = CursorUtil.getColumnIndexOrThrow(_cursor, "breath_event_score");
      final int _cursorIndexOfBreathClosedScore = CursorUtil.getColumnIndexOrThrow(_cursor, "breath_closed_score");
      final int _cursorIndexOfBreathEventIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "breath_event_index");
      final int _cursorIndexOfMaskClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_closure");
      final int _cursorIndexOfPressure90 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure90");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_version");
      final RespStatistics _result;
      // Only the first row is read, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RespStatistics();
        final Long _tmpId;
        // Each column goes through the same null test, so a SQL NULL stays null in the boxed field
        // instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
        }
        _result.setUserid(_tmpUserid);
        final Long _tmpProid;
        if (_cursor.isNull(_cursorIndexOfProid)) {
          _tmpProid = null;
        } else {
          _tmpProid = _cursor.getLong(_cursorIndexOfProid);
        }
        _result.setProid(_tmpProid);
        final String _tmpDeviceid;
        if (_cursor.isNull(_cursorIndexOfDeviceid)) {
          _tmpDeviceid = null;
        } else {
          _tmpDeviceid = _cursor.getString(_cursorIndexOfDeviceid);
        }
        _result.setDeviceid(_tmpDeviceid);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final String _tmpRecordDate;
        if (_cursor.isNull(_cursorIndexOfRecordDate)) {
          _tmpRecordDate = null;
        } else {
          _tmpRecordDate = _cursor.getString(_cursorIndexOfRecordDate);
        }
        _result.setRecordDate(_tmpRecordDate);
        // From treat_time on, whole-number columns come back as Integer through getInt, while id,
        // userid and proid above use getLong.
        final Integer _tmpTreatTime;
        if (_cursor.isNull(_cursorIndexOfTreatTime)) {
          _tmpTreatTime = null;
        } else {
          _tmpTreatTime = _cursor.getInt(_cursorIndexOfTreatTime);
        }
        _result.setTreatTime(_tmpTreatTime);
        final Integer _tmpMaxPressure;
        if (_cursor.isNull(_cursorIndexOfMaxPressure)) {
          _tmpMaxPressure = null;
        } else {
          _tmpMaxPressure = _cursor.getInt(_cursorIndexOfMaxPressure);
        }
        _result.setMaxPressure(_tmpMaxPressure);
        final Integer _tmpBreathHz;
        if (_cursor.isNull(_cursorIndexOfBreathHz)) {
          _tmpBreathHz = null;
        } else {
          _tmpBreathHz = _cursor.getInt(_cursorIndexOfBreathHz);
        }
        _result.setBreathHz(_tmpBreathHz);
        final Integer _tmpTreatScore;
        if (_cursor.isNull(_cursorIndexOfTreatScore)) {
          _tmpTreatScore = null;
        } else {
          _tmpTreatScore = _cursor.getInt(_cursorIndexOfTreatScore);
        }
        _result.setTreatScore(_tmpTreatScore);
        final Integer _tmpSleepTimeScore;
        if (_cursor.isNull(_cursorIndexOfSleepTimeScore)) {
          _tmpSleepTimeScore = null;
        } else {
          _tmpSleepTimeScore = _cursor.getInt(_cursorIndexOfSleepTimeScore);
        }
        _result.setSleepTimeScore(_tmpSleepTimeScore);
        final Integer _tmpBreathEventScore;
        if (_cursor.isNull(_cursorIndexOfBreathEventScore)) {
          _tmpBreathEventScore = null;
        } else {
          _tmpBreathEventScore = _cursor.getInt(_cursorIndexOfBreathEventScore);
        }
        _result.setBreathEventScore(_tmpBreathEventScore);
        final Integer _tmpBreathClosedScore;
        if (_cursor.isNull(_cursorIndexOfBreathClosedScore)) {
          _tmpBreathClosedScore = null;
        } else {
          _tmpBreathClosedScore = _cursor.getInt(_cursorIndexOfBreathClosedScore);
        }
        _result.setBreathClosedScore(_tmpBreathClosedScore);
        final Float _tmpBreathEventIndex;
        if (_cursor.isNull(_cursorIndexOfBreathEventIndex)) {
          _tmpBreathEventIndex = null;
        } else {
          // breath_event_index is read as a float, matching the bindDouble used on insert.
          _tmpBreathEventIndex = _cursor.getFloat(_cursorIndexOfBreathEventIndex);
        }
        _result.setBreathEventIndex(_tmpBreathEventIndex);
        final Integer _tmpMaskClosure;
        if (_cursor.isNull(_cursorIndexOfMaskClosure)) {
          _tmpMaskClosure = null;
        } else {
          _tmpMaskClosure = _cursor.getInt(_cursorIndexOfMaskClosure);
        }
        _result.setMaskClosure(_tmpMaskClosure);
        final Integer _tmpPressure90;
        if (_cursor.isNull(_cursorIndexOfPressure90)) {
          _tmpPressure90 = null;
        } else {
          _tmpPressure90 = _cursor.getInt(_cursorIndexOfPressure90);
        }
        _result.setPressure90(_tmpPressure90);
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        _result.setFwVersion(_tmpFwVersion);
      } else {
        // No rows yields null rather than an empty RespStatistics, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the success and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
