package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import com.dorrefen.common.model.Device

/**
 * The register screen: loading until the purchase sources arrive, then the device with the
 * purchase source, date (0 when not chosen) and evidence the user picked.
 */
data class RegisterDeviceViewState(
    val device: Device? = null,
    val purchaseSources: List<String>? = null,
    val purchaseSource: String? = null,
    val purchaseDate: Long = 0L,
    val purchaseEvidence: Photo = Photo(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
