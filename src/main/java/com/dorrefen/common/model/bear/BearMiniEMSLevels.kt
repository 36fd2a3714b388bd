/*
 * Turns a byte array into a Mini EMS level set: the array must equal the Basic or Pro bytes
 * exactly, in length and content.
 */
package com.dorrefen.common.model.bear

import com.dorrefen.common.utils.hexStringToByteArray

sealed class BearMiniEMSLevels(val emsLevels: ByteArray) {

    object Basic : BearMiniEMSLevels(emsLevels = hexStringToByteArray("AFFA01050A0000"))

    object Pro : BearMiniEMSLevels(emsLevels = hexStringToByteArray("AFFA060B100000"))

    object NoData : BearMiniEMSLevels(emsLevels = hexStringToByteArray("AFFA0000000000"))

    companion object {

        /**
         * Null input and every unmatched array both give NoData, so the two cases are
         * indistinguishable.
         */
        fun fromByteArray(byteArray: ByteArray?): BearMiniEMSLevels = when {
            byteArray == null -> NoData
            byteArray.contentEquals(Basic.emsLevels) -> Basic
            byteArray.contentEquals(Pro.emsLevels) -> Pro
            else -> NoData
        }
    }
}
