package com.dorrefen.common.model

/**
 * What a device reports of itself over Bluetooth for the factory check: its mac and serial
 * number, two model values and its software revision; uuid is the chip id derived from the mac.
 */
data class FqcBleDeviceInFoModel(
    val mac: String?,
    val serialNumber: String?,
    val firstValue: String?,
    val secondValue: String?,
    val softwareRevision: String?
) {
    var uuid: String? = null
}
