package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota

import com.dorrefen.common.bluetooth.BluetoothState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports whether Bluetooth is on; every state other than On counts as off.
 */
internal class BluetoothStateCollector(private val model: FAQOtaViewModel) : FlowCollector<BluetoothState> {
    override suspend fun emit(value: BluetoothState) {
        model.bluetoothServiceLiveData.postValue(value is BluetoothState.On)
    }
}
