/*
 * Wraps a nullable battery level as one immutable screen state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

data class BatteryViewState(
    val batteryLevel: BatteryLevel?
)
