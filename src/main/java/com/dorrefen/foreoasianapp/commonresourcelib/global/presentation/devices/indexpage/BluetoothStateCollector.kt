/*
 * Collects Bluetooth adapter states and mirrors them into the view state's bluetoothOff flag
 * through mutatePost.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import kotlinx.coroutines.flow.FlowCollector

private class BluetoothStateCollector (private val model: GlobalAllDevicesViewModel) :
    FlowCollector<BluetoothState> {
    override suspend fun emit(value: BluetoothState) {
        // Only BluetoothState.On clears the flag; every other state value sets it.
        if (value is BluetoothState.On) {
            model.viewState.mutatePost(BluetoothOnMutation)
            return
        }
        model.viewState.mutatePost(BluetoothOffMutation)
    }
}
