/*
 * Implements DorrefenDatabase for Room. createOpenHelper builds the SQLite open helper, whose
 * delegate creates, drops, opens, migrates and validates the two tables at version 4. On open, the
 * delegate stores the connection and starts the invalidation tracker over content and
 * common_firmware_upgrade_log_entry, so observing queries rerun after writes. The DAO accessors
 * build each DAO on first use and reuse it after that. clearAllTables empties both tables but
 * keeps the schema.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.dao.ContentStateDao;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.dao.ContentStateDao_Impl;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.CommonFirmwareUpgradeLogDao;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.CommonFirmwareUpgradeLogDao_DorrefenDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of DorrefenDatabase, loaded by Room by its name. The table definitions
 * here must match the entities and the version 4 tables the migrations rebuild.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DorrefenDatabase_Impl extends DorrefenDatabase {
  // Volatile, so a DAO published inside the lock is seen fully by threads that read it outside the
  // lock in the lazy accessors below.
  private volatile ContentStateDao _contentStateDao;

  private volatile CommonFirmwareUpgradeLogDao _commonFirmwareUpgradeLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 4 here is the schema version and must equal the version in @Database. The two strings
    // passed after the delegate are the identity hashes, which are compared with room_master_table
    // when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These are the same statements as the constants in DorrefenDatabase, so a column change
        // has to be made there, here and in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`name` TEXT NOT NULL, `filepath` TEXT, `url` TEXT, `state` TEXT NOT NULL, `downloadReference` INTEGER, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_firmware_upgrade_log_entry` (`mac` TEXT NOT NULL, `currentFirmwareVersion` TEXT NOT NULL, `targetOtaVersion` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `downloadVerify` TEXT NOT NULL, `canUpgrade` INTEGER NOT NULL, `multiLanguageKey` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `rawFileId` TEXT NOT NULL, `releaseNotes` TEXT, `platform` TEXT, PRIMARY KEY(`mac`))");
        // room_master_table keeps a single row with id 42 that holds the identity hash; INSERT OR
        // REPLACE overwrites that row instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05cd3b519df1893f996c4302b7e8f3a6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for a destructive migration. After both drops, each registered callback gets
        // onDestructiveMigration; mCallbacks is null when none were registered.
        db.execSQL("DROP TABLE IF EXISTS `content`");
        db.execSQL("DROP TABLE IF EXISTS `common_firmware_upgrade_log_entry`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs when a new database file has just been created, and only forwards to the registered
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the callbacks run, so any query a callback makes uses this connection and is
        // already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before the migration SQL runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring once the migrations have run.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives the name, type affinity, not-null flag, primary key position and no
        // default. For example, name is TEXT, not null and key column 1, while filepath is
        // nullable with position 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(5);
        _columnsContent.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("downloadReference", new TableInfo.Column("downloadReference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        // TableInfo.read describes the live table, and equals compares columns, foreign keys and
        // indices, so a missing, extra or differently typed column fails.
        final TableInfo _existingContent = TableInfo.read(db, "content");
        if (!_infoContent.equals(_existingContent)) {
          // The message names the table and its entity and prints both the expected and the found
          // shape; Room raises it as an error when opening.
          return new RoomOpenHelper.ValidationResult(false, "content(com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.entities.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // Eleven columns, with mac as the single key column; only releaseNotes and platform may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsCommonFirmwareUpgradeLogEntry = new HashMap<String, TableInfo.Column>(11);
        _columnsCommonFirmwareUpgradeLogEntry.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("currentFirmwareVersion", new TableInfo.Column("currentFirmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("targetOtaVersion", new TableInfo.Column("targetOtaVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("downloadVerify", new TableInfo.Column("downloadVerify", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("canUpgrade", new TableInfo.Column("canUpgrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("multiLanguageKey", new TableInfo.Column("multiLanguageKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("rawFileId", new TableInfo.Column("rawFileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("releaseNotes", new TableInfo.Column("releaseNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFirmwareUpgradeLogEntry.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonFirmwareUpgradeLogEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonFirmwareUpgradeLogEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonFirmwareUpgradeLogEntry = new TableInfo("common_firmware_upgrade_log_entry", _columnsCommonFirmwareUpgradeLogEntry, _foreignKeysCommonFirmwareUpgradeLogEntry, _indicesCommonFirmwareUpgradeLogEntry);
        final TableInfo _existingCommonFirmwareUpgradeLogEntry = TableInfo.read(db, "common_firmware_upgrade_log_entry");
        if (!_infoCommonFirmwareUpgradeLogEntry.equals(_existingCommonFirmwareUpgradeLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "common_firmware_upgrade_log_entry(com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.CommonFirmwareUpgradeLogEntry).\n"
                  + " Expected:\n" + _infoCommonFirmwareUpgradeLogEntry + "\n"
                  + " Found:\n" + _existingCommonFirmwareUpgradeLogEntry);
        }
        // Passes only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "05cd3b519df1893f996c4302b7e8f3a6", "283cd89dde372a8a640152e8780af8ab");
    // The file name comes from the configuration, and the callback drives creation, upgrade,
    // downgrade and opening. The factory taken from the configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only these two tables by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content","common_firmware_upgrade_log_entry");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together, or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `common_firmware_upgrade_log_entry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended: a full WAL checkpoint writes the log back to the
      // database file, then VACUUM shrinks the file. VACUUM is skipped while an outer transaction
      // is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it requires, so Room can check at build time that
    // they were provided.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContentStateDao.class, ContentStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonFirmwareUpgradeLogDao.class, CommonFirmwareUpgradeLogDao_DorrefenDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Declares no auto-migrations, so schema changes rely on the manual migrations declared in
    // DorrefenDatabase.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ContentStateDao contentStateDao() {
    // Double-checked locking: the outer check skips the lock once the DAO exists, and the inner
    // check stops two threads that both passed the outer check from each creating one.
    if (_contentStateDao != null) {
      return _contentStateDao;
    } else {
      synchronized(this) {
        if(_contentStateDao == null) {
          _contentStateDao = new ContentStateDao_Impl(this);
        }
        return _contentStateDao;
      }
    }
  }

  @Override
  public CommonFirmwareUpgradeLogDao commonFirmwareUpgradeLogDao() {
    // Uses the same double-checked creation for the firmware upgrade log DAO.
    if (_commonFirmwareUpgradeLogDao != null) {
      return _commonFirmwareUpgradeLogDao;
    } else {
      synchronized(this) {
        if(_commonFirmwareUpgradeLogDao == null) {
          _commonFirmwareUpgradeLogDao = new CommonFirmwareUpgradeLogDao_DorrefenDatabase_Impl(this);
        }
        return _commonFirmwareUpgradeLogDao;
      }
    }
  }
}
