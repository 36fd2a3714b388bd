package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

/**
 * The cleansing mode running on the start cleaning screen: the regular full-face routine, the
 * gentle or deep mode, or glow boost.
 */
enum class TreatmentMode {
    FULL_FACE,
    GENTLE_DEEP_CLEANING,
    GLOW_BOOST
}
