package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The battery level shown on the remote control screen of an FAQ 100 device.
 */
data class FAQRemoteControlViewState(
    val batteryLevel: BatteryLevel
)
