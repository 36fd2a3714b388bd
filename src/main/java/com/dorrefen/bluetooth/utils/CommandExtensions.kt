package com.dorrefen.bluetooth.utils

/**
 * The low byte as two uppercase hex digits, e.g. 10 gives "0A" and -1 gives "FF".
 */
fun toLength2Command(value: Int): String = String.format("%02X", value and 0xFF)

@JvmName("toLength2CommandOf")
fun Int.toLength2Command(): String = toLength2Command(this)

/**
 * The low two bytes as four uppercase hex digits, big-endian, e.g. 300 gives "012C".
 */
fun Int.toLength4Command(): String = String.format("%04X", this and 0xFFFF)

/**
 * Marks a value that was not read or could not be parsed, like Byte.EMPTY.
 */
val Int.Companion.EMPTY: Int get() = Int.MIN_VALUE

val Long.Companion.EMPTY: Long get() = Long.MIN_VALUE
