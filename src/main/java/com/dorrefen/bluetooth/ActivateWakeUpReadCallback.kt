package com.dorrefen.bluetooth

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.Utils
import java.util.UUID

/**
 * Ends the activation chain. The callback gets exactly one outcome, either here or from the write.
 */
class ActivateWakeUpReadCallback(
    private val callback: BleWriteCallback?,
    private val device: CommonDevice,
    private val wakeUpUUID: UUID
) : BleReadCallback() {
    override fun onReadSuccess(data: ByteArray?) {
        val result = Utils.byte2String(data)
        // check if Wake-UP has already been applied
        if (result.startsWith("01")) { // Wake-UP already applied
            // Already enabled, so success is reported without writing.
            callback?.onWriteSuccess(0, 0, byteArrayOf())
        } else { // Wake-UP needs to be applied on the device
            device.write(
                wakeUpUUID,
                byteArrayOf(WakeUp.Enabled.value),
                callback = callback
            )
        }
    }

    /**
     * An unreadable state is treated as not applied, so the caller receives the write's result.
     */
    override fun onReadFailure(exception: BleException?) {
        // apply Wake-UP when the state could not be read
        device.write(wakeUpUUID, byteArrayOf(WakeUp.Enabled.value), callback = callback)
    }
}
