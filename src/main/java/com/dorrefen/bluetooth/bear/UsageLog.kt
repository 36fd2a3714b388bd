/*
 * Decodes a 14-byte usage record into five two-byte counters and a four-byte total time in
 * seconds, converting each slice with the unsigned helpers. Any other input gives the shared EMPTY
 * instance. toString shows only the used count and the total time.
 */
package com.dorrefen.bluetooth.bear

import com.dorrefen.bluetooth.utils.EMPTY
import com.dorrefen.common.utils.toUnsignedInt
import com.dorrefen.common.utils.toUnsignedLong

internal class UsageLog private constructor(
    val tbd1: Int = 0,
    val tbd2: Int = 0,
    val tbd3: Int = 0,
    val usedCount: Int = 0,
    val tbd4: Int = 0,
    val totalTimeUsedSeconds: Long = 0L
) {
    override fun toString(): String = "Used count: $usedCount, Total time: $totalTimeUsedSeconds sec"

    companion object {
        /**
         * A single-byte 0xEE command kept beside the parser; from does not use it.
         */
        val CLEAR_USAGE_LOGS_COMMAND = byteArrayOf(0xee.toByte())

        fun from(bytes: ByteArray?): UsageLog =
            when {
                // The length check protects the fixed slices below, which read indices 0 through
                // 13.
                bytes == null || bytes.size != 14 -> EMPTY
                else -> {
                    // Slices are read in order: bytes 0–1, 2–3, 4–5, 6–7 as the used count, 8–9,
                    // and then 10–13 as the total time; byte order is set by the toUnsigned
                    // helpers.
                    UsageLog(
                        tbd1 = bytes.slice(0..1).toUnsignedInt(),
                        tbd2 = bytes.slice(2..3).toUnsignedInt(),
                        tbd3 = bytes.slice(4..5).toUnsignedInt(),
                        usedCount = bytes.slice(6..7).toUnsignedInt(),
                        tbd4 = bytes.slice(8..9).toUnsignedInt(),
                        totalTimeUsedSeconds = bytes.slice(10..13).toUnsignedLong()
                    )
                }
            }

        /**
         * The shared fallback returned by from for bad input, so callers can compare a result
         * against it by reference.
         */
        val EMPTY = UsageLog(Int.EMPTY, Int.EMPTY, Int.EMPTY, Int.EMPTY, Int.EMPTY, Long.EMPTY)
    }
}
