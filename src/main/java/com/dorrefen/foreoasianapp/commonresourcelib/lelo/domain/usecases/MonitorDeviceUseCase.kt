/*
 * Keeps at most one connection monitor registered for this use case. Each doWork first removes the
 * monitor left by the previous call, then looks up the toy's Bluetooth device and registers a new
 * MonitorDeviceCallbacks built from the params on it. The device and the monitor are held in
 * fields, so unregisterMonitor removes exactly the pair that was registered.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.DeviceMonitor
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import javax.inject.Inject

/**
 * Follows the connection state of a toy; the caller hears each change until unregisterMonitor.
 * A later call replaces the earlier monitor.
 */
class MonitorDeviceUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<MonitorDeviceUseCase.Params, Unit>() {

    private var bleDevice: BaseDevice? = null
    private var deviceMonitor: DeviceMonitor? = null

    override suspend fun doWork(params: Params) {
        // Without this, an earlier monitor would stay on its old device after the fields are
        // overwritten.
        unregisterMonitor()
        bleDevice = devicesRepository.getBleDevice(params.device)
        deviceMonitor = MonitorDeviceCallbacks(params)
        // With no device from the repository, nothing is registered, but deviceMonitor still holds
        // the new object.
        bleDevice?.registerMonitor(deviceMonitor)
    }

    fun unregisterMonitor() {
        bleDevice?.unregisterMonitor(deviceMonitor)
        bleDevice = null
        deviceMonitor = null
    }

    data class Params(
        val device: Device,
        val connectionStateBlock: (ConnectionState) -> Unit = {}
    )
}
