package com.dorrefen.foreoasianapp.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dorrefen.foreoasianapp.data.db.dao.AnalyzeEventDao
import com.dorrefen.foreoasianapp.data.db.entities.AnalyzeEventItem

/**
 * Local queue of app analytics events (table analyze_event). Events wait here until they are synced
 * to the server and deleted.
 */
@Database(entities = [AnalyzeEventItem::class], version = 1, exportSchema = false)
abstract class AnalyzeEventDatabase : RoomDatabase() {
    abstract fun analyzeEventDao(): AnalyzeEventDao
}
