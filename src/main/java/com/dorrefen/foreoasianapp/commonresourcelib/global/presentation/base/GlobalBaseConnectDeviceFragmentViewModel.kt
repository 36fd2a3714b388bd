/*
 * Finds, binds and connects one Bluetooth device for a screen, then reads its usage logs and
 * uploads them, and reads its firmware version and battery level. initData must run first: the
 * device and candidate list it stores drive scanDevice, fixDevice, connectDevice and every read
 * call, and scanDevice may swap the device for a list entry found by MAC. Connection progress
 * flows from the connect use case's callback into connectDeviceState. Usage-log reading is gated
 * by a static flag in GlobalAllDevicesFragment under a shared lock, and readUsageLogEvent is set
 * to true after the read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.Result
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.constants.OTADeviceConstant
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalBaseConnectDeviceFragmentViewModel @Inject constructor(
    private val context: Context,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val contentRepository: ContentRepository,
    internal val devicesRepository: DevicesRepository,
    private val otaRepository: OtaRepository,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    private val readUsageLogUseCase: ReadUsageLogUseCase

) : BaseViewModel() {

    /**
     * Stores references, not copies, so when fixDevice fills in mac and name it changes the
     * caller's Device object too.
     */
    fun initData(device: Device?, deviceList: List<Device>? = null) {
        this.device = device
        this.deviceList = deviceList
    }

    /**
     * The scan rule is rebuilt only when the local product bean lists Bluetooth names, with
     * non-fuzzy name matching and a 10 * 60 * 1000 = 600000 ms (ten minute) timeout; otherwise the
     * scan runs with whatever rule BleManager already holds.
     */
    fun scanDevice(scanCompleteCallback: ((Boolean) -> Unit)? = null) {
        val bean =
            context.readProductTypeBeanFromLocal(
                device?.osProductId
            )
        val deviceNames = ArrayList<String>()
        if (bean != null && bean.productBluetoothName != null) {
            deviceNames.addAll(bean.productBluetoothName!!)
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceName(false, *deviceNames.toTypedArray())
                .setScanTimeOut(10 * 60 * 1000L)
                .build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
        }
        // Stops any scan still running on the shared BleManager before a new one starts.
        BleManager.getInstance().cancelScan()
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Matching by MAC comes first: it ignores case against the bound device but must
                // be exact against deviceList entries. A hit binds the scanned device and reports
                // true.
                if (device?.mac.equals(bleDevice.mac, true) || deviceList?.find { it.mac == bleDevice.mac } != null) {
                    Log.d(
                        "device.scan",
                        "onScanning: ${bleDevice.mac} ${bleDevice.name}  ------   ${device?.mac} ${device?.name}"
                    )
                    cancelScan()
                    fixDevice(bleDevice)
                    scanCompleteCallback?.invoke(true)
                } else if (bean != null && bean.productBluetoothName?.find { it == bleDevice.name } != null) {
                    // otaDevice信息
                    if (device?.mac.isNullOrEmpty()) {
                        Log.d(
                            "device.scan",
                            "onScanning111: ${bleDevice.mac} ${bleDevice.name}  ------  ${device?.mac} ${device?.name}"
                        )
                        // A device of the right model was seen, but there is no bound MAC to
                        // compare it with, so the scan stops and reports false without calling
                        // fixDevice.
                        cancelScan()
                        scanCompleteCallback?.invoke(false)
                    } else { //按同型号的 OTA MAC 列表判定设备
                        bean.productBluetoothName?.forEach{               //遍历所有产品名字 判断当前扫到的设备 是不是此页面端的设备
                            val macs = OTADeviceConstant.otaMACListMap[it]     //取该型号的 OTA MAC 地址列表
                            macs?.find { mac -> mac == bleDevice.mac }?.let {     //列表中有扫到设备的 MAC 则匹配成功
                                Log.d(
                                    "device.scan",
                                    "onScanning222: ${bleDevice.mac} ${bleDevice.name}  ------  ${device?.mac} ${device?.name}"
                                )
                                cancelScan()
                                fixDevice(bleDevice)
                                scanCompleteCallback?.invoke(true)
                                // Both lambdas are inline, so this returns from onScanning itself
                                // and skips the remaining product names.
                                return
                            }
                        }
                    }
                }
            }

            override fun onScanStarted(success: Boolean) {

            }

            override fun onScanFailed(errorCode: Int) {
            }
        })
    }

    /**
     * With no bound MAC, the scanned MAC and name are written into the current device in place.
     * Otherwise the list entry with the scanned MAC replaces it. An entry with an active
     * subscription is used as is. An inactive one is copied with the current device's
     * isSubscription, plans and subscription. For example, bound device A with a plan and inactive
     * entry B give device = B carrying A's plan. With no matching entry, the device stays
     * unchanged.
     */
    private fun fixDevice(bleDevice: BleDevice) {
        device?.let {
            if (it.mac.isNullOrEmpty()) {
                it.mac = bleDevice.mac
                it.name = bleDevice.name
            }else deviceList?.find { devic->
                devic.mac == bleDevice.mac
            }?.let { tmpDevice ->
                if(tmpDevice.isSubscriptionActive){
                    device = tmpDevice
                    return
                }
                device = tmpDevice.copy(
                    isSubscription = it.isSubscription,
                    plans = it.plans,
                    subscription = it.subscription
                )
                return
            }
        }
    }

    private var deviceList: List<Device>? = null
    var device: Device? = null

    /**
     * Starts as Disconnected, so the first connectDevice call passes its guard.
     */
    val connectDeviceState = MutableLiveData<ConnectDeviceState>(
        ConnectDeviceState(
            connectionState = ConnectionState.Disconnected
        )
    )

    fun connectDevice(
        functionNameKey: String?
    ) {
        device?.let {
            viewModelScope.launch {
                // Only a non-null state other than Connected starts the use case, so calls made
                // while connected do nothing.
                if (connectDeviceState.value?.connectionState != null && connectDeviceState.value?.connectionState != ConnectionState.Connected) {
                    connectDevicesUseCase(
                        ConnectDevicesUseCase.Params(
                            connectPage = ConnectPage.TreatmentPage,
                            functionName = functionNameKey,
                            device = it,
                            connectionStateblock = { connectionState ->
                                connectDeviceState.mutatePost {
                                    copy(connectionState = connectionState)
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    val readUsageLogEvent = SingleLiveEvent<Boolean>()
    /**
     * Returns the launched Job while a device is set, and null otherwise. The lock lives in the
     * companion, so every instance shares it, and only the first caller that finds
     * GlobalAllDevicesFragment.isReadUsageLog set clears it and reads the logs. Later callers just
     * fire readUsageLogEvent.
     */
    fun readUsageLog(): Job? {
        synchronized(LOCK) {
            device?.let {
                return if (GlobalAllDevicesFragment.isReadUsageLog) {
                    GlobalAllDevicesFragment.isReadUsageLog = false
                    viewModelScope.launch {
                        // Passes postUsageLog as the callback, so the upload and the event follow
                        // the read.
                        readUsageLogUseCase(
                            ReadUsageLogUseCase.Params(
                                it, false, readUsageLog = { postUsageLog() }
                            )
                        )
                    }
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        readUsageLogEvent.value = true
                    }
                }
            }
        }
        return null
    }

    /**
     * The block receives (version, battery), (version, null) when the device exposes no service
     * for the battery characteristic, or null when the version read fails. The version bytes are
     * decoded with the platform default charset.
     */
    fun checkDeviceFirmwareVersionAndBatteryLevel(block: (Pair<String, String?>?) -> Unit) {
        device?.let {
            viewModelScope.launch {
                devicesRepository.readSoftVersion(it, object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray) {
                        val softVersion = String(data)
                        // The battery characteristic differs for UFO devices.
                        val uuid = if (it.isUFO) {
                            "0a00"
                        } else {
                            "2a19"
                        }
                        val bleDevice =
                            devicesRepository.getBleDevice(device = it)
                        val serviceUUID =
                            BaseDevice.getServiceUUID(
                                bleDevice?.bleDevice,
                                UUIDUtils.characteristicUuid(uuid).toString()
                            )
                        if (serviceUUID.isNullOrBlank()) {
                            block.invoke(Pair(softVersion, null))
                        } else {
                            var batteryWrapper: String? = null
                            // Reset before subscribing, so a value left by an earlier device is
                            // not read while the notification is pending.
                            GlobalOtaViewModel.BATTERY = 0
                            devicesRepository.notifyBatteryInfo(it, uuid) { battery ->
                                if (batteryWrapper.isNullOrEmpty()) {
                                    GlobalOtaViewModel.BATTERY =
                                        Utils.hex2Decimal(battery)
                                    batteryWrapper = battery
                                    block.invoke(Pair(softVersion, batteryWrapper))
                                    devicesRepository.stopNotifyBatteryInfo(it, uuid)
                                }
                            }
                        }
                    }

                    override fun onReadFailure(exception: BleException?) {
                        block.invoke(null)
                    }
                })
            }
        }
    }

    /**
     * Runs on IO. The event is posted to the main dispatcher before the upload and even when there
     * are no logs, so the screen is not held up by the network call.
     */
    private fun postUsageLog() {
        viewModelScope.launch(Dispatchers.IO) {
            val logList = contentRepository.getLogList()
            viewModelScope.launch(Dispatchers.Main) {
                readUsageLogEvent.value = true
            }
            if (logList.isEmpty()) return@launch
            postUsageLogUseCase(PostUsageLogUseCase.Params(UsageLogBean(logList))).let {
                if (it is Result.Success) {
                    if (it.data.success) {
                        // Local logs are deleted only when the call returns Result.Success with
                        // success set; any failure keeps them for the next upload.
                        contentRepository.deleteAllUsageLog()
                    }
                }
            }
        }
    }

    suspend fun getDeviceFirmwareUpgradeLog(mac: String): FirmwareUpgradeLog? {
        return otaRepository.queryFirmwareUpgradeLog(mac)
    }

    suspend fun inOTAStatus(device: Device) = connectDevicesUseCase.inOTAStatus(device)

    /**
     * getFileName must not return null here, or the !! throws. A missing path or a directory
     * yields null, so the caller can fall back.
     */
    fun getDeviceConnectingAnimFile(animUrl: String): File? {
        val fileName = FileUtil.getFileName(animUrl)
        val file = contentRepository.getDestinationFile(fileName!!, true)
        return if (file.exists() && file.isFile) {
            file
        } else {
            null
        }
    }

    /**
     * Comes from the repository's cached device data, so it is null when no device is bound or no
     * revision has been read.
     */
    fun readSoftwareVersion(): String? {
        return device?.let {
            devicesRepository.getCommonDevice(device = it)?.softwareRevision?.value
        }
    }

    /**
     * Disconnects first, then drops the stored BLE device entries.
     */
    fun clearAllBleDevices() {
        devicesRepository.disconnectAllDevice()
        devicesRepository.clearAllBleDevices()
    }

    fun cancelScan() {
        devicesRepository.cancelScan()
    }

    fun unregisterMonitor() {
        connectDevicesUseCase.unregisterMonitor()
    }

    fun disconnectAllDevice() {
        // Goes straight to the BleManager singleton and bypasses the repository and the use case,
        // unlike disconnect below.
        BleManager.getInstance().disconnectAllDevice()
    }

    fun disconnect() {
        connectDevicesUseCase.disconnect()
    }

    companion object {
        /**
         * One lock shared by all instances, so readUsageLog checks and clears the static flag
         * atomically across screens.
         */
        val LOCK = Any()
    }

}
