/*
 * Handles the read of the activation characteristic: if the read bytes, as text, start with "00",
 * the device is activated by chip id or serial number. The wake-up step or a completion signal
 * then follows through the optional write callback.
 */
package com.dorrefen.bluetooth

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.OtherException
import com.dorrefen.bluetooth.utils.Utils
import java.util.UUID

class ActivateReadCallback(
    private val isActivateWithChipId: Boolean,
    private val device: CommonDevice,
    private val activateUUID: UUID,
    private val serialNumberOrChipId: String,
    private val isVerify: Boolean,
    private val callback: BleWriteCallback?
) : BleReadCallback() {
    override fun onReadSuccess(data: ByteArray?) {
        val result = Utils.byte2String(data)
        // Only activation depends on this prefix; the wake-up check below runs after every
        // successful read.
        if (result.startsWith("00")) {
            if (isActivateWithChipId) {
                device.activateWithChipId(activateUUID, serialNumberOrChipId, isVerify)
            } else {
                device.activateWithSerialNumber(activateUUID, serialNumberOrChipId, isVerify)
            }
        }
        // Apply the default WAKE-UP option only if the device offers the wake up characteristic
        val wakeUUID = device.getWakeUUID()
        val serviceUUID = BaseDevice.getServiceUUID(device.bleDevice, wakeUUID.toString())
        // A null or blank service UUID means the device does not expose the wake characteristic.
        if (!serviceUUID.isNullOrBlank()) {
            device.read(
                wakeUUID,
                ActivateWakeUpReadCallback(callback, device, wakeUUID)
            )
        } else {
            // Without that characteristic the flow ends, reported as a write success with zero
            // counts and an empty payload.
            callback?.onWriteSuccess(0, 0, byteArrayOf())
        }
    }

    override fun onReadFailure(exception: BleException?) {
        // Read errors reach the caller as write failures, keeping only the description.
        callback?.onWriteFailure(OtherException(exception?.description))
    }

}
