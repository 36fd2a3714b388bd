/*
 * View model for a BLE web screen. It maps a Device to its CommonDevice through the repository and
 * forwards Bluetooth on/off changes to a callback. It also registers a connection monitor through
 * DevicesMonitorUseCase, dropping the previous one before each registration and when the view
 * model is cleared.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview

import android.content.Context
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveBluetoothStateUseCase

import javax.inject.Inject

import kotlinx.coroutines.launch

class BleWebViewModel @Inject constructor(
    val context: Context,
    val commonDeviceRepository: CommonDeviceRepository,
    private val observeBluetoothStateUseCase: ObserveBluetoothStateUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
) : BaseViewModel() {

    fun getBleDevice(device: Device?): CommonDevice? {
        return device?.let(commonDeviceRepository::getBleDevice)
    }

    fun observeBluetoothState(block: (enabled: Boolean) -> Unit) {
        // Each call starts another collector in viewModelScope, so callers should subscribe once;
        // collection ends at the latest when the view model is cleared.
        viewModelScope.launch {
            observeBluetoothStateUseCase().collect { state ->
                val enabled = state is BluetoothState.On
                Log.d("observeBluetoothState", enabled.toString())
                block(enabled)
            }
        }
    }

    fun registerConnectMonitor(
        device: Device?,
        block: (connectionState: ConnectionState) -> Unit,
    ) {
        // The old monitor is unregistered even when device is null, so passing null simply stops
        // monitoring.
        unregisterConnectMonitor()
        device?.let {
            // Registration runs in a coroutine, so it completes after this method returns; block
            // then receives this device's connection state changes.
            viewModelScope.launch {
                devicesMonitorUseCase(
                    DevicesMonitorUseCase.Params(
                        device = it,
                        onConnectionStateChange = block
                    )
                )
            }
        }
    }

    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    override fun onCleared() {
        // Releasing the monitor here keeps it from outliving the screen that owns the callback.
        unregisterConnectMonitor()
        super.onCleared()
    }
}
