package com.dorrefen.bluetooth.luna3

/**
 * Anti-aging mode of the Luna 3 family (characteristic 0a00).
 */
sealed class AntiAgingMode(val command: ByteArray) {

    /**
     * No anti-aging mode: the mode is switched off.
     */
    object Empty : AntiAgingMode(byteArrayOf(0x00))
}
