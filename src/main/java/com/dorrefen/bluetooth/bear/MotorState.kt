/*
 * Maps a motor state byte to Off (0x00), On (0x01) or Unknown for anything else; Mode and
 * MotorControl use it to read and write that byte.
 */
package com.dorrefen.bluetooth.bear

import com.dorrefen.common.utils.EMPTY

internal sealed class MotorState(val value: Byte) {

    object On : MotorState(ON_BYTE)
    object Off : MotorState(OFF_BYTE)
    object Unknown : MotorState(Byte.EMPTY)

    companion object {
        private const val OFF_BYTE = 0x00.toByte()
        private const val ON_BYTE = 0x01.toByte()

        fun from(value: Byte): MotorState =
            when (value) {
                OFF_BYTE -> Off
                ON_BYTE -> On
                else -> Unknown
            }
    }
}
