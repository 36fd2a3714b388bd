package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The battery level shown on the settings screen of an FAQ 100 device.
 */
data class FAQSettingsControlViewState(
    val batteryLevel: BatteryLevel
)
