/*
 * Builds RGB command frames by joining one of three prefixes with a suffix. buildData appends
 * caller-supplied level bytes unchanged, while the two pulse builders choose between fixed
 * suffixes by level. Each pulse builder pairs its own prefix with its own suffix pair. Results are
 * wrapped in CustomModeRGBControl, whose value can be compared by content or printed as hex.
 */
package com.dorrefen.faq

import android.util.Log
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString

open class CustomModeRGBControl(var value: ByteArray) {

    override fun toString(): String = value.joinToHexadecimalString(prefix = "0x")

    fun contentEquals(bytes: ByteArray): Boolean {
        return value.contentEquals(bytes)
    }

    companion object {

        private val RGB_FIRST_BYTES_PREFIX_ARRAY = "AFFD".hexStringToByteArray()
        private val RGB_FIRST_BYTES_PREFIX_ARRAY_PULSE = "AFA1".hexStringToByteArray()
        private val RGB_FIRST_BYTES_PREFIX_ARRAY_PULSE_VERSION = "AFEB".hexStringToByteArray()
        private val RGB_OURTH_BYTE_PREFIX_FOR_YTIME_BASIC_ARRAY_TYPE_1 = "640A".hexStringToByteArray()
        private val RGB_OURTH_BYTE_PREFIX_FOR_YTIME_BASIC_ARRAY_TYPE_2 = "0450".hexStringToByteArray()

        private val RGB_OURTH_BYTE_PREFIX_FOR_YTIME_BASIC_ARRAY_TYPE_1_VERSIONB = "00".hexStringToByteArray()
        private val RGB_OURTH_BYTE_PREFIX_FOR_YTIME_BASIC_ARRAY_TYPE_2_VERSIONB = "01".hexStringToByteArray()

        /**
         * No length or content check is made on levelBytes, and an empty array yields the prefix
         * alone.
         */
        fun buildData(levelBytes: ByteArray): CustomModeRGBControl {
            return CustomModeRGBControl(
                RGB_FIRST_BYTES_PREFIX_ARRAY + levelBytes,
            )
        }

        /**
         * Only level 1 selects the type 1 suffix; every other value, including 0 or negatives,
         * gets type 2, so level 2 and level 5 give identical frames.
         */
        fun buildVersionAPulseData(level: Int): CustomModeRGBControl {
            return when (level){
                1 ->
                    CustomModeRGBControl(
                        RGB_FIRST_BYTES_PREFIX_ARRAY_PULSE + RGB_OURTH_BYTE_PREFIX_FOR_YTIME_BASIC_ARRAY_TYPE_1
                    )
                else ->
                    CustomModeRGBControl(
                        RGB_FIRST_BYTES_PREFIX_ARRAY_PULSE + RGB_OURTH_BYTE_PREFIX_FOR_YTIME_BASIC_ARRAY_TYPE_2
                    )
            }
        }

        /**
         * Uses the same level split as the version A builder, but with its own prefix and suffixes
         * written with half as many hex digits.
         */
        fun buildVersionBPulseData(level: Int): CustomModeRGBControl {
            return when (level){
                1 ->
                    CustomModeRGBControl(
                        RGB_FIRST_BYTES_PREFIX_ARRAY_PULSE_VERSION + RGB_OURTH_BYTE_PREFIX_FOR_YTIME_BASIC_ARRAY_TYPE_1_VERSIONB
                    )
                else ->
                    CustomModeRGBControl(
                        RGB_FIRST_BYTES_PREFIX_ARRAY_PULSE_VERSION + RGB_OURTH_BYTE_PREFIX_FOR_YTIME_BASIC_ARRAY_TYPE_2_VERSIONB
                    )
            }
        }
        private fun logDebug(message: String) {
            Log.d("CustomModeRGBControl", message)
        }

    }
}
