/*
 * Defines the SQLite schema for three tables (UI strings, used products and product detail
 * history) and hands Room the hooks it needs to open, create, validate, wipe and migrate that
 * database. createOpenHelper wraps a RoomOpenHelper delegate in the platform open-helper factory,
 * so table creation, schema checks and registered callbacks run inside the SQLite open lifecycle.
 * createInvalidationTracker names the same three tables so query observers are told when rows
 * change. The DAO accessors build one implementation object each on first use and share it
 * afterwards, with double-checked locking over volatile fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.db;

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

import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.LanguagesUIStringDao;
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.LanguagesUIStringDao_Impl;
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.ProductDetailHistoryInfoDao;
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.ProductDetailHistoryInfoDao_Impl;
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.ProductUsedDao;
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.ProductUsedDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDatabase_Impl extends CommonDatabase {
  // Lazily created DAO instance; volatile so a thread that skips the lock in the accessor still
  // sees a fully constructed object once another thread has published it.
  private volatile LanguagesUIStringDao _languagesUIStringDao;

  private volatile ProductUsedDao _productUsedDao;

  private volatile ProductDetailHistoryInfoDao _productDetailHistoryInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The number passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to decide between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The table names, column types and NOT NULL flags here must stay identical to the
        // expectations built in onValidateSchema, or every open after creation fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ui_string` (`id` TEXT NOT NULL, `languageCode` TEXT, `languageShortCode` TEXT, `appKey` TEXT NOT NULL, `appValue` TEXT NOT NULL, `groupVersion` TEXT NOT NULL, `keyType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // autoId is declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so SQLite assigns
        // a rising id when an insert leaves it null; onValidateSchema records it as nullable for
        // the same reason.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_used` (`osProductId` TEXT NOT NULL, `usedTime` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `userId` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_detail_history` (`productId` INTEGER NOT NULL, `productType` TEXT NOT NULL, `typeId` TEXT, `source` TEXT NOT NULL, `viewTime` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT, `desc` TEXT, `imageUrl` TEXT, `variationId` INTEGER, `averageOverallRating` TEXT, `totalReviewCount` TEXT, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The master table has a single row (id 42) holding the identity string, which
        // RoomOpenHelper reads back on later opens to detect a schema that no longer matches the
        // code; INSERT OR REPLACE keeps it one row on repeated creation.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7715a1b46e8aec83b9417b91bc37c777')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when a destructive migration is chosen; only the three data tables are dropped, and
        // createAllTables then recreates them.
        db.execSQL("DROP TABLE IF EXISTS `ui_string`");
        db.execSQL("DROP TABLE IF EXISTS `product_used`");
        db.execSQL("DROP TABLE IF EXISTS `product_detail_history`");
        // mCallbacks is null when no database callback was registered, so the null check avoids a
        // failure on every destructive migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Fires registered onCreate callbacks only after createAllTables has built the tables, so
        // callbacks may write to them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is initialised, because the
        // tracker works against the open database.
        mDatabase = db;
        // Sets up the tracking structures for the three observed tables; user onOpen callbacks run
        // after this so their writes are tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrations run; this schema declares no
        // FTS tables, so this mainly clears any leftovers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after migration because no FTS or views are defined.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 9 matches the nine ui_string columns. Each Column takes name, SQL type,
        // not-null flag, primary-key position (0 means not part of the key) and default value; for
        // example id is TEXT, not null, key position 1.
        final HashMap<String, TableInfo.Column> _columnsUiString = new HashMap<String, TableInfo.Column>(9);
        _columnsUiString.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUiString.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, 1));
        _columnsUiString.put("languageShortCode", new TableInfo.Column("languageShortCode", "TEXT", false, 0, null, 1));
        _columnsUiString.put("appKey", new TableInfo.Column("appKey", "TEXT", true, 0, null, 1));
        _columnsUiString.put("appValue", new TableInfo.Column("appValue", "TEXT", true, 0, null, 1));
        _columnsUiString.put("groupVersion", new TableInfo.Column("groupVersion", "TEXT", true, 0, null, 1));
        _columnsUiString.put("keyType", new TableInfo.Column("keyType", "TEXT", true, 0, null, 1));
        _columnsUiString.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsUiString.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUiString = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUiString = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUiString = new TableInfo("ui_string", _columnsUiString, _foreignKeysUiString, _indicesUiString);
        // Reads the actual column, foreign key and index layout of the table from the opened file
        // so it can be compared with the expected layout.
        final TableInfo _existingUiString = TableInfo.read(db, "ui_string");
        // Any difference in a column, type, nullability or key position makes the whole check
        // fail, and the message shows both layouts to make the mismatch visible.
        if (!_infoUiString.equals(_existingUiString)) {
          return new RoomOpenHelper.ValidationResult(false, "ui_string(com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem).\n"
                  + " Expected:\n" + _infoUiString + "\n"
                  + " Found:\n" + _existingUiString);
        }
        final HashMap<String, TableInfo.Column> _columnsProductUsed = new HashMap<String, TableInfo.Column>(5);
        _columnsProductUsed.put("osProductId", new TableInfo.Column("osProductId", "TEXT", true, 0, null, 1));
        _columnsProductUsed.put("usedTime", new TableInfo.Column("usedTime", "INTEGER", true, 0, null, 1));
        _columnsProductUsed.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, 1));
        _columnsProductUsed.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        // autoId is the only key column (position 1) and is marked nullable, matching the CREATE
        // statement where AUTOINCREMENT lets inserts omit it.
        _columnsProductUsed.put("autoId", new TableInfo.Column("autoId", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductUsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductUsed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductUsed = new TableInfo("product_used", _columnsProductUsed, _foreignKeysProductUsed, _indicesProductUsed);
        final TableInfo _existingProductUsed = TableInfo.read(db, "product_used");
        if (!_infoProductUsed.equals(_existingProductUsed)) {
          return new RoomOpenHelper.ValidationResult(false, "product_used(com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductUsedInfo).\n"
                  + " Expected:\n" + _infoProductUsed + "\n"
                  + " Found:\n" + _existingProductUsed);
        }
        // Fourteen columns; the TEXT rating and review count columns and INTEGER variationId are
        // nullable, while productId, productType, source, viewTime, languageCode and userId must
        // be present.
        final HashMap<String, TableInfo.Column> _columnsProductDetailHistory = new HashMap<String, TableInfo.Column>(14);
        _columnsProductDetailHistory.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
        _columnsProductDetailHistory.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, 1));
        _columnsProductDetailHistory.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, 1));
        _columnsProductDetailHistory.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsProductDetailHistory.put("viewTime", new TableInfo.Column("viewTime", "INTEGER", true, 0, null, 1));
        _columnsProductDetailHistory.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, 1));
        _columnsProductDetailHistory.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsProductDetailHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsProductDetailHistory.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsProductDetailHistory.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsProductDetailHistory.put("variationId", new TableInfo.Column("variationId", "INTEGER", false, 0, null, 1));
        _columnsProductDetailHistory.put("averageOverallRating", new TableInfo.Column("averageOverallRating", "TEXT", false, 0, null, 1));
        _columnsProductDetailHistory.put("totalReviewCount", new TableInfo.Column("totalReviewCount", "TEXT", false, 0, null, 1));
        _columnsProductDetailHistory.put("autoId", new TableInfo.Column("autoId", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductDetailHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductDetailHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductDetailHistory = new TableInfo("product_detail_history", _columnsProductDetailHistory, _foreignKeysProductDetailHistory, _indicesProductDetailHistory);
        final TableInfo _existingProductDetailHistory = TableInfo.read(db, "product_detail_history");
        if (!_infoProductDetailHistory.equals(_existingProductDetailHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "product_detail_history(com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductDetailHistoryInfo).\n"
                  + " Expected:\n" + _infoProductDetailHistory + "\n"
                  + " Found:\n" + _existingProductDetailHistory);
        }
        // Reached only when all three tables matched; the first mismatch returns immediately and
        // the rest are not checked.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7715a1b46e8aec83b9417b91bc37c777", "c0380446351dabe0a40a57bdb5ef4dfa");
    // The file name comes from the configuration; a null name yields an in-memory database with
    // the same callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides the concrete SQLite helper; the callback above is
    // what ties it to this schema.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three table names are observed; a table added to createAllTables must also be
    // listed here for observers to be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ui_string","product_used","product_detail_history");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since deleting rows and vacuuming can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all tables are emptied or, if any
      // statement fails, endTransaction rolls back without setTransactionSuccessful having been
      // reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ui_string`");
      _db.execSQL("DELETE FROM `product_used`");
      _db.execSQL("DELETE FROM `product_detail_history`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // steps.
      super.endTransaction();
      // A full checkpoint moves write-ahead-log contents into the main file first, so the
      // following VACUUM can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that all required converters were supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanguagesUIStringDao.class, LanguagesUIStringDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductUsedDao.class, ProductUsedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDetailHistoryInfoDao.class, ProductDetailHistoryInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migrations are declared for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so any version change relies on migrations added to the configuration
    // or on destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LanguagesUIStringDao languagesUIStringDao() {
    // Fast path without locking once the instance exists.
    if (_languagesUIStringDao != null) {
      return _languagesUIStringDao;
    } else {
      // Locks on the database object, which all three accessors share, so at most one DAO is being
      // constructed at a time.
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null on the fast path still
        // end up with the same single instance.
        if(_languagesUIStringDao == null) {
          _languagesUIStringDao = new LanguagesUIStringDao_Impl(this);
        }
        return _languagesUIStringDao;
      }
    }
  }

  @Override
  public ProductUsedDao productUsedInfoDao() {
    if (_productUsedDao != null) {
      return _productUsedDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern as languagesUIStringDao; the first caller creates the
        // instance and later callers reuse it.
        if(_productUsedDao == null) {
          _productUsedDao = new ProductUsedDao_Impl(this);
        }
        return _productUsedDao;
      }
    }
  }

  @Override
  public ProductDetailHistoryInfoDao productDetailHistoryDao() {
    if (_productDetailHistoryInfoDao != null) {
      return _productDetailHistoryInfoDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern; the DAO keeps a reference to this database and is reused
        // for its lifetime.
        if(_productDetailHistoryInfoDao == null) {
          _productDetailHistoryInfoDao = new ProductDetailHistoryInfoDao_Impl(this);
        }
        return _productDetailHistoryInfoDao;
      }
    }
  }
}
