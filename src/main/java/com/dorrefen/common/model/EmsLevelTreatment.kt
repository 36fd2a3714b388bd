package com.dorrefen.common.model

import java.io.Serializable

/**
 * Microcurrent (EMS) level of each LUNA massage mode.
 */
data class EmsLevelTreatment(
    var regularEmsLevel: Int,
    var gentleEmsLevel: Int,
    var deepEmsLevel: Int
) : Serializable {

    companion object {
        val ERROR get() = EmsLevelTreatment(-1, -1, -1)
    }
}
