/*
 * Models motor control payloads: a three-byte value 01 00 followed by a motor state byte, the
 * two-byte stop (01 FF) and shutdown (01 FA) commands, and a one-byte Empty fallback. from matches
 * a received array against the fixed commands by content; otherwise it reads the motor state from
 * the third byte.
 */
package com.dorrefen.bluetooth.bear

import android.util.Log
import com.dorrefen.common.utils.joinToHexadecimalString

internal sealed class MotorControl(val value: ByteArray) {
    /**
     * Compares array contents, not references, and from relies on this to recognise the fixed
     * commands.
     */
    infix fun contentEquals(bytes: ByteArray) = value contentEquals bytes

    /**
     * Renders the bytes in hexadecimal with a 0x prefix for logging.
     */
    override fun toString() = value.joinToHexadecimalString(prefix = "0x")

    class Value(motorState: MotorState) : MotorControl(
        byteArrayOf(
            FIRST_BYTE_PREFIX,
            SECOND_BYTE_PREFIX,
            motorState.value
        )
    )

    object MotorStop : MotorControl(byteArrayOf(FIRST_BYTE_PREFIX, MOTOR_STOP_SECOND_BYTE_SUFFIX))

    object DeviceShutdown : MotorControl(byteArrayOf(FIRST_BYTE_PREFIX, DEVICE_SHUTDOWN_SECOND_BYTE_SUFFIX))

    object Empty : MotorControl(byteArrayOf(0x00))

    companion object {
        private const val FIRST_BYTE_PREFIX = 0x01.toByte()
        private const val SECOND_BYTE_PREFIX = 0x00.toByte()
        private const val MOTOR_STOP_SECOND_BYTE_SUFFIX = 0xFF.toByte()
        private const val DEVICE_SHUTDOWN_SECOND_BYTE_SUFFIX = 0xFA.toByte()

        fun from(bytes: ByteArray?): MotorControl =
            when {
                // Arrays shorter than 2 bytes or longer than 3 bytes are logged and mapped to
                // Empty.
                bytes == null || bytes.size !in 2..3 -> {
                    logDebug("Motor control bytes size should be between 2 and 3, cannot parse values.")
                    Empty
                }
                // These checks can only match two-byte input. A two-byte array that matches
                // neither command falls to Empty, and a three-byte array goes to Value without its
                // first two bytes being checked, so both 01 00 01 and 09 09 01 give Value with On.
                DeviceShutdown contentEquals bytes -> DeviceShutdown
                MotorStop contentEquals bytes -> MotorStop
                // A motor state byte is only present in three-byte values
                bytes.size < 3 -> Empty
                else -> Value(
                    motorState = MotorState.from(bytes[2])
                )
            }

        private fun logDebug(message: String) {
            Log.d("MotorControl", message)
        }
    }
}
