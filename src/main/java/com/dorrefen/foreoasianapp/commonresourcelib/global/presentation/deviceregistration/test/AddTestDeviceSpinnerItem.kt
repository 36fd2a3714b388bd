package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.test

/**
 * A product that a test device can be added as.
 */
data class AddTestDeviceSpinnerItem(
    val productId: String?,
    val showName: String?,
    val productTypeName: String?,
    val productImage: String?
)
