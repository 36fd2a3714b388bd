/*
 * Turns a sequence of sensor packets into one reading. recordMoistureSensorSequence stores the hex
 * form of each packet in the top-level list and returns -1. When a packet equals the terminating
 * constant, it converts only the last stored packet and clears the list. The list is shared by all
 * callers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper

import java.util.Formatter

var values: MutableList<String> = mutableListOf()

fun recordMoistureSensorSequence(data: ByteArray): Float {
    var hexString: String = byteToHexString(data, data.size)
    val mobilityStartMeasure = "FFFF"
    return if (hexString == mobilityStartMeasure) {
        val result = getMeasurement(values)
        values.clear()
        result
    } else {
        values.add(hexString)
        -1f
    }
}

fun byteToHexString(b: ByteArray, len: Int): String {
    val sb = StringBuilder(b.size * 3)
    val formatter = Formatter(sb)
    var i = 0
    while (i < len) {
        if (i < len - 1) formatter.format("%02X", b[i])
        else formatter.format("%02X", b[i])
        i++
    }
    formatter.close()
    return sb.toString()
}

private fun getMeasurement(values: MutableList<String>): Float {
    if (values.isNullOrEmpty()) {
        return 0f
    } else {
        val lastValue: String = values.last()
        // For example, bytes 04 B0 give "04B0", which parses to 1200 and returns 1.2.
        val measurementValue = lastValue.toLong(radix = 16) // hex to dec
        return measurementValue / 1000f
    }
}
