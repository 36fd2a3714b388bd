package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi

/**
 * The smart control settings of a KIWI device: the pump level and the blue light or motor level
 * and pulse.
 */
data class KiwiSmartControlStatusBean(
    var pumpLevel: Int,
    var motorOrBlueLevel: Int,
    var motorOrBluePulse: Int
)
