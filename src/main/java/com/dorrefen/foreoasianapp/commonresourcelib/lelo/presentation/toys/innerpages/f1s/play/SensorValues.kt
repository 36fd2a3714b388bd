package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

/**
 * The sensor values the F1s notifies, decoded. Multi-byte values are little-endian.
 */
internal object SensorValues {

    /**
     * The touched depth sensor: one byte.
     */
    fun depth(data: ByteArray?): Int? = data?.firstOrNull()?.toInt()?.and(0xFF)

    /**
     * The turns counted by the hall sensor: an unsigned 16-bit value.
     */
    fun hall(data: ByteArray?): Int? =
        if (data == null || data.size < 2) null
        else (data[0].toInt() and 0xFF) or ((data[1].toInt() and 0xFF) shl 8)

    /**
     * The temperature in degrees Celsius: a signed 16-bit value in hundredths of a degree, first.
     */
    fun temperature(data: ByteArray?): Float? =
        if (data == null || data.size < 2) null
        else ((data[0].toInt() and 0xFF) or (data[1].toInt() shl 8)).toShort() / 100f

    /**
     * The pressure in kilopascal: an unsigned 16-bit value in tenths, after the temperature.
     */
    fun pressure(data: ByteArray?): Float? =
        if (data == null || data.size < 4) null
        else ((data[2].toInt() and 0xFF) or ((data[3].toInt() and 0xFF) shl 8)) / 10f
}
