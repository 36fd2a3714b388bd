package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.advancedmode

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The device of an advanced mode screen and its battery level.
 */
data class AdvancedModeViewState(
    val device: Device,
    val batteryLevel: BatteryLevel
)
