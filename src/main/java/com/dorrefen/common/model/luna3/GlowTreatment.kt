package com.dorrefen.common.model.luna3

import java.io.Serializable

/**
 * LUNA glow setting: frequency, duration (s) and intensity.
 */
data class GlowTreatment(
    val frequency: Int = 0,
    val duration: Long = 0,
    val intensity: Int = 0
) : Serializable {

    companion object {
        val NO_DATA get() = GlowTreatment(0, 0, 0)

        /**
         * Glow data as the device reads it back: frequency, duration and intensity, one byte
         * each (unsigned). Missing bytes read as 0.
         */
        fun fromByteArray(bytes: ByteArray): GlowTreatment = GlowTreatment(
            frequency = bytes.getOrNull(0)?.toInt()?.and(0xFF) ?: 0,
            duration = (bytes.getOrNull(1)?.toInt()?.and(0xFF) ?: 0).toLong(),
            intensity = bytes.getOrNull(2)?.toInt()?.and(0xFF) ?: 0
        )
    }
}
