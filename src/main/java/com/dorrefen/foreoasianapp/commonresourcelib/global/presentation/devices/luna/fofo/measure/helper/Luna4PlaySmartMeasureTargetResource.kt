package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper

import com.dorrefen.common.model.common.CleansingMode
import java.io.Serializable

/**
 * Measure page of a LUNA 4 play smart: the cleansing mode the personalized routine is written
 * with, and the T-Sonic and duration levels recommended for each measured result.
 */
data class Luna4PlaySmartMeasureTargetResource(
    val cleansing_mode: CleansingMode? = null,
    val measure_data: List<Luna4PlaySmartMeasureData>? = null
) : Serializable

/**
 * result is the step value of the measured skin result (0 very low to 4 perfect).
 */
data class Luna4PlaySmartMeasureData(
    val result: Int? = null,
    val tSonicLevel: Int? = null,
    val durationLevel: Int? = null
) : Serializable
