package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

/**
 * First link of the version and battery check: the software revision, then the firmware revision
 * and the battery level. A failed read fails the check.
 */
internal class RepositoryRevisionCallback(
    private val model: FAQOtaViewModel,
    private val bleDevice: BleDevice
) : BleReadCallback() {

    override fun onReadSuccess(data: ByteArray) {
        model.deviceSoftwareRevision = String(data)
        model.readFirmwareRevision(bleDevice)
        model.readBatteryPercentage(bleDevice)
    }

    override fun onReadFailure(exception: BleException) {
        model.checkFirmwareVersionAndBatteryLevel.postValue(false)
    }
}
