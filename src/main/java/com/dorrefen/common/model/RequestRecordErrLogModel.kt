package com.dorrefen.common.model

/**
 * An error record of a device: its temperatures (NTC sensors) and their states.
 */
data class RequestRecordErrLogModel(
    val group: String,
    val deviceProductId: String?,
    val deviceVersion: String?,
    val deviceMac: String?,
    val ntc1Temperature: String,
    val ntc1State: String,
    val ntc2Temperature: String,
    val ntc2State: String,
    val osProductId: String?,
    val serialNumber: String?,
    val userId: String?
)
