/*
 * Implements the favorite DAO over a RoomDatabase, using SQL on a favorite table of three string
 * columns: contentid, contenttypeid and regDate. Writes go through two statement adapters that the
 * constructor builds once, and each write runs in its own transaction. Reads acquire a pooled
 * query, bind its arguments, map cursor rows to Favorite objects, and close the cursor and release
 * the statement in finally. Every method asserts that it is not inside a suspending transaction
 * before it touches the database.
 */
package com.dorvobex.very.trueJeju.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row that clashes with an existing unique constraint replaces the old
   * row instead of failing.
   */
  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  private final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite` (`contentid`,`contenttypeid`,`regDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        // A null field binds as SQL NULL, and positions 1 to 3 follow the column order written in
        // createQuery.
        if (value.getContentid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentid());
        }
        if (value.getContenttypeid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContenttypeid());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegDate());
        }
      }
    };
    // A delete matches on both contentid and contenttypeid, so the same content id stored under
    // another type stays.
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite` WHERE `contentid` = ? AND `contenttypeid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        // A null field binds NULL, and `= NULL` is never true in SQL, so a Favorite with a null
        // key field deletes nothing.
        if (value.getContentid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentid());
        }
        if (value.getContenttypeid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContenttypeid());
        }
      }
    };
  }

  @Override
  public void insert(Favorite favorite) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, endTransaction runs without setTransactionSuccessful, and the write
    // is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Favorite favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavorite.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Favorite> getAll() {
    final String _sql = "SELECT * FROM favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so the column order of SELECT *
      // does not matter; a missing column throws.
      final int _cursorIndexOfContentid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentid");
      final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "regDate");
      // The list is sized from getCount, and an empty table gives an empty list, not null.
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorite _item;
        final String _tmpContentid;
        _tmpContentid = _cursor.getString(_cursorIndexOfContentid);
        final String _tmpContenttypeid;
        _tmpContenttypeid = _cursor.getString(_cursorIndexOfContenttypeid);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item = new Favorite(_tmpContentid,_tmpContenttypeid,_tmpRegDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's shared pool only after the cursor is closed, and it must
      // not be used after this point.
      _statement.release();
    }
  }

  @Override
  public List<Favorite> gets(String typedId) {
    // SQLite compares column names without regard to case, so contentTypeId refers to the
    // contenttypeid column. Rows come out newest regDate first, compared as text.
    final String _sql = "SELECT * FROM favorite WHERE contentTypeId = ? ORDER BY regDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null typedId binds NULL, which `=` never matches, so the result is an empty list.
    if (typedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typedId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentid = CursorUtil.getColumnIndexOrThrow(_cursor, "contentid");
      final int _cursorIndexOfContenttypeid = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttypeid");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "regDate");
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorite _item;
        final String _tmpContentid;
        _tmpContentid = _cursor.getString(_cursorIndexOfContentid);
        final String _tmpContenttypeid;
        _tmpContenttypeid = _cursor.getString(_cursorIndexOfContenttypeid);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item = new Favorite(_tmpContentid,_tmpContenttypeid,_tmpRegDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer get(String contentId, String contentTypeId) {
    // COUNT(*) always yields exactly one row, holding the number of stored favorites with this id
    // pair, for example 0 when the pair is absent.
    final String _sql = "SELECT COUNT(*) FROM favorite WHERE contentId = ? AND contentTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    _argIndex = 2;
    if (contentTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentTypeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // A missing row or a NULL value maps to null. The repository's check treats null the same as
      // zero.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
