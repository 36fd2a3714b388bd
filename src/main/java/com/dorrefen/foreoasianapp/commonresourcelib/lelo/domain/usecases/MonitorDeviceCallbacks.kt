/*
 * Builds the device-monitor callbacks for watching a device. Of its seven callbacks, only
 * connectionStateChanged acts, passing each state to the block in the use-case params. The other
 * six discard their input through shared singleton no-op objects.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.bluetooth.DeviceCharacteristic
import com.dorrefen.bluetooth.DeviceMonitor
import com.dorrefen.bluetooth.DeviceService
import com.dorrefen.common.state.ConnectionState

internal class MonitorDeviceCallbacks(private val params: MonitorDeviceUseCase.Params) :
    DeviceMonitor {

    override val characteristicUpdated: (deviceCharacteristic: DeviceCharacteristic) -> Unit
        get() = CharacteristicUpdatedNoOp

    /**
     * This is a getter, so every read creates a new ConnectionStateListener wrapping the same
     * params.
     */
    override val connectionStateChanged: (state: ConnectionState) -> Unit
        get() = ConnectionStateListener(params)

    override val notifyChanged: (deviceCharacteristic: DeviceCharacteristic) -> Unit
        get() = NotifyChangedNoOp

    override val notifyFailed: (status: Int) -> Unit
        get() = NotifyFailedNoOp

    override val readFailed: (status: Int) -> Unit
        get() = ReadFailedNoOp

    override val servicesUpdated: (services: List<DeviceService>) -> Unit
        get() = ServicesUpdatedNoOp

    override val writeFailed: (status: Int) -> Unit
        get() = WriteFailedNoOp

}
