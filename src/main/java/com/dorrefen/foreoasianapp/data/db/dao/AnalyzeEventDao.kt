/*
 * Room access interface for the tb_analyze_event table of AnalyzeEventItem rows. Its non-Flow
 * methods block, so they run off the main thread unless the database allows main-thread queries.
 */
package com.dorrefen.foreoasianapp.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.data.db.entities.AnalyzeEventItem
import kotlinx.coroutines.flow.Flow

@Dao
interface AnalyzeEventDao  {

    @Insert
    fun insertAnalyzeEventItem(analyzeEventItem: AnalyzeEventItem)

    @Update
    fun updateAnalyzeEventItem(analyzeEventItem: AnalyzeEventItem)


    @Delete
    fun deleteAnalyzeEventItem(analyzeEventItem: AnalyzeEventItem)



    /**
     * With several matching rows, only the first is returned; no match gives null.
     */
    @Query("SELECT * from tb_analyze_event where event_name = :eventName")
    fun getAnalyzeEventItemByEnentName(eventName : String):AnalyzeEventItem?

    @Query("SELECT * from tb_analyze_event where userid = :uderId")
    fun getAnalyzeEventsByUserId(uderId : String) : Flow<AnalyzeEventItem?>

    @Query("SELECT * FROM tb_analyze_event")
    fun getGetAllAnalyzeEvents(): List<AnalyzeEventItem>




    @Query("DELETE FROM tb_analyze_event")
    fun deleteAllAnalyzeEvents()

}
