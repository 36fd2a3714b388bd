package com.dorrefen.common.model.faq300

import java.io.Serializable

/**
 * Remote control of an FAQ 300 or LUNA 4 hair device: the light (red LED or laser) and T-Sonic
 * controls, with the picture and description of the page.
 */
data class SmartControlResource(
    val lightType: String? = null,
    val image: String? = null,
    val description: String? = null,
    val smartControl: SmartControl? = null,
    val tSonic: SmartControl? = null
) : Serializable {

    @get:JvmName("laserTypeValue")
    val isLaserType: Boolean get() = "laser".equals(lightType, true)

    @get:JvmName("redLedTypeValue")
    val isRedLedType: Boolean get() = "redLed".equals(lightType, true)

    fun isLaserType(): Boolean = isLaserType

    fun isRedLedType(): Boolean = isRedLedType
}
