/*
 * Stores and reads UsageLogEntity rows in the usage_log table of a Room database by implementing
 * UsageLogDao. The constructor builds reusable statement objects, each pairing an SQL text with a
 * bind method that copies entity getters into numbered placeholders. The write methods run those
 * objects inside a transaction on the shared RoomDatabase. Insert and update hand their work as a
 * Callable to CoroutinesRoom.execute along with a Continuation. Deletes and reads run on the
 * calling thread after asserting they are not inside a suspending transaction. Reads turn each
 * cursor row back into a UsageLogEntity, with SQL NULL columns becoming null fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao;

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

import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.UsageLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsageLogDao_Impl implements UsageLogDao {
  // Database shared by every adapter and statement below; all transactions in this class begin and
  // end on it, so each write commits or rolls back as one unit.
  private final RoomDatabase __db;

  // Used by both insert methods; because the SQL is INSERT OR REPLACE, a row whose id already
  // exists is replaced instead of raising a conflict.
  private final EntityInsertionAdapter<UsageLogEntity> __insertionAdapterOfUsageLogEntity;

  // Matches rows by id alone, so the other fields of an entity passed for deletion make no
  // difference.
  private final EntityDeletionOrUpdateAdapter<UsageLogEntity> __deletionAdapterOfUsageLogEntity;

  // Rewrites every column of the row whose id matches the entity's id; an entity whose id has no
  // row changes nothing.
  private final EntityDeletionOrUpdateAdapter<UsageLogEntity> __updateAdapterOfUsageLogEntity;

  // Holds one compiled statement that deleteAllUsageLog acquires and releases on each call, so
  // repeated calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsageLog;

  // Only builds the adapters and the shared statement; no SQL runs until a DAO method is called.
  public UsageLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsageLogEntity = new EntityInsertionAdapter<UsageLogEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which for an integer primary key lets SQLite
        // choose the next rowid. For example, id 0 inserts a new row, while id 7 binds as 7 and
        // replaces any existing row 7.
        return "INSERT OR REPLACE INTO `usage_log` (`id`,`productName`,`serialNumber`,`userId`,`productId`,`softwareRevision`,`macAddress`,`userRecord`,`position`,`readTime`,`batteryPercent`,`batteryVoltage`,`settingMetadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UsageLogEntity value) {
        // The id is bound with no null check, unlike the text fields below; placeholder 1 lines up
        // with the first column named in createQuery.
        stmt.bindLong(1, value.getId());
        // Each text field binds NULL or its string, and placeholders 2 to 13 follow the column
        // order in createQuery; reordering one side without the other would store values in the
        // wrong columns.
        if (value.getProductName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerialNumber());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductId());
        }
        if (value.getSoftwareRevision() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSoftwareRevision());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacAddress());
        }
        if (value.getUserRecord() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserRecord());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosition());
        }
        if (value.getReadTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReadTime());
        }
        if (value.getBatteryPercent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBatteryPercent());
        }
        if (value.getBatteryVoltage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBatteryVoltage());
        }
        if (value.getSettingMetadata() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSettingMetadata());
        }
      }
    };
    this.__deletionAdapterOfUsageLogEntity = new EntityDeletionOrUpdateAdapter<UsageLogEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletes at most one row per entity, since the WHERE clause compares only id.
        return "DELETE FROM `usage_log` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UsageLogEntity value) {
        // The id is the only value bound, filling the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUsageLogEntity = new EntityDeletionOrUpdateAdapter<UsageLogEntity>(__db) {
      @Override
      protected String createQuery() {
        // Has 14 placeholders: the first 13 set every column and the 14th is the id in the WHERE
        // clause.
        return "UPDATE OR ABORT `usage_log` SET `id` = ?,`productName` = ?,`serialNumber` = ?,`userId` = ?,`productId` = ?,`softwareRevision` = ?,`macAddress` = ?,`userRecord` = ?,`position` = ?,`readTime` = ?,`batteryPercent` = ?,`batteryVoltage` = ?,`settingMetadata` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UsageLogEntity value) {
        // Placeholders 1 to 13 repeat the insertion binding exactly, so both adapters agree on the
        // column order.
        stmt.bindLong(1, value.getId());
        if (value.getProductName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerialNumber());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductId());
        }
        if (value.getSoftwareRevision() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSoftwareRevision());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacAddress());
        }
        if (value.getUserRecord() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserRecord());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosition());
        }
        if (value.getReadTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReadTime());
        }
        if (value.getBatteryPercent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBatteryPercent());
        }
        if (value.getBatteryVoltage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBatteryVoltage());
        }
        if (value.getSettingMetadata() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSettingMetadata());
        }
        // Binding the same id to the WHERE placeholder and to SET id means the row keeps its key;
        // for example, entity id 5 updates row 5 in place.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllUsageLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in usage_log is removed.
        final String _query = "DELETE FROM usage_log";
        return _query;
      }
    };
  }

  @Override
  public Object insertUsageLog(final UsageLogEntity usageLogEntity,
      Continuation<? super Long> $completion) {
    // The true argument tells Room that the Callable runs a transaction; the caller resumes
    // through $completion with the new id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row; when REPLACE removed an older row with the same
          // id, this is the id of the row now stored.
          long _result = __insertionAdapterOfUsageLogEntity.insertAndReturnId(usageLogEntity);
          // Must come before endTransaction; if insertAndReturnId throws, this line is skipped and
          // the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllUsageLog(final List<UsageLogEntity> usageLogEntityList,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts the whole list in one transaction, so either every row is stored or none. The
          // ids come back in the list's order, and an empty list yields an empty id list.
          List<Long> _result = __insertionAdapterOfUsageLogEntity.insertAndReturnIdsList(usageLogEntityList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int deleteUsageLog(final UsageLogEntity... usageLogEntity) {
    // Runs on the calling thread; the assertion fails if this blocking call is made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfUsageLogEntity.handleMultiple(usageLogEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateUserTreatment(final UsageLogEntity usageLogEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUsageLogEntity.handle(usageLogEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllUsageLog() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement before opening the transaction; the outer finally returns it
    // even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsageLog.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is ignored here because the method returns
        // void.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUsageLog.release(_stmt);
    }
  }

  @Override
  public List<UsageLogEntity> getAllUsageLog() {
    final String _sql = "SELECT `usage_log`.`id` AS `id`, `usage_log`.`productName` AS `productName`, `usage_log`.`serialNumber` AS `serialNumber`, `usage_log`.`userId` AS `userId`, `usage_log`.`productId` AS `productId`, `usage_log`.`softwareRevision` AS `softwareRevision`, `usage_log`.`macAddress` AS `macAddress`, `usage_log`.`userRecord` AS `userRecord`, `usage_log`.`position` AS `position`, `usage_log`.`readTime` AS `readTime`, `usage_log`.`batteryPercent` AS `batteryPercent`, `usage_log`.`batteryVoltage` AS `batteryVoltage`, `usage_log`.`settingMetadata` AS `settingMetadata` FROM usage_log";
    // Created with 0 bind arguments because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list to the row count; an empty table returns an empty list, never null.
      final List<UsageLogEntity> _result = new ArrayList<UsageLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageLogEntity _item;
        final int _tmpId;
        // The id is read as an int, matching the first parameter of the UsageLogEntity
        // constructor.
        _tmpId = _cursor.getInt(0);
        final String _tmpProductName;
        // Each text column is checked with isNull first, so a NULL column becomes a null field on
        // the entity.
        if (_cursor.isNull(1)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(1);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(2)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(2);
        }
        final String _tmpUserId;
        if (_cursor.isNull(3)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(3);
        }
        final String _tmpProductId;
        if (_cursor.isNull(4)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(4);
        }
        final String _tmpSoftwareRevision;
        if (_cursor.isNull(5)) {
          _tmpSoftwareRevision = null;
        } else {
          _tmpSoftwareRevision = _cursor.getString(5);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(6)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(6);
        }
        final String _tmpUserRecord;
        if (_cursor.isNull(7)) {
          _tmpUserRecord = null;
        } else {
          _tmpUserRecord = _cursor.getString(7);
        }
        final String _tmpPosition;
        if (_cursor.isNull(8)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(8);
        }
        final String _tmpReadTime;
        if (_cursor.isNull(9)) {
          _tmpReadTime = null;
        } else {
          _tmpReadTime = _cursor.getString(9);
        }
        final String _tmpBatteryPercent;
        if (_cursor.isNull(10)) {
          _tmpBatteryPercent = null;
        } else {
          _tmpBatteryPercent = _cursor.getString(10);
        }
        final String _tmpBatteryVoltage;
        if (_cursor.isNull(11)) {
          _tmpBatteryVoltage = null;
        } else {
          _tmpBatteryVoltage = _cursor.getString(11);
        }
        final String _tmpSettingMetadata;
        if (_cursor.isNull(12)) {
          _tmpSettingMetadata = null;
        } else {
          _tmpSettingMetadata = _cursor.getString(12);
        }
        // Constructor arguments follow the same order as the SELECT columns; changing one without
        // the other would put values into the wrong fields.
        _item = new UsageLogEntity(_tmpId,_tmpProductName,_tmpSerialNumber,_tmpUserId,_tmpProductId,_tmpSoftwareRevision,_tmpMacAddress,_tmpUserRecord,_tmpPosition,_tmpReadTime,_tmpBatteryPercent,_tmpBatteryVoltage,_tmpSettingMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally frees both even when
      // building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UsageLogEntity> getUsageLogByReadTime(final String readTime) {
    // SELECT * does not fix the column order, so column indexes are looked up by name below
    // instead of assumed.
    final String _sql = "SELECT * FROM usage_log WHERE readTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (readTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, readTime);
    }
    // Like getAllUsageLog, this is a blocking read that must not be called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks the named column, so a schema mismatch fails here rather than
      // reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfSoftwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareRevision");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfUserRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "userRecord");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
      final int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercent");
      final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
      final int _cursorIndexOfSettingMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "settingMetadata");
      // The indexes found above are reused for every row, so each column is looked up once per
      // query, not once per row.
      final List<UsageLogEntity> _result = new ArrayList<UsageLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageLogEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpSoftwareRevision;
        if (_cursor.isNull(_cursorIndexOfSoftwareRevision)) {
          _tmpSoftwareRevision = null;
        } else {
          _tmpSoftwareRevision = _cursor.getString(_cursorIndexOfSoftwareRevision);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpUserRecord;
        if (_cursor.isNull(_cursorIndexOfUserRecord)) {
          _tmpUserRecord = null;
        } else {
          _tmpUserRecord = _cursor.getString(_cursorIndexOfUserRecord);
        }
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        final String _tmpReadTime;
        if (_cursor.isNull(_cursorIndexOfReadTime)) {
          _tmpReadTime = null;
        } else {
          _tmpReadTime = _cursor.getString(_cursorIndexOfReadTime);
        }
        final String _tmpBatteryPercent;
        if (_cursor.isNull(_cursorIndexOfBatteryPercent)) {
          _tmpBatteryPercent = null;
        } else {
          _tmpBatteryPercent = _cursor.getString(_cursorIndexOfBatteryPercent);
        }
        final String _tmpBatteryVoltage;
        if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
          _tmpBatteryVoltage = null;
        } else {
          _tmpBatteryVoltage = _cursor.getString(_cursorIndexOfBatteryVoltage);
        }
        final String _tmpSettingMetadata;
        if (_cursor.isNull(_cursorIndexOfSettingMetadata)) {
          _tmpSettingMetadata = null;
        } else {
          _tmpSettingMetadata = _cursor.getString(_cursorIndexOfSettingMetadata);
        }
        // Same argument order as in getAllUsageLog, so both read paths build identical entities
        // from the same row.
        _item = new UsageLogEntity(_tmpId,_tmpProductName,_tmpSerialNumber,_tmpUserId,_tmpProductId,_tmpSoftwareRevision,_tmpMacAddress,_tmpUserRecord,_tmpPosition,_tmpReadTime,_tmpBatteryPercent,_tmpBatteryVoltage,_tmpSettingMetadata);
        _result.add(_item);
      }
      // Returns an empty list when no row has the given readTime.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is mapped directly as an integer or text value, so
  // no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
