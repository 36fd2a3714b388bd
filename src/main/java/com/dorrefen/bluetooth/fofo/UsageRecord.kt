/*
 * Holds a usage counter decoded from a two-byte payload; the private constructor leaves from and
 * EMPTY as the only ways to get one.
 */
package com.dorrefen.bluetooth.fofo

import com.dorrefen.bluetooth.utils.EMPTY
import com.dorrefen.common.utils.toUnsignedInt

class UsageRecord {
    val usedCount: Int

    private constructor(usedCount: Int = 0) {
        this.usedCount = usedCount
    }

    companion object {
        val EMPTY = UsageRecord(Int.EMPTY)

        fun from(bytes: ByteArray?): UsageRecord {
            // Null input, or any length other than two bytes, returns the shared EMPTY record.
            return if (bytes?.size == 2) {
                UsageRecord(bytes.slice(0 until 2).toUnsignedInt())
            } else {
                EMPTY
            }
        }
    }

    override fun toString() = "Used count: $usedCount"
}
