/*
 * Wraps a byte frame in CustomModeEMSControl and builds such frames from fixed companion tables.
 * buildData joins a shared prefix with one of two level tables, chosen by isBasic.
 * buildVersionDData instead assembles five frames from a hex header carrying the loop index plus
 * caller-supplied integer rows. Instances only hold bytes, and equality and text form both go
 * through the value array.
 */
package com.dorrefen.faq

import android.util.Log
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.toHexString

open class CustomModeEMSControl(var value: ByteArray) {

    override fun toString(): String = value.joinToHexadecimalString(prefix = "0x")

    /**
     * Compares array contents element by element against the current value, so two distinct arrays
     * holding the same bytes match.
     */
    fun contentEquals(bytes: ByteArray): Boolean {
        return value.contentEquals(bytes)
    }

    companion object {
        @OptIn(ExperimentalUnsignedTypes::class)

        private val EMS_FIRST_BYTES_PREFIX_ARRAY = "AFFA".hexStringToByteArray()

        @OptIn(ExperimentalUnsignedTypes::class)
        val emsLevelDataBasicArray = "02070C1116".hexStringToByteArray() //2,7,12,17,22
        @OptIn(ExperimentalUnsignedTypes::class)
        val emsLevelDataProsetArray = "0A0F151C25".hexStringToByteArray() //10,15,21,28,37

        /**
         * ByteArray plus creates a new array, so the shared prefix and tables are never exposed
         * through value.
         */
        fun buildData(isBasic: Boolean): CustomModeEMSControl {
            return if (isBasic) {
                CustomModeEMSControl(
                    EMS_FIRST_BYTES_PREFIX_ARRAY + emsLevelDataBasicArray
                )
            } else {
                CustomModeEMSControl(
                    EMS_FIRST_BYTES_PREFIX_ARRAY + emsLevelDataProsetArray
                )
            }
        }

        fun buildVersionDData(
            isBasic: Boolean,
            basic:List<List<Int?>?>?,
            pro:List<List<Int?>?>?
        ): List<CustomModeEMSControl> {
            val emsDData = mutableListOf<CustomModeEMSControl>()
            // Exactly five frames are produced; a non-null list must hold at least five rows or
            // get(index) throws. Each header is the text 0A200, then the index digit, then 01, so
            // index 2 gives 0A200201.
            for (index in 0..<5) {
                // A null list or null row leaves just the header, and null ints inside a row are
                // dropped by mapNotNull before their hex text is joined.
                val result = if (isBasic) {
                    ("0A200${index}01" + basic?.get(index)?.mapNotNull { it?.toHexString() }?.joinToString("").orEmpty())
                        .hexStringToByteArray()
                } else {
                    ("0A200${index}01" + pro?.get(index)?.mapNotNull {
                        it?.toHexString()
                    }?.joinToString("").orEmpty())
                        .hexStringToByteArray()
                }
                emsDData.add(CustomModeEMSControl(result))
            }

            return emsDData
        }

        private fun logDebug(message: String) {
            Log.d("CustomModeEMSControl", message)
        }
    }

}
