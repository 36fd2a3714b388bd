package com.dorrefen.common.model

import com.dorrefen.common.model.common.Microcurrent
import java.io.Serializable

/**
 * Free settings of an older treatment: T-Sonic, microcurrent, light and radio frequency. Each
 * type says how the function is shown (1 and 2 continuous, 3 lower intensity, for example).
 */
data class Regular(
    val tsonic: Tsonic? = null,
    val microcurrent: Microcurrent? = null,
    val light: Light? = null,
    val radioFrequency: RadioFrequency? = null
) : Serializable {

    data class Tsonic(
        val type: Int? = null,
        val sort: String? = null,
        val motor: Motor? = null,
        val motorOld: Motor? = null
    ) : Serializable

    data class Light(
        val type: Int? = null,
        val sort: String? = null,
        val lightType: String? = null,
        val ems: Ems? = null,
        val emsOld: Ems? = null
    ) : Serializable {

        fun isLaserType(): Boolean = "laser".equals(lightType, true)

        fun isRedLedType(): Boolean = "redLed".equals(lightType, true)

        fun getEmsBeanData(): Ems? = ems ?: emsOld
    }

    data class RadioFrequency(
        val type: Int? = null,
        val sort: String? = null,
        val rf: Rf? = null,
        val rfOld: Rf? = null
    ) : Serializable
}
