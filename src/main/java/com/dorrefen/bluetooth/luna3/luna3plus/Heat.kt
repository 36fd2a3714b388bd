package com.dorrefen.bluetooth.luna3.luna3plus

import com.dorrefen.common.utils.EMPTY

/**
 * [Heat] of the Luna3 Plus.
 */
sealed class Heat(val value: Byte) {

    /**
     * Only 0x02 and 0x01 are recognised; any other byte maps to Unknown.
     */
    companion object {
        private const val ON_BYTE: Byte = 0x02
        private const val OFF_BYTE: Byte = 0x01

        /**
         * Creates a new [Heat] by boolean.
         * @param isOn boolean that indicates if the Heat is on or off.
         * @return The [On] or [Off] Heat.
         */
        fun from(isOn: Boolean): Heat {
            // On and Off are singleton objects, so callers can compare results by identity.
            return if (isOn) On else Off
        }

        /**
         * Creates a new [Heat] from byte.
         * @param b byte to create Heat from.
         * @return The [Heat] based on the byte.
         */
        fun from(b: Byte): Heat = when (b) {
            // Unrecognised bytes give Unknown rather than throwing, so malformed input never fails
            // here.
            ON_BYTE -> On
            OFF_BYTE -> Off
            else -> Unknown
        }
    }

    /**
     * On.
     */
    object On : Heat(ON_BYTE)

    /**
     * Off.
     */
    object Off : Heat(OFF_BYTE)

    /**
     * Unknown.
     */
    object Unknown : Heat(Byte.EMPTY)
}
