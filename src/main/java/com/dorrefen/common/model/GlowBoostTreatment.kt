package com.dorrefen.common.model

import java.io.Serializable

/**
 * LUNA glow boost: high and low pulse times (ms), motor intensity and pattern.
 */
data class GlowBoostTreatment(
    var highTime: Int = DEFAULT_TIME,
    var lowTime: Int = DEFAULT_TIME,
    var intensity: Int = DEFAULT_MOTOR,
    var patternType: String = ""
) : Serializable {

    /**
     * The same treatment given with the pulse times named t1 (high) and t2 (low).
     */
    constructor(patternType: String, intensity: Int, t1: Int, t2: Int) :
            this(t1, t2, intensity, patternType)

    companion object {
        const val DEFAULT_TIME = 1000

        const val DEFAULT_MOTOR = 9

        /** Allowed motor intensities, both ends included. */
        val MOTOR_RANGE = 1 to 16

        val NO_DATA get() = GlowBoostTreatment(0, 0, 0, "")

        val ERROR get() = GlowBoostTreatment(-1, -1, -1, "")
    }
}
