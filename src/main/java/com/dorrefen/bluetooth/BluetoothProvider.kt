/*
 * Declares the contract for the Bluetooth layer: scan, state and error values exposed as
 * StateFlows, controls to start and stop scans, and lookup or creation of BaseDevice wrappers from
 * Device records or fastble BleDevice objects.
 */
package com.dorrefen.bluetooth

import com.clj.fastble.data.BleDevice
import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.common.model.Device
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

interface BluetoothProvider {
    val bluetoothState: StateFlow<BluetoothState>
    /**
     * Nullable, so null is a state distinct from an empty scan result.
     */
    val scannedDorrefenDevices: StateFlow<List<BaseDevice>?>
    var delay10SJob: Job?
    var scannedDevicesList: List<BaseDevice>
    val globalScanLogDevice: StateFlow<BaseDevice?>
    val scanLogDevice: StateFlow<BaseDevice?>
    val scanError: StateFlow<Int?>
    fun removeScannedDevice(address: String)
    fun getDevice(device: Device): BaseDevice
    fun getDevice(bleDevice: BleDevice): BaseDevice
    /**
     * Exposed as a mutable set, so callers can change its entries directly.
     */
    val devices: MutableSet<BaseDevice>

    fun startGlobalScan()
    fun scanAndConnectDevice(nameList: List<String>)
    fun stopScanning()
    fun startScan(name: String)
    fun startScan(nameList: List<String>)
    fun getBleDeviceByName(name: String): BaseDevice?
    val isEnabled: Boolean

    fun addDeviceDescription(description: DeviceDescription)

    fun clearAllBleDevices()

    fun registerDeviceType(deviceName: String, kclazz: KClass<out BaseDevice>)

    fun createDevice(bleDevice: BleDevice, name: String): BaseDevice
    /**
     * Unlike the other overload, the name and the name list may be null.
     */
    fun createDevice(bleDevice: BleDevice, bleName: String?, nameList: List<String>?): BaseDevice

}
