/*
 * Reads and writes common_firmware_upgrade_log_entry rows through Room. Inserts replace any row
 * with the same primary key, delete and update match rows by primary key, and reads go by mac or
 * return every row. The two non-suspend methods block their caller, so they need a background
 * thread unless the database allows main-thread queries.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.CommonFirmwareUpgradeLogEntry

@Dao
interface CommonFirmwareUpgradeLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(firmwareUpgradeLogEntryList: List<CommonFirmwareUpgradeLogEntry>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(firmwareUpgradeLogEntry: CommonFirmwareUpgradeLogEntry)

    @Delete
    suspend fun deleteFirmwareUpgradeLogEntry(firmwareUpgradeLogEntry: CommonFirmwareUpgradeLogEntry)

    @Update
    suspend fun updateFirmwareUpgradeLogEntry(firmwareUpgradeLogEntry: CommonFirmwareUpgradeLogEntry)

    @Query("DELETE FROM common_firmware_upgrade_log_entry")
    fun deleteAllFirmwareUpgradeLogEntry()

    /**
     * Returns null when no row has this mac.
     */
    @Query("SELECT * FROM common_firmware_upgrade_log_entry WHERE `mac` = :mac")
    fun getFirmwareUpgradeLogEntryByMac(mac: String): CommonFirmwareUpgradeLogEntry?

    @Query("SELECT * FROM common_firmware_upgrade_log_entry")
    suspend fun getAllFirmwareUpgradeLogEntry(): List<CommonFirmwareUpgradeLogEntry>
}
