package com.dorrefen.common.model

/**
 * One usage record read from a device, kept until it is posted: the device, the user, the raw
 * record (conText) with its command index, the time read and the battery.
 */
data class LogList(
    val usageLogId: Long?,
    val serialNumber: String?,
    var userId: String?,
    val productId: String?,
    val systemVersion: String?,
    val bleId: String?,
    val conText: String?,
    val commandIndex: String?,
    val dateTime: String?,
    val battery: String?,
    val voltage: String?,
    val settingMetaData: String?
)
