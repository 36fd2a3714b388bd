/*
 * Declares the Room schema at version 4 with two tables and registers the converters for their
 * non-primitive columns. It also supplies three migrations, each of which resets both tables
 * through recreateTables. The table SQL here must stay identical to what DorrefenDatabase_Impl
 * creates and validates, because Room checks the schema after migrating.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.dao.ContentStateDao
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.entities.Content
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.ReleaseNotesConverters
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.CommonFirmwareUpgradeLogDao
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.CommonFirmwareUpgradeLogEntry

/**
 * The database of the FAQ screens: the download state of the media files and the firmware upgrade
 * log of the devices.
 */
@Database(
    entities = [Content::class, CommonFirmwareUpgradeLogEntry::class],
    version = 4,
    exportSchema = false
)
/**
 * Both converter classes apply to every DAO and entity of this database.
 */
@TypeConverters(ContentStateConverters::class, ReleaseNotesConverters::class)
abstract class DorrefenDatabase : RoomDatabase() {

    /**
     * DorrefenDatabase_Impl supplies both accessors, creating each DAO once and then reusing it.
     */
    abstract fun contentStateDao(): ContentStateDao

    abstract fun commonFirmwareUpgradeLogDao(): CommonFirmwareUpgradeLogDao

    companion object {

        private const val CREATE_CONTENT =
            "CREATE TABLE IF NOT EXISTS `content` (`name` TEXT NOT NULL, `filepath` TEXT, `url` TEXT, " +
                "`state` TEXT NOT NULL, `downloadReference` INTEGER, PRIMARY KEY(`name`))"

        private const val CREATE_FIRMWARE_UPGRADE_LOG =
            "CREATE TABLE IF NOT EXISTS `common_firmware_upgrade_log_entry` (`mac` TEXT NOT NULL, " +
                "`currentFirmwareVersion` TEXT NOT NULL, `targetOtaVersion` TEXT NOT NULL, " +
                "`downloadUrl` TEXT NOT NULL, `downloadVerify` TEXT NOT NULL, `canUpgrade` INTEGER NOT NULL, " +
                "`multiLanguageKey` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `rawFileId` TEXT NOT NULL, " +
                "`releaseNotes` TEXT, `platform` TEXT, PRIMARY KEY(`mac`))"

        /**
         * Both tables only cache what the backend and the downloads give again, so an older
         * database gets them rebuilt with the current columns.
         */
        private fun recreateTables(db: SupportSQLiteDatabase) {
            // Dropping first matters: CREATE TABLE IF NOT EXISTS alone would keep an older table
            // with its old columns. Every row in both tables is lost either way.
            db.execSQL("DROP TABLE IF EXISTS `content`")
            db.execSQL("DROP TABLE IF EXISTS `common_firmware_upgrade_log_entry`")
            db.execSQL(CREATE_CONTENT)
            db.execSQL(CREATE_FIRMWARE_UPGRADE_LOG)
        }

        /**
         * Room applies these only when they are passed to the database builder. Because all three
         * rebuild the tables, an upgrade from version 1, 2 or 3 ends with empty version 4 tables.
         */
        val MIGRATION_V1_TO_V2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) = recreateTables(db)
        }

        val MIGRATION_V2_TO_V3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) = recreateTables(db)
        }

        val MIGRATION_V3_TO_V4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) = recreateTables(db)
        }
    }
}
