package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import com.dorrefen.common.model.Upgrade
import com.dorrefen.common.state.ConnectionState

/**
 * Handles the firmware revision read started from the registration details: when the device needs
 * the upgrade (the connection's firmware check reports DeviceReady with an upgrade of canUpgrade 1
 * or 2, whose file is ready) the upgrade log saved for firmware is loaded
 * into the OTA view model and the OTA prompt opens; in every case the loading screen is hidden.
 * The caller passes the same bean as firmware and connectedFirmware.
 */
internal suspend fun FirmwareUpgradeCheck(
    connectionState: ConnectionState,
    fragment: GlobalRegistrationDetailsFragment,
    firmware: Upgrade,
    canUpgrade: Int?,
    connectedFirmware: Upgrade,
) {
    fragment.hideFullScreenLoading()
    if (connectionState == ConnectionState.DeviceReady && (canUpgrade == 1 || canUpgrade == 2)) {
        if (fragment.mGlobalOtaViewModel.queryFirmwareUpgradeLog(fragment.device.mac)) {
            fragment.showDeviceDeOtaFragmentV2()
        }
    }
}
