package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

/**
 * Pressure of the gentle and deep cleansing modes; value is the device's mode type (2 gentle,
 * 3 deep).
 */
enum class TreatmentPressureLevel(val value: Int) {
    GENTLE(2),
    DEEP(3)
}
