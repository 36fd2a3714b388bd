/*
 * Builds a three-byte motor command from heat, work mode and speed, and parses received bytes back
 * into that form, returning the shared Empty object when the input cannot be parsed.
 */
package com.dorrefen.bluetooth.luna3.luna3plus

import android.util.Log
import com.dorrefen.bluetooth.Speed
import com.dorrefen.bluetooth.luna3.MotorControl

open class Luna3PlusMotorControl(
    heat: Heat,
    mode: MotorControl.WorkMode,
    speed: Speed
) : MotorControl(mode, speed) {
    /**
     * The byte order is heat, mode, speed, the same indices that from reads.
     */
    override val command: ByteArray = byteArrayOf(
        heat.value,
        mode.value,
        speed.value
    )

    object Empty : Luna3PlusMotorControl(Heat.Off, MotorControl.WorkMode.UNKNOWN, Speed.Unknown) {
        override fun toString() = "Empty"
    }

    companion object {
        fun from(bytes: ByteArray?): Luna3PlusMotorControl {
            // Null or fewer than three bytes gives Empty; any bytes past index 2 are ignored.
            if (bytes == null || bytes.size < 3) {
                logDebug("Motor control bytes size is less than 3 bytes, cannot parse values.")
                return Empty
            }
            val heat = Heat.from(bytes[0])
            val mode = MotorControl.WorkMode.fromValue(bytes[1])
            val speed = Speed.from(bytes[2])
            return Luna3PlusMotorControl(heat, mode, speed)
        }

        private fun logDebug(message: String) {
            Log.d("Luna3PlusMotorControl", message)
        }
    }
}
