package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The battery level of the UFO on the treatments screen.
 */
data class UFOTreatmentsViewState(
    val batteryLevel: BatteryLevel
)
