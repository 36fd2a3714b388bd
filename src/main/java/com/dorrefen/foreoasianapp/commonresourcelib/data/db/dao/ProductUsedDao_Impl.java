/*
 * Implements ProductUsedDao over the product_used table of the given RoomDatabase. It turns each
 * ProductUsedInfo into bound SQL parameters and turns each cursor row back into a ProductUsedInfo.
 * The constructor builds an insert adapter and an update adapter that bind the columns in the same
 * order, and the two write methods run them inside an explicit transaction. The two read methods
 * run the same five-column SELECT, one with no ordering and one newest-first by usedTime, and read
 * the columns by fixed position. Each DAO method hands its work to CoroutinesRoom.execute, so
 * Kotlin callers use it as a suspend function.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductUsedInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProductUsedDao_Impl implements ProductUsedDao {
  /**
   * Both adapters and all four DAO methods run against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call.
   */
  private final EntityInsertionAdapter<ProductUsedInfo> __insertionAdapterOfProductUsedInfo;

  /**
   * Built once in the constructor and reused for every updateProductUsedInfo call.
   */
  private final EntityDeletionOrUpdateAdapter<ProductUsedInfo> __updateAdapterOfProductUsedInfo;

  public ProductUsedDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductUsedInfo = new EntityInsertionAdapter<ProductUsedInfo>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that breaks a uniqueness or key constraint deletes the
        // conflicting row and writes this one, instead of failing. The column list fixes bind
        // indexes 1 to 5 used in bind below.
        return "INSERT OR REPLACE INTO `product_used` (`osProductId`,`usedTime`,`languageCode`,`userId`,`autoId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductUsedInfo value) {
        // Null strings are bound as SQL NULL, because bindString does not take null; usedTime is a
        // primitive long and is always bound as a number.
        if (value.getOsProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOsProductId());
        }
        stmt.bindLong(2, value.getUsedTime());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // A null autoId is bound as NULL so the table's own rules decide the key; a non-null
        // Integer is widened to long for bindLong.
        if (value.getAutoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAutoId());
        }
      }
    };
    this.__updateAdapterOfProductUsedInfo = new EntityDeletionOrUpdateAdapter<ProductUsedInfo>(__db) {
      @Override
      protected String createQuery() {
        // Indexes 1 to 5 set every column and index 6 picks the row by autoId, so bind supplies
        // autoId twice with the same value.
        return "UPDATE OR ABORT `product_used` SET `osProductId` = ?,`usedTime` = ?,`languageCode` = ?,`userId` = ?,`autoId` = ? WHERE `autoId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductUsedInfo value) {
        if (value.getOsProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOsProductId());
        }
        stmt.bindLong(2, value.getUsedTime());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getAutoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAutoId());
        }
        // In SQL, autoId = NULL matches no row, so an entity whose autoId is null updates nothing.
        if (value.getAutoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAutoId());
        }
      }
    };
  }

  @Override
  public Object insert(final ProductUsedInfo productUsedInfo,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this work as a write for CoroutinesRoom; the returned Object is either
    // the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductUsedInfo.insert(productUsedInfo);
          // This line is reached only if insert returns normally, so an exception skips it and
          // endTransaction in finally rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateProductUsedInfo(final ProductUsedInfo productUsedInfo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity; the count of changed rows it returns is
          // ignored.
          __updateAdapterOfProductUsedInfo.handle(productUsedInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProductUsedInfoList(
      final Continuation<? super List<ProductUsedInfo>> continuation) {
    // The SELECT column order fixes the cursor positions 0 to 4 read below; adding or reordering
    // columns here means changing those indexes too.
    final String _sql = "SELECT `product_used`.`osProductId` AS `osProductId`, `product_used`.`usedTime` AS `usedTime`, `product_used`.`languageCode` AS `languageCode`, `product_used`.`userId` AS `userId`, `product_used`.`autoId` AS `autoId` FROM product_used";
    // No bind arguments are needed; the pooled statement is given back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to CoroutinesRoom so that cancelling the calling coroutine can also cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductUsedInfo>>() {
      @Override
      public List<ProductUsedInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<ProductUsedInfo> _result = new ArrayList<ProductUsedInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductUsedInfo _item;
            final String _tmpOsProductId;
            if (_cursor.isNull(0)) {
              _tmpOsProductId = null;
            } else {
              _tmpOsProductId = _cursor.getString(0);
            }
            final long _tmpUsedTime;
            // usedTime is read without a null check, so a NULL stored in that column comes back as
            // 0.
            _tmpUsedTime = _cursor.getLong(1);
            final String _tmpLanguageCode;
            if (_cursor.isNull(2)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(2);
            }
            final String _tmpUserId;
            if (_cursor.isNull(3)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(3);
            }
            final Integer _tmpAutoId;
            if (_cursor.isNull(4)) {
              _tmpAutoId = null;
            } else {
              // autoId is read with getInt into an Integer, and a NULL stays null, to match the
              // nullable key the writes bind.
              _tmpAutoId = _cursor.getInt(4);
            }
            _item = new ProductUsedInfo(_tmpOsProductId,_tmpUsedTime,_tmpLanguageCode,_tmpUserId,_tmpAutoId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block runs on success and on exception, so the cursor and the pooled
          // statement are freed even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProductUsedInfoListOrderByUsedTime(
      final Continuation<? super List<ProductUsedInfo>> continuation) {
    // This is the same SELECT plus ORDER BY usedTime DESC: rows with usedTime 100, 300 and 200
    // come back as 300, 200, 100, and rows with equal usedTime have no fixed order.
    final String _sql = "SELECT `product_used`.`osProductId` AS `osProductId`, `product_used`.`usedTime` AS `usedTime`, `product_used`.`languageCode` AS `languageCode`, `product_used`.`userId` AS `userId`, `product_used`.`autoId` AS `autoId` FROM product_used ORDER BY usedTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductUsedInfo>>() {
      @Override
      public List<ProductUsedInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // As in the unordered query, no rows give an empty list.
          final List<ProductUsedInfo> _result = new ArrayList<ProductUsedInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductUsedInfo _item;
            final String _tmpOsProductId;
            if (_cursor.isNull(0)) {
              _tmpOsProductId = null;
            } else {
              _tmpOsProductId = _cursor.getString(0);
            }
            final long _tmpUsedTime;
            _tmpUsedTime = _cursor.getLong(1);
            final String _tmpLanguageCode;
            if (_cursor.isNull(2)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(2);
            }
            final String _tmpUserId;
            if (_cursor.isNull(3)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(3);
            }
            final Integer _tmpAutoId;
            if (_cursor.isNull(4)) {
              _tmpAutoId = null;
            } else {
              _tmpAutoId = _cursor.getInt(4);
            }
            _item = new ProductUsedInfo(_tmpOsProductId,_tmpUsedTime,_tmpLanguageCode,_tmpUserId,_tmpAutoId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor and the statement on every path, as the unordered query does.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps to a String, a long or an Integer, which bind and read without
   * a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
