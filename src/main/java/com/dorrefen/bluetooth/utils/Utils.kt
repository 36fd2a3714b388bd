package com.dorrefen.bluetooth.utils

import java.util.Locale

/**
 * Hex and text conversions of the values read from and written to the devices.
 */
object Utils {

    /**
     * Two uppercase hex digits per byte, e.g. {0x0A, -1} gives "0AFF". Null or empty gives "".
     */
    fun byte2String(b: ByteArray?): String {
        if (b == null || b.isEmpty()) return ""
        val sb = StringBuilder(b.size * 2)
        for (byte in b) {
            sb.append(String.format("%02X", byte))
        }
        return sb.toString()
    }

    /**
     * Reads the hex text as one unsigned number, e.g. "012C" gives 300. Text that is not hex gives
     * 0.
     */
    fun hex2Decimal(hex: String): Int = hex.trim().toIntOrNull(16) ?: 0

    /**
     * The hex of each character's code, e.g. "AB" gives "4142".
     */
    fun asciiToHex(ascii: String): String {
        val sb = StringBuilder(ascii.length * 2)
        for (c in ascii) {
            sb.append(String.format("%02X", c.code and 0xFF))
        }
        return sb.toString()
    }

    /**
     * The characters whose codes the hex text holds, two digits each, e.g. "4142" gives "AB". Zero
     * bytes (padding) are left out. Null when the text is not an even run of hex digits.
     */
    fun hexToAscii(hex: String): String? {
        if (hex.length % 2 != 0) return null
        val sb = StringBuilder(hex.length / 2)
        var i = 0
        while (i < hex.length) {
            val code = hex.substring(i, i + 2).toIntOrNull(16) ?: return null
            if (code != 0) {
                sb.append(code.toChar())
            }
            i += 2
        }
        return sb.toString()
    }

    /**
     * Left-pads the text with zeros to the given width, e.g. ("3c", 4) gives "003c". Longer text
     * keeps only its last width characters, so the field keeps its size.
     */
    fun formatData(data: String, length: Int): String =
        if (data.length >= length) data.substring(data.length - length) else data.padStart(length, '0')

    /**
     * The chip id the devices report is their MAC without separators, e.g. "AA:BB:CC:11:22:33"
     * gives "AABBCC112233".
     */
    fun macToChipID(mac: String): String = mac.replace(":", "").uppercase(Locale.ENGLISH)
}
