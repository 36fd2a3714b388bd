/*
 * BLE read callback that decodes motor parameters into the model and reports the outcome to a
 * suspended coroutine. A successful read with at least four bytes stores two byte pairs and
 * resumes with true. A short payload or a read failure resumes with false and leaves the model
 * untouched.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.utils.asUnsignedToInt
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MotorParametersReadCallback(
    private val model: OtherDeviceSettingsViewModel,
    private val continuation: Continuation<Boolean>
) : BleReadCallback() {

    override fun onReadSuccess(data: ByteArray) {
        data.apply {

            // For example, a 3-byte read returns here before any setter runs.
            if (data.size < 4) {
                continuation.resume(false)
                return
            }

            // Bytes 0-1 hold the main motor parameters, bytes 2-3 the small motor parameters
            data[0].asUnsignedToInt()
                .run { Pair(this, data[1].asUnsignedToInt()) }
                .run { model.setMainMotorParameter(this) }

            data[2].asUnsignedToInt()
                .run { Pair(this, data[3].asUnsignedToInt()) }
                .run { model.setSmallMotorParameter(this) }


            continuation.resume(true)
        }
    }

    override fun onReadFailure(exception: BleException?) {
        continuation.resume(false)
    }
}
