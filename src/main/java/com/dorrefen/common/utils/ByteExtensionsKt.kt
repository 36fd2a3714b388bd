/*
 * Converts between bytes, hex strings, unsigned numbers and binary text for raw byte payloads.
 * Byte-to-number parsing is big-endian and masks each byte through asUnsignedToInt or
 * asUnsignedToLong. The hex parsers strip a "0x" prefix and colons, then decode pairs through
 * hexStringToByte, which returns Byte.EMPTY for any pair it cannot read.
 */
package com.dorrefen.common.utils

import java.io.IOException
import java.util.Locale
import kotlin.math.min

/**
 * Reads the bytes big-endian, so [0x01, 0x02] gives 1 shl 8 + 2 = 258. The limit of three bytes
 * keeps the result below the Int sign bit.
 */
fun ByteArray.toUnsignedInt(): Int {
    if (isEmpty()) {
        return 0
    }
    require(size <= 3) { "Too many bytes in array to parse unsigned Int." }
    val bytesTotal = size
    var result = 0
    for (index in this.indices) {
        val shift = (bytesTotal - 1 - index) * 8
        result += (this[index].asUnsignedToInt() shl shift)
    }
    return result
}

fun Collection<Byte>.toUnsignedInt(): Int = toByteArray().toUnsignedInt()

/**
 * This works like the Int version but allows up to eight bytes, shifting the first byte by (size -
 * 1) * 8 bits.
 */
fun ByteArray.toUnsignedLong(): Long {
    if (isEmpty()) {
        return 0
    }
    require(size <= 8) { "Too many bytes in array to parse unsigned Long." }
    val bytesTotal = size
    var result = 0L
    for (index in this.indices) {
        val shift = (bytesTotal - 1 - index) * 8
        result += (this[index].asUnsignedToLong() shl shift)
    }
    return result
}

fun Collection<Byte>.toUnsignedLong(): Long = toByteArray().toUnsignedLong()

/**
 * This is a shared zero-length array for callers that need an empty payload.
 */
val NoByteArray = ByteArray(0)

/**
 * %02X on a Byte prints two uppercase digits of its unsigned form, so -1 gives "FF". The prefix
 * goes in front of those digits.
 */
fun Byte.toHexadecimalString(prefix: String = "") =
    java.lang.String.format("$prefix%02X", this)

fun Byte.toPrefixedHexadecimalString(prefix: String = "0x") =
    java.lang.String.format("$prefix%02X", this)

fun ByteArray.joinToHexadecimalString(separator: String = "", prefix: String = "") =
    joinToString(separator = separator, prefix = prefix) { it.toHexadecimalString() }

private const val HEX_CHARS = "0123456789ABCDEF"
/**
 * This value is returned whenever hexStringToByte cannot parse its input.
 */
val Byte.Companion.EMPTY: Byte get() = -128 // Byte.MIN_VALUE

/**
 * Only the first two characters are read, case-insensitively. For example, "a5" gives (10 shl 4)
 * or 5, which is 0xA5.
 */
fun String.hexStringToByte(): Byte =
    if (length < 2) Byte.EMPTY else {
        val firstIndex = HEX_CHARS.indexOf(uppercase(Locale.ENGLISH)[0])
        val lastIndex = HEX_CHARS.indexOf(uppercase(Locale.ENGLISH)[1])

        if (firstIndex == -1 || lastIndex == -1) Byte.EMPTY
        else ((firstIndex shl 4) or lastIndex).toByte()
    }

fun String.hexStringToByteArray(): ByteArray =
    removePrefix("0x")
        .replace(":","")
        .run {
            // An odd length is left-padded with '0', so "0xABC" becomes "0ABC" and then [0x0A,
            // 0xBC].
            val stringDoubleDigit = if (length % 2 == 1) {
                "0$this"
            } else {
                this
            }
            ByteArray(stringDoubleDigit.length / 2)
                .apply {
                    ((0 until stringDoubleDigit.length step 2).lastOrNull() ?: -1).let {
                        if (it >= 0) {
                            var stringIndex = 0
                            do {
                                val bytesIndex = stringIndex shr 1
                                stringIndex += 2
                                set(bytesIndex, stringDoubleDigit.substring(stringIndex - 2, stringIndex).hexStringToByte())
                            } while (stringIndex - 2 != it)
                        }
                    }
                }
        }

/**
 * Integer.toHexString gives lowercase two's-complement digits. These are padded to an even length,
 * so 0xABC gives "0abc".
 */
fun Int.toHexString(): String {
    return Integer.toHexString(this).run {
        if (length % 2 != 0) {
            "0$this"
        } else {
            this
        }
    }
}

fun Long.toHexString(): String {
    return java.lang.Long.toHexString(this).run {
        if (length % 2 != 0) {
            "0$this"
        } else {
            this
        }
    }
}

/**
 * Unlike hexStringToByteArray, this does not pad odd-length input. For "ABC", one byte, 0xAB, is
 * produced and the trailing "C" is skipped by the secondIndex check.
 */
@Throws(IOException::class)
fun String.hexStringToByteArrayError(): ByteArray =
    removePrefix("0x")
        .replace(":","")
        .run {
            ByteArray(length / 2)
                .apply {
                    ((0 until length step 2).lastOrNull() ?: -1).let {
                        if (it >= 0) {
                            var stringIndex = 0
                            do {
                                val secondIndex = stringIndex + 2
                                if (secondIndex <= length) {
                                    val bytesIndex = stringIndex shr 1
                                    set(
                                        bytesIndex,
                                        substring(stringIndex, stringIndex + 2).hexStringToByte()
                                    )
                                }
                                stringIndex += 2
                            } while (stringIndex - 2 != it)
                        }
                    }
                }
        }

/**
 * Returns null for null or odd-length input. Otherwise each hex digit becomes four bits, so "A5"
 * gives "10100101". A non-hex character throws NumberFormatException from toInt(16).
 */
fun String?.hexString2binaryString(): String? {
    if (this == null || this.length % 2 != 0) return null
    var bString = ""
    var tmp: String
    for (i in 0 until this.length) {
        tmp = "0000" + Integer.toBinaryString(this.substring(i, i + 1).toInt(16))
        bString += tmp.substring(tmp.length - 4)
    }
    return bString
}

/**
 * Joins each Int's even-length lowercase hex, so [1, 255] gives "01ff". A null list gives "".
 */
fun List<Int>?.toHexString(): String {
    val builder = StringBuilder()
    this?.forEach {
        builder.append(it.toHexString())
    }
    return builder.toString()
}

/**
 * Clamps the end to the last index, so a 4-byte array sliced by 2..10 returns bytes 2..3. An empty
 * array, or a start at or past the size, gives an empty array.
 */
fun ByteArray.safeSlice(range: IntRange): ByteArray =
    if (isEmpty() || range.first >= size) ByteArray(0) else sliceArray(IntRange(range.first, min(range.last, this.size - 1)))

/**
 * Masking drops sign extension, so (-1).toByte() gives 255.
 */
fun Byte.asUnsignedToInt(): Int = toInt() and 0xFF
fun Byte.asUnsignedToLong(): Long = toLong() and 0xFFL
