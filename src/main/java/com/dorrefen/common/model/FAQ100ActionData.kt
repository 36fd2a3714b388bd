package com.dorrefen.common.model

import java.io.Serializable

/**
 * The settings of an FAQ 100 device: motor, and the RF, EMS and LED pulse levels of the basic and
 * pro modes, with the video that shows how to unlock them.
 */
data class FAQ100SettingActionData(
    val motor: Motor? = null,
    val basicRFLevel: List<List<Int>>? = null,
    val proRFLevel: List<List<Int>>? = null,
    val basicEmsLevel: List<List<Int>>? = null,
    val proEmsLevel: List<List<Int>>? = null,
    val ledPulse: List<Int>? = null,
    val unlock: TargetPageSourcesItemV2? = null
) : Serializable

/**
 * The smart control of an FAQ 100 device, with the video that shows how to unlock it.
 */
data class FAQ100SmartControlActionData(
    val ems: Ems? = null,
    val motor: Motor? = null,
    val rf: RfX? = null,
    val ledLight: BlueLight? = null,
    val unlock: TargetPageSourcesItemV2? = null
) : Serializable
