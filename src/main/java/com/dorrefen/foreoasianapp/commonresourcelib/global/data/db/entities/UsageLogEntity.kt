package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One usage record read from a device and kept until the backend has accepted it. An id of 0 lets
 * the database assign the next one.
 */
@Entity(tableName = "usage_log")
data class UsageLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val productName: String?,
    val serialNumber: String?,
    val userId: String?,
    val productId: String?,
    val softwareRevision: String?,
    val macAddress: String?,
    val userRecord: String?,
    val position: String?,
    val readTime: String?,
    val batteryPercent: String?,
    val batteryVoltage: String?,
    val settingMetadata: String?
)
