package com.dorrefen.common.model

/**
 * A toy device remembered on the phone.
 */
data class DeviceData(
    val name: String?,
    val mac: String,
    var accessData: String?,
    val photo: String?,
    val osProductId: String?,
    val serialNumber: String?,
    val firmwareRevision: String?
)
