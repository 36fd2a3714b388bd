package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException

/**
 * Runs onWriteSuccess once the device has taken the treatment steps; a failed write runs nothing.
 */
class WriteTreatmentCallback(private val onWriteSuccess: () -> Unit) : BleWriteCallback() {

    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        onWriteSuccess()
    }

    override fun onWriteFailure(exception: BleException?) {
    }
}
