package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device

// An already connected device outside of OTA mode only needs its usage log read;
// otherwise the connection check is run.
internal suspend fun checkOtaAndConnect(
    fragment: FindMyDeviceFragment, device: Device
) {
    val manager = BleManager.getInstance()
    // A null OTA status fails the == false test, so an unknown status also takes the
    // connection-check path.
    if (manager.isConnected(device.mac) && fragment.viewModel.isOtaStatus(device) == false) {
        fragment.viewModel.readUsageLogEvent.value = true
    } else {
        fragment.doConnectCheck(
            ConnectDeviceAction(fragment),
            LaunchConnectCheckAction(fragment)
        )
    }
}
