/*
 * Handles BLE notifications that carry battery data by parsing each payload into a BatteryLevel
 * and posting an update function to the view model's battery LiveData. Unknown readings keep
 * notifications running; notify success and failure are ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

class BatteryLevelCallback(private val viewModel: GlobalUfoMaskSetViewModel) : BleNotifyCallback() {
    override fun onNotifySuccess() {
    }

    override fun onNotifyFailure(exception: BleException?) {
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        val level = BatteryLevel.from(data)
        if (level == BatteryLevel.Unknown) {
            viewModel.batteryLevelLiveData.mutatePost(UnknownBatteryLevelUpdate)
        } else {
            viewModel.batteryLevelLiveData.mutatePost(BatteryLevelUpdate(level))
            // Notifications stop after the first recognised level, so later battery changes are
            // not reported unless notification is started again.
            viewModel.stopDeviceBatteryLevelNotice()
        }
    }
}
