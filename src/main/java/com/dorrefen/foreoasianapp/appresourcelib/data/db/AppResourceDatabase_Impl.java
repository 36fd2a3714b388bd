/*
 * Room's concrete AppResourceDatabase. It builds the SQLite open helper for schema version 2 with
 * the ui_string and opening_page_dto_entity tables, checks on open that both tables have exactly
 * the expected columns, foreign keys and indices, and hands out one DAO instance of each kind. The
 * open callback writes the identity hash, creates or drops the tables, and passes create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches both
 * tables, and clearAllTables empties them in one transaction.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.db;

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

import com.dorrefen.foreoasianapp.appresourcelib.data.db.dao.LanguagesUIStringDao;
import com.dorrefen.foreoasianapp.appresourcelib.data.db.dao.LanguagesUIStringDao_Impl;
import com.dorrefen.foreoasianapp.appresourcelib.data.db.dao.OpeningPageDao;
import com.dorrefen.foreoasianapp.appresourcelib.data.db.dao.OpeningPageDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppResourceDatabase, loaded by Room by its name. The table
 * definitions here must match the entities and the version 2 table MIGRATION_V1_TO_V2 creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppResourceDatabase_Impl extends AppResourceDatabase {
  // Created on first request and shared after that; volatile so that a thread reading it outside
  // the lock sees a fully built DAO.
  private volatile LanguagesUIStringDao _languagesUIStringDao;

  private volatile OpeningPageDao _openingPageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(2) is the schema version; an older file must be brought up to it by the configured
    // migrations before onValidateSchema runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The NOT NULL columns here must stay in step with the not-null flags checked in
        // onValidateSchema, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ui_string` (`id` TEXT NOT NULL, `languageCode` TEXT, `languageShortCode` TEXT, `appKey` TEXT NOT NULL, `appValue` TEXT NOT NULL, `groupVersion` TEXT NOT NULL, `keyType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `opening_page_dto_entity` (`assetsUrl` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `displayType` TEXT, `endTime` INTEGER NOT NULL, `fontColor` TEXT, `groupVersionId` TEXT, `groupVersionName` TEXT, `id` TEXT NOT NULL, `metaData` TEXT, `redirectParameter` TEXT, `redirectType` TEXT, `startTime` INTEGER NOT NULL, `countDown` INTEGER NOT NULL, `showName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, which Room compares with the expected one on each open to tell
        // whether the schema on disk is this one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1e82669e9847ca45c02103d8cf1711e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only this schema's tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row.
        db.execSQL("DROP TABLE IF EXISTS `ui_string`");
        db.execSQL("DROP TABLE IF EXISTS `opening_page_dto_entity`");
        // Callbacks hear of the destructive migration after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database file is new, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database and the invalidation tracker are set up before the callbacks run, so the
        // callbacks see a ready database.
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
        // Room's FTS sync triggers are dropped before migrating; this schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each expected column is given as name, type, not-null, primary-key position, default and
        // origin. For example, id is TEXT, not null and at position 1, which matches PRIMARY
        // KEY(`id`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUiString = new HashMap<String, TableInfo.Column>(9);
        _columnsUiString.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiString.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiString.put("languageShortCode", new TableInfo.Column("languageShortCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiString.put("appKey", new TableInfo.Column("appKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiString.put("appValue", new TableInfo.Column("appValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiString.put("groupVersion", new TableInfo.Column("groupVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiString.put("keyType", new TableInfo.Column("keyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiString.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiString.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUiString = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUiString = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUiString = new TableInfo("ui_string", _columnsUiString, _foreignKeysUiString, _indicesUiString);
        // The real table as SQLite reports it; TableInfo equality compares columns, foreign keys
        // and indices.
        final TableInfo _existingUiString = TableInfo.read(db, "ui_string");
        if (!_infoUiString.equals(_existingUiString)) {
          // A failed result makes Room throw with this message, which shows the expected and found
          // forms one after the other.
          return new RoomOpenHelper.ValidationResult(false, "ui_string(com.dorrefen.foreoasianapp.appresourcelib.data.db.entities.LanguageEntity).\n"
                  + " Expected:\n" + _infoUiString + "\n"
                  + " Found:\n" + _existingUiString);
        }
        // The same check for opening_page_dto_entity, whose fourteen columns include id as the
        // only primary key column.
        final HashMap<String, TableInfo.Column> _columnsOpeningPageDtoEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsOpeningPageDtoEntity.put("assetsUrl", new TableInfo.Column("assetsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("displayType", new TableInfo.Column("displayType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("fontColor", new TableInfo.Column("fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("groupVersionId", new TableInfo.Column("groupVersionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("groupVersionName", new TableInfo.Column("groupVersionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("metaData", new TableInfo.Column("metaData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("redirectParameter", new TableInfo.Column("redirectParameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("redirectType", new TableInfo.Column("redirectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("countDown", new TableInfo.Column("countDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningPageDtoEntity.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpeningPageDtoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpeningPageDtoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpeningPageDtoEntity = new TableInfo("opening_page_dto_entity", _columnsOpeningPageDtoEntity, _foreignKeysOpeningPageDtoEntity, _indicesOpeningPageDtoEntity);
        final TableInfo _existingOpeningPageDtoEntity = TableInfo.read(db, "opening_page_dto_entity");
        if (!_infoOpeningPageDtoEntity.equals(_existingOpeningPageDtoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "opening_page_dto_entity(com.dorrefen.foreoasianapp.appresourcelib.data.db.entities.OpeningPageDtoEntity).\n"
                  + " Expected:\n" + _infoOpeningPageDtoEntity + "\n"
                  + " Found:\n" + _existingOpeningPageDtoEntity);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1e82669e9847ca45c02103d8cf1711e", "79c7072daa070b193867d7bdfafea93b");
    // The helper gets the configured file name and the callback above, so opening runs the
    // identity check, creation or migration, and validation through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory builds the helper, which opens the file on first use.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so a change to one table invalidates only the
    // queries on that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ui_string","opening_page_dto_entity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ui_string`");
      _db.execSQL("DELETE FROM `opening_page_dto_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the deletes, the write-ahead log is checkpointed and the file is vacuumed to give
      // back disk space; this runs in finally, even when a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so VACUUM is skipped while a caller's own
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters its implementation requires, so Room can check that
    // they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanguagesUIStringDao.class, LanguagesUIStringDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OpeningPageDao.class, OpeningPageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations; upgrades come from migrations added to the builder.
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
  public LanguagesUIStringDao languagesUIStringDao() {
    // Double-checked: the lock is taken only while the DAO is still missing, and the second check
    // inside the lock keeps two threads from building two instances.
    if (_languagesUIStringDao != null) {
      return _languagesUIStringDao;
    } else {
      synchronized(this) {
        if(_languagesUIStringDao == null) {
          _languagesUIStringDao = new LanguagesUIStringDao_Impl(this);
        }
        return _languagesUIStringDao;
      }
    }
  }

  @Override
  public OpeningPageDao openingPageDao() {
    // Same lazy, locked creation as languagesUIStringDao.
    if (_openingPageDao != null) {
      return _openingPageDao;
    } else {
      synchronized(this) {
        if(_openingPageDao == null) {
          _openingPageDao = new OpeningPageDao_Impl(this);
        }
        return _openingPageDao;
      }
    }
  }
}
