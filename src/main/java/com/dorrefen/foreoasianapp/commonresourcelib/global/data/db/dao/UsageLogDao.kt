/*
 * Room access to the usage_log table. The inserts overwrite a row whose primary key clashes, the
 * deletes remove given entities or every row, and the queries read all rows or the rows with one
 * readTime. The non-suspend methods block the thread that calls them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.UsageLogEntity

@Dao
interface UsageLogDao {

    /**
     * Returns the row id of the stored log.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsageLog(usageLogEntity: UsageLogEntity): Long

    /**
     * Returns one row id per entity, in list order; REPLACE removes an existing row with the same
     * id before the new one is stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllUsageLog(usageLogEntityList: List<UsageLogEntity>): List<Long>

    /**
     * Returns how many rows were deleted.
     */
    @Delete
    fun deleteUsageLog(vararg usageLogEntity: UsageLogEntity): Int

    /**
     * Room finds the row by the entity's primary key id; an id with no row changes nothing.
     */
    @Update
    suspend fun updateUserTreatment(usageLogEntity: UsageLogEntity)

    @Query("DELETE FROM usage_log")
    fun deleteAllUsageLog()

    @Query("SELECT * FROM usage_log")
    fun getAllUsageLog(): List<UsageLogEntity>

    /**
     * The match is exact text equality, so rows whose readTime is null never match.
     */
    @Query("SELECT * FROM usage_log WHERE readTime = :readTime")
    fun getUsageLogByReadTime(readTime: String): List<UsageLogEntity>
}
