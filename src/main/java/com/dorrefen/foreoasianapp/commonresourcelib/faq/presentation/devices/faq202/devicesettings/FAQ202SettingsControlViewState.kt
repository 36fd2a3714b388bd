package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.devicesettings

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The battery level shown on the settings screen of an FAQ 200 device.
 */
data class FAQ202SettingsControlViewState(
    val batteryLevel: BatteryLevel
)
