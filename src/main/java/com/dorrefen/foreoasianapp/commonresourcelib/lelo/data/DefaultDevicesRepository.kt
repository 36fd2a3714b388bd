/*
 * Runs Bluetooth scans for the toys and keeps the user's own toys in memory. A scan cancels any
 * earlier one, starts two collectors on the provider's flows, and then starts the provider's scan.
 * The collectors turn the provider's results into scannedDevices and its errors into
 * scanStateFlow. After the timeout, cancelScan stops the scan, resets the state and ends the
 * collectors.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.data

import com.clj.fastble.callback.BleReadCallback
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The LELO toys, reached through the Bluetooth stack: a scan offers each toy it finds by one of
 * the scanned names; the toys the user owns are the list the screens hand over.
 */
class DefaultDevicesRepository @Inject constructor(
    private val bluetoothProvider: BluetoothProvider,
) : DevicesRepository {

    /**
     * Scans are not tied to any screen.
     */
    private val scope: CoroutineScope = GlobalScope

    /**
     * Parent of the scan's two collectors and its timeout, so one cancel stops all three.
     */
    private var scanJob: Job? = null

    private val usersDevices = MutableStateFlow<List<Device>>(emptyList())

    /**
     * Without the JvmName, the property's getter and getScanStateFlow() would share one JVM
     * signature.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getMutableScanStateFlow")
    override val scanStateFlow = MutableStateFlow<ScanState>(ScanState.NotScanning)

    override fun getScanStateFlow(): StateFlow<ScanState> = scanStateFlow

    /**
     * Holds only the latest match; each match overwrites it, and a new scan does not clear it.
     */
    override val scannedDevices = MutableStateFlow<Device?>(null)

    override suspend fun scanDevices(timeoutMillis: Long, nameList: List<String>) {
        scanJob?.cancel()
        scanStateFlow.value = ScanState.Scanning
        // UNDISPATCHED runs the collectors up to their first suspension before startScan below, so
        // no early result is missed.
        scanJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Only what this scan finds counts, not the value a previous scan left.
            launch(start = CoroutineStart.UNDISPATCHED) {
                bluetoothProvider.scannedDorrefenDevices.drop(1).collect { found ->
                    found?.lastOrNull { it.name in nameList }?.let {
                        scannedDevices.value = Device(name = it.name, mac = it.address)
                    }
                }
            }
            launch(start = CoroutineStart.UNDISPATCHED) {
                // An error stays in place, because cancelScan only resets the Scanning state.
                bluetoothProvider.scanError.drop(1).collect { errorCode ->
                    errorCode?.let { scanStateFlow.value = ScanState.Error(it) }
                }
            }
            delay(timeoutMillis)
            cancelScan()
        }
        bluetoothProvider.startScan(nameList)
    }

    override fun cancelScan() {
        bluetoothProvider.stopScanning()
        // Only resets Scanning, so an Error from the scan is kept.
        if (scanStateFlow.value == ScanState.Scanning) {
            scanStateFlow.value = ScanState.NotScanning
        }
        scanJob?.cancel()
    }

    override fun getBleDevice(device: Device): BaseDevice? = bluetoothProvider.getDevice(device)

    override fun getCommonDevice(device: Device): CommonDevice? = bluetoothProvider.getDevice(device) as? CommonDevice

    override suspend fun disconnectDevice(device: Device) {
        getBleDevice(device)?.disconnect()
    }

    override suspend fun refreshDevices(list: List<Device>) {
        usersDevices.value = list
    }

    override suspend fun removeUserDevice(mac: String) {
        usersDevices.value = usersDevices.value.filterNot { it.mac.equals(mac, true) }
    }

    override fun isUsersDeviceContain(device: Device, callback: (Boolean) -> Unit) {
        // A stored device with a null mac never matches; macs are compared ignoring case, and the
        // callback runs before this returns.
        callback(usersDevices.value.any { it.mac != null && it.mac.equals(device.mac, true) })
    }

    override fun readBatteryLevel(device: Device, callback: BleReadCallback) {
        getCommonDevice(device)?.readBatteryLevel(callback)
    }
}
