/*
 * Holds one level of a device setting as read from JSON: parameter strings for EMS, LED, motor,
 * NIR and light output, the shown key and level, and the save and try commands.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Gson reads intensity from the JSON key "Intensity"; every other field uses its own name as the
 * key.
 */
data class LevelsParameter(
    val key: String?,
    val emsParameters: String?,
    val ledParameters: String?,
    val motorParameters: String?,
    @SerializedName("Intensity")
    val intensity: Int?,
    val show_level: String?,
    val level: Int?,
    val showKey: String?,
    val expectationLedParameters: String?,
    val nirParameters: NirParametersValue?,
    val pulsedLightParameters: String?,
    val switchingTime: String?,
    val group1: LevelsParameterGroup?,
    val group2: LevelsParameterGroup?,
    val group3: LevelsParameterGroup?,
    val lightParameters: String?,
    val save_cmd: SaveCommand?,
    val try_cmd: TryCommand?,
    val group1LedParameters: String?,
    val group2LedParameters: String?

) : Serializable {
}
