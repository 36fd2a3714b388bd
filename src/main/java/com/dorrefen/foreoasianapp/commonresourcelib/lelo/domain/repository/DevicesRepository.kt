package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository

import com.clj.fastble.callback.BleReadCallback
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ScanState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The toys over Bluetooth: scanning for them, the toys the user owns, and the connected toy.
 */
interface DevicesRepository {

    // The getter takes another JVM name: getScanStateFlow() is the read-only view below.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getMutableScanStateFlow")
    val scanStateFlow: MutableStateFlow<ScanState>

    fun getScanStateFlow(): StateFlow<ScanState>

    /**
     * The last scanned toy whose name is in the scanned list, or null while none is found.
     */
    val scannedDevices: StateFlow<Device?>

    suspend fun scanDevices(timeoutMillis: Long, nameList: List<String>)

    fun cancelScan()

    fun getBleDevice(device: Device): BaseDevice?

    /**
     * The toy as a CommonDevice, or null when the Bluetooth stack holds none for it.
     */
    fun getCommonDevice(device: Device): CommonDevice?

    suspend fun disconnectDevice(device: Device)

    /**
     * Replaces the toys the user owns with the given list.
     */
    suspend fun refreshDevices(list: List<Device>)

    suspend fun removeUserDevice(mac: String)

    /**
     * The callback tells whether the toy is one of the user's toys.
     */
    fun isUsersDeviceContain(device: Device, callback: (Boolean) -> Unit)

    fun readBatteryLevel(device: Device, callback: BleReadCallback)
}
