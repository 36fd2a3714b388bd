/*
 * Maps a reply's first byte to a state; null, empty or unmatched input gives UNKNOWN.
 */
package com.dorrefen.bluetooth.bear

enum class Activation(val value: Byte) {
    ACTIVATED(0x01), DEACTIVATED(0x00), UNKNOWN(0x80.toByte());

    companion object {
        fun fromValue(value: ByteArray?): Activation {
            return values().find { it.value == value?.firstOrNull() } ?: UNKNOWN
        }
    }
}
