/*
 * Formats one byte as two lowercase hex digits, e.g. 10 becomes 0a and -1 becomes ff.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

internal object ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return String.format("%02x", byte)
    }
}
