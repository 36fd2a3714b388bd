package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

/**
 * Goes on from the connection check with the connection state the screen holds: the OTA status
 * of the device is checked first. Without a state nothing happens.
 */
internal suspend fun checkConnectionResult(fragment: FindMyDeviceFragment) {
    val state = fragment.viewModel.viewState.value ?: return
    handleOtaStatus(fragment, state)
}
