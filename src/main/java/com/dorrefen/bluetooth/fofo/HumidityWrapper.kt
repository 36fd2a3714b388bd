package com.dorrefen.bluetooth.fofo

/**
 * Commands of the skin moisture sensor (characteristic 0a01).
 */
object HumidityWrapper {
    /**
     * Starts the moisture measurement; readings then arrive as notifications.
     */
    val ENABLE_COMMAND = byteArrayOf(0xEF.toByte())
}
