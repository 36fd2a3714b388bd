/*
 * Defines the library's Room database over three tables and the one step that upgrades a version 5
 * file to version 6. Room supplies the DAOs behind the three abstract getters. MIGRATION_V5_TO_V6
 * only takes effect if it is passed to the database builder's addMigrations. With exportSchema
 * off, no schema file is kept, so the migration SQL must be kept in step with the entities by
 * hand.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.LanguagesUIStringDao
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.ProductDetailHistoryInfoDao
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.ProductUsedDao
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductDetailHistoryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductUsedInfo

/**
 * Any change to the entities needs a version bump and a matching Migration, or opening an existing
 * database fails.
 */
@Database(
    entities = [
        LanguagesUiStringItem::class, ProductUsedInfo::class, ProductDetailHistoryInfo::class],
    version = 6, exportSchema = false
)
abstract class CommonDatabase : RoomDatabase() {

    abstract fun languagesUIStringDao(): LanguagesUIStringDao
    abstract fun productUsedInfoDao(): ProductUsedDao
    abstract fun productDetailHistoryDao(): ProductDetailHistoryInfoDao

    companion object {
        /**
         * Brings a version 5 file to the version 6 tables: a missing table is created, and the
         * nullable history columns a version 5 table lacks are added. The definitions must match
         * the entities, as Room validates the schema after migrating.
         */
        val MIGRATION_V5_TO_V6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS turns each create into a no-op for a table the version 5 file
                // already has. The step therefore works whichever of the three tables are present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ui_string` (`id` TEXT NOT NULL, `languageCode` TEXT, `languageShortCode` TEXT, `appKey` TEXT NOT NULL, `appValue` TEXT NOT NULL, `groupVersion` TEXT NOT NULL, `keyType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // autoId is a nullable INTEGER PRIMARY KEY, so SQLite fills it with the next rowid
                // when an insert leaves it null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_used` (`osProductId` TEXT NOT NULL, `usedTime` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `userId` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_detail_history` (`productId` INTEGER NOT NULL, `productType` TEXT NOT NULL, `typeId` TEXT, `source` TEXT NOT NULL, `viewTime` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT, `desc` TEXT, `imageUrl` TEXT, `variationId` INTEGER, `averageOverallRating` TEXT, `totalReviewCount` TEXT, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT)")
                val columns = mutableSetOf<String>()
                database.query("PRAGMA table_info(`product_detail_history`)").use { cursor ->
                    val nameIndex = cursor.getColumnIndex("name")
                    while (cursor.moveToNext()) {
                        columns.add(cursor.getString(nameIndex))
                    }
                }
                // Example: an old table that has title but lacks the other six columns gets
                // typeId, desc, imageUrl, variationId, averageOverallRating and totalReviewCount
                // added. Each is nullable with no default, so existing rows read null there. The
                // new columns land at the end of the table, which is fine because Room compares
                // columns by name and type, not by position.
                listOf(
                    "typeId" to "TEXT",
                    "title" to "TEXT",
                    "desc" to "TEXT",
                    "imageUrl" to "TEXT",
                    "variationId" to "INTEGER",
                    "averageOverallRating" to "TEXT",
                    "totalReviewCount" to "TEXT"
                ).filter { it.first !in columns }.forEach { (name, type) ->
                    database.execSQL("ALTER TABLE `product_detail_history` ADD COLUMN `$name` $type")
                }
            }
        }
    }
}
