package com.dorrefen.bluetooth.f1s

/**
 * Motor speed bytes in device replies.
 */
object MotorSpeed {

    /**
     * The unsigned speed byte at the given position of the reply, e.g. 0xC8 gives 200. Null when
     * the reply is too short.
     */
    fun fromByteToSpeedLevel(bytes: ByteArray?, index: Int): Int? =
        bytes?.getOrNull(index)?.toInt()?.and(0xFF)
}
