package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.devicecare

/**
 * One step of the device care page: its text key and image URL.
 */
data class StepBean(
    val contentStepValueKey: String? = null,
    val image: String? = null
)
