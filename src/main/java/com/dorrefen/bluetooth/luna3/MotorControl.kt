package com.dorrefen.bluetooth.luna3

import com.dorrefen.bluetooth.Speed
import com.dorrefen.common.utils.EMPTY
import com.dorrefen.common.utils.joinToHexadecimalString

/**
 * Motor control of the Luna 3 family (characteristic fff1): [0x01, work mode, speed] runs the motor,
 * [0x01, 0xFF] stops it.
 */
open class MotorControl(val mode: WorkMode, val speed: Speed) {

    open val command: ByteArray = byteArrayOf(PREFIX, mode.value, speed.value)

    val motorStopCommand: ByteArray = byteArrayOf(PREFIX, MOTOR_STOP)

    override fun toString() = command.joinToHexadecimalString(prefix = "0x")

    enum class WorkMode(val value: Byte) {
        MODE_0(0x00),
        DEFAULT_CLEAN(0x01),
        DEFAULT_ANTI_AGE(0x03),
        UNKNOWN(Byte.EMPTY);

        companion object {
            fun fromValue(value: Byte): WorkMode = values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    companion object {
        private const val PREFIX: Byte = 0x01
        private const val MOTOR_STOP: Byte = 0xFF.toByte()
    }
}
