/*
 * Adapts a use-case Params object into a DeviceMonitor: the connection-state callback relays to
 * the caller, while service, characteristic, notify and failure callbacks go to shared handlers
 * that do nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.bluetooth.DeviceCharacteristic
import com.dorrefen.bluetooth.DeviceMonitor
import com.dorrefen.bluetooth.DeviceService
import com.dorrefen.common.state.ConnectionState

// Forwards connection state changes to the params callback; all other events are ignored.
class DevicesMonitorCallbacks internal constructor(
    private val params: DevicesMonitorUseCase.Params
) : DeviceMonitor {
    /**
     * Each read of this getter builds a fresh forwarder bound to the same params, whereas the
     * other getters return shared singleton objects.
     */
    override val connectionStateChanged: (ConnectionState) -> Unit
        get() = DevicesMonitorConnectionStateChanged(params)
    override val servicesUpdated: (List<DeviceService>) -> Unit
        get() = DevicesMonitorServicesUpdated
    override val characteristicUpdated: (DeviceCharacteristic) -> Unit
        get() = DevicesMonitorCharacteristicUpdated
    override val notifyChanged: (DeviceCharacteristic) -> Unit
        get() = DevicesMonitorNotifyChanged
    override val readFailed: (Int) -> Unit
        get() = DevicesMonitorReadFailed
    override val notifyFailed: (Int) -> Unit
        get() = DevicesMonitorNotifyFailed
    override val writeFailed: (Int) -> Unit
        get() = DevicesMonitorWriteFailed
}
