/*
 * Maps a motor mode byte from 0x00 to 0x03 to Continue, Pulse, Wave or HalfWave, with Unknown for
 * any other byte; each object keeps its byte in value.
 */
package com.dorrefen.bluetooth.bear

import com.dorrefen.common.utils.EMPTY

internal sealed class MotorMode(val value: Byte) {

    object Continue : MotorMode(CONTINUE_BYTE)
    object Pulse : MotorMode(PULSE_BYTE)
    object Wave : MotorMode(WAVE_BYTE)
    object HalfWave : MotorMode(HALF_WAVE_BYTE)
    object Unknown : MotorMode(Byte.EMPTY)

    companion object {
        private const val CONTINUE_BYTE = 0x00.toByte()
        private const val PULSE_BYTE = 0x01.toByte()
        private const val WAVE_BYTE = 0x02.toByte()
        private const val HALF_WAVE_BYTE = 0x03.toByte()

        /**
         * Never throws; for example, 0x04 gives Unknown, whose value is Byte.EMPTY and not 0x04.
         */
        fun from(value: Byte): MotorMode =
            when (value) {
                CONTINUE_BYTE -> Continue
                PULSE_BYTE -> Pulse
                WAVE_BYTE -> Wave
                HALF_WAVE_BYTE -> HalfWave
                else -> Unknown
            }
    }
}
