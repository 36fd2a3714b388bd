/*
 * Room access to test_device rows: inserts that replace on a primary-key clash, delete and update
 * by primary key, a bulk wipe, a lookup by serial number and full reads.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.TestDevice

@Dao
interface TestDeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(testDevices: List<TestDevice>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(testDevice: TestDevice)

    @Delete
    suspend fun deleteTestDevice(testDevice: TestDevice)

    @Update
    suspend fun updateTestDevice(testDevice: TestDevice)

    @Query("DELETE FROM test_device")
    fun deleteAllTestDevice()

    /**
     * Blocking call; returns null when no row has this serial number.
     */
    @Query("SELECT * FROM test_device WHERE `serialNumber` = :serialNumber")
    fun getTestDeviceBySerialNumber(serialNumber: String): TestDevice?

    @Query("SELECT * FROM test_device")
    suspend fun getAllTestDevice(): List<TestDevice>

    /**
     * Newest first by updateTimeMillis; rows with equal times come back in no set order.
     */
    @Query("SELECT * FROM test_device ORDER BY updateTimeMillis DESC")
    suspend fun getAllTestDeviceSortByUpdateTimeDesc(): List<TestDevice>
}
