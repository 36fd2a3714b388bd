package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import com.dorrefen.common.model.Upgrade
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig

/**
 * Handles the firmware revision read started from the registration details' firmware row, once
 * otaReady/faqOtaReady has the device connected: when the device needs the upgrade (the
 * connection's firmware check reports DeviceReady with an upgrade of canUpgrade 1 or 2, whose
 * file is ready) the upgrade log saved for its MAC is loaded into the OTA view model of the app
 * type, which then checks the connected device's versions and battery; its
 * checkFirmwareVersionAndBatteryLevel result opens the upgrade prompt and hides the loading
 * screen. Otherwise the loading screen is hidden here. The caller passes the same bean as
 * firmware and connectedFirmware.
 */
internal suspend fun FirmwareUpgradeCheck(
    connectionState: ConnectionState,
    fragment: GlobalRegistrationDetailsFragment,
    firmware: Upgrade,
    canUpgrade: Int?,
    connectedFirmware: Upgrade,
) {
    if (connectionState == ConnectionState.DeviceReady && (canUpgrade == 1 || canUpgrade == 2)) {
        if (CommonLibConfig.isGlobalType()) {
            if (fragment.mGlobalOtaViewModel.queryFirmwareUpgradeLog(fragment.device.mac)) {
                fragment.mGlobalOtaViewModel.checkDeviceFirmwareVersionAndBatteryLevel()
                return
            }
        } else if (fragment.mFAQOtaViewModel.queryFirmwareUpgradeLog(fragment.device.mac)) {
            fragment.mFAQOtaViewModel.checkDeviceFirmwareVersionAndBatteryLevel()
            return
        }
    }
    fragment.hideFullScreenLoading()
}
