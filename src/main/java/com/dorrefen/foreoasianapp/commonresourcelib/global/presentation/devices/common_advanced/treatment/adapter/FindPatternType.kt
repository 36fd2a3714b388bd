package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

/**
 * The device function a step pattern belongs to.
 */
enum class FindPatternType {
    MOTOR,
    EMS_RED_LED,
    RF,
    FAQ500_LED,
    PULSE_LIGHT,
    UNKNOWN
}
