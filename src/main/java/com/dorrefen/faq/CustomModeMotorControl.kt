/*
 * Builds motor command frames as byte arrays from two fixed prefixes and a five-row level table.
 * buildStateData appends a single level byte to the state prefix, while buildLevelData appends one
 * table row to the other prefix. Both wrap the result in CustomModeEMSControl.
 */
package com.dorrefen.faq

import android.util.Log
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString

open class CustomModeMotorControl(var value: ByteArray) {

    override fun toString(): String = value.joinToHexadecimalString(prefix = "0x")

    fun contentEquals(bytes: ByteArray): Boolean {
        return value.contentEquals(bytes)
    }

    companion object {
        @OptIn(ExperimentalUnsignedTypes::class)

        private val MOTOR_FIRST_BYTES_PREFIX_ARRAY_STATE = "AFAC".hexStringToByteArray()

        private val MOTOR_FIRST_BYTES_PREFIX_ARRAY = "AFFF".hexStringToByteArray()

        val tsonicLevelDataset = arrayListOf(
            "2D2D2D2D2D".hexStringToByteArray(),
            "3A3A3A3A3A".hexStringToByteArray(),
            "4646464646".hexStringToByteArray(),
            "5252525252".hexStringToByteArray(),
            "5f5f5f5f5f".hexStringToByteArray(),
        )

        /**
         * toByte keeps only the low eight bits, so level 300 is sent as 44, and negative levels
         * wrap likewise.
         */
        fun buildStateData(level: Int): CustomModeEMSControl {
            return CustomModeEMSControl(
                MOTOR_FIRST_BYTES_PREFIX_ARRAY_STATE + level.toByte()
            )
        }

        /**
         * Levels are 1-based, so level 3 picks row index 2; anything below 1 or above the table
         * size falls back to the first row.
         */
        fun buildLevelData(level: Int): CustomModeEMSControl {
            return CustomModeEMSControl(
                if (level < 1 || level > tsonicLevelDataset.size)
                    MOTOR_FIRST_BYTES_PREFIX_ARRAY + tsonicLevelDataset[0]
                else
                    MOTOR_FIRST_BYTES_PREFIX_ARRAY + tsonicLevelDataset[level - 1]
            )
        }

        private fun logDebug(message: String) {
            Log.d("CustomModeMotorControl", message)
        }
    }
}
