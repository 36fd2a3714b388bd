/*
 * Maps one status byte to a touch state: 0x00 becomes NotTouching, 0x01 becomes Touching and any
 * other byte becomes Unknown, and each object keeps its byte in value.
 */
package com.dorrefen.bluetooth.bear

import com.dorrefen.common.utils.EMPTY

internal sealed class EmsTouchStatus(val value: Byte) {

    object NotTouching : EmsTouchStatus(NOT_TOUCHING_BYTE) {
        override fun toString(): String {
            return "NotTouching"
        }
    }

    object Touching : EmsTouchStatus(TOUCHING_BYTE) {
        override fun toString(): String {
            return "Touching"
        }
    }

    object Unknown : EmsTouchStatus(Byte.EMPTY) {
        override fun toString(): String {
            return "Unknown"
        }
    }

    companion object {
        private const val NOT_TOUCHING_BYTE = 0x00.toByte()
        private const val TOUCHING_BYTE = 0x01.toByte()

        /**
         * Unknown catches every other byte, so from never throws; Unknown.value is Byte.EMPTY and
         * not the byte that was read.
         */
        fun from(value: Byte): EmsTouchStatus {
            return when (value) {
                NOT_TOUCHING_BYTE -> NotTouching
                TOUCHING_BYTE -> Touching
                else -> Unknown
            }
        }
    }
}
