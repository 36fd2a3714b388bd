package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.clj.fastble.BleManager
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.DeviceMonitor
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject

/**
 * Reports the connection states of a device to the block in Params until unregisterMonitor; a
 * device already connected when registered is reported ready first. One monitor at a time: a new
 * call replaces the device and the block of the previous one.
 */
class DevicesMonitorUseCase @Inject constructor(
    private val repository: DevicesRepository
) : SuspendUseCase<DevicesMonitorUseCase.Params, Unit>() {

    private var baseDevice: BaseDevice? = null
    private var deviceMonitor: DeviceMonitor? = null

    override suspend fun doWork(params: Params) {
        unregisterMonitor()
        baseDevice = repository.getBleDevice(params.device)
        deviceMonitor = DevicesMonitorCallbacks(params)
        baseDevice?.registerMonitor(deviceMonitor)
        // The device reports its changes only: one already connected (e.g. on the device page) is
        // reported ready, as ConnectDevicesUseCase reports it.
        if (BleManager.getInstance().isConnected(baseDevice?.address)) {
            params.onConnectionStateChange(ConnectionState.DeviceReady)
        }
    }

    fun unregisterMonitor() {
        baseDevice?.unregisterMonitor(deviceMonitor)
    }

    fun disconnect() {
        baseDevice?.disconnect()
    }

    data class Params(
        val device: Device,
        val onConnectionStateChange: (ConnectionState) -> Unit
    )
}
