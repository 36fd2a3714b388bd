/*
 * Routes a find-my-device connection state by OTA status: a device in OTA mode opens the OTA
 * screen, otherwise the app-version check runs, followed by the charging check.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import android.util.Log

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

suspend fun handleOtaStatus(fragment: FindMyDeviceFragment, state: ConnectionViewState) {
    val device = fragment.viewModel.device
    val isOtaStatus: Boolean? = fragment.viewModel.isOtaStatus(device)
    Log.d(
        "OtaStatusFragment", "isOtaStatus == $isOtaStatus "
    )
    // A null status is handled like false and goes on to the version check.
    if (isOtaStatus == true) {
        fragment.showDeviceOtaFragment()
    } else {
        fragment.viewModel.isShowUpdateAppWhitDeviceVersion(
            ShowUpdateAppMessage(fragment),
            ChargingCheckAction(fragment, state)
        )
    }
}
