/*
 * Builds the Room database behind AnalyzeEventDatabase. The open helper creates the analyze_event
 * table and Room's bookkeeping table, passes create, open and destructive-migration events on to
 * any registered callbacks, and starts change tracking when the database opens. The invalidation
 * tracker watches only analyze_event, and clearAllTables empties that table. analyzeEventDao
 * builds one AnalyzeEventDao_Impl per database instance the first time it is asked for and returns
 * that same object afterwards.
 */
package com.dorrefen.foreoasianapp.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorrefen.foreoasianapp.data.db.dao.AnalyzeEventDao;
import com.dorrefen.foreoasianapp.data.db.dao.AnalyzeEventDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AnalyzeEventDatabase: one table, analyze_event, with the columns
 * AnalyzeEventDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyzeEventDatabase_Impl extends AnalyzeEventDatabase {
  // Declared volatile so that the double-checked lazy setup in analyzeEventDao publishes a fully
  // built DAO to other threads.
  private volatile AnalyzeEventDao _analyzeEventDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate must match the version in @Database. RoomOpenHelper compares the
    // identity hash stored in the file with the strings passed after the delegate to decide
    // whether the schema has changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column names and types must stay in step with AnalyzeEventItem and
        // AnalyzeEventDao_Impl. Because id is AUTOINCREMENT, SQLite never reuses the id of a
        // deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `analyze_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `channel` TEXT, `userid` TEXT, `mobile` TEXT, `event_name` TEXT, `event_kv_json` TEXT, `datetime` INTEGER, `app_version` TEXT, `app_version_code` TEXT, `os` TEXT, `os_version` TEXT, `device_ip` TEXT, `device_brand` TEXT, `device_system_model` TEXT, `device_model` TEXT, `latitude` REAL, `longitude` REAL, `country` TEXT, `province` TEXT, `city` TEXT, `session_id` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity so the next open can tell whether the schema still matches.
        // This string equals the first hash passed to RoomOpenHelper below, and the two must
        // change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f3c2d4e5b60718293a4b5c6d7e8f90')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on a destructive migration; the callbacks are told after the table has been
        // dropped.
        db.execSQL("DROP TABLE IF EXISTS `analyze_event`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened handle is stored before the invalidation tracker starts, because the tracker
        // works on it, and before the callbacks run, so they can already query.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1f3c2d4e5b60718293a4b5c6d7e8f90", "0f9e8d7c6b5a49382716a5b4c3d2e1f0");
    // The name comes from the Room builder; with a null name the helper opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover analyze_event only; no shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "analyze_event");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `analyze_event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file,
      // and VACUUM then shrinks that file. SQLite refuses VACUUM inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters the DAO needs, so it can check that they were supplied.
    _typeConvertersMap.put(AnalyzeEventDao.class, AnalyzeEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist for this version, so both this set and the list below are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public AnalyzeEventDao analyzeEventDao() {
    // The fast path skips the lock once the DAO exists. The second null check inside the lock
    // keeps two threads from each building a DAO.
    if (_analyzeEventDao != null) {
      return _analyzeEventDao;
    } else {
      synchronized(this) {
        if(_analyzeEventDao == null) {
          _analyzeEventDao = new AnalyzeEventDao_Impl(this);
        }
        return _analyzeEventDao;
      }
    }
  }
}
