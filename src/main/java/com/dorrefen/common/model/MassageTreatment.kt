package com.dorrefen.common.model

import java.io.Serializable

/**
 * LUNA massage modes (regular, gentle, deep): high and low pulse times (ms), intensity and
 * pattern of each.
 */
data class MassageTreatment(
    var regularHighTime: Int,
    var gentleHighTime: Int,
    var deepHighTime: Int,
    var regularLowTime: Int,
    var gentleLowTime: Int,
    var deepLowTime: Int,
    var regularIntensity: Int,
    var gentleIntensity: Int,
    var deepIntensity: Int,
    var regularPatternType: String,
    var gentlePatternType: String,
    var deepPatternType: String
) : Serializable {

    companion object {
        const val DEFAULT_TIME = 1000

        val ERROR get() = MassageTreatment(-1, -1, -1, -1, -1, -1, -1, -1, -1, "", "", "")
    }
}
