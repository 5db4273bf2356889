/*
 * Implements RespDetailDao on a Room database by inserting RespDetail rows into resp_detail. An
 * EntityInsertionAdapter built in the constructor holds the fifteen-column INSERT OR ABORT
 * statement and binds each entity field to its placeholder. insert runs that adapter inside a
 * transaction and returns the new row id.
 */
package com.drasara.baseapp.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasara.baseapp.entity.RespDetail;

import java.util.Collections;
import java.util.List;

public final class RespDetailDao_Impl implements RespDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RespDetail> __insertionAdapterOfRespDetail;

  public RespDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once per DAO and reused for every insert.
    this.__insertionAdapterOfRespDetail = new EntityInsertionAdapter<RespDetail>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a repeated id, fail the insert with an
        // exception instead of replacing the stored row.
        return "INSERT OR ABORT INTO `resp_detail` (`id`,`datadate`,`active_type`,`userid`,`state`,`state_type`,`event_duration`,`target_pres`,`pres_line`,`bre_hz`,`bre_clo`,`sf_model`,`deviceid`,`record_date`,`ble_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RespDetail value) {
        // Placeholders follow the column list order, 1 for id through 15 for ble_status. Every
        // boxed field that is null is bound as SQL NULL, numbers with bindLong and text with
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDatadate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDatadate());
        }
        if (value.getActiveType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getActiveType());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserid());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getState());
        }
        if (value.getStateType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStateType());
        }
        if (value.getEventDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEventDuration());
        }
        if (value.getTargetPres() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTargetPres());
        }
        if (value.getPresLine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPresLine());
        }
        if (value.getBreHz() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getBreHz());
        }
        if (value.getBreClo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBreClo());
        }
        if (value.getSfModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSfModel());
        }
        if (value.getDeviceid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceid());
        }
        if (value.getRecordDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecordDate());
        }
        if (value.getBleStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getBleStatus());
        }
      }
    };
  }

  @Override
  public long insert(final RespDetail respDetail) {
    // Fails fast if a suspending transaction is active, before a transaction is begun here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRespDetail.insertAndReturnId(respDetail);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in finally rolls it back and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field binds as a long or a string.
    return Collections.emptyList();
  }
}
