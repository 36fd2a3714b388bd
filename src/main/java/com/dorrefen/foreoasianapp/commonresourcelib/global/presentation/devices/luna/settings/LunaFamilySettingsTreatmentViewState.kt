package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.luna3.GlowTreatment

/**
 * Cleansing settings of a Luna family device as shown on the settings screen. Each treatment is
 * NO_DATA until read. ledNirHeatingSet is the (LED, NIR) heating level, (-1, -1) until read;
 * temperature is the label of the heating temperature.
 */
data class LunaFamilySettingsTreatmentViewState(
    val cleansingHeatTreatment: CleansingHeatTreatment,
    var cleansingTreatment: CleansingTreatment,
    var glowTreatment: GlowTreatment,
    val gentleCleansingTreatment: CleansingTreatment?,
    val deepCleansingTreatment: CleansingTreatment?,
    var ledNirHeatingSet: Pair<Int, Int> = Pair(-1, -1),
    val temperature: String = ""
)
