/*
 * Stores the software revision read from the device on the model, then starts changeA2B.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.OtaStatus

/**
 * Reads the software revision the A-to-B switch needs, then switches.
 */
internal class SoftwareRevisionReadCallback(
    private val model: FAQOtaViewModel,
    private val bleDevice: BleDevice
) : BleReadCallback() {

    override fun onReadSuccess(data: ByteArray) {
        model.deviceSoftwareRevision = String(data)
        model.changeA2B(bleDevice)
    }

    override fun onReadFailure(exception: BleException) {
        // A failed read sets FAILED only while the status is still CHANGE_A_TO_B; any other status
        // is left as it is.
        if (model.otaStatus.value == OtaStatus.CHANGE_A_TO_B) {
            model.otaStatus.postValue(OtaStatus.FAILED)
        }
    }
}
