/*
 * Maps OpeningPageDtoEntity objects to and from the opening_page_dto_entity SQLite table through
 * Room. The constructor builds four reusable statements over one shared RoomDatabase. Insert,
 * insertAll, delete-by-entity, update and read-all are suspending: each hands a Callable to
 * CoroutinesRoom, which runs it and resumes the continuation with its result. The delete-all and
 * the lookup by id are blocking calls that run on the caller's thread. Writes bind entity getters
 * to positional parameters, and reads rebuild entities column by column, turning SQL NULL into a
 * null String.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrefen.foreoasianapp.appresourcelib.data.db.entities.OpeningPageDtoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OpeningPageDao_Impl implements OpeningPageDao {
  // The one database all adapters, statements and queries below run against; every transaction
  // begun here is ended on this same object.
  private final RoomDatabase __db;

  // Compiles its INSERT once and reuses it, rebinding the parameters for each entity it is given.
  private final EntityInsertionAdapter<OpeningPageDtoEntity> __insertionAdapterOfOpeningPageDtoEntity;

  // Deletes rows matched on `id` alone, so only getId() of the passed entity matters.
  private final EntityDeletionOrUpdateAdapter<OpeningPageDtoEntity> __deletionAdapterOfOpeningPageDtoEntity;

  // Rewrites every column of the row whose `id` equals the entity's own id.
  private final EntityDeletionOrUpdateAdapter<OpeningPageDtoEntity> __updateAdapterOfOpeningPageDtoEntity;

  // Parameterless statement shared by deleteAllOpeningPageDtoEntity; callers must acquire it and
  // later release it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOpeningPageDtoEntity;

  public OpeningPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The parameter order in bind must match the column list in createQuery exactly: position 1 is
    // assetsUrl and position 14 is showName.
    this.__insertionAdapterOfOpeningPageDtoEntity = new EntityInsertionAdapter<OpeningPageDtoEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is removed and the new one is
        // written in its place, so inserting an entity twice leaves one row and does not throw.
        return "INSERT OR REPLACE INTO `opening_page_dto_entity` (`assetsUrl`,`createTime`,`displayType`,`endTime`,`fontColor`,`groupVersionId`,`groupVersionName`,`id`,`metaData`,`redirectParameter`,`redirectType`,`startTime`,`countDown`,`showName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OpeningPageDtoEntity value) {
        // Each String column binds NULL when its getter returns null. Binding a null String
        // directly is not allowed by the statement API.
        if (value.getAssetsUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetsUrl());
        }
        // The time columns and countDown are primitives, so they are bound with no null check;
        // countDown is widened to long for bindLong.
        stmt.bindLong(2, value.getCreateTime());
        if (value.getDisplayType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayType());
        }
        stmt.bindLong(4, value.getEndTime());
        if (value.getFontColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFontColor());
        }
        if (value.getGroupVersionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupVersionId());
        }
        if (value.getGroupVersionName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupVersionName());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        if (value.getMetaData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetaData());
        }
        if (value.getRedirectParameter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRedirectParameter());
        }
        if (value.getRedirectType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRedirectType());
        }
        stmt.bindLong(12, value.getStartTime());
        stmt.bindLong(13, value.getCountDown());
        if (value.getShowName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShowName());
        }
      }
    };
    // Matching is by `id` only; the other thirteen fields of the passed entity are ignored.
    this.__deletionAdapterOfOpeningPageDtoEntity = new EntityDeletionOrUpdateAdapter<OpeningPageDtoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `opening_page_dto_entity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OpeningPageDtoEntity value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such a delete removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Uses the same binding order as the insert adapter, with `id` bound a second time as the
    // WHERE key.
    this.__updateAdapterOfOpeningPageDtoEntity = new EntityDeletionOrUpdateAdapter<OpeningPageDtoEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement; the enclosing transaction
        // then ends without being marked successful.
        return "UPDATE OR ABORT `opening_page_dto_entity` SET `assetsUrl` = ?,`createTime` = ?,`displayType` = ?,`endTime` = ?,`fontColor` = ?,`groupVersionId` = ?,`groupVersionName` = ?,`id` = ?,`metaData` = ?,`redirectParameter` = ?,`redirectType` = ?,`startTime` = ?,`countDown` = ?,`showName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OpeningPageDtoEntity value) {
        if (value.getAssetsUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetsUrl());
        }
        stmt.bindLong(2, value.getCreateTime());
        if (value.getDisplayType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayType());
        }
        stmt.bindLong(4, value.getEndTime());
        if (value.getFontColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFontColor());
        }
        if (value.getGroupVersionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupVersionId());
        }
        if (value.getGroupVersionName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupVersionName());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        if (value.getMetaData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetaData());
        }
        if (value.getRedirectParameter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRedirectParameter());
        }
        if (value.getRedirectType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRedirectType());
        }
        stmt.bindLong(12, value.getStartTime());
        stmt.bindLong(13, value.getCountDown());
        if (value.getShowName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShowName());
        }
        // Parameter 15 is the WHERE key. Because it comes from the same getId() as parameter 8,
        // the id column is rewritten to its own value and cannot be changed through this method.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // Holds a single compiled statement that acquire hands out and release returns for reuse.
    this.__preparedStmtOfDeleteAllOpeningPageDtoEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it clears every row of the table.
        final String _query = "DELETE FROM opening_page_dto_entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<OpeningPageDtoEntity> openingPageDtoEntityList,
      final Continuation<? super Unit> continuation) {
    // true asks CoroutinesRoom to run the Callable inside Room's transaction handling instead of
    // as a plain query.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list atomic. If the second of three entities
        // fails, the exception skips setTransactionSuccessful, endTransaction rolls back, and even
        // the first one is not kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOpeningPageDtoEntity.insert(openingPageDtoEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on exception alike; the transaction is committed only if
          // setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The single-entity version of insertAll, with the same replace-on-conflict rule and the same
  // commit or roll back.
  @Override
  public Object insert(final OpeningPageDtoEntity openingPageDtoEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOpeningPageDtoEntity.insert(openingPageDtoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Completes normally even when no row matched; the number of affected rows from handle is not
  // returned.
  @Override
  public Object deleteOpeningPageDtoEntity(final OpeningPageDtoEntity openingPageDtoEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOpeningPageDtoEntity.handle(openingPageDtoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // An entity whose id matches no row changes nothing and raises no error.
  @Override
  public Object updateOpeningPageDtoEntity(final OpeningPageDtoEntity openingPageDtoEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOpeningPageDtoEntity.handle(openingPageDtoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking and not suspending, so it runs on whatever thread the caller uses.
  @Override
  public void deleteAllOpeningPageDtoEntity() {
    // Room's check that this blocking call is not made from inside a suspending transaction block.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer finally returns it even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOpeningPageDtoEntity.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is not used here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released only after the transaction has ended, so the statement is not handed out again
      // while still in use.
      __preparedStmtOfDeleteAllOpeningPageDtoEntity.release(_stmt);
    }
  }

  // Returns null when no row has the given id. A null id binds NULL, which matches no row, so it
  // also returns null.
  @Override
  public OpeningPageDtoEntity getOpeningPageDtoEntityById(final String id) {
    final String _sql = "SELECT * FROM opening_page_dto_entity WHERE `id` = ?";
    // Takes a pooled query object sized for one argument; the finally block hands it back with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Blocking read on the caller's thread, with the same suspending-transaction check as the
    // delete-all method.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor and null passes no cancellation signal, because this call
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so every index is looked up by name. A column
      // missing from the table throws here before any row is read.
      final int _cursorIndexOfAssetsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assetsUrl");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfGroupVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupVersionId");
      final int _cursorIndexOfGroupVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupVersionName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
      final int _cursorIndexOfRedirectParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectParameter");
      final int _cursorIndexOfRedirectType = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "countDown");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
      final OpeningPageDtoEntity _result;
      // Only the first matching row is turned into an entity; any further rows with the same id
      // are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpAssetsUrl;
        if (_cursor.isNull(_cursorIndexOfAssetsUrl)) {
          _tmpAssetsUrl = null;
        } else {
          _tmpAssetsUrl = _cursor.getString(_cursorIndexOfAssetsUrl);
        }
        final long _tmpCreateTime;
        // Primitive columns are read directly. A NULL stored in one comes back from the cursor as
        // 0, not as null.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpDisplayType;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _tmpDisplayType = null;
        } else {
          _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpFontColor;
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _tmpFontColor = null;
        } else {
          _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        final String _tmpGroupVersionId;
        if (_cursor.isNull(_cursorIndexOfGroupVersionId)) {
          _tmpGroupVersionId = null;
        } else {
          _tmpGroupVersionId = _cursor.getString(_cursorIndexOfGroupVersionId);
        }
        final String _tmpGroupVersionName;
        if (_cursor.isNull(_cursorIndexOfGroupVersionName)) {
          _tmpGroupVersionName = null;
        } else {
          _tmpGroupVersionName = _cursor.getString(_cursorIndexOfGroupVersionName);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpMetaData;
        if (_cursor.isNull(_cursorIndexOfMetaData)) {
          _tmpMetaData = null;
        } else {
          _tmpMetaData = _cursor.getString(_cursorIndexOfMetaData);
        }
        final String _tmpRedirectParameter;
        if (_cursor.isNull(_cursorIndexOfRedirectParameter)) {
          _tmpRedirectParameter = null;
        } else {
          _tmpRedirectParameter = _cursor.getString(_cursorIndexOfRedirectParameter);
        }
        final String _tmpRedirectType;
        if (_cursor.isNull(_cursorIndexOfRedirectType)) {
          _tmpRedirectType = null;
        } else {
          _tmpRedirectType = _cursor.getString(_cursorIndexOfRedirectType);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpCountDown;
        // countDown is read as int, matching the int the entity constructor takes.
        _tmpCountDown = _cursor.getInt(_cursorIndexOfCountDown);
        final String _tmpShowName;
        if (_cursor.isNull(_cursorIndexOfShowName)) {
          _tmpShowName = null;
        } else {
          _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
        }
        // Constructor arguments follow the same column order as the insert binding, so a row
        // written by insert reads back field for field.
        _result = new OpeningPageDtoEntity(_tmpAssetsUrl,_tmpCreateTime,_tmpDisplayType,_tmpEndTime,_tmpFontColor,_tmpGroupVersionId,_tmpGroupVersionName,_tmpId,_tmpMetaData,_tmpRedirectParameter,_tmpRedirectType,_tmpStartTime,_tmpCountDown,_tmpShowName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees the cursor's resources before the
      // query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of every row. An empty table gives an empty list, not null.
  @Override
  public Object getAllOpeningPageDtoEntity(
      final Continuation<? super List<OpeningPageDtoEntity>> continuation) {
    // The explicit projection fixes the column order, so the loop below reads by position (0 for
    // assetsUrl up to 13 for showName) instead of looking up names.
    final String _sql = "SELECT `opening_page_dto_entity`.`assetsUrl` AS `assetsUrl`, `opening_page_dto_entity`.`createTime` AS `createTime`, `opening_page_dto_entity`.`displayType` AS `displayType`, `opening_page_dto_entity`.`endTime` AS `endTime`, `opening_page_dto_entity`.`fontColor` AS `fontColor`, `opening_page_dto_entity`.`groupVersionId` AS `groupVersionId`, `opening_page_dto_entity`.`groupVersionName` AS `groupVersionName`, `opening_page_dto_entity`.`id` AS `id`, `opening_page_dto_entity`.`metaData` AS `metaData`, `opening_page_dto_entity`.`redirectParameter` AS `redirectParameter`, `opening_page_dto_entity`.`redirectType` AS `redirectType`, `opening_page_dto_entity`.`startTime` AS `startTime`, `opening_page_dto_entity`.`countDown` AS `countDown`, `opening_page_dto_entity`.`showName` AS `showName` FROM opening_page_dto_entity";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to DBUtil.query so the running query can be stopped when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read with no transaction, unlike the write methods.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OpeningPageDtoEntity>>() {
      @Override
      public List<OpeningPageDtoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized with the row count, so a result of 5 rows fills the list without growing it.
          final List<OpeningPageDtoEntity> _result = new ArrayList<OpeningPageDtoEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final OpeningPageDtoEntity _item;
            final String _tmpAssetsUrl;
            // Index 0 is assetsUrl because of the projection order; moving a column in the SELECT
            // would shift every index below.
            if (_cursor.isNull(0)) {
              _tmpAssetsUrl = null;
            } else {
              _tmpAssetsUrl = _cursor.getString(0);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(1);
            final String _tmpDisplayType;
            if (_cursor.isNull(2)) {
              _tmpDisplayType = null;
            } else {
              _tmpDisplayType = _cursor.getString(2);
            }
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(3);
            final String _tmpFontColor;
            if (_cursor.isNull(4)) {
              _tmpFontColor = null;
            } else {
              _tmpFontColor = _cursor.getString(4);
            }
            final String _tmpGroupVersionId;
            if (_cursor.isNull(5)) {
              _tmpGroupVersionId = null;
            } else {
              _tmpGroupVersionId = _cursor.getString(5);
            }
            final String _tmpGroupVersionName;
            if (_cursor.isNull(6)) {
              _tmpGroupVersionName = null;
            } else {
              _tmpGroupVersionName = _cursor.getString(6);
            }
            final String _tmpId;
            if (_cursor.isNull(7)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(7);
            }
            final String _tmpMetaData;
            if (_cursor.isNull(8)) {
              _tmpMetaData = null;
            } else {
              _tmpMetaData = _cursor.getString(8);
            }
            final String _tmpRedirectParameter;
            if (_cursor.isNull(9)) {
              _tmpRedirectParameter = null;
            } else {
              _tmpRedirectParameter = _cursor.getString(9);
            }
            final String _tmpRedirectType;
            if (_cursor.isNull(10)) {
              _tmpRedirectType = null;
            } else {
              _tmpRedirectType = _cursor.getString(10);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(11);
            final int _tmpCountDown;
            // Index 12 is countDown, read as int. Indexes 1, 3 and 11 hold the long time columns.
            _tmpCountDown = _cursor.getInt(12);
            final String _tmpShowName;
            if (_cursor.isNull(13)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(13);
            }
            // Same argument order as the by-id lookup, so both reads build identical entities from
            // identical rows.
            _item = new OpeningPageDtoEntity(_tmpAssetsUrl,_tmpCreateTime,_tmpDisplayType,_tmpEndTime,_tmpFontColor,_tmpGroupVersionId,_tmpGroupVersionName,_tmpId,_tmpMetaData,_tmpRedirectParameter,_tmpRedirectType,_tmpStartTime,_tmpCountDown,_tmpShowName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if building an entity throws, so the pooled query is not leaked on error.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because every column maps straight to a String, long or int, so no type converter is
  // needed to read or write this table.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
