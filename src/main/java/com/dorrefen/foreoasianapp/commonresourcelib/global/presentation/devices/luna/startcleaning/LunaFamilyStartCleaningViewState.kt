package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.GlowBoostTreatment

/**
 * The cleansing settings a Luna family device holds, as read for the start cleaning screen. Only
 * the fields of the device's own modes change from their NO_DATA values; the LED/NIR pair stays
 * (-1, -1) on devices without LED/NIR heating. autoOfTime is the glow boost duration in seconds.
 */
data class LunaFamilyStartCleaningViewState(
    val cleansingHeatTreatment: CleansingHeatTreatment = CleansingHeatTreatment.NO_DATA,
    val cleansingTreatment: CleansingTreatment = CleansingTreatment.NO_DATA,
    val gentleCleansingTreatment: CleansingTreatment? = CleansingTreatment.NO_DATA,
    val deepCleansingTreatment: CleansingTreatment? = CleansingTreatment.NO_DATA,
    val glowBoostTreatment: GlowBoostTreatment = GlowBoostTreatment.NO_DATA,
    val ledNirHeatingSet: Pair<Int, Int> = Pair(-1, -1),
    val temperatureData: String = "",
    val autoOfTime: Int = 0,
)
