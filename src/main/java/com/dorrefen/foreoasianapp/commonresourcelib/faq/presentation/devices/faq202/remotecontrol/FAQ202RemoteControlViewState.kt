package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The battery level shown on the screen.
 */
data class FAQ202RemoteControlViewState(
    val batteryLevel: BatteryLevel
)
