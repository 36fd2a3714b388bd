/*
 * Converts between bytes, hex text and unsigned integers. Hex parsing reports an unreadable pair
 * as Byte.EMPTY (-128) instead of throwing, and multi-byte values are read big-endian, with the
 * first byte most significant.
 */
package com.dorrefen.foreoasianapp.utils

import java.util.Locale

val Byte.Companion.EMPTY: Byte
    get() = -128

private val HEX_CHARS = "0123456789ABCDEF"

/**
 * %02X formats a Byte as its unsigned value, so -1 becomes "FF".
 */
fun Byte.toHexadecimalString(prefix: String = ""): String {
    return String.format("$prefix%02X", this)
}

/**
 * return a hexadecimal number with a leading "0x". E.g. "0x0F"
 */
fun Byte.toPrefixedHexadecimalString(prefix: String = "0x"): String {
    return String.format("$prefix%02X", this)
}


/**
 * Reads only the first two characters and ignores the rest: "a5" is uppercased, gives indices 10
 * and 5, combines to 0xA5 and becomes the byte -91.
 */
fun String.hexStringToByte(): Byte {
    val length = this.length
    if (length < 2) {
        return Byte.EMPTY
    }

    val hexChars = this.uppercase(Locale.ENGLISH)
    val firstIndex = HEX_CHARS.indexOf(hexChars[0])
    val secondIndex = HEX_CHARS.indexOf(hexChars[1])

    if (firstIndex == -1 || secondIndex == -1) {
        return Byte.EMPTY
    }

    return (firstIndex shl 4 or secondIndex).toByte()
}

/**
 * Output is lowercase; 0xABC gives "abc", which is padded to "0abc" so it splits into whole bytes.
 */
fun Int.toHexString(): String {
    val str = Integer.toHexString(this)
    // 如果是奇数的需要进行补位
    return if (str.length % 2 == 0) str else "0$str"
}

/**
 * Only a leading lowercase "0x" is removed, and colons are dropped anywhere: "0x1:23" becomes
 * "123", is padded to "0123" and yields the bytes 0x01 and 0x23.
 */
fun String.hexStringToByteArray(): ByteArray {
    val adjustedHex = this.removePrefix("0x").filterNot { it == ':' }.let { hex ->
        if (hex.length % 2 == 1) "0$hex"
        else hex
    }
    val length = adjustedHex.length
    val data = ByteArray(length / 2)
    for (i in 0 until length step 2) {
        val str = adjustedHex.substring(i, i + 2)
        data[i shr 1] = str.hexStringToByte()
    }
    return data
}

fun ByteArray.joinToHexadecimalString(
    separator: String = "",
    prefix: String = ""
): String {
    // The prefix is added once before the whole result, not before each byte.
    return this.joinToString(
        separator = separator,
        prefix = prefix,
        transform = Byte::toHexadecimalString
    )
}

/**
 * Returns the value of this byte, but if it's negative the value will be offset by 256.
 */
fun Byte.asUnsignedToInt(): Int = this.toInt() and 0x000000ff

/**
 * Returns the value of this byte, but if it's negative the value will be offset by 256.
 */
fun Byte.asUnsignedToLong(): Long = this.toLong() and 0x00000000000000ff

/**
 * At most three bytes are allowed, so the result stays below 2^24 and is never negative; [0x01,
 * 0x02] gives 0x01 shl 8 plus 0x02, which is 258.
 */
fun ByteArray.toUnsignedInt(): Int {
    if (size == 0) return 0
    if (size > 3) throw IllegalArgumentException("Too many bytes in array to parse unsigned Int.")

    val maxByteIndex = size - 1
    return this.mapIndexed { index, byte ->
        val offset = (maxByteIndex - index) * Byte.SIZE_BITS
        byte.asUnsignedToInt().shl(offset)
    }.fold(0) { acc, byteVal ->
        acc + byteVal
    }
}

fun Collection<Byte>.toUnsignedInt(): Int {
    return toByteArray().toUnsignedInt()
}

/**
 * With eight bytes and a first byte of 0x80 or more, the sum reaches the sign bit and the result
 * is negative.
 */
fun ByteArray.toUnsignedLong(): Long {
    if (size == 0) return 0
    if (size > 8) throw IllegalArgumentException("Too many bytes in array to parse unsigned Long.")

    val maxByteIndex = size - 1
    var sum = 0L
    for (index in this.indices) {
        val offset = (maxByteIndex - index) * Byte.SIZE_BITS
        sum += this[index].asUnsignedToLong().shl(offset)
    }

    return sum
}

fun Collection<Byte>.toUnsignedLong(): Long {
    return toByteArray().toUnsignedLong()
}

val NoByteArray: ByteArray = byteArrayOf()
