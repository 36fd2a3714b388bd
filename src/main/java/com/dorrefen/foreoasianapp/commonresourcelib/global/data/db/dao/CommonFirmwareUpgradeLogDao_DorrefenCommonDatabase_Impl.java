/*
 * Stores CommonFirmwareUpgradeLogEntry objects as rows of the common_firmware_upgrade_log_entry
 * table through Room, with rows matched on the mac column. The constructor prepares four
 * statements on the given RoomDatabase: an insert that replaces a conflicting row, a delete and an
 * update matched on mac, and a delete of every row. Insert, delete, update and the full listing
 * run through CoroutinesRoom.execute with a Continuation, while deleteAllFirmwareUpgradeLogEntry
 * and getFirmwareUpgradeLogEntryByMac block the calling thread. Release notes are kept as a single
 * string column, converted both ways by one shared ReleaseNotesConverters, and isLocal is kept as
 * 1 or 0.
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
public final class CommonFirmwareUpgradeLogDao_DorrefenCommonDatabase_Impl implements CommonFirmwareUpgradeLogDao {
  // This database is shared by every adapter, prepared statement and query below, and each write
  // opens its transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommonFirmwareUpgradeLogEntry> __insertionAdapterOfCommonFirmwareUpgradeLogEntry;

  // This adapter deletes by mac only; the entry's other fields are never read for a delete.
  private final EntityDeletionOrUpdateAdapter<CommonFirmwareUpgradeLogEntry> __deletionAdapterOfCommonFirmwareUpgradeLogEntry;

  // This adapter rewrites all eleven columns of the row whose mac equals the entry's mac.
  private final EntityDeletionOrUpdateAdapter<CommonFirmwareUpgradeLogEntry> __updateAdapterOfCommonFirmwareUpgradeLogEntry;

  // A SharedSQLiteStatement reuses one compiled statement, so every acquire() must be matched by a
  // release(), as deleteAllFirmwareUpgradeLogEntry does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFirmwareUpgradeLogEntry;

  // The same converter instance serialises release notes when binding and parses them when reading
  // rows, so both directions must agree on the string format.
  private final ReleaseNotesConverters __releaseNotesConverters = new ReleaseNotesConverters();

  public CommonFirmwareUpgradeLogDao_DorrefenCommonDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonFirmwareUpgradeLogEntry = new EntityInsertionAdapter<CommonFirmwareUpgradeLogEntry>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing one on a unique key removes
        // the old row before the write. The column order here fixes bind indexes 1 to 11 in bind()
        // below, and both must change together.
        return "INSERT OR REPLACE INTO `common_firmware_upgrade_log_entry` (`mac`,`currentFirmwareVersion`,`targetOtaVersion`,`downloadUrl`,`downloadVerify`,`canUpgrade`,`multiLanguageKey`,`isLocal`,`rawFileId`,`releaseNotes`,`platform`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CommonFirmwareUpgradeLogEntry value) {
        // Each nullable text field binds SQL NULL when the getter returns null, so a missing value
        // is stored as NULL rather than as the text "null".
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getCurrentFirmwareVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentFirmwareVersion());
        }
        if (value.getTargetOtaVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTargetOtaVersion());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadUrl());
        }
        if (value.getDownloadVerify() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadVerify());
        }
        // canUpgrade has no null branch, and the readers below take it back with getInt.
        stmt.bindLong(6, value.getCanUpgrade());
        if (value.getMultiLanguageKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMultiLanguageKey());
        }
        final int _tmp;
        // A boolean is stored as an integer, with true as 1 and false as 0. The readers turn any
        // nonzero value back into true, so a stored 1 reads as true.
        _tmp = value.isLocal() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getRawFileId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRawFileId());
        }
        // The whole release-note list becomes one string column, and a null string from the
        // converter is stored as NULL.
        final String _tmp_1 = __releaseNotesConverters.someObjectListToString(value.getReleaseNotes());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlatform());
        }
      }
    };
    this.__deletionAdapterOfCommonFirmwareUpgradeLogEntry = new EntityDeletionOrUpdateAdapter<CommonFirmwareUpgradeLogEntry>(__db) {
      @Override
      protected String createQuery() {
        // Only the mac value picks the row, so deleting an entry whose other fields differ from
        // the stored row still removes it.
        return "DELETE FROM `common_firmware_upgrade_log_entry` WHERE `mac` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CommonFirmwareUpgradeLogEntry value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
      }
    };
    this.__updateAdapterOfCommonFirmwareUpgradeLogEntry = new EntityDeletionOrUpdateAdapter<CommonFirmwareUpgradeLogEntry>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement when it violates a constraint. There are twelve
        // placeholders: eleven for SET and a twelfth for the WHERE clause.
        return "UPDATE OR ABORT `common_firmware_upgrade_log_entry` SET `mac` = ?,`currentFirmwareVersion` = ?,`targetOtaVersion` = ?,`downloadUrl` = ?,`downloadVerify` = ?,`canUpgrade` = ?,`multiLanguageKey` = ?,`isLocal` = ?,`rawFileId` = ?,`releaseNotes` = ?,`platform` = ? WHERE `mac` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CommonFirmwareUpgradeLogEntry value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getCurrentFirmwareVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentFirmwareVersion());
        }
        if (value.getTargetOtaVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTargetOtaVersion());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadUrl());
        }
        if (value.getDownloadVerify() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadVerify());
        }
        stmt.bindLong(6, value.getCanUpgrade());
        if (value.getMultiLanguageKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMultiLanguageKey());
        }
        final int _tmp;
        _tmp = value.isLocal() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getRawFileId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRawFileId());
        }
        final String _tmp_1 = __releaseNotesConverters.someObjectListToString(value.getReleaseNotes());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlatform());
        }
        // The twelfth binding fills the WHERE clause with the same mac as SET, so this update can
        // never move a row to a different mac.
        if (value.getMac() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMac());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFirmwareUpgradeLogEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the table is removed.
        final String _query = "DELETE FROM common_firmware_upgrade_log_entry";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<CommonFirmwareUpgradeLogEntry> firmwareUpgradeLogEntryList,
      Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the Callable as a transaction. The returned Object
    // is the usual Kotlin suspend result: either Unit or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // work back. As a result, a list is written in full or not at all.
        __db.beginTransaction();
        try {
          // Every entry goes through the same replacing insert, so two entries with the same mac
          // in one list leave only the later one.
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
          // This is the single-entry form of insertAll, with the same replace-on-conflict
          // behaviour and the same rollback if the write throws.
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
  public Object deleteFirmwareUpgradeLogEntry(final CommonFirmwareUpgradeLogEntry firmwareUpgradeLogEntry,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the number of rows removed, which is ignored here, so a mac that
          // matches no row finishes without error.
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
  public Object updateFirmwareUpgradeLogEntry(final CommonFirmwareUpgradeLogEntry firmwareUpgradeLogEntry,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An entry whose mac matches no row updates nothing and raises no error. It is not
          // inserted either; insert is needed for that.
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
    // This blocking method first makes Room check that it is not being called from inside a
    // suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // The acquired statement is handed back in the outer finally even when the delete or the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFirmwareUpgradeLogEntry.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllFirmwareUpgradeLogEntry.release(_stmt);
    }
  }

  @Override
  public CommonFirmwareUpgradeLogEntry getFirmwareUpgradeLogEntryByMac(final String mac) {
    final String _sql = "SELECT * FROM common_firmware_upgrade_log_entry WHERE `mac` = ?";
    // The pooled query has one argument slot, and it is returned to the pool by release() in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds NULL. In SQL, `mac` = NULL is never true, so a null argument always yields
    // a null result.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // This is a blocking read on the caller's thread, guarded in the same way as
    // deleteAllFirmwareUpgradeLogEntry.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name. A missing column
      // throws here, before any row is read.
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
      // Only the first matching row is mapped; when no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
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
        // canUpgrade is read as a plain int, with no null branch, matching how it is bound on
        // insert.
        _tmpCanUpgrade = _cursor.getInt(_cursorIndexOfCanUpgrade);
        final String _tmpMultiLanguageKey;
        if (_cursor.isNull(_cursorIndexOfMultiLanguageKey)) {
          _tmpMultiLanguageKey = null;
        } else {
          _tmpMultiLanguageKey = _cursor.getString(_cursorIndexOfMultiLanguageKey);
        }
        final boolean _tmpIsLocal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
        // Any nonzero stored value becomes true, which mirrors the 1 or 0 written by bind().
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
        // The converter receives the raw column text, which may be null, and produces the list
        // passed to the entry constructor.
        _tmpReleaseNotes = __releaseNotesConverters.stringToSomeObjectList(_tmp_1);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        // The constructor arguments follow the table's column order, so a new column needs a
        // change here and in both bind() methods.
        _result = new CommonFirmwareUpgradeLogEntry(_tmpMac,_tmpCurrentFirmwareVersion,_tmpTargetOtaVersion,_tmpDownloadUrl,_tmpDownloadVerify,_tmpCanUpgrade,_tmpMultiLanguageKey,_tmpIsLocal,_tmpRawFileId,_tmpReleaseNotes,_tmpPlatform);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAllFirmwareUpgradeLogEntry(
      Continuation<? super List<CommonFirmwareUpgradeLogEntry>> continuation) {
    // Each column is named and aliased explicitly, so its position in the result is fixed from 0
    // to 10. That is why the loop below reads by index rather than by name.
    final String _sql = "SELECT `common_firmware_upgrade_log_entry`.`mac` AS `mac`, `common_firmware_upgrade_log_entry`.`currentFirmwareVersion` AS `currentFirmwareVersion`, `common_firmware_upgrade_log_entry`.`targetOtaVersion` AS `targetOtaVersion`, `common_firmware_upgrade_log_entry`.`downloadUrl` AS `downloadUrl`, `common_firmware_upgrade_log_entry`.`downloadVerify` AS `downloadVerify`, `common_firmware_upgrade_log_entry`.`canUpgrade` AS `canUpgrade`, `common_firmware_upgrade_log_entry`.`multiLanguageKey` AS `multiLanguageKey`, `common_firmware_upgrade_log_entry`.`isLocal` AS `isLocal`, `common_firmware_upgrade_log_entry`.`rawFileId` AS `rawFileId`, `common_firmware_upgrade_log_entry`.`releaseNotes` AS `releaseNotes`, `common_firmware_upgrade_log_entry`.`platform` AS `platform` FROM common_firmware_upgrade_log_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read without a transaction, unlike the writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommonFirmwareUpgradeLogEntry>>() {
      @Override
      public List<CommonFirmwareUpgradeLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count, and an empty table returns an empty
          // list rather than null.
          final List<CommonFirmwareUpgradeLogEntry> _result = new ArrayList<CommonFirmwareUpgradeLogEntry>(_cursor.getCount());
          // The indexes 0 to 10 used in this loop must match the SELECT list above. Adding or
          // reordering a column there shifts every later index here.
          while(_cursor.moveToNext()) {
            final CommonFirmwareUpgradeLogEntry _item;
            final String _tmpMac;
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
            // Any nonzero stored value becomes true, the same rule used in
            // getFirmwareUpgradeLogEntryByMac.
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
            // Each row's release-note string, possibly null, is parsed through the shared
            // converter instance.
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
          // The cursor is closed and the pooled query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // ReleaseNotesConverters is constructed in this class, so no converter has to be supplied from
  // outside and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
