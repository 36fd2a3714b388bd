/*
 * Stores device records in the SQLite table test_device through Room and reads them back as
 * TestDevice objects. The constructor builds one statement object for each kind of write:
 * insert-or-replace, delete by serial number, update by serial number, and delete-all. The DAO
 * methods run these statements inside a database transaction. Four of them (insertAll, insert,
 * deleteTestDevice, updateTestDevice) are suspend calls through CoroutinesRoom, and
 * deleteAllTestDevice blocks the caller. Reads either look up one row by serial number on the
 * calling thread, or load the whole table as a suspend call, optionally ordered by
 * updateTimeMillis descending. Two converter fields are shared by every path: they turn the
 * warranty and nameList lists into strings on write and back into lists on read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao;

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

import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.IntTypeConverter;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.StringTypeConverter;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.TestDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the TestDeviceDao interface on top of one RoomDatabase. The column list in each SQL
 * string, the placeholder numbers in each bind method and the cursor indices in each reader must
 * all stay in the same order, because nothing checks them against each other at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDeviceDao_Impl implements TestDeviceDao {
  // Database handle shared by every adapter and method. All transactions in this class begin and
  // end on it, and every query cursor is opened against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for both insert and insertAll, so both paths bind the
  // same 26 columns in the same order.
  private final EntityInsertionAdapter<TestDevice> __insertionAdapterOfTestDevice;

  // Deletes a row identified only by the entity's serial number. No other field of the passed
  // object is read.
  private final EntityDeletionOrUpdateAdapter<TestDevice> __deletionAdapterOfTestDevice;

  // Rewrites all 26 columns of the row whose serialNumber matches the entity's serial number.
  private final EntityDeletionOrUpdateAdapter<TestDevice> __updateAdapterOfTestDevice;

  // Statement with no placeholders. It is acquired and released around each deleteAllTestDevice
  // call instead of being rebuilt every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTestDevice;

  // Converts the warranty List<Integer> to a string when a row is bound and back to a list when a
  // row is read. The same instance serves all write and read paths.
  private final IntTypeConverter __intTypeConverter = new IntTypeConverter();

  // Converts the nameList list to a string for storage and back when rows are read. It is used by
  // the insert, update and every read path.
  private final StringTypeConverter __stringTypeConverter = new StringTypeConverter();

  // Only prepares the SQL text and bind logic for each write. No query touches the database until
  // one of the DAO methods is called.
  public TestDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestDevice = new EntityInsertionAdapter<TestDevice>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that an insert colliding with an existing row on a uniqueness
        // constraint removes that row and stores the new one, so insert works as an upsert instead
        // of failing. The column order here fixes placeholder positions 1 to 26 used in bind
        // below; for example, serialNumber is the tenth column and so placeholder 10.
        return "INSERT OR REPLACE INTO `test_device` (`name`,`valiant`,`sku`,`registrationDate`,`purchaseDate`,`warranty`,`status`,`photo`,`mac`,`serialNumber`,`testing`,`canRegister`,`type`,`mail`,`purchaseSource`,`osProductId`,`purchaseEvidence`,`firmware`,`isFQCProblemDevice`,`isScannerDevice`,`isGetDeviceInfoFlag`,`powerOnVideo`,`activeVideo`,`updateTimeMillis`,`nameList`,`isLocal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 26 placeholders from one entity. Nullable object fields get an explicit NULL,
      // and primitive fields are bound directly.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TestDevice value) {
        // Each nullable field needs this check. The plain bind call would not record a SQL NULL,
        // and for boxed numbers the unboxing would throw on null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValiant() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValiant());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getRegistrationDate() == null) {
          stmt.bindNull(4);
        } else {
          // getRegistrationDate returns a boxed Long, which is unboxed for bindLong. The null
          // branch above is what prevents a NullPointerException here.
          stmt.bindLong(4, value.getRegistrationDate());
        }
        if (value.getPurchaseDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPurchaseDate());
        }
        // The warranty list is stored as one text column. If the converter returns null, the
        // column is set to NULL instead of a string.
        final String _tmp = __intTypeConverter.someObjectListToString(value.getWarranty());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          // status is a boxed Integer widened to long for binding. SQLite stores it as an INTEGER
          // either way.
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getMac() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMac());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSerialNumber());
        }
        if (value.getTesting() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTesting());
        }
        if (value.getCanRegister() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCanRegister());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getMail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMail());
        }
        if (value.getPurchaseSource() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPurchaseSource());
        }
        if (value.getOsProductId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOsProductId());
        }
        if (value.getPurchaseEvidence() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPurchaseEvidence());
        }
        if (value.getFirmware() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFirmware());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers below turn any
        // nonzero value back into true.
        final int _tmp_1 = value.isFQCProblemDevice() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2 = value.isScannerDevice() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3 = value.isGetDeviceInfoFlag() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        if (value.getPowerOnVideo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPowerOnVideo());
        }
        if (value.getActiveVideo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getActiveVideo());
        }
        // updateTimeMillis is a primitive long, so there is no null branch and the column always
        // receives a number.
        stmt.bindLong(24, value.getUpdateTimeMillis());
        // nameList goes through the string converter like warranty does, with a null result bound
        // as NULL.
        final String _tmp_4 = __stringTypeConverter.someObjectListToString(value.getNameList());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        // isLocal is bound last, as placeholder 26, matching its last position in the column list.
        final int _tmp_5 = value.isLocal() ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
      }
    };
    this.__deletionAdapterOfTestDevice = new EntityDeletionOrUpdateAdapter<TestDevice>(__db) {
      @Override
      protected String createQuery() {
        // Matches on serialNumber only. If the entity's serial number is null, the condition
        // becomes serialNumber = NULL, which is never true in SQL, so no row is deleted.
        return "DELETE FROM `test_device` WHERE `serialNumber` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TestDevice value) {
        // The single placeholder takes the serial number. Every other property of the entity is
        // ignored by this delete.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerialNumber());
        }
      }
    };
    this.__updateAdapterOfTestDevice = new EntityDeletionOrUpdateAdapter<TestDevice>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which then
        // rolls back the surrounding transaction. The serial number is bound both in SET
        // (placeholder 10) and in WHERE (placeholder 27). An update therefore cannot rename a row:
        // if a stored row has serial A and the object now carries serial B, the statement targets
        // rows with serial B and leaves row A unchanged.
        return "UPDATE OR ABORT `test_device` SET `name` = ?,`valiant` = ?,`sku` = ?,`registrationDate` = ?,`purchaseDate` = ?,`warranty` = ?,`status` = ?,`photo` = ?,`mac` = ?,`serialNumber` = ?,`testing` = ?,`canRegister` = ?,`type` = ?,`mail` = ?,`purchaseSource` = ?,`osProductId` = ?,`purchaseEvidence` = ?,`firmware` = ?,`isFQCProblemDevice` = ?,`isScannerDevice` = ?,`isGetDeviceInfoFlag` = ?,`powerOnVideo` = ?,`activeVideo` = ?,`updateTimeMillis` = ?,`nameList` = ?,`isLocal` = ? WHERE `serialNumber` = ?";
      }

      // Binds the same 26 SET values as the insert adapter, then one extra WHERE value. Keep the
      // two bind methods in step when columns change.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TestDevice value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValiant() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValiant());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getRegistrationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRegistrationDate());
        }
        if (value.getPurchaseDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPurchaseDate());
        }
        final String _tmp = __intTypeConverter.someObjectListToString(value.getWarranty());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getMac() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMac());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSerialNumber());
        }
        if (value.getTesting() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTesting());
        }
        if (value.getCanRegister() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCanRegister());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getMail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMail());
        }
        if (value.getPurchaseSource() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPurchaseSource());
        }
        if (value.getOsProductId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOsProductId());
        }
        if (value.getPurchaseEvidence() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPurchaseEvidence());
        }
        if (value.getFirmware() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFirmware());
        }
        final int _tmp_1 = value.isFQCProblemDevice() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2 = value.isScannerDevice() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3 = value.isGetDeviceInfoFlag() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        if (value.getPowerOnVideo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPowerOnVideo());
        }
        if (value.getActiveVideo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getActiveVideo());
        }
        // As in the insert, the primitive update time is bound without a null check.
        stmt.bindLong(24, value.getUpdateTimeMillis());
        final String _tmp_4 = __stringTypeConverter.someObjectListToString(value.getNameList());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        final int _tmp_5 = value.isLocal() ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        // Placeholder 27 is the WHERE value. A null serial number matches no row, so the update
        // then changes nothing.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSerialNumber());
        }
      }
    };
    // Wipes the whole table. It has no placeholders, so nothing needs binding before each run.
    this.__preparedStmtOfDeleteAllTestDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM test_device";
        return _query;
      }
    };
  }

  // Inserts or replaces every element of the list in one transaction. Either all rows are written
  // or, if an element fails, none of them are.
  @Override
  public Object insertAll(final List<TestDevice> testDevices, final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom that this work is a transaction, so it runs the Callable
    // in Room's transaction context instead of on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin, setTransactionSuccessful, endTransaction sequence commits only when the
        // insert returns normally. If insert throws, the success mark is skipped and
        // endTransaction in the finally block rolls everything back.
        __db.beginTransaction();
        try {
          // Elements are inserted one after another with the same REPLACE statement. If two
          // elements collide on a uniqueness constraint, the later one replaces the earlier, and
          // an empty list commits without writing anything.
          __insertionAdapterOfTestDevice.insert(testDevices);
          __db.setTransactionSuccessful();
          // A suspend function returning Unit must still hand back a value, so the Callable
          // returns Unit.INSTANCE.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-entity version of insertAll. It uses the same REPLACE statement inside its own
  // transaction.
  @Override
  public Object insert(final TestDevice testDevice, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An existing row that collides on a uniqueness constraint is replaced rather than
          // causing an error.
          __insertionAdapterOfTestDevice.insert(testDevice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose serialNumber equals the entity's. No error is raised when no row
  // matches.
  @Override
  public Object deleteTestDevice(final TestDevice testDevice, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of affected rows, but the value is dropped here, so callers
          // cannot tell whether anything was actually deleted.
          __deletionAdapterOfTestDevice.handle(testDevice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every field of the entity over the row that has the same serial number, inside a
  // transaction.
  @Override
  public Object updateTestDevice(final TestDevice testDevice, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing row simply means zero rows are updated, and the count is discarded. An
          // update does not fall back to inserting the entity.
          __updateAdapterOfTestDevice.handle(testDevice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Unlike the other writes, this is a blocking call that runs on whatever thread invokes it.
  @Override
  public void deleteAllTestDevice() {
    // Room checks that this blocking call is not being made from inside a suspending transaction,
    // and fails early if it is.
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be released. The outer finally returns it even when the delete
    // or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTestDevice.acquire();
    try {
      // The inner try commits only if executeUpdateDelete returns normally. Otherwise
      // endTransaction rolls the delete back.
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which is ignored. An already empty table is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens after endTransaction, so the statement is handed back only once the
      // transaction is finished.
      __preparedStmtOfDeleteAllTestDevice.release(_stmt);
    }
  }

  // Blocking lookup by serial number. It returns null when no row matches.
  @Override
  public TestDevice getTestDeviceBySerialNumber(final String serialNumber) {
    // SELECT * means the cursor's column order is not fixed here, which is why the reader below
    // looks each column up by name.
    final String _sql = "SELECT * FROM test_device WHERE `serialNumber` = ?";
    // Takes a query object with room for one argument from Room's pool. It is returned in the
    // finally block at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because serialNumber = NULL never matches, the method then
    // always returns null.
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    // Same guard as in deleteAllTestDevice: this read blocks the thread, so it must not run inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the calling thread with no cancellation signal, and the cursor is
    // used as returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by column name and throws if the column is missing, so a table
      // lacking any of these 26 columns fails before any row is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValiant = CursorUtil.getColumnIndexOrThrow(_cursor, "valiant");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationDate");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      final int _cursorIndexOfWarranty = CursorUtil.getColumnIndexOrThrow(_cursor, "warranty");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfTesting = CursorUtil.getColumnIndexOrThrow(_cursor, "testing");
      final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
      final int _cursorIndexOfPurchaseSource = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseSource");
      final int _cursorIndexOfOsProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "osProductId");
      final int _cursorIndexOfPurchaseEvidence = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseEvidence");
      final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
      final int _cursorIndexOfIsFQCProblemDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFQCProblemDevice");
      final int _cursorIndexOfIsScannerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isScannerDevice");
      final int _cursorIndexOfIsGetDeviceInfoFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGetDeviceInfoFlag");
      final int _cursorIndexOfPowerOnVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnVideo");
      final int _cursorIndexOfActiveVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeVideo");
      final int _cursorIndexOfUpdateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMillis");
      final int _cursorIndexOfNameList = CursorUtil.getColumnIndexOrThrow(_cursor, "nameList");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final TestDevice _result;
      // Only the first row the cursor yields is mapped. Any further rows with the same serial
      // number are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValiant;
        if (_cursor.isNull(_cursorIndexOfValiant)) {
          _tmpValiant = null;
        } else {
          _tmpValiant = _cursor.getString(_cursorIndexOfValiant);
        }
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        // Nullable numeric columns are read into boxed Long values so that a stored NULL stays
        // null instead of turning into a number.
        final Long _tmpRegistrationDate;
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmpRegistrationDate = null;
        } else {
          _tmpRegistrationDate = _cursor.getLong(_cursorIndexOfRegistrationDate);
        }
        final Long _tmpPurchaseDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmpPurchaseDate = null;
        } else {
          _tmpPurchaseDate = _cursor.getLong(_cursorIndexOfPurchaseDate);
        }
        final String _tmpWarranty;
        if (_cursor.isNull(_cursorIndexOfWarranty)) {
          _tmpWarranty = null;
        } else {
          _tmpWarranty = _cursor.getString(_cursorIndexOfWarranty);
        }
        // The warranty text is handed to the converter whether or not it is null, and the
        // converter's result becomes the entity's list.
        final List<Integer> _tmpWarranty_1;
        _tmpWarranty_1 = __intTypeConverter.stringToSomeObjectList(_tmpWarranty);
        // status, testing and canRegister are read as boxed Integers for the same reason as the
        // dates: NULL must remain null.
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final Integer _tmpTesting;
        if (_cursor.isNull(_cursorIndexOfTesting)) {
          _tmpTesting = null;
        } else {
          _tmpTesting = _cursor.getInt(_cursorIndexOfTesting);
        }
        final Integer _tmpCanRegister;
        if (_cursor.isNull(_cursorIndexOfCanRegister)) {
          _tmpCanRegister = null;
        } else {
          _tmpCanRegister = _cursor.getInt(_cursorIndexOfCanRegister);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpMail;
        if (_cursor.isNull(_cursorIndexOfMail)) {
          _tmpMail = null;
        } else {
          _tmpMail = _cursor.getString(_cursorIndexOfMail);
        }
        final String _tmpPurchaseSource;
        if (_cursor.isNull(_cursorIndexOfPurchaseSource)) {
          _tmpPurchaseSource = null;
        } else {
          _tmpPurchaseSource = _cursor.getString(_cursorIndexOfPurchaseSource);
        }
        final String _tmpOsProductId;
        if (_cursor.isNull(_cursorIndexOfOsProductId)) {
          _tmpOsProductId = null;
        } else {
          _tmpOsProductId = _cursor.getString(_cursorIndexOfOsProductId);
        }
        final String _tmpPurchaseEvidence;
        if (_cursor.isNull(_cursorIndexOfPurchaseEvidence)) {
          _tmpPurchaseEvidence = null;
        } else {
          _tmpPurchaseEvidence = _cursor.getString(_cursorIndexOfPurchaseEvidence);
        }
        final String _tmpFirmware;
        if (_cursor.isNull(_cursorIndexOfFirmware)) {
          _tmpFirmware = null;
        } else {
          _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        }
        // Boolean columns have no null check. The stored integer is compared with zero, so 1 reads
        // as true, 0 as false, and, for example, 7 also reads as true.
        final boolean _tmpIsFQCProblemDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFQCProblemDevice);
        _tmpIsFQCProblemDevice = _tmp != 0;
        final boolean _tmpIsScannerDevice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsScannerDevice);
        _tmpIsScannerDevice = _tmp_1 != 0;
        final boolean _tmpIsGetDeviceInfoFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGetDeviceInfoFlag);
        _tmpIsGetDeviceInfoFlag = _tmp_2 != 0;
        final String _tmpPowerOnVideo;
        if (_cursor.isNull(_cursorIndexOfPowerOnVideo)) {
          _tmpPowerOnVideo = null;
        } else {
          _tmpPowerOnVideo = _cursor.getString(_cursorIndexOfPowerOnVideo);
        }
        final String _tmpActiveVideo;
        if (_cursor.isNull(_cursorIndexOfActiveVideo)) {
          _tmpActiveVideo = null;
        } else {
          _tmpActiveVideo = _cursor.getString(_cursorIndexOfActiveVideo);
        }
        // updateTimeMillis is read straight into a primitive long, mirroring how it was bound
        // without a null branch.
        final long _tmpUpdateTimeMillis;
        _tmpUpdateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateTimeMillis);
        // The constructor takes 24 values. nameList and isLocal are not among them, so they must
        // be set through setters after the object exists.
        _result = new TestDevice(_tmpName,_tmpValiant,_tmpSku,_tmpRegistrationDate,_tmpPurchaseDate,_tmpWarranty_1,_tmpStatus,_tmpPhoto,_tmpMac,_tmpSerialNumber,_tmpTesting,_tmpCanRegister,_tmpType,_tmpMail,_tmpPurchaseSource,_tmpOsProductId,_tmpPurchaseEvidence,_tmpFirmware,_tmpIsFQCProblemDevice,_tmpIsScannerDevice,_tmpIsGetDeviceInfoFlag,_tmpPowerOnVideo,_tmpActiveVideo,_tmpUpdateTimeMillis);
        final String _tmpNameList;
        if (_cursor.isNull(_cursorIndexOfNameList)) {
          _tmpNameList = null;
        } else {
          _tmpNameList = _cursor.getString(_cursorIndexOfNameList);
        }
        // nameList is attached after construction. The stored string, possibly null, is turned
        // back into a list by the same converter used on write.
        _result.setNameList(__stringTypeConverter.stringToSomeObjectList(_tmpNameList));
        final boolean _tmpIsLocal;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp_3 != 0;
        // isLocal is applied last, using the same nonzero-is-true rule as the other flags.
        _result.setLocal(_tmpIsLocal);
      } else {
        // An empty result gives null rather than an exception, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of the whole table in storage order. The SELECT names every column with an
  // alias in a fixed order, so the mapper below can read by position 0 to 25.
  @Override
  public Object getAllTestDevice(final Continuation<? super List<TestDevice>> $completion) {
    final String _sql = "SELECT `test_device`.`name` AS `name`, `test_device`.`valiant` AS `valiant`, `test_device`.`sku` AS `sku`, `test_device`.`registrationDate` AS `registrationDate`, `test_device`.`purchaseDate` AS `purchaseDate`, `test_device`.`warranty` AS `warranty`, `test_device`.`status` AS `status`, `test_device`.`photo` AS `photo`, `test_device`.`mac` AS `mac`, `test_device`.`serialNumber` AS `serialNumber`, `test_device`.`testing` AS `testing`, `test_device`.`canRegister` AS `canRegister`, `test_device`.`type` AS `type`, `test_device`.`mail` AS `mail`, `test_device`.`purchaseSource` AS `purchaseSource`, `test_device`.`osProductId` AS `osProductId`, `test_device`.`purchaseEvidence` AS `purchaseEvidence`, `test_device`.`firmware` AS `firmware`, `test_device`.`isFQCProblemDevice` AS `isFQCProblemDevice`, `test_device`.`isScannerDevice` AS `isScannerDevice`, `test_device`.`isGetDeviceInfoFlag` AS `isGetDeviceInfoFlag`, `test_device`.`powerOnVideo` AS `powerOnVideo`, `test_device`.`activeVideo` AS `activeVideo`, `test_device`.`updateTimeMillis` AS `updateTimeMillis`, `test_device`.`nameList` AS `nameList`, `test_device`.`isLocal` AS `isLocal` FROM test_device";
    // Zero arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running SQLite query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TestDevice>>() {
      @Override
      public List<TestDevice> call() throws Exception {
        // The query runs inside the Callable, so it executes on the dispatcher CoroutinesRoom
        // chooses rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front. An empty table yields an empty list,
          // never null.
          final List<TestDevice> _result = new ArrayList<TestDevice>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final TestDevice _item;
            final String _tmpName;
            // Position 0 is name because name is the first alias in the SELECT. Reordering the
            // SELECT would silently shift every field read below.
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final String _tmpValiant;
            if (_cursor.isNull(1)) {
              _tmpValiant = null;
            } else {
              _tmpValiant = _cursor.getString(1);
            }
            final String _tmpSku;
            if (_cursor.isNull(2)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(2);
            }
            final Long _tmpRegistrationDate;
            if (_cursor.isNull(3)) {
              _tmpRegistrationDate = null;
            } else {
              _tmpRegistrationDate = _cursor.getLong(3);
            }
            final Long _tmpPurchaseDate;
            if (_cursor.isNull(4)) {
              _tmpPurchaseDate = null;
            } else {
              _tmpPurchaseDate = _cursor.getLong(4);
            }
            final String _tmpWarranty;
            if (_cursor.isNull(5)) {
              _tmpWarranty = null;
            } else {
              _tmpWarranty = _cursor.getString(5);
            }
            final List<Integer> _tmpWarranty_1;
            // Position 5 holds the warranty text, converted to List<Integer> just as in the
            // single-row lookup.
            _tmpWarranty_1 = __intTypeConverter.stringToSomeObjectList(_tmpWarranty);
            final Integer _tmpStatus;
            if (_cursor.isNull(6)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(6);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(7)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(7);
            }
            final String _tmpMac;
            if (_cursor.isNull(8)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(8);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(9)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(9);
            }
            final Integer _tmpTesting;
            if (_cursor.isNull(10)) {
              _tmpTesting = null;
            } else {
              _tmpTesting = _cursor.getInt(10);
            }
            final Integer _tmpCanRegister;
            if (_cursor.isNull(11)) {
              _tmpCanRegister = null;
            } else {
              _tmpCanRegister = _cursor.getInt(11);
            }
            final String _tmpType;
            if (_cursor.isNull(12)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(12);
            }
            final String _tmpMail;
            if (_cursor.isNull(13)) {
              _tmpMail = null;
            } else {
              _tmpMail = _cursor.getString(13);
            }
            final String _tmpPurchaseSource;
            if (_cursor.isNull(14)) {
              _tmpPurchaseSource = null;
            } else {
              _tmpPurchaseSource = _cursor.getString(14);
            }
            final String _tmpOsProductId;
            if (_cursor.isNull(15)) {
              _tmpOsProductId = null;
            } else {
              _tmpOsProductId = _cursor.getString(15);
            }
            final String _tmpPurchaseEvidence;
            if (_cursor.isNull(16)) {
              _tmpPurchaseEvidence = null;
            } else {
              _tmpPurchaseEvidence = _cursor.getString(16);
            }
            final String _tmpFirmware;
            if (_cursor.isNull(17)) {
              _tmpFirmware = null;
            } else {
              _tmpFirmware = _cursor.getString(17);
            }
            final boolean _tmpIsFQCProblemDevice;
            final int _tmp;
            // Position 18 is isFQCProblemDevice, read with the same nonzero-is-true rule.
            _tmp = _cursor.getInt(18);
            _tmpIsFQCProblemDevice = _tmp != 0;
            final boolean _tmpIsScannerDevice;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(19);
            _tmpIsScannerDevice = _tmp_1 != 0;
            final boolean _tmpIsGetDeviceInfoFlag;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(20);
            _tmpIsGetDeviceInfoFlag = _tmp_2 != 0;
            final String _tmpPowerOnVideo;
            if (_cursor.isNull(21)) {
              _tmpPowerOnVideo = null;
            } else {
              _tmpPowerOnVideo = _cursor.getString(21);
            }
            final String _tmpActiveVideo;
            if (_cursor.isNull(22)) {
              _tmpActiveVideo = null;
            } else {
              _tmpActiveVideo = _cursor.getString(22);
            }
            final long _tmpUpdateTimeMillis;
            // Position 23 is updateTimeMillis, the value the sorted variant orders by.
            _tmpUpdateTimeMillis = _cursor.getLong(23);
            // Built with the same 24-argument constructor as the single-row lookup, followed by
            // the two setters for the fields it leaves out.
            _item = new TestDevice(_tmpName,_tmpValiant,_tmpSku,_tmpRegistrationDate,_tmpPurchaseDate,_tmpWarranty_1,_tmpStatus,_tmpPhoto,_tmpMac,_tmpSerialNumber,_tmpTesting,_tmpCanRegister,_tmpType,_tmpMail,_tmpPurchaseSource,_tmpOsProductId,_tmpPurchaseEvidence,_tmpFirmware,_tmpIsFQCProblemDevice,_tmpIsScannerDevice,_tmpIsGetDeviceInfoFlag,_tmpPowerOnVideo,_tmpActiveVideo,_tmpUpdateTimeMillis);
            final String _tmpNameList;
            if (_cursor.isNull(24)) {
              _tmpNameList = null;
            } else {
              _tmpNameList = _cursor.getString(24);
            }
            // Position 24 is nameList, restored through the string converter after construction.
            _item.setNameList(__stringTypeConverter.stringToSomeObjectList(_tmpNameList));
            final boolean _tmpIsLocal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(25);
            _tmpIsLocal = _tmp_3 != 0;
            // Position 25 is isLocal, set after the constructor like nameList.
            _item.setLocal(_tmpIsLocal);
            // Rows are added in cursor order. Without ORDER BY, that order is whatever SQLite
            // returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The pooled query is released inside the Callable after the cursor closes, because the
          // query is used only once the Callable runs.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same mapping as getAllTestDevice, but rows come back newest first by updateTimeMillis. For
  // example, stored values 100, 300 and 200 are returned as 300, 200, 100. Rows with equal times
  // have no guaranteed order.
  @Override
  public Object getAllTestDeviceSortByUpdateTimeDesc(
      final Continuation<? super List<TestDevice>> $completion) {
    // Differs from the unsorted query only by its ORDER BY, so the column positions 0 to 25 used
    // below are the same.
    final String _sql = "SELECT `test_device`.`name` AS `name`, `test_device`.`valiant` AS `valiant`, `test_device`.`sku` AS `sku`, `test_device`.`registrationDate` AS `registrationDate`, `test_device`.`purchaseDate` AS `purchaseDate`, `test_device`.`warranty` AS `warranty`, `test_device`.`status` AS `status`, `test_device`.`photo` AS `photo`, `test_device`.`mac` AS `mac`, `test_device`.`serialNumber` AS `serialNumber`, `test_device`.`testing` AS `testing`, `test_device`.`canRegister` AS `canRegister`, `test_device`.`type` AS `type`, `test_device`.`mail` AS `mail`, `test_device`.`purchaseSource` AS `purchaseSource`, `test_device`.`osProductId` AS `osProductId`, `test_device`.`purchaseEvidence` AS `purchaseEvidence`, `test_device`.`firmware` AS `firmware`, `test_device`.`isFQCProblemDevice` AS `isFQCProblemDevice`, `test_device`.`isScannerDevice` AS `isScannerDevice`, `test_device`.`isGetDeviceInfoFlag` AS `isGetDeviceInfoFlag`, `test_device`.`powerOnVideo` AS `powerOnVideo`, `test_device`.`activeVideo` AS `activeVideo`, `test_device`.`updateTimeMillis` AS `updateTimeMillis`, `test_device`.`nameList` AS `nameList`, `test_device`.`isLocal` AS `isLocal` FROM test_device ORDER BY updateTimeMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TestDevice>>() {
      @Override
      public List<TestDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count; an empty table gives an empty list.
          final List<TestDevice> _result = new ArrayList<TestDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TestDevice _item;
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final String _tmpValiant;
            if (_cursor.isNull(1)) {
              _tmpValiant = null;
            } else {
              _tmpValiant = _cursor.getString(1);
            }
            final String _tmpSku;
            if (_cursor.isNull(2)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(2);
            }
            final Long _tmpRegistrationDate;
            if (_cursor.isNull(3)) {
              _tmpRegistrationDate = null;
            } else {
              _tmpRegistrationDate = _cursor.getLong(3);
            }
            final Long _tmpPurchaseDate;
            if (_cursor.isNull(4)) {
              _tmpPurchaseDate = null;
            } else {
              _tmpPurchaseDate = _cursor.getLong(4);
            }
            final String _tmpWarranty;
            if (_cursor.isNull(5)) {
              _tmpWarranty = null;
            } else {
              _tmpWarranty = _cursor.getString(5);
            }
            final List<Integer> _tmpWarranty_1;
            // Position 5, warranty, is converted to a list in the same way as in every other
            // reader.
            _tmpWarranty_1 = __intTypeConverter.stringToSomeObjectList(_tmpWarranty);
            final Integer _tmpStatus;
            if (_cursor.isNull(6)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(6);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(7)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(7);
            }
            final String _tmpMac;
            if (_cursor.isNull(8)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(8);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(9)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(9);
            }
            final Integer _tmpTesting;
            if (_cursor.isNull(10)) {
              _tmpTesting = null;
            } else {
              _tmpTesting = _cursor.getInt(10);
            }
            final Integer _tmpCanRegister;
            if (_cursor.isNull(11)) {
              _tmpCanRegister = null;
            } else {
              _tmpCanRegister = _cursor.getInt(11);
            }
            final String _tmpType;
            if (_cursor.isNull(12)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(12);
            }
            final String _tmpMail;
            if (_cursor.isNull(13)) {
              _tmpMail = null;
            } else {
              _tmpMail = _cursor.getString(13);
            }
            final String _tmpPurchaseSource;
            if (_cursor.isNull(14)) {
              _tmpPurchaseSource = null;
            } else {
              _tmpPurchaseSource = _cursor.getString(14);
            }
            final String _tmpOsProductId;
            if (_cursor.isNull(15)) {
              _tmpOsProductId = null;
            } else {
              _tmpOsProductId = _cursor.getString(15);
            }
            final String _tmpPurchaseEvidence;
            if (_cursor.isNull(16)) {
              _tmpPurchaseEvidence = null;
            } else {
              _tmpPurchaseEvidence = _cursor.getString(16);
            }
            final String _tmpFirmware;
            if (_cursor.isNull(17)) {
              _tmpFirmware = null;
            } else {
              _tmpFirmware = _cursor.getString(17);
            }
            // Flag columns at positions 18 to 20 become booleans by comparison with zero.
            final boolean _tmpIsFQCProblemDevice;
            final int _tmp;
            _tmp = _cursor.getInt(18);
            _tmpIsFQCProblemDevice = _tmp != 0;
            final boolean _tmpIsScannerDevice;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(19);
            _tmpIsScannerDevice = _tmp_1 != 0;
            final boolean _tmpIsGetDeviceInfoFlag;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(20);
            _tmpIsGetDeviceInfoFlag = _tmp_2 != 0;
            final String _tmpPowerOnVideo;
            if (_cursor.isNull(21)) {
              _tmpPowerOnVideo = null;
            } else {
              _tmpPowerOnVideo = _cursor.getString(21);
            }
            final String _tmpActiveVideo;
            if (_cursor.isNull(22)) {
              _tmpActiveVideo = null;
            } else {
              _tmpActiveVideo = _cursor.getString(22);
            }
            final long _tmpUpdateTimeMillis;
            _tmpUpdateTimeMillis = _cursor.getLong(23);
            // Construction followed by the nameList and isLocal setters, as in the other readers.
            _item = new TestDevice(_tmpName,_tmpValiant,_tmpSku,_tmpRegistrationDate,_tmpPurchaseDate,_tmpWarranty_1,_tmpStatus,_tmpPhoto,_tmpMac,_tmpSerialNumber,_tmpTesting,_tmpCanRegister,_tmpType,_tmpMail,_tmpPurchaseSource,_tmpOsProductId,_tmpPurchaseEvidence,_tmpFirmware,_tmpIsFQCProblemDevice,_tmpIsScannerDevice,_tmpIsGetDeviceInfoFlag,_tmpPowerOnVideo,_tmpActiveVideo,_tmpUpdateTimeMillis);
            final String _tmpNameList;
            if (_cursor.isNull(24)) {
              _tmpNameList = null;
            } else {
              _tmpNameList = _cursor.getString(24);
            }
            // Position 24, nameList, is restored through the shared string converter.
            _item.setNameList(__stringTypeConverter.stringToSomeObjectList(_tmpNameList));
            final boolean _tmpIsLocal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(25);
            _tmpIsLocal = _tmp_3 != 0;
            _item.setLocal(_tmpIsLocal);
            _result.add(_item);
          }
          // The list keeps the descending updateTimeMillis order produced by SQLite.
          return _result;
        } finally {
          // Cleanup mirrors the unsorted read: the cursor is closed first, then the pooled query
          // is released.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list. The two converters used above are created directly as fields of this
  // class, not supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
