/*
 * Presentation logic for a device index page: it drives BLE device connection, charging-state and
 * firmware/battery reads, and the reading and uploading of usage logs through the injected
 * repositories and use cases. Results go back to the screen either through the two LiveData fields
 * or through caller-supplied callbacks invoked from BLE read callbacks. Usage-log reading is gated
 * by a shared flag and lock on GlobalAllDevicesFragment, so only the first caller after the flag
 * is set performs the read. Every other caller, and the end of each upload, simply posts true to
 * readUsageLogEvent. The firmware/battery check also writes the shared GlobalOtaViewModel.BATTERY
 * value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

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
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FaqAllDevicesViewModel @Inject constructor(
    private val faqDevicesRepository: FaqRepository,
    private val devicesRepository: DevicesRepository,
    private val contentRepository: ContentRepository,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    private val readUsageLogUseCase: ReadUsageLogUseCase,
    private val otaRepository: OtaRepository,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase
) : ViewModel() {

    /**
     * Receives every connection state reported by the connect use case while connectDevice runs.
     */
    val deviceConnectStateLiveData = MyMutableLiveData<ConnectionState>()
    /**
     * Posted true whenever a usage-log pass is finished or skipped, so observers can move on
     * regardless of whether anything was uploaded.
     */
    val readUsageLogEvent = MyMutableLiveData<Boolean>()

    fun readUsageLogNotPost(device: Device) {
        viewModelScope.launch {
            readUsageLog(device, false)
        }
    }

    /**
     * The check and reset of isReadFAQUsageLog happen inside one synchronized block on
     * faqUsageLogLock, so two concurrent callers cannot both start a read. The first caller clears
     * the flag and runs the read use case, passing postUsageLog as the completion callback. Later
     * callers only post the event. The returned Job is whichever launch was taken.
     */
    fun readUsageLog(device: Device, isPost: Boolean): Job = synchronized(GlobalAllDevicesFragment.faqUsageLogLock) {
        if (GlobalAllDevicesFragment.isReadFAQUsageLog) {
            GlobalAllDevicesFragment.isReadFAQUsageLog = false
            viewModelScope.launch {
                readUsageLogUseCase(ReadUsageLogUseCase.Params(device, isPost, readUsageLog = { postUsageLog() }))
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                readUsageLogEvent.postValue(true)
            }
        }
    }

    /**
     * The event is posted before the upload starts, so observers are not held up by the network
     * call. An empty log list stops here without uploading. Stored logs are deleted only when the
     * result is Success and its data also reports success, so any failure keeps them for a later
     * attempt.
     */
    private fun postUsageLog() {
        viewModelScope.launch(Dispatchers.IO) {
            val logList = contentRepository.getLogList()
            viewModelScope.launch(Dispatchers.Main) {
                readUsageLogEvent.postValue(true)
            }
            if (logList.isEmpty()) {
                return@launch
            }
            val result = postUsageLogUseCase(PostUsageLogUseCase.Params(UsageLogBean(logList)))
            if (result is Result.Success && result.data.success) {
                contentRepository.deleteAllUsageLog()
            }
        }
    }

    @Suppress("DeferredResultUnused")
    fun connectDevice(functionNameKey: String?, device: Device) = viewModelScope.launch {
        connectDevicesUseCase(
            ConnectDevicesUseCase.Params(
                ConnectPage.DevicesIndexSearchPage,
                functionNameKey,
                device,
                { state -> deviceConnectStateLiveData.postValue(state) }
            )
        )
        // After the use case returns, the Job returned to the caller stays active for a further 30
        // seconds.
        delay(30000L)
    }

    /**
     * Both status checks return null when the use case cannot determine a status.
     */
    suspend fun isActivateStatus(device: Device): Boolean? = connectDevicesUseCase.isActivateStatus(device)
    suspend fun isOtaStatus(device: Device): Boolean? = connectDevicesUseCase.isOtaStatus(device)

    fun clearAllBleDevices() = devicesRepository.clearAllBleDevices()

    /**
     * Whether the software-version read succeeds or fails, the result is normalCall.
     */
    fun isShowUpdateAppWhitDeviceVersion(device: Device, updateCall: () -> Unit, normalCall: () -> Unit) =
        viewModelScope.launch {
            devicesRepository.readSoftVersion(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    normalCall()
                }

                override fun onReadFailure(exception: BleException?) {
                    normalCall()
                }
            })
        }

    private fun updateDeviceVersion(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            readUsageLogNotPost(device)
        }
    }

    /**
     * Only FAQ1-series devices are queried; all others go straight to normalCall. A read counts as
     * charging only when its last byte equals 1, for example data [0x00, 0x01]. Null data, any
     * other last byte, or a read failure all lead to normalCall.
     */
    fun checkDeviceChargingState(device: Device, chargingCall: () -> Unit, normalCall: () -> Unit) {
        if (device.isFAQ1Series()) {
            viewModelScope.launch {
                faqDevicesRepository.readDeviceChargingState(device, object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        data?.let {
                            if (data[data.lastIndex] == (1).toByte()) {
                                chargingCall()
                            } else {
                                normalCall()
                            }
                        } ?: run {
                            normalCall()
                        }
                    }

                    override fun onReadFailure(exception: BleException?) {
                        normalCall()
                    }
                })
            }
        } else {
            normalCall()
        }
    }

    fun cancelScan() {
        BleManager.getInstance().cancelScan()
    }

    /**
     * Writes the given command to the characteristic built from "fff2", then reads the reply. The
     * result is null when the repository has no common device for this device.
     */
    suspend fun readRecoverableTreatmentCurrentStatusData(
        device: Device
    ) = devicesRepository.getCommonDevice(device)
        ?.readDataWhitWriteFirstFromDevice(UUIDUtils.characteristicUuid("fff2"), "0B93")

    /**
     * 获取设备软件版本，电量值
     */
    fun checkDeviceFirmwareVersionAndBatteryLevel(
        device: Device,
        block: (Pair<String, String?>?) -> Unit
    ) {
        // The software version bytes are decoded as a String. The battery characteristic key
        // depends on isUFO. Battery notifications are used only if the BLE device exposes a
        // service for that key; otherwise the callback gets the version with a null level. A
        // failed version read passes null to the callback.
        viewModelScope.launch {
            devicesRepository.readSoftVersion(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray) {
                    val softVersion = String(data)
                    val batteryKey = if (device.isUFO()) "0a00" else "2a19"
                    // 设备是否支持查询电量
                    val batteryServiceUUID = BaseDevice.getServiceUUID(
                        devicesRepository.getBleDevice(device)?.bleDevice,
                        UUIDUtils.characteristicUuid(batteryKey).toString()
                    )
                    val isExistsBattery = batteryServiceUUID.isNullOrBlank().not()
                    if (isExistsBattery) {
                        // Reset before subscribing, so BATTERY is not left holding a reading from
                        // a previously checked device.
                        GlobalOtaViewModel.BATTERY = 0
                        // 先进行电量的监测
                        var tempBatteryLevel: String? = null
                        devicesRepository.notifyBatteryInfo(
                            device,
                            batteryKey
                        ) { level ->
                            if (tempBatteryLevel.isNullOrEmpty()) {
                                GlobalOtaViewModel.BATTERY = Utils.hex2Decimal(level)
                                tempBatteryLevel = level
                                block(Pair(softVersion, tempBatteryLevel))
                                devicesRepository.stopNotifyBatteryInfo(device, batteryKey)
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

    suspend fun getDeviceFirmwareUpgradeLog(mac: String) = otaRepository.queryFirmwareUpgradeLog(mac)

    /**
     * Returns null when there is no common device or no software revision has been read yet.
     */
    fun readSoftwareVersion(device: Device) = devicesRepository.getCommonDevice(device)?.softwareRevision?.value

    /**
     * Suspends until AllFunctionsOffUseCase has finished for the device.
     */
    suspend fun allFunctions(device: Device) {
        allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
    }
}
