package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The battery level shown on the screen.
 */
data class FAQ202MessageViewState(
    val batteryLevel: BatteryLevel
)
