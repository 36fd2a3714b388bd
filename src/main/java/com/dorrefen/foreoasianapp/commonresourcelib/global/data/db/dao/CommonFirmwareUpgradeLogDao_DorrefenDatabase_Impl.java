/*
 * Stores and reads firmware upgrade log rows in the common_firmware_upgrade_log_entry table
 * through a Room database, with rows matched by the mac column. The insert, delete and update
 * paths are suspending calls that go through CoroutinesRoom.execute, and each one wraps a single
 * adapter call in its own transaction. The delete-all and lookup-by-mac paths are blocking calls
 * that run on the caller's thread. Every write and read uses the same eleven-column order, and one
 * shared ReleaseNotesConverters turns the release-notes list into a single string and back. The
 * constructor builds the adapters and the shared statement once, and every later call reuses them.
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

import com.dorrefen.common.model.ReleaseNote;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.ReleaseNotesConverters;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.CommonFirmwareUpgradeLogEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonFirmwareUpgradeLogDao_DorrefenDatabase_Impl implements CommonFirmwareUpgradeLogDao {
  // The database that every adapter, shared statement and query in this class runs against; the
  // constructor hands it to each adapter so all of them share one connection pool and one
  // transaction state.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entry that conflicts with a stored row on a unique key
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<CommonFirmwareUpgradeLogEntry> __insertionAdapterOfCommonFirmwareUpgradeLogEntry;

  // Matches rows on mac alone, so the other fields of the entity passed to the delete method have
  // no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<CommonFirmwareUpgradeLogEntry> __deletionAdapterOfCommonFirmwareUpgradeLogEntry;

  // Rewrites all eleven columns of the row whose mac equals the entity's mac, and uses OR ABORT so
  // that a constraint conflict aborts the statement.
  private final EntityDeletionOrUpdateAdapter<CommonFirmwareUpgradeLogEntry> __updateAdapterOfCommonFirmwareUpgradeLogEntry;

  // One prepared statement reused across calls; each use must acquire it and later release it so
  // the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFirmwareUpgradeLogEntry;

  // A single converter instance serves both bind methods and both read paths, so release notes are
  // written and read back through the same object.
  private final ReleaseNotesConverters __releaseNotesConverters = new ReleaseNotesConverters();

  public CommonFirmwareUpgradeLogDao_DorrefenDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonFirmwareUpgradeLogEntry = new EntityInsertionAdapter<CommonFirmwareUpgradeLogEntry>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `common_firmware_upgrade_log_entry` (`mac`,`currentFirmwareVersion`,`targetOtaVersion`,`downloadUrl`,`downloadVerify`,`canUpgrade`,`multiLanguageKey`,`isLocal`,`rawFileId`,`releaseNotes`,`platform`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          CommonFirmwareUpgradeLogEntry entity) {
        // Placeholder numbers must follow the column order in createQuery, from 1 for mac to 11
        // for platform; each null string is bound as SQL NULL rather than skipped, which keeps the
        // later indices aligned.
        if (entity.getMac() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMac());
        }
        if (entity.getCurrentFirmwareVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCurrentFirmwareVersion());
        }
        if (entity.getTargetOtaVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTargetOtaVersion());
        }
        if (entity.getDownloadUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDownloadUrl());
        }
        if (entity.getDownloadVerify() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDownloadVerify());
        }
        // canUpgrade is a primitive int, so it is bound as a long without a null check.
        statement.bindLong(6, entity.getCanUpgrade());
        if (entity.getMultiLanguageKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMultiLanguageKey());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; both read paths treat any nonzero value as true.
        _tmp = entity.isLocal() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getRawFileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRawFileId());
        }
        // The whole release-notes list is flattened into one string for column 10; if the
        // converter returns null, the column gets NULL.
        final String _tmp_1 = __releaseNotesConverters.someObjectListToString(entity.getReleaseNotes());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPlatform());
        }
      }
    };
    this.__deletionAdapterOfCommonFirmwareUpgradeLogEntry = new EntityDeletionOrUpdateAdapter<CommonFirmwareUpgradeLogEntry>(__db) {
      @Override
      protected String createQuery() {
        // In SQL, mac = NULL matches no row, so an entity with a null mac deletes nothing.
        return "DELETE FROM `common_firmware_upgrade_log_entry` WHERE `mac` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          CommonFirmwareUpgradeLogEntry entity) {
        if (entity.getMac() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMac());
        }
      }
    };
    this.__updateAdapterOfCommonFirmwareUpgradeLogEntry = new EntityDeletionOrUpdateAdapter<CommonFirmwareUpgradeLogEntry>(__db) {
      @Override
      protected String createQuery() {
        // The twelfth placeholder is the WHERE key, and mac is also the first SET value, so the
        // row keeps its key; for example, an entity with mac "AA" rewrites the row "AA" and sets
        // its mac to "AA" again.
        return "UPDATE OR ABORT `common_firmware_upgrade_log_entry` SET `mac` = ?,`currentFirmwareVersion` = ?,`targetOtaVersion` = ?,`downloadUrl` = ?,`downloadVerify` = ?,`canUpgrade` = ?,`multiLanguageKey` = ?,`isLocal` = ?,`rawFileId` = ?,`releaseNotes` = ?,`platform` = ? WHERE `mac` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          CommonFirmwareUpgradeLogEntry entity) {
        if (entity.getMac() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMac());
        }
        if (entity.getCurrentFirmwareVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCurrentFirmwareVersion());
        }
        if (entity.getTargetOtaVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTargetOtaVersion());
        }
        if (entity.getDownloadUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDownloadUrl());
        }
        if (entity.getDownloadVerify() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDownloadVerify());
        }
        statement.bindLong(6, entity.getCanUpgrade());
        if (entity.getMultiLanguageKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMultiLanguageKey());
        }
        final int _tmp;
        _tmp = entity.isLocal() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getRawFileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRawFileId());
        }
        final String _tmp_1 = __releaseNotesConverters.someObjectListToString(entity.getReleaseNotes());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPlatform());
        }
        // The WHERE argument comes from the same getter as placeholder 1; if no row has this mac,
        // the update changes nothing and raises no error.
        if (entity.getMac() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMac());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFirmwareUpgradeLogEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM common_firmware_upgrade_log_entry";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(
      final List<CommonFirmwareUpgradeLogEntry> firmwareUpgradeLogEntryList,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable in a transaction context; the returned Object is
    // the coroutine result, which is Unit here.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back, so a failed bulk insert stores none of the list.
        __db.beginTransaction();
        try {
          // Each element goes through the REPLACE statement in list order, so when two entries
          // share a mac, the later one is the row that remains.
          __insertionAdapterOfCommonFirmwareUpgradeLogEntry.insert(firmwareUpgradeLogEntryList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final CommonFirmwareUpgradeLogEntry firmwareUpgradeLogEntry,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as insertAll, but for a single entity.
          __insertionAdapterOfCommonFirmwareUpgradeLogEntry.insert(firmwareUpgradeLogEntry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFirmwareUpgradeLogEntry(
      final CommonFirmwareUpgradeLogEntry firmwareUpgradeLogEntry,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, and that count is discarded here, so
          // callers cannot tell whether anything was deleted.
          __deletionAdapterOfCommonFirmwareUpgradeLogEntry.handle(firmwareUpgradeLogEntry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateFirmwareUpgradeLogEntry(
      final CommonFirmwareUpgradeLogEntry firmwareUpgradeLogEntry,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the count of updated rows is discarded, and an update that matches no
          // row still completes normally.
          __updateAdapterOfCommonFirmwareUpgradeLogEntry.handle(firmwareUpgradeLogEntry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAllFirmwareUpgradeLogEntry() {
    // This blocking method fails fast if it is called while a suspending Room transaction is
    // active, because it opens its own transaction directly.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFirmwareUpgradeLogEntry.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, and that count is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the shared statement goes back to the pool even
      // when the transaction throws.
      __preparedStmtOfDeleteAllFirmwareUpgradeLogEntry.release(_stmt);
    }
  }

  @Override
  public CommonFirmwareUpgradeLogEntry getFirmwareUpgradeLogEntryByMac(String mac) {
    final String _sql = "SELECT * FROM common_firmware_upgrade_log_entry WHERE `mac` = ?";
    // Takes a pooled query object with room for one bind argument, and the finally block below
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac is bound as NULL, which matches no row, so the method returns null in that case.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal; the assertion just above keeps the
    // call out of a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * does not fix their order in the query text;
      // a missing column throws here, before any row is read.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfCurrentFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFirmwareVersion");
      final int _cursorIndexOfTargetOtaVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "targetOtaVersion");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfDownloadVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadVerify");
      final int _cursorIndexOfCanUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpgrade");
      final int _cursorIndexOfMultiLanguageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "multiLanguageKey");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfRawFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "rawFileId");
      final int _cursorIndexOfReleaseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseNotes");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final CommonFirmwareUpgradeLogEntry _result;
      // Only the first matching row is turned into an entry, and an empty result gives null rather
      // than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpCurrentFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfCurrentFirmwareVersion)) {
          _tmpCurrentFirmwareVersion = null;
        } else {
          _tmpCurrentFirmwareVersion = _cursor.getString(_cursorIndexOfCurrentFirmwareVersion);
        }
        final String _tmpTargetOtaVersion;
        if (_cursor.isNull(_cursorIndexOfTargetOtaVersion)) {
          _tmpTargetOtaVersion = null;
        } else {
          _tmpTargetOtaVersion = _cursor.getString(_cursorIndexOfTargetOtaVersion);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpDownloadVerify;
        if (_cursor.isNull(_cursorIndexOfDownloadVerify)) {
          _tmpDownloadVerify = null;
        } else {
          _tmpDownloadVerify = _cursor.getString(_cursorIndexOfDownloadVerify);
        }
        final int _tmpCanUpgrade;
        _tmpCanUpgrade = _cursor.getInt(_cursorIndexOfCanUpgrade);
        final String _tmpMultiLanguageKey;
        if (_cursor.isNull(_cursorIndexOfMultiLanguageKey)) {
          _tmpMultiLanguageKey = null;
        } else {
          _tmpMultiLanguageKey = _cursor.getString(_cursorIndexOfMultiLanguageKey);
        }
        final boolean _tmpIsLocal;
        final int _tmp;
        // The stored 0 or 1 from column isLocal is turned back into a boolean, so any nonzero
        // value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        _tmpIsLocal = _tmp != 0;
        final String _tmpRawFileId;
        if (_cursor.isNull(_cursorIndexOfRawFileId)) {
          _tmpRawFileId = null;
        } else {
          _tmpRawFileId = _cursor.getString(_cursorIndexOfRawFileId);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReleaseNotes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReleaseNotes);
        }
        final List<ReleaseNote> _tmpReleaseNotes;
        // The converter is called even when the column is NULL, so what a missing release-notes
        // value becomes depends on how the converter handles null.
        _tmpReleaseNotes = __releaseNotesConverters.stringToSomeObjectList(_tmp_1);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result = new CommonFirmwareUpgradeLogEntry(_tmpMac,_tmpCurrentFirmwareVersion,_tmpTargetOtaVersion,_tmpDownloadUrl,_tmpDownloadVerify,_tmpCanUpgrade,_tmpMultiLanguageKey,_tmpIsLocal,_tmpRawFileId,_tmpReleaseNotes,_tmpPlatform);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whatever happens while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAllFirmwareUpgradeLogEntry(
      Continuation<? super List<CommonFirmwareUpgradeLogEntry>> continuation) {
    // The explicit aliased column list fixes the column order, which lets the loop below read by
    // the plain indices 0 to 10 instead of looking columns up by name.
    final String _sql = "SELECT `common_firmware_upgrade_log_entry`.`mac` AS `mac`, `common_firmware_upgrade_log_entry`.`currentFirmwareVersion` AS `currentFirmwareVersion`, `common_firmware_upgrade_log_entry`.`targetOtaVersion` AS `targetOtaVersion`, `common_firmware_upgrade_log_entry`.`downloadUrl` AS `downloadUrl`, `common_firmware_upgrade_log_entry`.`downloadVerify` AS `downloadVerify`, `common_firmware_upgrade_log_entry`.`canUpgrade` AS `canUpgrade`, `common_firmware_upgrade_log_entry`.`multiLanguageKey` AS `multiLanguageKey`, `common_firmware_upgrade_log_entry`.`isLocal` AS `isLocal`, `common_firmware_upgrade_log_entry`.`rawFileId` AS `rawFileId`, `common_firmware_upgrade_log_entry`.`releaseNotes` AS `releaseNotes`, `common_firmware_upgrade_log_entry`.`platform` AS `platform` FROM common_firmware_upgrade_log_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to the coroutine runner so that cancelling the coroutine can stop a
    // query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read without a transaction, and the callable runs later, on Room's
    // executor, rather than inside this method.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommonFirmwareUpgradeLogEntry>>() {
      @Override
      public List<CommonFirmwareUpgradeLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count in advance; an empty table gives an empty list,
          // never null.
          final List<CommonFirmwareUpgradeLogEntry> _result = new ArrayList<CommonFirmwareUpgradeLogEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommonFirmwareUpgradeLogEntry _item;
            final String _tmpMac;
            // Index 0 is mac, following the SELECT order; each string column follows the same null
            // check before getString.
            if (_cursor.isNull(0)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(0);
            }
            final String _tmpCurrentFirmwareVersion;
            if (_cursor.isNull(1)) {
              _tmpCurrentFirmwareVersion = null;
            } else {
              _tmpCurrentFirmwareVersion = _cursor.getString(1);
            }
            final String _tmpTargetOtaVersion;
            if (_cursor.isNull(2)) {
              _tmpTargetOtaVersion = null;
            } else {
              _tmpTargetOtaVersion = _cursor.getString(2);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(3)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(3);
            }
            final String _tmpDownloadVerify;
            if (_cursor.isNull(4)) {
              _tmpDownloadVerify = null;
            } else {
              _tmpDownloadVerify = _cursor.getString(4);
            }
            final int _tmpCanUpgrade;
            // Index 5 is canUpgrade, read with no null check because the entity takes a primitive
            // int.
            _tmpCanUpgrade = _cursor.getInt(5);
            final String _tmpMultiLanguageKey;
            if (_cursor.isNull(6)) {
              _tmpMultiLanguageKey = null;
            } else {
              _tmpMultiLanguageKey = _cursor.getString(6);
            }
            final boolean _tmpIsLocal;
            final int _tmp;
            _tmp = _cursor.getInt(7);
            _tmpIsLocal = _tmp != 0;
            final String _tmpRawFileId;
            if (_cursor.isNull(8)) {
              _tmpRawFileId = null;
            } else {
              _tmpRawFileId = _cursor.getString(8);
            }
            final String _tmp_1;
            if (_cursor.isNull(9)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(9);
            }
            final List<ReleaseNote> _tmpReleaseNotes;
            // Index 9 holds the flattened release-notes string, which goes back through the same
            // converter the bind methods used.
            _tmpReleaseNotes = __releaseNotesConverters.stringToSomeObjectList(_tmp_1);
            final String _tmpPlatform;
            if (_cursor.isNull(10)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(10);
            }
            _item = new CommonFirmwareUpgradeLogEntry(_tmpMac,_tmpCurrentFirmwareVersion,_tmpTargetOtaVersion,_tmpDownloadUrl,_tmpDownloadVerify,_tmpCanUpgrade,_tmpMultiLanguageKey,_tmpIsLocal,_tmpRawFileId,_tmpReleaseNotes,_tmpPlatform);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the query are released inside the callable because it is the callable,
          // not the enclosing method, that uses them.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, since this class builds its own ReleaseNotesConverters instead of
  // receiving one from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
