package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.Error
import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FqcBleDeviceInFoModel
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Bluetooth devices of the global screens: scanning for them, the devices the user owns, and
 * the reads and writes the screens make on a connected device.
 */
interface DevicesRepository {

    // -------------------------------- Scanning --------------------------------

    val bluetoothState: StateFlow<BluetoothState>

    val scanStateFlow: MutableStateFlow<ScanState>

    /**
     * The last scanned device that the backend knows, or null while none is found.
     */
    val scannedDevices: MutableStateFlow<Device?>

    /**
     * Set when the device info request could not reach the backend.
     */
    val getDeviceInfoNetworkError: MutableStateFlow<Boolean>

    val getDeviceInfoErrorEvent: MutableStateFlow<Error?>

    /**
     * The MAC of the scanned device that the backend reported as faulty, or "" while there is none.
     */
    val getDeviceInfoDeviceError: MutableStateFlow<String>

    /**
     * The devices registered to the signed-in user.
     */
    val usersDevices: StateFlow<List<Device>>

    suspend fun scanDevices(timeoutMillis: Long, nameList: List<String>)

    fun cancelScan()

    fun clearScannedDevices()

    fun clearAllBleDevices()

    fun disconnectAllDevice()

    /**
     * Starts the scan that logs the devices found around and reads the battery of the user's own
     * devices among them.
     */
    fun observeGlobalLogScannedDevice()

    fun getDeviceBatteryInfoHashMap(): ConcurrentHashMap<String, DeviceBatteryInfo>

    /**
     * Changes each time the battery of one of the user's devices is read from a scan; -1 until the
     * first reading.
     */
    val refreshDeviceChargingStatus: StateFlow<Int>

    // -------------------------------- The connected device --------------------------------

    fun getBleDevice(device: Device): CommonDevice

    fun getBleDeviceByName(name: String): BaseDevice?

    /**
     * The device as a CommonDevice, or null when the Bluetooth stack holds another kind.
     */
    fun getCommonDevice(device: Device): CommonDevice?

    fun getBleDeviceSoftWareRevision(device: Device): String

    fun readSoftVersion(device: Device, callback: BleReadCallback)

    fun readBleDeviceSerialNumber(device: Device, block: (String?) -> Unit)

    fun readBleDeviceInfo(device: Device, block: (FqcBleDeviceInFoModel) -> Unit)

    fun read(device: Device, uuid: String, callback: BleReadCallback)

    fun write(device: Device, uuid: String, hexString: String, callback: BleWriteCallback)

    suspend fun writeSerialNumber(device: Device, serialNumber: String, callback: BleWriteCallback?)

    suspend fun activateDevice(device: Device, fromRegister: Boolean = false, callback: BleWriteCallback?)

    suspend fun deactivateDevice(device: Device, callback: BleWriteCallback?)

    suspend fun openOrCloseRemoteControl(device: Device, open: Boolean)

    suspend fun startFindMyDevice(device: Device)

    suspend fun stopFindMyDevice(device: Device)

    /**
     * Writes the device's clock as seconds since the epoch, UTC.
     */
    suspend fun writeUtcTimestamp(device: Device)

    // -------------------------------- Battery and usage logs --------------------------------

    /**
     * The callback gets each notified value of the characteristic as hex text.
     */
    fun notifyBatteryInfo(device: Device, uuid: String, block: (String) -> Unit)

    fun stopNotifyBatteryInfo(device: Device, uuid: String)

    fun readBatteryInfo(device: Device, uuid: String, block: (String?) -> Unit)

    fun readUsageLog(device: Device, uuid: String, block: (String?) -> Unit)

    fun writeUsageLog(device: Device, uuid: String, command: String, block: (Boolean) -> Unit)

    // -------------------------------- The user's devices --------------------------------

    /**
     * Takes the user's device list again, after a device was registered or removed.
     */
    suspend fun refreshDevices()

    /**
     * Reads the firmware version of the device and hands it to the backend.
     */
    suspend fun updateDeviceVersion(device: Device)

    /**
     * After an upgrade: the stored device with this serial number takes the firmware the device
     * now reports. first tells whether such a device was found, second whether the new version
     * was handed on.
     */
    suspend fun refreshLocalDeviceAndUpload(serialNumber: String): Pair<Boolean?, Boolean>

    suspend fun saveTestDevice(device: Device)

    suspend fun deleteTestDevice(device: Device)

    suspend fun getTestDeviceList(): List<Device>

    fun observeTestDevices(): androidx.lifecycle.LiveData<List<Device>>
}
