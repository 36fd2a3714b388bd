package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview

/**
 * What the mask's temperature element does in an easy mode.
 */
enum class TemperatureType {
    Off,
    Heating,
    Cooling
}
