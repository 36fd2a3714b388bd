package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The treatment list screen: the device's battery level and an error to show, if any.
 */
data class CommonAdvancedViewState(
    val batteryLevel: BatteryLevel,
    val error: String? = null
)
