/*
 * A Room database at schema version 2 that holds language entries and opening-page records and
 * exposes one DAO for each. Its companion holds the database file name and a migration from
 * version 1 to 2. That migration adds the opening-page table, so upgraded installs keep their
 * version 1 data. Schema export is turned off.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorrefen.foreoasianapp.appresourcelib.data.db.dao.LanguagesUIStringDao
import com.dorrefen.foreoasianapp.appresourcelib.data.db.dao.OpeningPageDao
import com.dorrefen.foreoasianapp.appresourcelib.data.db.entities.LanguageEntity
import com.dorrefen.foreoasianapp.appresourcelib.data.db.entities.OpeningPageDtoEntity

@Database(
    entities = [
        LanguageEntity::class, OpeningPageDtoEntity::class],
    version = 2, exportSchema = false)
abstract class AppResourceDatabase : RoomDatabase() {

    abstract fun languagesUIStringDao(): LanguagesUIStringDao
    abstract fun openingPageDao(): OpeningPageDao
    
    companion object {
        const val DATABASE_NAME = "app-resource-db"

        /**
         * Creates the table with columns that mirror OpeningPageDtoEntity's fields, types and
         * nullability; Room checks the migrated schema against the entity when the database opens,
         * so the two must change together. IF NOT EXISTS makes the step do nothing when the table
         * is already there.
         */
        val MIGRATION_V1_TO_V2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `opening_page_dto_entity` (`assetsUrl` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `displayType` TEXT, `endTime` INTEGER NOT NULL, `fontColor` TEXT, `groupVersionId` TEXT, `groupVersionName` TEXT, `id` TEXT NOT NULL, `metaData` TEXT, `redirectParameter` TEXT, `redirectType` TEXT, `startTime` INTEGER NOT NULL, `countDown` INTEGER NOT NULL, `showName` TEXT, PRIMARY KEY(`id`))"
                )
            }
        }
    }
}
