/*
 * Implements the UI string DAO on Room. Writes go through two prepared-statement adapters built
 * once in the constructor. Reads bind their arguments into a pooled query and map each cursor row,
 * by column position, into a LanguagesUiStringItem. Every method hands a Callable to
 * CoroutinesRoom.execute, and the suspend caller gets the result through the continuation. Writes
 * pass true and also open an explicit transaction around the adapter call. The inserts, the update
 * and both read queries use the same nine-column order, so the bound and read positions must
 * change together.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of LanguagesUIStringDao, over the ui_string table of AppResourceDatabase.
 */
public final class LanguagesUIStringDao_Impl implements LanguagesUIStringDao {
  /**
   * The database every statement runs on; the adapters get their statements from it, and the write
   * methods begin and end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by both insertAll overloads.
   */
  private final EntityInsertionAdapter<LanguagesUiStringItem> __insertionAdapterOfLanguagesUiStringItem;

  /**
   * Used only by updateLanguagesUiStringItem, which matches rows by id.
   */
  private final EntityDeletionOrUpdateAdapter<LanguagesUiStringItem> __updateAdapterOfLanguagesUiStringItem;

  public LanguagesUIStringDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Parameters 1 to 9 are bound in the column order of the INSERT below; a mismatch would store
    // values in the wrong columns.
    this.__insertionAdapterOfLanguagesUiStringItem = new EntityInsertionAdapter<LanguagesUiStringItem>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE deletes any row with the same primary key before inserting. Since ui_string is
        // keyed by id alone, an item whose id is stored under another languageShortCode also
        // replaces that row.
        return "INSERT OR REPLACE INTO `ui_string` (`id`,`languageCode`,`languageShortCode`,`appKey`,`appValue`,`groupVersion`,`keyType`,`createTime`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LanguagesUiStringItem value) {
        // Each nullable string is bound as SQL NULL through its own branch, because bindString is
        // not given null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        if (value.getLanguageShortCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageShortCode());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppKey());
        }
        if (value.getAppValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppValue());
        }
        if (value.getGroupVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupVersion());
        }
        if (value.getKeyType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeyType());
        }
        // createTime is a primitive long, so it needs no null branch.
        stmt.bindLong(8, value.getCreateTime());
        // SQLite has no boolean type: true is stored as 1 and false as 0, and the readers turn any
        // nonzero value back into true.
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__updateAdapterOfLanguagesUiStringItem = new EntityDeletionOrUpdateAdapter<LanguagesUiStringItem>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict and undoes its change. The
        // WHERE clause matches the item's id, so an id with no stored row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `ui_string` SET `id` = ?,`languageCode` = ?,`languageShortCode` = ?,`appKey` = ?,`appValue` = ?,`groupVersion` = ?,`keyType` = ?,`createTime` = ?,`isDefault` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LanguagesUiStringItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        if (value.getLanguageShortCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageShortCode());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppKey());
        }
        if (value.getAppValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppValue());
        }
        if (value.getGroupVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupVersion());
        }
        if (value.getKeyType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeyType());
        }
        stmt.bindLong(8, value.getCreateTime());
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Parameter 10 is the WHERE id. Because it repeats the value bound as parameter 1, the id
        // column itself is never changed by this update.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
  }

  /**
   * Vararg overload; an empty array inserts nothing and still commits an empty transaction.
   */
  @Override
  public Object insertAll(final LanguagesUiStringItem[] items,
      final Continuation<? super Unit> continuation) {
    // The true flag has Room run the Callable in its transaction context rather than on the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes a batch all or nothing. If the third of three items
        // fails, the exception skips setTransactionSuccessful, and the first two are rolled back
        // as well.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLanguagesUiStringItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even on failure; unless setTransactionSuccessful ran first, it rolls back instead
          // of committing.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same steps as the array overload, over a List.
   */
  @Override
  public Object insertAll(final List<LanguagesUiStringItem> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLanguagesUiStringItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Changes at most the row whose id equals the item's id. The changed-row count returned by
   * handle is dropped, so the caller cannot tell whether any row matched.
   */
  @Override
  public Object updateLanguagesUiStringItem(final LanguagesUiStringItem item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The handle call binds all ten parameters of the UPDATE statement and runs it once for
          // this item.
          __updateAdapterOfLanguagesUiStringItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Finds one string by id and language short code, or returns null when no row matches.
   */
  @Override
  public Object getLanguageUIStringById(final String id, final String languageShortCode,
      final Continuation<? super LanguagesUiStringItem> continuation) {
    // The explicit column list fixes the positions 0 to 8 read from the cursor below.
    final String _sql = "SELECT `ui_string`.`id` AS `id`, `ui_string`.`languageCode` AS `languageCode`, `ui_string`.`languageShortCode` AS `languageShortCode`, `ui_string`.`appKey` AS `appKey`, `ui_string`.`appValue` AS `appValue`, `ui_string`.`groupVersion` AS `groupVersion`, `ui_string`.`keyType` AS `keyType`, `ui_string`.`createTime` AS `createTime`, `ui_string`.`isDefault` AS `isDefault` FROM ui_string WHERE id = ? AND languageShortCode = ?";
    // The 2 is the placeholder count. The statement comes from Room's pool and is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL, and in SQL id = NULL is never true, so a null id or short
    // code always yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (languageShortCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageShortCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LanguagesUiStringItem>() {
      @Override
      public LanguagesUiStringItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LanguagesUiStringItem _result;
          // id is the primary key, so at most one row can match; only the first row is read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(1)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(1);
            }
            final String _tmpLanguageShortCode;
            if (_cursor.isNull(2)) {
              _tmpLanguageShortCode = null;
            } else {
              _tmpLanguageShortCode = _cursor.getString(2);
            }
            final String _tmpAppKey;
            if (_cursor.isNull(3)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(3);
            }
            final String _tmpAppValue;
            if (_cursor.isNull(4)) {
              _tmpAppValue = null;
            } else {
              _tmpAppValue = _cursor.getString(4);
            }
            final String _tmpGroupVersion;
            if (_cursor.isNull(5)) {
              _tmpGroupVersion = null;
            } else {
              _tmpGroupVersion = _cursor.getString(5);
            }
            final String _tmpKeyType;
            if (_cursor.isNull(6)) {
              _tmpKeyType = null;
            } else {
              _tmpKeyType = _cursor.getString(6);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(7);
            final boolean _tmpIsDefault;
            final int _tmp;
            // isDefault was stored as an integer; any nonzero value reads as true.
            _tmp = _cursor.getInt(8);
            _tmpIsDefault = _tmp != 0;
            // Arguments follow the constructor's order, which is also the column order of the
            // query.
            _result = new LanguagesUiStringItem(_tmpId,_tmpLanguageCode,_tmpLanguageShortCode,_tmpAppKey,_tmpAppValue,_tmpGroupVersion,_tmpKeyType,_tmpCreateTime,_tmpIsDefault);
          } else {
            // No matching row gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every string stored for one short code, as an empty list rather than null when nothing
   * matches. A null code matches no row.
   */
  @Override
  public Object getLanguageUIString(final String languageShortCode,
      final Continuation<? super List<LanguagesUiStringItem>> continuation) {
    final String _sql = "SELECT `ui_string`.`id` AS `id`, `ui_string`.`languageCode` AS `languageCode`, `ui_string`.`languageShortCode` AS `languageShortCode`, `ui_string`.`appKey` AS `appKey`, `ui_string`.`appValue` AS `appValue`, `ui_string`.`groupVersion` AS `groupVersion`, `ui_string`.`keyType` AS `keyType`, `ui_string`.`createTime` AS `createTime`, `ui_string`.`isDefault` AS `isDefault` FROM ui_string WHERE languageShortCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (languageShortCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, languageShortCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguagesUiStringItem>>() {
      @Override
      public List<LanguagesUiStringItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized by the row count, so the list does not grow while it fills.
          final List<LanguagesUiStringItem> _result = new ArrayList<LanguagesUiStringItem>(_cursor.getCount());
          // The cursor starts before the first row, so each row is visited once. No ORDER BY is
          // given, so the order of the list is not fixed.
          while (_cursor.moveToNext()) {
            final LanguagesUiStringItem _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(1)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(1);
            }
            final String _tmpLanguageShortCode;
            if (_cursor.isNull(2)) {
              _tmpLanguageShortCode = null;
            } else {
              _tmpLanguageShortCode = _cursor.getString(2);
            }
            final String _tmpAppKey;
            if (_cursor.isNull(3)) {
              _tmpAppKey = null;
            } else {
              _tmpAppKey = _cursor.getString(3);
            }
            final String _tmpAppValue;
            if (_cursor.isNull(4)) {
              _tmpAppValue = null;
            } else {
              _tmpAppValue = _cursor.getString(4);
            }
            final String _tmpGroupVersion;
            if (_cursor.isNull(5)) {
              _tmpGroupVersion = null;
            } else {
              _tmpGroupVersion = _cursor.getString(5);
            }
            final String _tmpKeyType;
            if (_cursor.isNull(6)) {
              _tmpKeyType = null;
            } else {
              _tmpKeyType = _cursor.getString(6);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(7);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _tmpIsDefault = _tmp != 0;
            _item = new LanguagesUiStringItem(_tmpId,_tmpLanguageCode,_tmpLanguageShortCode,_tmpAppKey,_tmpAppValue,_tmpGroupVersion,_tmpKeyType,_tmpCreateTime,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when a row fails to map, as in the single-row read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists no type converters: every column maps directly to a String, long or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
