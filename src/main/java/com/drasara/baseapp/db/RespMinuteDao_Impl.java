/*
 * Writes and clears per-minute breathing records in the resp_minute table through Room. The
 * constructor builds two reusable pieces on the shared database: an insertion adapter whose INSERT
 * OR REPLACE statement takes seventeen columns, and a delete statement keyed on device, record
 * date and user. insertMinute pushes a whole list through the adapter inside one transaction,
 * while delete binds its three keys into the shared statement and runs it inside a transaction of
 * its own. Both methods first refuse to run from inside a suspending Room transaction.
 */
package com.drasara.baseapp.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasara.baseapp.entity.RespMinute;

import java.util.Collections;
import java.util.List;

public final class RespMinuteDao_Impl implements RespMinuteDao {
  /**
   * Database that owns the connection and transactions that both statements below are compiled
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Turns each RespMinute into one bound INSERT OR REPLACE, so a row that clashes with an existing
   * unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<RespMinute> __insertionAdapterOfRespMinute;

  /**
   * One compiled delete shared across calls; each acquire in delete must be matched by a release,
   * or the statement is never handed back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RespMinuteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRespMinute = new EntityInsertionAdapter<RespMinute>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes: id is 1, userid 2, deviceid 3 and so on up
        // to max_apnea at 17. A new column must go into this list and into bind at the same
        // position.
        return "INSERT OR REPLACE INTO `resp_minute` (`id`,`userid`,`deviceid`,`datadate`,`record_date`,`bre_event`,`gsensor`,`breath_hz`,`bre_event_duration`,`mask_closure`,`avg_pressure`,`hypopnea_count`,`hypopnea_duration`,`apnea_count`,`apnea_duration`,`max_hypopnea`,`max_apnea`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RespMinute value) {
        // The getters return boxed values, so each one is checked for null first; unboxing a null
        // into bindLong would throw, so the column gets SQL NULL instead.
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
        if (value.getDeviceid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceid());
        }
        if (value.getDatadate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDatadate());
        }
        if (value.getRecordDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecordDate());
        }
        if (value.getBreEvent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBreEvent());
        }
        if (value.getGsensor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGsensor());
        }
        if (value.getBreathHz() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBreathHz());
        }
        if (value.getBreEventDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBreEventDuration());
        }
        if (value.getMaskClosure() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMaskClosure());
        }
        if (value.getAvgPressure() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAvgPressure());
        }
        if (value.getHypopneaCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHypopneaCount());
        }
        if (value.getHypopneaDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHypopneaDuration());
        }
        if (value.getApneaCount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getApneaCount());
        }
        if (value.getApneaDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getApneaDuration());
        }
        // The two max fields are bound as text, unlike the other counts and durations.
        if (value.getMaxHypopnea() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMaxHypopnea());
        }
        if (value.getMaxApnea() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaxApnea());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from resp_minute where deviceid=? AND record_date=? and userid=? ";
        return _query;
      }
    };
  }

  @Override
  public void insertMinute(final List<RespMinute> respMinutes) {
    // Refuses to run on a thread that is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The list is one transaction: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row from this call, so of three rows either all three land
    // or none does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRespMinute.insert(respMinutes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String deviceid, final String day, final long userid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement so repeated deletes do not compile the SQL again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and deviceid=NULL is never true in SQL, so a null deviceid or day
    // deletes no rows.
    if (deviceid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceid);
    }
    _argIndex = 2;
    if (day == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, day);
    }
    _argIndex = 3;
    // userid is a primitive long, so it is bound without a null check.
    _stmt.bindLong(_argIndex, userid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after endTransaction, even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns an empty list: every column maps straight to a long or a string, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
