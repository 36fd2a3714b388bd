package com.dorrefen.common.model

import java.io.Serializable

/**
 * A LUNA cleansing routine with warmth: duration (s) and intensity of each face area, whether the
 * heat is on and its temperature (°C).
 */
data class CleansingHeatTreatment(
    var segment1Duration: Long,
    var segment2Duration: Long,
    var segment3Duration: Long,
    var segment4Duration: Long,
    var heatSwitchState: Boolean,
    var heat: Int,
    var segment1Intensity: Int,
    var segment2Intensity: Int,
    var segment3Intensity: Int,
    var segment4Intensity: Int
) : Serializable {

    companion object {
        /** Nothing read from the device yet. */
        val NO_DATA get() = CleansingHeatTreatment(0, 0, 0, 0, false, 0, 0, 0, 0, 0)

        /** The device could not be read. */
        val ERROR get() = CleansingHeatTreatment(-1, -1, -1, -1, false, -1, -1, -1, -1, -1)

        /** 15 s at intensity 8 on every area, heat off at 45 °C. */
        val DEFAULT get() = CleansingHeatTreatment(15, 15, 15, 15, false, 45, 8, 8, 8, 8)
    }
}
