/*
 * Room DAO for the AppUser table. The constructor prepares three statements against one database:
 * an insert-or-replace adapter, a delete-by-id adapter for an AppUser object, and a shared DELETE
 * for a bare id. Every write runs in its own transaction that is committed only if the statement
 * finishes without throwing. Both reads go through __query, which maps every column of each row
 * onto a new AppUser by column name.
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

import com.drasara.baseapp.entity.AppUser;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AppUserinfoDao_Impl implements AppUserinfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppUser> __insertionAdapterOfAppUser;

  /**
   * Deletes by id only; every other field of the passed AppUser is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AppUser> __deletionAdapterOfAppUser;

  /**
   * Shared statement that is compiled once and reused; each acquire must be paired with a release,
   * which delete(long) does in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppUserinfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: the same user id is stored again at every login.
    this.__insertionAdapterOfAppUser = new EntityInsertionAdapter<AppUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppUser` (`id`,`loginKey`,`nickname`,`photoUrl`,`phone`,`email`,`birthDate`,`age`,`height`,`gender`,`weight`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 11 follow the column order written in createQuery, so adding a column
      // means changing both in step.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppUser value) {
        // A null id is bound as NULL; since id is declared INTEGER and the table's primary key,
        // SQLite then assigns a new row id instead of replacing an existing row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLoginKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginKey());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhotoUrl());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthDate());
        }
        // Age, height, gender and weight are primitives, so they are always bound, with 0 when
        // never set, which satisfies their NOT NULL columns.
        stmt.bindLong(8, value.getAge());
        stmt.bindLong(9, value.getHeight());
        stmt.bindLong(10, value.getGender());
        stmt.bindDouble(11, value.getWeight());
      }
    };
    // A user whose id is null binds NULL here, and "id = NULL" matches no row, so nothing is
    // deleted.
    this.__deletionAdapterOfAppUser = new EntityDeletionOrUpdateAdapter<AppUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUser value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Deletes by a raw id without needing an AppUser object.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppUser WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AppUser... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AppUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts; the statement is only executed inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // acquired again.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AppUser> getAll() {
    return __query("SELECT * FROM AppUser");
  }

  @Override
  public AppUser getUser() {
    // LIMIT 1 without ORDER BY, so if several rows exist the row returned is not fixed; an empty
    // table gives null.
    final List<AppUser> _users = __query("SELECT * FROM AppUser LIMIT 1");
    return _users.isEmpty() ? null : _users.get(0);
  }

  /** Rows of the AppUser table that the query selects. */
  private List<AppUser> __query(final String _sql) {
    // No bind arguments, since both callers pass fixed SQL; the statement is released in finally
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name once per query, so "SELECT *" keeps working if the
      // column order changes, and a missing column throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginKey = CursorUtil.getColumnIndexOrThrow(_cursor, "loginKey");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      // Sized by the cursor's row count; an empty table yields an empty list, never null.
      final List<AppUser> _result = new ArrayList<AppUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUser _item;
        _item = new AppUser();
        final Long _tmpId;
        // Nullable columns are checked with isNull so that SQL NULL becomes a Java null rather
        // than 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpLoginKey;
        if (_cursor.isNull(_cursorIndexOfLoginKey)) {
          _tmpLoginKey = null;
        } else {
          _tmpLoginKey = _cursor.getString(_cursorIndexOfLoginKey);
        }
        _item.setLoginKey(_tmpLoginKey);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        _item.setPhotoUrl(_tmpPhotoUrl);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        _item.setBirthDate(_tmpBirthDate);
        final int _tmpAge;
        // NOT NULL columns are read directly with no null check, because the schema does not allow
        // NULL in them.
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final short _tmpGender;
        // gender is stored as INTEGER but read as a short to match the AppUser field; weight is
        // stored as REAL and narrowed to float in the same way.
        _tmpGender = _cursor.getShort(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
