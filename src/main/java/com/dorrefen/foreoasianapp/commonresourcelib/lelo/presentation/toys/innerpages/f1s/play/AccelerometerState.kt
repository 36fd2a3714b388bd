package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

/**
 * One reading of the accelerometer of the F1s, per axis, and its fourth (w) component.
 */
data class AccelerometerState(
    val xValue: Int,
    val yValue: Int,
    val zValue: Int,
    val wValue: Int
) {
    companion object {
        /**
         * The notified value holds four signed 16-bit values, little-endian, in the order x, y, z,
         * w. Null when the value is shorter.
         */
        fun from(data: ByteArray?): AccelerometerState? {
            if (data == null || data.size < 8) return null
            fun valueAt(index: Int): Int =
                ((data[index + 1].toInt() shl 8) or (data[index].toInt() and 0xFF)).toShort().toInt()
            return AccelerometerState(valueAt(0), valueAt(2), valueAt(4), valueAt(6))
        }
    }
}
