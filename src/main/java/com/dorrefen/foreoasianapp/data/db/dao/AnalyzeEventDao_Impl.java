/*
 * Stores and reads analytics event records in the SQLite table analyze_event through one shared
 * RoomDatabase. Writes go through adapters built once in the constructor: the insert and update
 * adapters bind all 21 fields of an AnalyzeEventItem in a fixed column order, the delete adapter
 * binds only the id, and a shared statement clears the whole table. Each write method opens its
 * own transaction and commits it only if the statement did not throw. Reads bind their argument to
 * a pooled RoomSQLiteQuery, look up every column by name and rebuild AnalyzeEventItem objects with
 * SQL NULL kept as Java null. The lookup by userid returns a Flow that runs the query again
 * whenever analyze_event changes.
 */
package com.dorrefen.foreoasianapp.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrefen.foreoasianapp.data.db.entities.AnalyzeEventItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO contract on top of the RoomDatabase passed to the constructor; the instance
 * keeps no state other than that database and the prepared adapters, so all data lives in the
 * table.
 */
public final class AnalyzeEventDao_Impl implements AnalyzeEventDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database, and every
   * transaction below is opened and closed on it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAnalyzeEventItem, which wraps each insert in its own transaction.
   */
  private final EntityInsertionAdapter<AnalyzeEventItem> __insertionAdapterOfAnalyzeEventItem;

  /**
   * Deletes by id alone; the other fields of the item passed in are ignored when the row is
   * matched.
   */
  private final EntityDeletionOrUpdateAdapter<AnalyzeEventItem> __deletionAdapterOfAnalyzeEventItem;

  /**
   * Rewrites every column of the row whose id matches the item's id.
   */
  private final EntityDeletionOrUpdateAdapter<AnalyzeEventItem> __updateAdapterOfAnalyzeEventItem;

  /**
   * Pooled statement behind deleteAllAnalyzeEvents; callers must pair acquire with release so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnalyzeEvents;

  /**
   * Builds each adapter around the same database, so later writes all share its connection and
   * transaction handling; nothing runs against the database here.
   */
  public AnalyzeEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalyzeEventItem = new EntityInsertionAdapter<AnalyzeEventItem>(__db) {
      // The column list and the 21 placeholders must stay in the same order as the bind indices 1
      // to 21 below, or values would land in the wrong columns.
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, throw; the exception
        // leaves insertAnalyzeEventItem before setTransactionSuccessful, so its transaction is
        // rolled back.
        return "INSERT OR ABORT INTO `analyze_event` (`id`,`channel`,`userid`,`mobile`,`event_name`,`event_kv_json`,`datetime`,`app_version`,`app_version_code`,`os`,`os_version`,`device_ip`,`device_brand`,`device_system_model`,`device_model`,`latitude`,`longitude`,`country`,`province`,`city`,`session_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each nullable getter to its placeholder, writing SQL NULL for a null value instead
      // of skipping it, so the statement always has exactly 21 bound values.
      @Override
      protected void bind(SupportSQLiteStatement statement, AnalyzeEventItem value) {
        // A null id is bound as NULL; the database, not this code, decides what value the row then
        // gets.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getChannel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getChannel());
        }
        if (value.getUserid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserid());
        }
        if (value.getMobile() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMobile());
        }
        if (value.getEvent_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEvent_name());
        }
        if (value.getEvent_kv_json() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEvent_kv_json());
        }
        // The datetime is read into a local once and stored as an integer, for example
        // 1700000000000 is bound as that long; a null becomes NULL.
        final Long _tmp = value.getDatetime();
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (value.getApp_version() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getApp_version());
        }
        if (value.getApp_version_code() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getApp_version_code());
        }
        if (value.getOs() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOs());
        }
        if (value.getOs_version() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getOs_version());
        }
        if (value.getDevice_ip() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDevice_ip());
        }
        if (value.getDevice_brand() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getDevice_brand());
        }
        if (value.getDevice_system_model() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDevice_system_model());
        }
        if (value.getDevice_model() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDevice_model());
        }
        // Latitude and longitude are bound as doubles, and null stays NULL, so a missing location
        // is not stored as 0.0.
        if (value.getLatitude() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, value.getLongitude());
        }
        if (value.getCountry() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCountry());
        }
        if (value.getProvince() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getProvince());
        }
        if (value.getCity() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getCity());
        }
        if (value.getSession_id() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSession_id());
        }
      }
    };
    // Adapter for single-row deletes; its one placeholder is the WHERE id value.
    this.__deletionAdapterOfAnalyzeEventItem = new EntityDeletionOrUpdateAdapter<AnalyzeEventItem>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id only, so an item whose other fields differ from the stored row still
        // deletes that row.
        return "DELETE FROM `analyze_event` WHERE `id` = ?";
      }

      // Binds only the id; a null id becomes NULL, and because `id = NULL` is never true in SQL,
      // nothing is deleted in that case.
      @Override
      protected void bind(SupportSQLiteStatement statement, AnalyzeEventItem value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    // Adapter for full-row updates keyed on the item's current id.
    this.__updateAdapterOfAnalyzeEventItem = new EntityDeletionOrUpdateAdapter<AnalyzeEventItem>(__db) {
      @Override
      protected String createQuery() {
        // SET writes all 21 columns, including id itself; the WHERE placeholder is bound to the
        // same id, so the key stays as it was and the other 20 columns are overwritten, including
        // with NULL for null fields.
        return "UPDATE OR ABORT `analyze_event` SET `id` = ?,`channel` = ?,`userid` = ?,`mobile` = ?,`event_name` = ?,`event_kv_json` = ?,`datetime` = ?,`app_version` = ?,`app_version_code` = ?,`os` = ?,`os_version` = ?,`device_ip` = ?,`device_brand` = ?,`device_system_model` = ?,`device_model` = ?,`latitude` = ?,`longitude` = ?,`country` = ?,`province` = ?,`city` = ?,`session_id` = ? WHERE `id` = ?";
      }

      // Indices 1 to 21 follow the same order as the insert binding, and index 22 is the WHERE
      // clause.
      @Override
      protected void bind(SupportSQLiteStatement statement, AnalyzeEventItem value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getChannel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getChannel());
        }
        if (value.getUserid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserid());
        }
        if (value.getMobile() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMobile());
        }
        if (value.getEvent_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEvent_name());
        }
        if (value.getEvent_kv_json() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEvent_kv_json());
        }
        final Long _tmp = value.getDatetime();
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (value.getApp_version() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getApp_version());
        }
        if (value.getApp_version_code() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getApp_version_code());
        }
        if (value.getOs() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOs());
        }
        if (value.getOs_version() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getOs_version());
        }
        if (value.getDevice_ip() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDevice_ip());
        }
        if (value.getDevice_brand() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getDevice_brand());
        }
        if (value.getDevice_system_model() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDevice_system_model());
        }
        if (value.getDevice_model() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDevice_model());
        }
        if (value.getLatitude() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, value.getLongitude());
        }
        if (value.getCountry() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCountry());
        }
        if (value.getProvince() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getProvince());
        }
        if (value.getCity() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getCity());
        }
        if (value.getSession_id() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSession_id());
        }
        // The WHERE id is bound last; a null id matches no row, so the update then changes nothing
        // and raises no error.
        if (value.getId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getId());
        }
      }
    };
    // Shared statement with no parameters, compiled on demand and handed out through acquire and
    // release.
    this.__preparedStmtOfDeleteAllAnalyzeEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of analyze_event is removed; an already empty table is not
        // an error.
        final String _query = "DELETE FROM analyze_event";
        return _query;
      }
    };
  }

  @Override
  public void insertAnalyzeEventItem(final AnalyzeEventItem analyzeEventItem) {
    // Throws if this blocking write is made from inside a suspending Room transaction, where it
    // would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // Each insert runs in its own transaction, so a failed insert leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyzeEventItem.insert(analyzeEventItem);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committing only when it was marked
      // successful above.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnalyzeEventItem(final AnalyzeEventItem analyzeEventItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here; an item whose id is
      // not in the table deletes nothing and does not throw.
      __deletionAdapterOfAnalyzeEventItem.handle(analyzeEventItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAnalyzeEventItem(final AnalyzeEventItem analyzeEventItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped as well, so updating an item whose id has no stored row
      // is silently a no-op.
      __updateAdapterOfAnalyzeEventItem.handle(analyzeEventItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAnalyzeEvents() {
    __db.assertNotSuspendingTransaction();
    // Takes the pooled statement before the transaction starts; the outer finally gives it back
    // even if the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAnalyzeEvents.acquire();
    try {
      // The transaction is nested inside the acquire block, so it is ended before the statement is
      // released.
      __db.beginTransaction();
      try {
        // Executes the unconditional delete; the returned count of removed rows is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets later calls reuse it instead of compiling the SQL again.
      __preparedStmtOfDeleteAllAnalyzeEvents.release(_stmt);
    }
  }

  /**
   * Reactive lookup by userid: the Flow emits the first matching row, or null when none matches,
   * and emits again after each change to analyze_event.
   */
  @Override
  public Flow<AnalyzeEventItem> getAnalyzeEventsByUserId(final String uderId) {
    final String _sql = "SELECT * FROM analyze_event WHERE userid = ?";
    // Takes a query object with one argument slot from Room's pool; it is kept for the life of the
    // returned flow rather than released after one read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uderId binds NULL, and `userid = NULL` matches no row in SQL, so the flow then emits
    // null.
    if (uderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uderId);
    }
    // The false flag means the query is not wrapped in a transaction, and the table name array is
    // what Room watches: any write to analyze_event makes the flow call the Callable again and
    // emit the fresh result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"analyze_event"}, new Callable<AnalyzeEventItem>() {
      @Override
      public AnalyzeEventItem call() throws Exception {
        // Runs the same bound statement each time the flow re-queries, so the argument bound above
        // applies to every emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // the order of `SELECT *`; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
          final int _cursorIndexOfEventKvJson = CursorUtil.getColumnIndexOrThrow(_cursor, "event_kv_json");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_ip");
          final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "device_brand");
          final int _cursorIndexOfDeviceSystemModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_system_model");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final AnalyzeEventItem _result;
          // Only the first row of the result is turned into an item; with three rows for one
          // userid, one item is emitted and the others are not read, and with no rows the result
          // is null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The id is read with getInt into an Integer, while null is kept as null rather than
              // becoming 0.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpEvent_name;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEvent_name = null;
            } else {
              _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
            }
            final String _tmpEvent_kv_json;
            if (_cursor.isNull(_cursorIndexOfEventKvJson)) {
              _tmpEvent_kv_json = null;
            } else {
              _tmpEvent_kv_json = _cursor.getString(_cursorIndexOfEventKvJson);
            }
            // Read as a long to match how datetime is written, so the stored timestamp comes back
            // unchanged.
            final Long _tmpDatetime;
            if (_cursor.isNull(_cursorIndexOfDatetime)) {
              _tmpDatetime = null;
            } else {
              _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            }
            final String _tmpApp_version;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpApp_version = null;
            } else {
              _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpApp_version_code;
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpApp_version_code = null;
            } else {
              _tmpApp_version_code = _cursor.getString(_cursorIndexOfAppVersionCode);
            }
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            final String _tmpOs_version;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOs_version = null;
            } else {
              _tmpOs_version = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final String _tmpDevice_ip;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDevice_ip = null;
            } else {
              _tmpDevice_ip = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpDevice_brand;
            if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
              _tmpDevice_brand = null;
            } else {
              _tmpDevice_brand = _cursor.getString(_cursorIndexOfDeviceBrand);
            }
            final String _tmpDevice_system_model;
            if (_cursor.isNull(_cursorIndexOfDeviceSystemModel)) {
              _tmpDevice_system_model = null;
            } else {
              _tmpDevice_system_model = _cursor.getString(_cursorIndexOfDeviceSystemModel);
            }
            final String _tmpDevice_model;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDevice_model = null;
            } else {
              _tmpDevice_model = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            // A NULL coordinate comes back as a null Double instead of getDouble's 0.0, keeping
            // "no location" apart from a real zero.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpSession_id;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSession_id = null;
            } else {
              _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
            }
            // Arguments follow the AnalyzeEventItem constructor order; it is the same order as the
            // bind indices, so a field added to the entity must be added here, in both bind
            // methods and in both read methods below.
            _result = new AnalyzeEventItem(_tmpId,_tmpChannel,_tmpUserid,_tmpMobile,_tmpEvent_name,_tmpEvent_kv_json,_tmpDatetime,_tmpApp_version,_tmpApp_version_code,_tmpOs,_tmpOs_version,_tmpDevice_ip,_tmpDevice_brand,_tmpDevice_system_model,_tmpDevice_model,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpProvince,_tmpCity,_tmpSession_id);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays bound so the next
          // invalidation can reuse it.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage collected, because the
      // flow may run it again at any time while it is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot lookup by event_name that returns the first matching item, or null when
   * there is none.
   */
  @Override
  public AnalyzeEventItem getAnalyzeEventItemByEnentName(final String eventName) {
    final String _sql = "SELECT * FROM analyze_event WHERE event_name = ?";
    // One argument slot; unlike the flow version, this statement is released as soon as the read
    // ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventName binds NULL, which matches no row, so the method returns null.
    if (eventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventName);
    }
    // Rejects a blocking read made from inside a suspending Room transaction, in the same way as
    // the writes.
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the query outside a transaction; the returned cursor must be closed,
    // which the finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfEventKvJson = CursorUtil.getColumnIndexOrThrow(_cursor, "event_kv_json");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_ip");
      final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "device_brand");
      final int _cursorIndexOfDeviceSystemModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_system_model");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final AnalyzeEventItem _result;
      // Only the first row is used and the query has no ORDER BY, so when several rows share an
      // event_name, SQLite decides which one is returned.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id comes back as an Integer via getInt, with a stored NULL kept as null.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpEvent_name;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEvent_name = null;
        } else {
          _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
        }
        final String _tmpEvent_kv_json;
        if (_cursor.isNull(_cursorIndexOfEventKvJson)) {
          _tmpEvent_kv_json = null;
        } else {
          _tmpEvent_kv_json = _cursor.getString(_cursorIndexOfEventKvJson);
        }
        final Long _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        }
        final String _tmpApp_version;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpApp_version = null;
        } else {
          _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpApp_version_code;
        if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
          _tmpApp_version_code = null;
        } else {
          _tmpApp_version_code = _cursor.getString(_cursorIndexOfAppVersionCode);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpOs_version;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOs_version = null;
        } else {
          _tmpOs_version = _cursor.getString(_cursorIndexOfOsVersion);
        }
        final String _tmpDevice_ip;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDevice_ip = null;
        } else {
          _tmpDevice_ip = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        final String _tmpDevice_brand;
        if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
          _tmpDevice_brand = null;
        } else {
          _tmpDevice_brand = _cursor.getString(_cursorIndexOfDeviceBrand);
        }
        final String _tmpDevice_system_model;
        if (_cursor.isNull(_cursorIndexOfDeviceSystemModel)) {
          _tmpDevice_system_model = null;
        } else {
          _tmpDevice_system_model = _cursor.getString(_cursorIndexOfDeviceSystemModel);
        }
        final String _tmpDevice_model;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDevice_model = null;
        } else {
          _tmpDevice_model = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpSession_id;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null;
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        }
        // Rebuilds the entity with the same 21-argument order used by the flow query and the list
        // query.
        _result = new AnalyzeEventItem(_tmpId,_tmpChannel,_tmpUserid,_tmpMobile,_tmpEvent_name,_tmpEvent_kv_json,_tmpDatetime,_tmpApp_version,_tmpApp_version_code,_tmpOs,_tmpOs_version,_tmpDevice_ip,_tmpDevice_brand,_tmpDevice_system_model,_tmpDevice_model,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpProvince,_tmpCity,_tmpSession_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping throws; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of the table into a new list; an empty table gives an empty list, never null.
   */
  @Override
  public List<AnalyzeEventItem> getGetAllAnalyzeEvents() {
    final String _sql = "SELECT * FROM analyze_event";
    // Zero argument slots, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as the other blocking methods against use inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfEventKvJson = CursorUtil.getColumnIndexOrThrow(_cursor, "event_kv_json");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_ip");
      final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "device_brand");
      final int _cursorIndexOfDeviceSystemModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_system_model");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      // The list is presized from the row count, for example 3 rows gives capacity 3, so no
      // resizing happens while filling it.
      final List<AnalyzeEventItem> _result = new ArrayList<AnalyzeEventItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once, in
      // the order SQLite returns them, which is unspecified without ORDER BY.
      while (_cursor.moveToNext()) {
        final AnalyzeEventItem _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Nullable columns are checked with isNull first, so NULL becomes null instead of the 0,
          // 0.0 or empty defaults of the typed getters.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpEvent_name;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEvent_name = null;
        } else {
          _tmpEvent_name = _cursor.getString(_cursorIndexOfEventName);
        }
        final String _tmpEvent_kv_json;
        if (_cursor.isNull(_cursorIndexOfEventKvJson)) {
          _tmpEvent_kv_json = null;
        } else {
          _tmpEvent_kv_json = _cursor.getString(_cursorIndexOfEventKvJson);
        }
        final Long _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        }
        final String _tmpApp_version;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpApp_version = null;
        } else {
          _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpApp_version_code;
        if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
          _tmpApp_version_code = null;
        } else {
          _tmpApp_version_code = _cursor.getString(_cursorIndexOfAppVersionCode);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpOs_version;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOs_version = null;
        } else {
          _tmpOs_version = _cursor.getString(_cursorIndexOfOsVersion);
        }
        final String _tmpDevice_ip;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDevice_ip = null;
        } else {
          _tmpDevice_ip = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        final String _tmpDevice_brand;
        if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
          _tmpDevice_brand = null;
        } else {
          _tmpDevice_brand = _cursor.getString(_cursorIndexOfDeviceBrand);
        }
        final String _tmpDevice_system_model;
        if (_cursor.isNull(_cursorIndexOfDeviceSystemModel)) {
          _tmpDevice_system_model = null;
        } else {
          _tmpDevice_system_model = _cursor.getString(_cursorIndexOfDeviceSystemModel);
        }
        final String _tmpDevice_model;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDevice_model = null;
        } else {
          _tmpDevice_model = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpSession_id;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null;
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        }
        // Each row becomes a separate AnalyzeEventItem built in the shared constructor order.
        _item = new AnalyzeEventItem(_tmpId,_tmpChannel,_tmpUserid,_tmpMobile,_tmpEvent_name,_tmpEvent_kv_json,_tmpDatetime,_tmpApp_version,_tmpApp_version_code,_tmpOs,_tmpOs_version,_tmpDevice_ip,_tmpDevice_brand,_tmpDevice_system_model,_tmpDevice_model,_tmpLatitude,_tmpLongitude,_tmpCountry,_tmpProvince,_tmpCity,_tmpSession_id);
        // Items are appended in cursor order, so the list order matches the query's row order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are both released in finally, so an exception while mapping a
      // row does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to String, Long, Integer or Double,
   * so no type converters are needed to read or write these rows.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
