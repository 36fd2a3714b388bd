/*
 * Builds the SQLite open helper for DorrefenCommonDatabase and hands it a RoomOpenHelper whose
 * delegate creates, drops, validates and opens the four tables. RoomOpenHelper calls
 * createAllTables on a new file, or the migrations on an older one, and onValidateSchema checks
 * each table against the columns the entities expect. onOpen then stores the connection and starts
 * the invalidation tracker before builder callbacks run. createInvalidationTracker watches the
 * same four tables, so queries on them learn of writes, and clearAllTables empties them without
 * touching the schema. The four volatile DAO fields are the only fields the class declares, each
 * filled lazily by its accessor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db;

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

import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.CommonFirmwareUpgradeLogDao;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.CommonFirmwareUpgradeLogDao_DorrefenCommonDatabase_Impl;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.TestDeviceDao;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.TestDeviceDao_Impl;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.TreatmentDao;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.TreatmentDao_Impl;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.UsageLogDao;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.UsageLogDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of DorrefenCommonDatabase, loaded by Room by its name. Table
 * definitions here must match the entities and the version-5 definitions the migrations bring
 * older files to.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DorrefenCommonDatabase_Impl extends DorrefenCommonDatabase {
  // Each DAO field starts null and is set once, on the first call to its accessor. volatile lets
  // the unlocked null check in the accessor see an instance that another thread has finished
  // building.
  private volatile CommonFirmwareUpgradeLogDao _commonFirmwareUpgradeLogDao;

  private volatile TestDeviceDao _testDeviceDao;

  private volatile TreatmentDao _treatmentDao;

  private volatile UsageLogDao _usageLogDao;

  // Room calls this when the database is built. The returned helper opens the file on first use,
  // and the callback given to it runs the create, migrate, validate and open steps defined below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 5 passed to the delegate must equal the version in @Database. The file's SQLite user
    // version is compared with it to decide whether to create the tables, migrate them or simply
    // open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These run on a file with no tables yet. Each statement is the same text as the matching
        // entry in CREATE_TABLES in the companion of DorrefenCommonDatabase, so a new file and a
        // migrated file end up with the same columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_firmware_upgrade_log_entry` (`mac` TEXT NOT NULL, `currentFirmwareVersion` TEXT NOT NULL, `targetOtaVersion` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `downloadVerify` TEXT NOT NULL, `canUpgrade` INTEGER NOT NULL, `multiLanguageKey` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `rawFileId` TEXT NOT NULL, `releaseNotes` TEXT, `platform` TEXT, PRIMARY KEY(`mac`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `test_device` (`name` TEXT, `valiant` TEXT, `sku` TEXT, `registrationDate` INTEGER, `purchaseDate` INTEGER, `warranty` TEXT, `status` INTEGER, `photo` TEXT, `mac` TEXT, `serialNumber` TEXT NOT NULL, `testing` INTEGER, `canRegister` INTEGER, `type` TEXT, `mail` TEXT, `purchaseSource` TEXT, `osProductId` TEXT, `purchaseEvidence` TEXT, `firmware` TEXT, `isFQCProblemDevice` INTEGER NOT NULL, `isScannerDevice` INTEGER NOT NULL, `isGetDeviceInfoFlag` INTEGER NOT NULL, `powerOnVideo` TEXT, `activeVideo` TEXT, `updateTimeMillis` INTEGER NOT NULL, `nameList` TEXT, `isLocal` INTEGER NOT NULL, PRIMARY KEY(`serialNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `treatment` (`id` TEXT NOT NULL, `barcode` TEXT, `bg_music_file_name` TEXT, `color` TEXT, `compatible_devices` TEXT, `created` TEXT, `description` TEXT, `short_description` TEXT, `header` TEXT, `icon_checkbox_file_name` TEXT, `icon_mask_family_file_name` TEXT, `icon_selected_file_name` TEXT, `icon_unselected_file_name` TEXT, `image_mask_backgound_file_name` TEXT, `key` TEXT, `key_ingredients` TEXT, `langcode` TEXT, `mask_features` TEXT, `mask_image_1_file_name` TEXT, `mask_image_2_file_name` TEXT, `mask_image_3_file_name` TEXT, `product_id` TEXT, `sku` TEXT, `steps` TEXT, `store_link` TEXT, `subtitle` TEXT, `title` TEXT, `treatment_phases` TEXT, `updated` TEXT, `video_man_file_name` TEXT, `video_woman_file_name` TEXT, `startAudio` TEXT, `endAudio` TEXT, `installVideo` TEXT, `isSheetMask` INTEGER NOT NULL, `maskId` TEXT, `isUsed` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `usage_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT, `serialNumber` TEXT, `userId` TEXT, `productId` TEXT, `softwareRevision` TEXT, `macAddress` TEXT, `userRecord` TEXT, `position` TEXT, `readTime` TEXT, `batteryPercent` TEXT, `batteryVoltage` TEXT, `settingMetadata` TEXT)");
        // room_master_table stores the schema identity hash. On later opens RoomOpenHelper reads
        // it back and refuses a file whose stored hash differs from the one passed to the
        // RoomOpenHelper constructor, so a schema change without a version bump fails to open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps a single row, so creating the tables again
        // rewrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '805d91f45c7460c7b504c35863c74a4a')");
      }

      // Used when Room falls back to a destructive migration. The four tables and all their rows
      // are gone before createAllTables builds them again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `common_firmware_upgrade_log_entry`");
        db.execSQL("DROP TABLE IF EXISTS `test_device`");
        db.execSQL("DROP TABLE IF EXISTS `treatment`");
        db.execSQL("DROP TABLE IF EXISTS `usage_log`");
        // Callbacks hear onDestructiveMigration right after the drops and before the tables are
        // created again, so a callback that queries at this point finds none of the four tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks registered on the builder can put
      // first rows into tables that already exist.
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
        // The connection is stored before anything else, because the invalidation tracker set up
        // on the next line and the callbacks after it work through this instance. Callbacks run
        // last, so they can already query and be observed.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations. There are no FTS tables in this schema, so there are no sync
      // triggers for it to drop.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty because no FTS table here has sync triggers that would need restoring after a
      // migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after migrating to compare each table read from the file with
      // the columns the entities expect. It returns at the first mismatch, whose message Room uses
      // to fail the open, so later tables are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The Column arguments are the name, the type affinity, NOT NULL, the position in the
        // primary key (1 for the single key column, 0 for the others), the default value and the
        // origin. Because the map is keyed by name, a column that ALTER TABLE appended at the end
        // still matches.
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
        // Example: if canUpgrade had been added as a nullable INTEGER, it would read back with NOT
        // NULL false against the expected true, and the open would stop here. That is why COLUMNS
        // gives it NOT NULL DEFAULT 0.
        if (!_infoCommonFirmwareUpgradeLogEntry.equals(_existingCommonFirmwareUpgradeLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "common_firmware_upgrade_log_entry(com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.CommonFirmwareUpgradeLogEntry).\n"
                  + " Expected:\n" + _infoCommonFirmwareUpgradeLogEntry + "\n"
                  + " Found:\n" + _existingCommonFirmwareUpgradeLogEntry);
        }
        // Besides the serialNumber key, the NOT NULL columns are the four flags
        // isFQCProblemDevice, isScannerDevice, isGetDeviceInfoFlag and isLocal, plus
        // updateTimeMillis. Every other test_device column is nullable, as in the plain TEXT or
        // INTEGER definitions in COLUMNS.
        final HashMap<String, TableInfo.Column> _columnsTestDevice = new HashMap<String, TableInfo.Column>(26);
        _columnsTestDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("valiant", new TableInfo.Column("valiant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("registrationDate", new TableInfo.Column("registrationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("purchaseDate", new TableInfo.Column("purchaseDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("warranty", new TableInfo.Column("warranty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("testing", new TableInfo.Column("testing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("canRegister", new TableInfo.Column("canRegister", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("mail", new TableInfo.Column("mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("purchaseSource", new TableInfo.Column("purchaseSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("osProductId", new TableInfo.Column("osProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("purchaseEvidence", new TableInfo.Column("purchaseEvidence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("firmware", new TableInfo.Column("firmware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("isFQCProblemDevice", new TableInfo.Column("isFQCProblemDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("isScannerDevice", new TableInfo.Column("isScannerDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("isGetDeviceInfoFlag", new TableInfo.Column("isGetDeviceInfoFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("powerOnVideo", new TableInfo.Column("powerOnVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("activeVideo", new TableInfo.Column("activeVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("updateTimeMillis", new TableInfo.Column("updateTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("nameList", new TableInfo.Column("nameList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestDevice.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestDevice = new TableInfo("test_device", _columnsTestDevice, _foreignKeysTestDevice, _indicesTestDevice);
        final TableInfo _existingTestDevice = TableInfo.read(db, "test_device");
        if (!_infoTestDevice.equals(_existingTestDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "test_device(com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.TestDevice).\n"
                  + " Expected:\n" + _infoTestDevice + "\n"
                  + " Found:\n" + _existingTestDevice);
        }
        // There are 38 treatment columns. id is the TEXT primary key, and isSheetMask, isUsed and
        // sort are the only other NOT NULL columns, so they are the only ones the migration has to
        // give a default.
        final HashMap<String, TableInfo.Column> _columnsTreatment = new HashMap<String, TableInfo.Column>(38);
        _columnsTreatment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("bg_music_file_name", new TableInfo.Column("bg_music_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("compatible_devices", new TableInfo.Column("compatible_devices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("icon_checkbox_file_name", new TableInfo.Column("icon_checkbox_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("icon_mask_family_file_name", new TableInfo.Column("icon_mask_family_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("icon_selected_file_name", new TableInfo.Column("icon_selected_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("icon_unselected_file_name", new TableInfo.Column("icon_unselected_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("image_mask_backgound_file_name", new TableInfo.Column("image_mask_backgound_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("key_ingredients", new TableInfo.Column("key_ingredients", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("mask_features", new TableInfo.Column("mask_features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("mask_image_1_file_name", new TableInfo.Column("mask_image_1_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("mask_image_2_file_name", new TableInfo.Column("mask_image_2_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("mask_image_3_file_name", new TableInfo.Column("mask_image_3_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("steps", new TableInfo.Column("steps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("store_link", new TableInfo.Column("store_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("treatment_phases", new TableInfo.Column("treatment_phases", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("video_man_file_name", new TableInfo.Column("video_man_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("video_woman_file_name", new TableInfo.Column("video_woman_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("startAudio", new TableInfo.Column("startAudio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("endAudio", new TableInfo.Column("endAudio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("installVideo", new TableInfo.Column("installVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("isSheetMask", new TableInfo.Column("isSheetMask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("maskId", new TableInfo.Column("maskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("isUsed", new TableInfo.Column("isUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreatment.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreatment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreatment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTreatment = new TableInfo("treatment", _columnsTreatment, _foreignKeysTreatment, _indicesTreatment);
        final TableInfo _existingTreatment = TableInfo.read(db, "treatment");
        if (!_infoTreatment.equals(_existingTreatment)) {
          return new RoomOpenHelper.ValidationResult(false, "treatment(com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.Treatment).\n"
                  + " Expected:\n" + _infoTreatment + "\n"
                  + " Found:\n" + _existingTreatment);
        }
        // usage_log is keyed by an INTEGER id that SQLite assigns when a row is inserted without
        // one. The twelve other columns are all nullable TEXT, so the migration can add any of
        // them without a default.
        final HashMap<String, TableInfo.Column> _columnsUsageLog = new HashMap<String, TableInfo.Column>(13);
        _columnsUsageLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("softwareRevision", new TableInfo.Column("softwareRevision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("userRecord", new TableInfo.Column("userRecord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("readTime", new TableInfo.Column("readTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("batteryPercent", new TableInfo.Column("batteryPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("batteryVoltage", new TableInfo.Column("batteryVoltage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsageLog.put("settingMetadata", new TableInfo.Column("settingMetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsageLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsageLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsageLog = new TableInfo("usage_log", _columnsUsageLog, _foreignKeysUsageLog, _indicesUsageLog);
        final TableInfo _existingUsageLog = TableInfo.read(db, "usage_log");
        if (!_infoUsageLog.equals(_existingUsageLog)) {
          return new RoomOpenHelper.ValidationResult(false, "usage_log(com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.UsageLogEntity).\n"
                  + " Expected:\n" + _infoUsageLog + "\n"
                  + " Found:\n" + _existingUsageLog);
        }
        // Reached only when all four tables match what the entities expect.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "805d91f45c7460c7b504c35863c74a4a", "d51e065e31ca301e0f794d18e1d2d5fd");
    // config.name is the database file name. The helper factory from the builder decides how the
    // file is opened, and it receives the callback that drives the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the four table names listed here. There are no views or FTS shadow tables,
  // so both maps are empty. A write through this database to one of the tables marks queries that
  // read it as changed, and their observers query again.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "common_firmware_upgrade_log_entry","test_device","treatment","usage_log");
  }

  // Empties the four tables but keeps their schema and room_master_table, so the next open needs
  // neither a create nor a migration. assertNotMainThread throws on the main thread unless the
  // builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // every DELETE made so far. A failure therefore leaves no table half-cleared by this call.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `common_firmware_upgrade_log_entry`");
      _db.execSQL("DELETE FROM `test_device`");
      _db.execSQL("DELETE FROM `treatment`");
      _db.execSQL("DELETE FROM `usage_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full WAL checkpoint before compacting. Its result cursor is closed at once, since
      // only the checkpoint's effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When this method is called within an outer
      // transaction, the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the converter classes its implementation reports needing. Room reads this map
  // when the database is built, to tie converter instances supplied through the builder to the
  // DAOs that use them.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommonFirmwareUpgradeLogDao.class, CommonFirmwareUpgradeLogDao_DorrefenCommonDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestDeviceDao.class, TestDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TreatmentDao.class, TreatmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsageLogDao.class, UsageLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No AutoMigrationSpec is needed, because no automatic migration is declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The list is empty, so every upgrade step has to come from Migration objects supplied to the
  // builder, such as the four in the companion of DorrefenCommonDatabase.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. Once the DAO exists, the first read skips the lock. Inside the
  // lock the null check is repeated, so two threads that both pass the first check still build
  // only one DAO, and every later call returns that same instance.
  @Override
  public CommonFirmwareUpgradeLogDao commonFirmwareUpgradeLogDao() {
    if (_commonFirmwareUpgradeLogDao != null) {
      return _commonFirmwareUpgradeLogDao;
    } else {
      synchronized(this) {
        if(_commonFirmwareUpgradeLogDao == null) {
          _commonFirmwareUpgradeLogDao = new CommonFirmwareUpgradeLogDao_DorrefenCommonDatabase_Impl(this);
        }
        return _commonFirmwareUpgradeLogDao;
      }
    }
  }

  // Same lazy creation as commonFirmwareUpgradeLogDao. All four accessors lock on this database
  // instance, so first calls to different DAOs can briefly wait on each other.
  @Override
  public TestDeviceDao testDeviceDao() {
    if (_testDeviceDao != null) {
      return _testDeviceDao;
    } else {
      synchronized(this) {
        if(_testDeviceDao == null) {
          _testDeviceDao = new TestDeviceDao_Impl(this);
        }
        return _testDeviceDao;
      }
    }
  }

  // Same lazy creation as the other accessors, locked on this instance and returning one
  // TreatmentDao per database.
  @Override
  public TreatmentDao treatmentDao() {
    if (_treatmentDao != null) {
      return _treatmentDao;
    } else {
      synchronized(this) {
        if(_treatmentDao == null) {
          _treatmentDao = new TreatmentDao_Impl(this);
        }
        return _treatmentDao;
      }
    }
  }

  // Same lazy creation as the other accessors, locked on this instance and returning one
  // UsageLogDao per database.
  @Override
  public UsageLogDao usageLogDao() {
    if (_usageLogDao != null) {
      return _usageLogDao;
    } else {
      synchronized(this) {
        if(_usageLogDao == null) {
          _usageLogDao = new UsageLogDao_Impl(this);
        }
        return _usageLogDao;
      }
    }
  }
}
