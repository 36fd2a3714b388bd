package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.devicecare

/**
 * The device care page as configured in the product function's target resource: an image, the
 * title and text keys and the steps.
 */
data class DeviceCareBean(
    val image1: String? = null,
    val titleValueKey: String? = null,
    val contentValueKey: String? = null,
    val step: List<StepBean>? = null
)
