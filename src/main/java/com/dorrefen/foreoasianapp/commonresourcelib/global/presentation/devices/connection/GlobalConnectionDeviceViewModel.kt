/*
 * Backs a device-connection screen. It clears scanned devices on creation, starts a connection
 * whose state changes flow into viewState, runs at most one usage-log read per shared flag, and
 * queries firmware version, battery level and the upgrade log. BLE reads answer through callbacks,
 * which become LiveData events or calls to a caller's block. The usage-log path shares a lock and
 * flag kept on GlobalAllDevicesFragment, and the battery check writes GlobalOtaViewModel.BATTERY,
 * so both touch state outside this class.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ClearScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalConnectionDeviceViewModel @Inject constructor(
    clearScannedDevicesUseCase: ClearScannedDevicesUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    val devicesRepository: DevicesRepository,
    private val readUsageLogUseCase: ReadUsageLogUseCase,
    private val otaRepository: OtaRepository
) : ViewModel() {

    /**
     * Starts in Connecting, with the first field null and both flags false, so the screen shows
     * connecting before any state is reported.
     */
    val viewState = MyMutableLiveData(createInitialViewState())
    val navigateConnectDevicesEvent = MySingleLiveEvent<Unit>()
    val errorMessageEvent = MySingleLiveEvent<String>()
    val readUsageLogEvent = SingleLiveEvent<Boolean>()

    init {
        // Runs once per instance, before any connect call can be made.
        clearScannedDevicesUseCase()
    }

    fun connectDevices(functionNameKey: String?, device: Device) = viewModelScope.launch {
        connectDevicesUseCase(
            ConnectDevicesUseCase.Params(
                connectPage = ConnectPage.DevicesIndexSearchPage,
                functionName = functionNameKey,
                device = device
            ) {
                // Each state the use case reports replaces only connectionState in a copy of the
                // current view state.
                viewState.mutatePost { copy(connectionState = it) }
            }
        )
    }

    fun unregisterMonitor() {
        connectDevicesUseCase.unregisterMonitor()
    }

    private fun createInitialViewState(): ConnectionViewState {
        return ConnectionViewState(
            null,
            ConnectionState.Connecting,
            isDirectConnectSuccess = false,
            isUpdate = false
        )
    }

    /**
     * The flag is read and cleared under usageLogLock, so concurrent callers start at most one
     * read. Every path ends by setting readUsageLogEvent to true on Main: after the read's
     * callback when the flag was set, or at once when it was already false.
     */
    fun readUsageLog(device: Device): Job = synchronized(GlobalAllDevicesFragment.usageLogLock) {
        if (GlobalAllDevicesFragment.isReadUsageLog) {
            GlobalAllDevicesFragment.isReadUsageLog = false

            viewModelScope.launch {
                readUsageLogUseCase(
                    ReadUsageLogUseCase.Params(
                        device,
                        true
                    ) {
                        // Switches to Main because the event's value is set directly, not posted.
                        viewModelScope.launch(Dispatchers.Main) {
                            readUsageLogEvent.value = true
                        }
                    }
                )
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                readUsageLogEvent.value = true
            }
        }
    }

    suspend fun inOTAStatus(device: Device) = connectDevicesUseCase.inOTAStatus(device)

    /** 断开所有设备的连接*/
    fun disConnectAllDevices() {
        BleManager.getInstance().disconnectAllDevice()
    }

    /** 清除连接的设备*/
    fun clearAllBleDevices() {
        devicesRepository.clearAllBleDevices()
    }

    /**
     * Calls block with null when the version read fails. When no battery characteristic is found,
     * it pairs the version with null. Otherwise it pairs the version with the first battery
     * notification, so if no notification arrives, block is not called.
     */
    fun checkDeviceFirmwareVersionAndBatteryLevel(
        device: Device,
        block: (Pair<String, String?>?) -> Unit
    ) {
        viewModelScope.launch {
            devicesRepository.readSoftVersion(
                device,
                object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray) {
                        // Decodes the version bytes with the platform default charset.
                        val softVersion = String(data)
                        val batteryUUid =
                            if (device.isUFO()) "0a00" else "2a19"
                        val bleDevice = devicesRepository.getBleDevice(device)
                        val batteryUUidStr = BaseDevice.getServiceUUID(
                            bleDevice?.bleDevice,
                            UUIDUtils.characteristicUuid(batteryUUid).toString()
                        )
                        // With no service UUID for the characteristic, the battery is reported as
                        // null without subscribing.
                        if (batteryUUidStr.isNullOrBlank()) {
                            block(softVersion to null)
                        } else {
                            var newBattery: String? = null
                            // Reset to 0 so an earlier device's level is not read before this
                            // one's first notification.
                            GlobalOtaViewModel.BATTERY = 0
                            devicesRepository.notifyBatteryInfo(
                                device,
                                batteryUUid
                            ) { battery ->
                                // only the first battery notification is taken
                                if (newBattery.isNullOrEmpty()) {
                                    // Stores the decimal value of the hex battery string in the
                                    // shared field.
                                    GlobalOtaViewModel.BATTERY = Utils.hex2Decimal(battery)
                                    newBattery = battery
                                    block(softVersion to newBattery)
                                    // Unsubscribes after the first value. The newBattery check
                                    // above also drops notifications that arrive before the stop
                                    // takes effect, so block is not called twice.
                                    devicesRepository.stopNotifyBatteryInfo(
                                        device,
                                        batteryUUid
                                    )
                                }
                            }
                        }

                    }

                    override fun onReadFailure(exception: BleException) {
                        block(null)
                    }
                }
            )
        }
    }

    suspend fun getDeviceFirmwareUpgradeLog(mac: String?): FirmwareUpgradeLog? = otaRepository.queryFirmwareUpgradeLog(mac)

    /**
     * Returns the cached revision from the common device without a BLE read. The result is null
     * when there is no common device or no revision.
     */
    fun readSoftwareVersion(device: Device): String? =
        devicesRepository.getCommonDevice(device)?.softwareRevision?.value

}
