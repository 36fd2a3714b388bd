package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

/**
 * Whether the wake-up light intensity is being tried on the device.
 */
data class TryNowState(
    val isLightIntensityRunning: Boolean = false
)
