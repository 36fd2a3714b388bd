/*
 * Parses a battery reading from a byte array. Exactly one byte gives a Value, and anything else
 * gives Unknown.
 */
package com.dorrefen.foreoasianapp.widget.battery

import com.dorrefen.foreoasianapp.utils.asUnsignedToInt

sealed class BatteryLevel {

    object Unknown : BatteryLevel() {
        override fun toString(): String = "n/a"
    }

    class Value(val batteryLevel: Int) : BatteryLevel() {
        override fun toString(): String = "$batteryLevel"
    }

    companion object {
        fun from(bytes: ByteArray?): BatteryLevel {
            // Null, empty or multi-byte input all map to Unknown, which prints as "n/a".
            return if (bytes == null || bytes.size != 1) Unknown
            else Value(bytes.first().asUnsignedToInt())
        }
    }
}
