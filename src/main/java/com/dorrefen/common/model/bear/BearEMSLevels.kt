/*
 * Maps a raw byte array to a known EMS level set by comparing its whole content with the fixed
 * arrays of Basic and Pro.
 */
package com.dorrefen.common.model.bear

import com.dorrefen.common.utils.hexStringToByteArray

sealed class BearEMSLevels(val emsLevels: ByteArray) {

    object Basic : BearEMSLevels(emsLevels = hexStringToByteArray("AFFA03070C1116"))

    object Pro : BearEMSLevels(emsLevels = hexStringToByteArray("AFFA070C11161B"))

    object NoData : BearEMSLevels(emsLevels = hexStringToByteArray("AFFA0000000000"))

    companion object {

        /**
         * Null input or any other content, including a mere prefix match, yields NoData.
         */
        fun fromByteArray(byteArray: ByteArray?): BearEMSLevels = when {
            byteArray == null -> NoData
            byteArray.contentEquals(Basic.emsLevels) -> Basic
            byteArray.contentEquals(Pro.emsLevels) -> Pro
            else -> NoData
        }
    }
}
