package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.basic

/**
 * An efficacy (microcurrent or pulsed light) as set on the basic settings page: its name key, the
 * pattern id in use (efficacyType), how its intensity is chosen (intensityType, e.g. "stepper")
 * and the intensity set.
 */
data class Efficacy(
    val efficacyNameKey: String,
    val efficacyType: Int?,
    val intensityType: String?,
    var intensityIndex: Int
)

fun Efficacy?.isStepper(): Boolean = this?.intensityType.equals("stepper", ignoreCase = true)
