package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register.Photo

/**
 * The registration details screen: loading until the purchase sources arrive or fail, then the
 * device with its purchase source, date and evidence.
 */
data class RegistrationDetailsViewState(
    val device: Device?,
    val purchaseDate: Long?,
    val purchaseSources: List<String>?,
    val purchaseSource: String?,
    val purchaseEvidence: Photo,
    val showInternetErrorDialog: Boolean,
    val errorMessage: String?
) {
    val error: String?
        get() = errorMessage

    val isLoading: Boolean
        get() = purchaseSources == null && errorMessage == null
}
