/*
 * Controls a find-my-device screen for one Bluetooth device. init stores the Device that later
 * calls use, and connectDevice registers a monitor and, if needed, starts a connection, copying
 * each reported state into viewState. The find action is started and stopped through use cases,
 * and closeDevice chooses between the remote-control switch-off and stopping the action. Usage
 * logs are read once per shared flag and then uploaded. Disconnecting and stopping run in
 * GlobalScope, so they are not cancelled when viewModelScope is cleared.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevice

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.Result
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ClearScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice.StartFindMyDeviceActionUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice.StopFindMyDeviceActionUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import java.util.Locale
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalFindMyDeviceViewModel @Inject constructor(
    private val clearScannedDevicesUseCase: ClearScannedDevicesUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val startFindMyDeviceActionUseCase: StartFindMyDeviceActionUseCase,
    private val stopFindMyDeviceActionUseCase: StopFindMyDeviceActionUseCase,
    private val devicesRepository: DevicesRepository,
    private val otaRepository: OtaRepository,
    private val contentRepository: ContentRepository,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    private val readUsageLogUseCase: ReadUsageLogUseCase
) : ViewModel() {

    /**
     * Must be set through init before connectDevice, the find actions, closeDevice or
     * readSoftwareVersion run; otherwise lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    /**
     * Starts as Disconnected, so a first connectDevice call goes on to request a connection unless
     * the monitor has already reported Connected.
     */
    val viewState =
        MutableLiveData(ConnectionViewState(null, ConnectionState.Disconnected, false, false))
    val navigateConnectDevicesEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<String>()
    /**
     * Entries are matched after spaces are removed and letters are lowercased, so "BEAR F.REV.G"
     * matches a reported "Bear F.Rev.G" because both become "bearf.rev.g".
     */
    private val closeSoftwareVersionList = listOf("BEAR_MINI F.REV.H", "BEAR F.REV.G")

    fun init(
        device: Device
    ) {
        this.device = device
    }

    fun initBluetoothScanning() {
        clearScannedDevicesUseCase()
    }

    fun connectDevice(functionNameKey: String) = viewModelScope.launch {
        // The monitor is registered before the connect request, so state changes caused by that
        // request also reach viewState.
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(
                device = device,
                onConnectionStateChange = { connectionState ->
                    viewState.mutatePost { copy(connectionState = connectionState) }
                }
            )
        )
        // A connection is requested only when the stored state is known and is not Connected. This
        // avoids reconnecting a device that is already linked.
        if (viewState.value?.connectionState != null && viewState.value?.connectionState != ConnectionState.Connected) {
            connectDevicesUseCase(
                ConnectDevicesUseCase.Params(
                    connectPage = ConnectPage.DevicesIndexSearchPage,
                    functionName = functionNameKey,
                    device = device,
                    connectionStateblock = { connectionState ->
                        viewState.mutatePost { copy(connectionState = connectionState) }
                    }
                )
            )
        }
    }

    /**
     * Both use cases hold monitors, and each must be unregistered so that callbacks stop updating
     * this ViewModel's viewState.
     */
    fun unregisterMonitor() {
        connectDevicesUseCase.unregisterMonitor()
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() = GlobalScope.launch(Dispatchers.IO) {
        connectDevicesUseCase.disconnect()
    }

    fun retryScanSelected() {
        viewState.mutatePost { copy(isScanning = false) }
    }

    suspend fun isActivateStatus(device: Device): Boolean? {
        return connectDevicesUseCase.isActivateStatus(device)
    }

    suspend fun inOTAStatus(device: Device): Boolean? {
        return connectDevicesUseCase.inOTAStatus(device)
    }

    fun startFindMyAction() = viewModelScope.launch {
        startFindMyDeviceActionUseCase(
            StartFindMyDeviceActionUseCase.Params(device = device)
        )
    }

    fun stopFindMyAction() = GlobalScope.launch {
        // A device without a MAC address cannot be addressed, so an empty or null mac skips the
        // stop request.
        if ((device.mac.orEmpty()).isNotEmpty())
            stopFindMyDeviceActionUseCase(
                StopFindMyDeviceActionUseCase.Params(device = device)
            )
    }

    /**
     * The check and the reset of the shared isReadUsageLog flag happen under the same lock. The
     * first caller clears the flag and starts the read, and every later caller only logs "false"
     * until other code sets the flag again.
     */
    fun readUsageLog(device: Device) = synchronized(GlobalAllDevicesFragment.usageLogLock) {
        if (GlobalAllDevicesFragment.isReadUsageLog) {
            Log.d("TAG", "readUsageLog: true")
            GlobalAllDevicesFragment.isReadUsageLog = false
            viewModelScope.launch {
                readUsageLogUseCase(
                    ReadUsageLogUseCase.Params(
                        device = device,
                        isPostUsageLog = false,
                        readUsageLog = {
                            postUsageLog()
                        })
                )
            }
        } else {
            Log.d("TAG", "readUsageLog: false")
        }
    }

    fun postUsageLog() {
        viewModelScope.launch(Dispatchers.IO) {
            // All stored log entries are sent in one UsageLogBean, and an empty list sends
            // nothing.
            val allUsageList = contentRepository.getLogList()
            if (allUsageList.isNotEmpty()) {
                when (val result = postUsageLogUseCase(
                    PostUsageLogUseCase.Params(
                        UsageLogBean(allUsageList)
                    )
                )) {
                    is Result.Success -> {
                        // Local logs are deleted only when the server reports success. A failed
                        // call or a false success flag keeps them for the next upload.
                        if (result.data.success) {
                            contentRepository.deleteAllUsageLog()
                        }
                    }
                    else -> {
                        return@launch
                    }
                }
            }
        }
    }

    fun disConnectAllDevices() {
        BleManager.getInstance().disconnectAllDevice()
    }

    fun clearAllBleDevices() {
        devicesRepository.clearAllBleDevices()
    }

    fun isShowUpdateAppWhitDeviceVersion(updateCall: () -> Unit, normalCall: () -> Unit) =
        viewModelScope.launch {
            // The version update is launched in GlobalScope and is not awaited, so updateCall may
            // run before the repository update finishes.
            updateDeviceVersion(device)
            updateCall()
        }

    fun checkDeviceChargingState(chargingCall: () -> Unit, normalCall: () -> Unit) {
        viewModelScope.launch {
            normalCall()
        }
    }

    private fun updateDeviceVersion(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            devicesRepository.updateDeviceVersion(device)
        }
    }


    fun checkDeviceFirmwareVersionAndBatteryLevel(
        device: Device,
        block: (Pair<String, String?>?) -> Unit
    ) {
        viewModelScope.launch {
            // block receives null if the read fails. It receives the version with a null battery
            // when no battery service is found. Otherwise it receives the version with the first
            // notified battery value.
            devicesRepository.readSoftVersion(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray) {
                    // The characteristic bytes are decoded with the platform default charset.
                    val softVersion = String(data)
                    // UFO devices report the battery level on a different characteristic
                    val batteryCharacteristic =
                        if (device.isUFO) "0a00" else "2a19"
                    val bleDevice = devicesRepository.getBleDevice(device)
                    // The battery characteristic is looked up on the connected device, and a blank
                    // result means the device has no readable battery characteristic.
                    val serviceUUID = BaseDevice.getServiceUUID(
                        bleDevice?.bleDevice,
                        UUIDUtils.characteristicUuid(batteryCharacteristic).toString()
                    )
                    if (!serviceUUID.isNullOrBlank()) {
                        var batteryLevel: String? = null
                        // The shared BATTERY value is reset before subscribing, so a stale level
                        // is not read while waiting for the first notification.
                        GlobalOtaViewModel.Companion.BATTERY = 0
                        devicesRepository.notifyBatteryInfo(
                            device,
                            batteryCharacteristic
                        ) {
                            // only the first notification is reported
                            if (batteryLevel.isNullOrEmpty()) {
                                // The notified hex value is stored as a decimal number for
                                // GlobalOtaViewModel. Notifications are then stopped, so block
                                // runs at most once for this subscription.
                                GlobalOtaViewModel.Companion.BATTERY = Utils.hex2Decimal(it)
                                batteryLevel = it
                                block(Pair(softVersion, batteryLevel))
                                devicesRepository.stopNotifyBatteryInfo(
                                    device, batteryCharacteristic
                                )
                            }
                        }
                    } else {
                        block(Pair(softVersion, null))
                    }
                }

                override fun onReadFailure(exception: BleException?) {
                    block(null)
                }

            })
        }
    }

    suspend fun getDeviceFirmwareUpgradeLog(mac: String): FirmwareUpgradeLog? {
        return otaRepository.queryFirmwareUpgradeLog(mac)
    }

    /**
     * A Bear or BearMini whose revision is in the list is turned off by disabling its remote
     * control. Every other device, including one with no known revision, gets stopFindMyAction.
     */
    fun closeDevice() {
        // listed Bear firmware versions are switched off through the remote control
        if (device.deviceType == DeviceType.Bear || device.deviceType == DeviceType.BearMini) {
            val softwareRevision = readSoftwareVersion()
            val deviceSoftwareRevision = softwareRevision?.replace(" ", "")?.lowercase(Locale.ROOT)
            val find = closeSoftwareVersionList.find {
                val softVersion = it.replace(" ", "").lowercase(Locale.ROOT)
                softVersion == deviceSoftwareRevision
            }
            if (find != null) {
                GlobalScope.launch { devicesRepository.openOrCloseRemoteControl(device, false) }
            } else {
                stopFindMyAction()
            }
        } else stopFindMyAction()
    }

    fun readSoftwareVersion(): String? {
        // Returns the software revision already cached on the common device model, not a fresh
        // Bluetooth read, and returns null when either object is missing.
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }
}
