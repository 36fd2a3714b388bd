/*
 * Decides whether the find-my-device screen can read the usage log at once or must go through a
 * connect check. When the check is needed, it passes doConnectCheck a connect action and a second
 * action that reruns this same check.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevicenew

import androidx.lifecycle.lifecycleScope
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import kotlinx.coroutines.launch

internal suspend fun FindMyDeviceFragment.checkDeviceConnection(mDevices: Device) {
    val manager = BleManager.getInstance()
    if (manager.isConnected(mDevices.mac)) {
        val isOta = viewModel.isOtaStatus(mDevices)
        // Already connected and not updating: just read the usage log
        if (isOta == false) {
            viewModel.readUsageLogEvent.value = true
            return
        }
    }
    doConnectCheck({
        viewModel.connectDevice(args.functionNameKey)
    }, {
        // The rerun starts over in the fragment's lifecycleScope, so it ends when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            checkDeviceConnection(mDevices)
        }
    })
}
