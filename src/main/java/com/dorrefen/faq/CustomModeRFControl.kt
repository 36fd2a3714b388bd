/*
 * Builds lists of five RF command frames, each a shared prefix followed by level bytes from one of
 * four fixed tables. buildData picks the table pair by isSoftVersionA and the row by loop index,
 * with isBasic choosing between basic and pro rows. Version B frames also carry the index itself
 * between the prefix and the row. CustomModeRFControl only holds the resulting bytes for
 * comparison and display.
 */
package com.dorrefen.faq

import android.util.Log
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.toHexString

open class CustomModeRFControl(var value: ByteArray) {

    override fun toString(): String = value.joinToHexadecimalString(prefix = "0x")

    fun contentEquals(bytes: ByteArray): Boolean {
        return value.contentEquals(bytes)
    }

    companion object {
        @OptIn(ExperimentalUnsignedTypes::class)

        private val RF_FIRST_BYTE_PREFIX_ARRAY = "AFFB".hexStringToByteArray()

        @OptIn(ExperimentalUnsignedTypes::class)

        val rfLevelDataBasicSet = arrayListOf(
            "0000001414".hexStringToByteArray(),
            "0100001E14".hexStringToByteArray(),
            "0200002814".hexStringToByteArray(),
            "0300003214".hexStringToByteArray(),
            "0400003C14".hexStringToByteArray()
        )
        val rfLevelDataProSet = arrayListOf(
            "0000001405".hexStringToByteArray(),
            "0100001E05".hexStringToByteArray(),
            "0200002805".hexStringToByteArray(),
            "0300003205".hexStringToByteArray(),
            "0400003C05".hexStringToByteArray()
        )

        val rfLevelVersionBDataBasicSet = arrayListOf(
            "0A0A3C".hexStringToByteArray(),
            "0A0A35".hexStringToByteArray(),
            "0A0A2E".hexStringToByteArray(),
            "0A0A27".hexStringToByteArray(),
            "0A0A1E".hexStringToByteArray()
        )
        val rfLevelVersionBDataProSet = arrayListOf(
            "0A0A2A".hexStringToByteArray(),
            "0A0A20".hexStringToByteArray(),
            "0A0A19".hexStringToByteArray(),
            "0A0A11".hexStringToByteArray(),
            "0A0A0A".hexStringToByteArray()
        )


        /**
         * Every path returns exactly five frames in index order 0 to 4, matching the five rows in
         * each table; rows beyond index 4 are never read.
         */
        fun buildData(isBasic: Boolean, isSoftVersionA: Boolean): List<CustomModeRFControl> {
            // rfDataList is a read-only list reassigned by +=, so each addition builds a new list
            // rather than mutating one.
            var rfDataList = listOf<CustomModeRFControl>()

            if (isSoftVersionA) {
                for (index in 0..<5) {
                    if (isBasic) {
                        rfDataList += CustomModeRFControl(
                            RF_FIRST_BYTE_PREFIX_ARRAY + rfLevelDataBasicSet[index],
                        )
                    } else {
                        rfDataList += CustomModeRFControl(
                            RF_FIRST_BYTE_PREFIX_ARRAY + rfLevelDataProSet[index],
                        )
                    }
                }
            } else {
                // Here the loop index goes through toHexString and hexStringToByteArray and sits
                // between the prefix and the version B row. Frame 1 is therefore the prefix, then
                // the index bytes, then rfLevelVersionBDataBasicSet[1] or its pro counterpart.
                for (index in 0..<5) {
                    if (isBasic) {
                        rfDataList += CustomModeRFControl(
                            RF_FIRST_BYTE_PREFIX_ARRAY + index.toHexString()
                                .hexStringToByteArray() + rfLevelVersionBDataBasicSet[index],
                        )
                    } else {
                        rfDataList += CustomModeRFControl(
                            RF_FIRST_BYTE_PREFIX_ARRAY + index.toHexString()
                                .hexStringToByteArray() + rfLevelVersionBDataProSet[index],
                        )
                    }
                }
            }

            return rfDataList
        }

        private fun logDebug(message: String) {
            Log.d("CustomModeRFControl", message)
        }
    }
}
