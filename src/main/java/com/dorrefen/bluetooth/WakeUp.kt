/*
 * Maps a single byte to a wake-up setting: 0x01 is Enabled, 0x00 is Disabled, and anything else is
 * Unknown.
 */
package com.dorrefen.bluetooth

import com.dorrefen.common.utils.EMPTY

sealed class WakeUp(val value: Byte) {

    object Enabled : WakeUp(ENABLED_BYTE) {
        override fun toString() = "Enabled"
    }

    object Disabled : WakeUp(DISABLED_BYTE) {
        override fun toString() = "Disabled"
    }

    object Unknown : WakeUp(Byte.EMPTY) {
        override fun toString() = "Unknown"
    }

    companion object {

        private const val ENABLED_BYTE: Byte = 0x01
        private const val DISABLED_BYTE: Byte = 0x00

        /**
         * A null or any other byte yields Unknown; for example, 0x02 gives Unknown.
         */
        fun from(value: Byte?) = when {
            value == DISABLED_BYTE -> Disabled
            value == ENABLED_BYTE -> Enabled
            else -> Unknown
        }

        /**
         * Reads only the first byte, so [0x01, 0x00] gives Enabled, while a null or empty array
         * gives Unknown.
         */
        fun from(bytes: ByteArray?) =
            if (bytes == null || bytes.isEmpty()) Unknown
            else from(bytes.first())
    }
}
