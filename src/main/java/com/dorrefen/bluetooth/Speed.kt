package com.dorrefen.bluetooth

import com.dorrefen.common.utils.EMPTY
import kotlin.math.roundToInt

/**
 * Motor speed byte of the Luna family motor control commands.
 */
sealed class Speed(val value: Byte) {

    object Zero : Speed(ZERO_BYTE) {
        override fun toString() = "Zero"
    }

    class Value(value: Byte) : Speed(value) {
        override fun toString() = "Speed $value"
    }

    object Unknown : Speed(Byte.EMPTY) {
        override fun toString() = "Unknown"
    }

    companion object {
        private const val ZERO_BYTE: Byte = 0x00

        /**
         * Level 0 maps to 0x00; levels 1 to 16 rise by 0x04 from 0x28 (16 gives 0x64).
         */
        val speedLevelMapOfLunaSmart2: Map<Int, Byte> =
            mapOf(0 to ZERO_BYTE) + (1..16).associateWith { (0x28 + (it - 1) * 4).toByte() }

        /**
         * 0x00 is Zero, anything else a Value, and the Byte.EMPTY marker Unknown.
         */
        fun from(value: Byte): Speed = when (value) {
            ZERO_BYTE -> Zero
            Byte.EMPTY -> Unknown
            else -> Value(value)
        }

        /**
         * A level 1 to 16 as a device speed from 30 to 100, e.g. level 1 gives 30 and 16 gives 100;
         * level 0 (or less) is Zero and levels above 16 count as 16.
         */
        fun fromMinMax(level: Byte): Speed = fromLevel(level, 30)

        /**
         * The newer speed protocol: a level 1 to 16 as a device speed from 40 to 100.
         */
        fun fromMinMaxNewVersion(level: Byte): Speed = fromLevel(level, 40)

        private fun fromLevel(level: Byte, min: Int): Speed {
            if (level <= 0) return Zero
            val clamped = minOf(level.toInt(), 16)
            return Value((((clamped - 1) * (100 - min) / 15f).roundToInt() + min).toByte())
        }
    }
}
