/*
 * Turns Bluetooth device events into the connect flow of ConnectDevicesUseCase. Every callback
 * except connection-state changes does nothing. Non-ready states go straight to the caller's
 * connectionStateblock, while DeviceReady starts background work that reports its own status
 * later. The monitor holds no state and reads the use case's context, baseDevice and scope on each
 * event.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.bluetooth.BluetoothGatt
import com.dorrefen.bluetooth.DeviceCharacteristic
import com.dorrefen.bluetooth.DeviceMonitor
import com.dorrefen.bluetooth.DeviceService
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getGroupSubTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectDevicesDeviceMonitor constructor(
    private val params: ConnectDevicesUseCase.Params,
    private val useCase: ConnectDevicesUseCase,
) : DeviceMonitor {
    /**
     * Each getter returns a new empty lambda, so these events are dropped.
     */
    override val servicesUpdated: (List<DeviceService>) -> Unit
        get() = {}
    override val characteristicUpdated: (DeviceCharacteristic) -> Unit
        get() = {}
    override val notifyChanged: (DeviceCharacteristic) -> Unit
        get() = {}
    override val writeFailed: (status: Int) -> Unit
        get() = {}
    override val readFailed: (status: Int) -> Unit
        get() = {}
    override val notifyFailed: (status: Int) -> Unit
        get() = {}
    override val connectionStateChanged: (connectionState: ConnectionState) -> Unit
        get() = { state ->
            when (state) {
                ConnectionState.DeviceReady -> {
                    // For Peach2-series devices, judged with the group subtitle, the connection
                    // priority is set to balanced; a null context passes a null subtitle.
                    if (params.device.isPeach2Series(useCase.context?.getGroupSubTitle(params.device.osProductId))) {
                        useCase.baseDevice?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
                    }
                    // When baseDevice is null, nothing runs and no status for DeviceReady is ever
                    // reported.
                    useCase.scope.launch(Dispatchers.IO) {
                        useCase.baseDevice?.let { baseDevice ->
                            if (useCase.isChangeA2B(baseDevice.bleDevice)) {
                                // In the A2B case, the ready state is reported before the firmware
                                // upgrade log is saved.
                                params.connectionStateblock(state)
                                useCase.saveLocalFirmwareUpgradeLog(params.device, baseDevice.bleDevice)
                            } else {
                                if (params.connectPage == ConnectPage.RegisterSearchPage) {
                                    // Models other than these three report the firmware-read
                                    // status; the three are activated and then have their serial
                                    // read, with no status reported from here.
                                    if (!params.device.isPeach2() && !params.device.isPeach2Go() && !params.device.isPeach2ProMAX()) {
                                        useCase.readFirmwareRevision(params, baseDevice.bleDevice) { status, upgrade ->
                                            params.connectionStateblock(status)
                                        }
                                    } else {
                                        useCase.activateDevice(params.device) {
                                            useCase.readDeviceSerial(params.device)
                                        }
                                    }
                                } else {
                                    // Off the register search page, activation comes first, then
                                    // the firmware read, and the status is reported before the UTC
                                    // timestamp is written.
                                    useCase.activateDevice(params.device) {
                                        useCase.scope.launch(Dispatchers.IO) {
                                            useCase.readFirmwareRevision(params, baseDevice.bleDevice) { status, upgrade ->
                                                params.connectionStateblock(status)
                                                useCase.writeUtcTimestamp(params.device)
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }
                }
                else -> {
                    // All other states are passed on unchanged.
                    params.connectionStateblock(state)
                }
            }
        }
}
