package com.dorrefen.common.model

import java.io.Serializable

/**
 * A LUNA cleansing routine: duration (s) and intensity of each of the four face areas. Modes with
 * a single area use segment 1 and leave the others 0.
 */
data class CleansingTreatment(
    var segment1Duration: Long,
    var segment2Duration: Long,
    var segment3Duration: Long,
    var segment4Duration: Long,
    var segment1Intensity: Int,
    var segment2Intensity: Int,
    var segment3Intensity: Int,
    var segment4Intensity: Int
) : Serializable {

    companion object {
        /** Nothing read from the device yet. */
        val NO_DATA get() = CleansingTreatment(0, 0, 0, 0, 0, 0, 0, 0)

        /** The device could not be read. */
        val ERROR get() = CleansingTreatment(-1, -1, -1, -1, -1, -1, -1, -1)

        /** Regular mode: 15 s at intensity 8 on every area. */
        val DEFAULT get() = CleansingTreatment(15, 15, 15, 15, 8, 8, 8, 8)

        /** Gentle mode: 60 s at intensity 3, one area. */
        val DEFAULT_GENTLE get() = CleansingTreatment(60, 0, 0, 0, 3, 0, 0, 0)

        /** Deep mode: 60 s at intensity 13, one area. */
        val DEFAULT_DEEP get() = CleansingTreatment(60, 0, 0, 0, 13, 0, 0, 0)
    }
}
