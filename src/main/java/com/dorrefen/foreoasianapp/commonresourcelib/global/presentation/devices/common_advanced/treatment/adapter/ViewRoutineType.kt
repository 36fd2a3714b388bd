package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

/**
 * What the treatment step settings let the user change: the pattern and the intensity, or only
 * the intensity.
 */
enum class ViewRoutineType {
    PATTERN_AND_INTENSITY,
    ONLY_INTENSITY
}
