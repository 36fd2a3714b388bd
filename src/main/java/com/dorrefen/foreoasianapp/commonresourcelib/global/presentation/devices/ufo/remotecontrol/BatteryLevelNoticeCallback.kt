/*
 * Turns battery notifications from a BLE characteristic into BatteryLevel values posted to the
 * view model's LiveData. Unknown readings are posted and listening continues, while the first
 * recognized level is posted and then the notification is stopped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

class BatteryLevelNoticeCallback(
    private val viewModel: GlobalCNRemoteControlViewModel
) : BleNotifyCallback() {

    override fun onNotifySuccess() {
        // Do nothing.
    }

    /**
     * Subscription failures are ignored, so the LiveData keeps its previous value.
     */
    override fun onNotifyFailure(exception: BleException?) {
        // Do nothing.
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        val level = BatteryLevel.from(data)
        if (level == BatteryLevel.Unknown) {
            viewModel.batteryLevelLiveData.mutatePost { BatteryLevel.Unknown }
        } else {
            viewModel.batteryLevelLiveData.mutatePost { level }
            viewModel.stopDeviceBatteryLevelNotice()
        }
    }

}
