package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FqcBleDeviceInFoModel

/**
 * Receives the second BLE info value, then reads the software revision and
 * passes the combined, trimmed values to [block].
 */
internal class ReadBleDeviceInfoCallback(
    private val repository: DefaultDevicesRepository,
    private val device: Device,
    private val block: (FqcBleDeviceInFoModel) -> Unit,
    private val firstValue: String?
) : (String?) -> Unit {

    override fun invoke(secondValue: String?) {
        // The software revision is read only after the second value arrives, so the three reads
        // run in order. Null values stay null rather than being trimmed.
        repository.readBleDeviceSoftwareRevision(device) { softwareRevision: String? ->
            val fqcBleDeviceInfo = FqcBleDeviceInFoModel(
                device.mac,
                device.serialNumber,
                firstValue?.trim(),
                secondValue?.trim(),
                softwareRevision?.trim()
            )
            block.invoke(fqcBleDeviceInfo)
        }
    }
}
