/*
 * Renders bytes as uppercase two-digit hex, so bytes 0x0A, 0xFF become "0AFF"; an empty array
 * yields "".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

fun ByteArray.byte2String(): String {
    return if (this.isNotEmpty()) {
        val sb = StringBuilder(this.size)
        for (b in this) {
            sb.append(String.format("%02X", b))
        }
        sb.toString()
    } else {
        ""
    }
}
