package com.dorrefen.common.model

import com.dorrefen.common.model.common.Microcurrent

/**
 * One cell of the basic treatment settings: 0 T-Sonic, 1 microcurrent, 2 light, 3 radio
 * frequency, ordered by sort.
 */
data class MyBasicTreatment(
    val cellType: Int,
    val sort: String? = null,
    val tsonic: Regular.Tsonic? = null,
    val microcurrent: Microcurrent? = null,
    val light: Regular.Light? = null,
    val radioFrequency: Regular.RadioFrequency? = null
) {
    /**
     * Which pattern list the cell picks from: 0 motor, 1 microcurrent, 2 light.
     */
    val tSonicOrEms: Int get() = cellType
}
