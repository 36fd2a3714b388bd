package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.CommonFirmwareUpgradeLogDao
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.TestDeviceDao
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.TreatmentDao
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.UsageLogDao
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.CommonFirmwareUpgradeLogEntry
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.TestDevice
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.UsageLogEntity

/**
 * The database of the global device screens: firmware upgrade logs, test devices, the UFO mask
 * treatments and the usage logs waiting to be posted. Any change to the entities needs a version
 * bump and a matching Migration, or opening an existing database fails.
 */
@Database(
    entities = [
        CommonFirmwareUpgradeLogEntry::class, TestDevice::class, Treatment::class, UsageLogEntity::class],
    version = 5, exportSchema = false
)
/**
 * Declared on the database rather than on an entity or DAO, so every entity and DAO in this
 * database can use these converters without naming them again.
 */
@TypeConverters(
    IntTypeConverter::class,
    StringTypeConverter::class,
    ReleaseNotesConverters::class,
    KeyIngredientConverters::class,
    MaskFeatureConverters::class,
    StepConverters::class,
    TreatmenttPhaseConverters::class
)
/**
 * DorrefenCommonDatabase_Impl passes the same version 5 to its open helper and checks the same
 * four tables column by column. The version in the annotation above, the table SQL in the
 * companion and the expected columns there therefore have to change together.
 */
abstract class DorrefenCommonDatabase : RoomDatabase() {

    /**
     * On one database instance, each accessor returns the same DAO object on every call; it is
     * built on the first call.
     */
    abstract fun commonFirmwareUpgradeLogDao(): CommonFirmwareUpgradeLogDao
    abstract fun testDeviceDao(): TestDeviceDao
    abstract fun treatmentDao(): TreatmentDao
    abstract fun usageLogDao(): UsageLogDao

    /**
     * Holds only read-only SQL lists and the four Migration objects. The lists are read during a
     * migration and are not changed by it, so the steps can share them.
     */
    companion object {
        /**
         * The tables of version 5, as the entities define them.
         */
        private val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `common_firmware_upgrade_log_entry` (`mac` TEXT NOT NULL, `currentFirmwareVersion` TEXT NOT NULL, `targetOtaVersion` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `downloadVerify` TEXT NOT NULL, `canUpgrade` INTEGER NOT NULL, `multiLanguageKey` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `rawFileId` TEXT NOT NULL, `releaseNotes` TEXT, `platform` TEXT, PRIMARY KEY(`mac`))",
            "CREATE TABLE IF NOT EXISTS `test_device` (`name` TEXT, `valiant` TEXT, `sku` TEXT, `registrationDate` INTEGER, `purchaseDate` INTEGER, `warranty` TEXT, `status` INTEGER, `photo` TEXT, `mac` TEXT, `serialNumber` TEXT NOT NULL, `testing` INTEGER, `canRegister` INTEGER, `type` TEXT, `mail` TEXT, `purchaseSource` TEXT, `osProductId` TEXT, `purchaseEvidence` TEXT, `firmware` TEXT, `isFQCProblemDevice` INTEGER NOT NULL, `isScannerDevice` INTEGER NOT NULL, `isGetDeviceInfoFlag` INTEGER NOT NULL, `powerOnVideo` TEXT, `activeVideo` TEXT, `updateTimeMillis` INTEGER NOT NULL, `nameList` TEXT, `isLocal` INTEGER NOT NULL, PRIMARY KEY(`serialNumber`))",
            "CREATE TABLE IF NOT EXISTS `treatment` (`id` TEXT NOT NULL, `barcode` TEXT, `bg_music_file_name` TEXT, `color` TEXT, `compatible_devices` TEXT, `created` TEXT, `description` TEXT, `short_description` TEXT, `header` TEXT, `icon_checkbox_file_name` TEXT, `icon_mask_family_file_name` TEXT, `icon_selected_file_name` TEXT, `icon_unselected_file_name` TEXT, `image_mask_backgound_file_name` TEXT, `key` TEXT, `key_ingredients` TEXT, `langcode` TEXT, `mask_features` TEXT, `mask_image_1_file_name` TEXT, `mask_image_2_file_name` TEXT, `mask_image_3_file_name` TEXT, `product_id` TEXT, `sku` TEXT, `steps` TEXT, `store_link` TEXT, `subtitle` TEXT, `title` TEXT, `treatment_phases` TEXT, `updated` TEXT, `video_man_file_name` TEXT, `video_woman_file_name` TEXT, `startAudio` TEXT, `endAudio` TEXT, `installVideo` TEXT, `isSheetMask` INTEGER NOT NULL, `maskId` TEXT, `isUsed` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `usage_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productName` TEXT, `serialNumber` TEXT, `userId` TEXT, `productId` TEXT, `softwareRevision` TEXT, `macAddress` TEXT, `userRecord` TEXT, `position` TEXT, `readTime` TEXT, `batteryPercent` TEXT, `batteryVoltage` TEXT, `settingMetadata` TEXT)",
        )

        /**
         * The columns of each table besides its primary key, with the type they are added under
         * when an older file lacks them. NOT NULL columns get a default so existing rows stay
         * valid.
         */
        private val COLUMNS = mapOf(
            "common_firmware_upgrade_log_entry" to listOf(
                "currentFirmwareVersion" to "TEXT NOT NULL DEFAULT ''",
                "targetOtaVersion" to "TEXT NOT NULL DEFAULT ''",
                "downloadUrl" to "TEXT NOT NULL DEFAULT ''",
                "downloadVerify" to "TEXT NOT NULL DEFAULT ''",
                "canUpgrade" to "INTEGER NOT NULL DEFAULT 0",
                "multiLanguageKey" to "TEXT NOT NULL DEFAULT ''",
                "isLocal" to "INTEGER NOT NULL DEFAULT 0",
                "rawFileId" to "TEXT NOT NULL DEFAULT ''",
                "releaseNotes" to "TEXT",
                "platform" to "TEXT"
            ),
            "test_device" to listOf(
                "name" to "TEXT",
                "valiant" to "TEXT",
                "sku" to "TEXT",
                "registrationDate" to "INTEGER",
                "purchaseDate" to "INTEGER",
                "warranty" to "TEXT",
                "status" to "INTEGER",
                "photo" to "TEXT",
                "mac" to "TEXT",
                "testing" to "INTEGER",
                "canRegister" to "INTEGER",
                "type" to "TEXT",
                "mail" to "TEXT",
                "purchaseSource" to "TEXT",
                "osProductId" to "TEXT",
                "purchaseEvidence" to "TEXT",
                "firmware" to "TEXT",
                "isFQCProblemDevice" to "INTEGER NOT NULL DEFAULT 0",
                "isScannerDevice" to "INTEGER NOT NULL DEFAULT 0",
                "isGetDeviceInfoFlag" to "INTEGER NOT NULL DEFAULT 0",
                "powerOnVideo" to "TEXT",
                "activeVideo" to "TEXT",
                "updateTimeMillis" to "INTEGER NOT NULL DEFAULT 0",
                "nameList" to "TEXT",
                "isLocal" to "INTEGER NOT NULL DEFAULT 0"
            ),
            "treatment" to listOf(
                "barcode" to "TEXT",
                "bg_music_file_name" to "TEXT",
                "color" to "TEXT",
                "compatible_devices" to "TEXT",
                "created" to "TEXT",
                "description" to "TEXT",
                "short_description" to "TEXT",
                "header" to "TEXT",
                "icon_checkbox_file_name" to "TEXT",
                "icon_mask_family_file_name" to "TEXT",
                "icon_selected_file_name" to "TEXT",
                "icon_unselected_file_name" to "TEXT",
                "image_mask_backgound_file_name" to "TEXT",
                "key" to "TEXT",
                "key_ingredients" to "TEXT",
                "langcode" to "TEXT",
                "mask_features" to "TEXT",
                "mask_image_1_file_name" to "TEXT",
                "mask_image_2_file_name" to "TEXT",
                "mask_image_3_file_name" to "TEXT",
                "product_id" to "TEXT",
                "sku" to "TEXT",
                "steps" to "TEXT",
                "store_link" to "TEXT",
                "subtitle" to "TEXT",
                "title" to "TEXT",
                "treatment_phases" to "TEXT",
                "updated" to "TEXT",
                "video_man_file_name" to "TEXT",
                "video_woman_file_name" to "TEXT",
                "startAudio" to "TEXT",
                "endAudio" to "TEXT",
                "installVideo" to "TEXT",
                "isSheetMask" to "INTEGER NOT NULL DEFAULT 0",
                "maskId" to "TEXT",
                "isUsed" to "INTEGER NOT NULL DEFAULT 0",
                "sort" to "INTEGER NOT NULL DEFAULT 0"
            ),
            "usage_log" to listOf(
                "productName" to "TEXT",
                "serialNumber" to "TEXT",
                "userId" to "TEXT",
                "productId" to "TEXT",
                "softwareRevision" to "TEXT",
                "macAddress" to "TEXT",
                "userRecord" to "TEXT",
                "position" to "TEXT",
                "readTime" to "TEXT",
                "batteryPercent" to "TEXT",
                "batteryVoltage" to "TEXT",
                "settingMetadata" to "TEXT"
            )
        )

        /**
         * Brings a file of any older version to the version 5 tables: a missing table is created
         * and a missing column added. Room validates the schema after migrating, so the
         * definitions must match the entities.
         */
        private fun migrateToCurrentSchema(database: SupportSQLiteDatabase) {
            CREATE_TABLES.forEach { database.execSQL(it) }
            // Example: a usage_log table that lacks batteryVoltage and settingMetadata reports id
            // plus the other ten columns. The filter below then leaves just those two pairs, and
            // two ALTER TABLE statements run, both adding plain nullable TEXT.
            COLUMNS.forEach { (table, columns) ->
                val existing = mutableSetOf<String>()
                database.query("PRAGMA table_info(`$table`)").use { cursor ->
                    val nameIndex = cursor.getColumnIndex("name")
                    while (cursor.moveToNext()) {
                        existing.add(cursor.getString(nameIndex))
                    }
                }
                // SQLite appends an added column at the end of the table, so a migrated file can
                // hold its columns in a different order from a new one. Validation compares
                // columns by name, so the order does not matter. Only names missing from the file
                // reach ALTER TABLE, so a second run adds nothing.
                columns.filter { it.first !in existing }.forEach { (name, definition) ->
                    database.execSQL("ALTER TABLE `$table` ADD COLUMN `$name` $definition")
                }
            }
        }

        /**
         * There is one step per old version, so a file at any version from 1 to 4 has a path to 5.
         * Each step needs only the routine, because that routine brings every table to version 5
         * in one pass.
         */
        val MIGRATION_V1_TO_V2: Migration = object : Migration(1, 2) {
            // The step's start and end versions are ignored; the routine acts only on the tables
            // and columns the file already has.
            override fun migrate(database: SupportSQLiteDatabase) = migrateToCurrentSchema(database)
        }

        val MIGRATION_V2_TO_V3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) = migrateToCurrentSchema(database)
        }

        val MIGRATION_V3_TO_V4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) = migrateToCurrentSchema(database)
        }

        val MIGRATION_V4_TO_V5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) = migrateToCurrentSchema(database)
        }
    }
}
