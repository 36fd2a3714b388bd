/*
 * Runs a Bluetooth LE firmware upgrade for one Device and publishes its state through observable
 * fields. It first decides whether an upgrade is offered, either from a locally flagged upgrade
 * log or from a cached file whose MD5 matches the log. It then scans, connects, and reads the
 * device's software revision, firmware revision and battery. If the device lacks the fff1
 * characteristic, it writes a switch command, waits for the disconnect, rescans and reconnects. It
 * then passes the firmware to a Telink or TI helper, whose listener reports progress and the
 * result. Most steps also send an upgrade log record; setDevice or checkDeviceFirmwareUpgrade must
 * run before connecting, because connect and the revision read need mDevice.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import android.Manifest
import android.animation.ValueAnimator
import android.bluetooth.BluetoothGatt
import android.os.Build
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.bluetooth.OADListener
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.ProductFirmwareVersionListBean
import com.dorrefen.common.model.RequestOtaUpgradeLogModelItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.OtaUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.constants.OTADeviceConstant
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetDeviceOtaFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.OtaConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.OtaRecordLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The injected use cases and repositories do the network, file, permission and Bluetooth work; the
 * view model holds the state that links their callbacks.
 */
class GlobalOtaViewModel @Inject constructor(private val getDeviceOtaFileUseCase: GetDeviceOtaFileUseCase,
                                             private val otaRepository: OtaRepository,
                                             val context: Context,
                                             private val otaRecordLogUseCase: OtaRecordLogUseCase,
                                             private val devicesMonitorUseCase: DevicesMonitorUseCase,
                                             private val devicesRepository: DevicesRepository,
                                             private val otaConnectDevicesUseCase: OtaConnectDevicesUseCase,
                                             private val commonEventDisposeUtils: CommonEventDisposeUtils,
                                             private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase): ViewModel() {
    companion object {
        const val TAG = "OtaViewModel"
        /**
         * Shared by every instance because it lives in the companion object; readBatteryPercentage
         * resets it to 0 before each read and sets it when a reading arrives.
         */
        var BATTERY = 0

        const val COME_FROM_SETTINGS = "Settings"
        const val COME_FROM_DEVICE_INFO = "DeviceInfo"
        const val COME_FROM_FIND_DEVICE = "FindDevice"
        const val COME_FROM_REGISTER_DEVICE = "RegisterDevice"
        const val COME_FROM_REMOTE_CONTROL = "RemoteControl"
        const val COME_FROM_TREATMENT = "Treatment"

        const val PLATFORM_TELINK = "Telink"

        /**
         * The match ignores case, and a null platform gives false, so an unknown platform takes
         * the TI path.
         */
        fun isTelinkPlatform(value: String?): Boolean {
            return PLATFORM_TELINK.equals(value, ignoreCase = true)
        }
    }
    /**
     * Moves through CONNECTED, CHANGE_A_TO_B, UPGRADING and then COMPLETED or FAILED; BATTERY_LOW
     * and the switch results come from the battery check and disconnect handling.
     */
    val otaStatus = MyMutableLiveData(OtaStatus.READY)
    /**
     * Runs on a 0–100 scale: the switch animation fills 0–20, the reconnect animation 20–30, and
     * helper progress is scaled into 30–100 when needCalculateProgress is set.
     */
    val otaProgress = MyMutableLiveData( 0)
    val deviceConnectStatus = MyMutableLiveData<ConnectionState>(ConnectionState.Disconnected)
    val deviceBatteryPercentage = MyMutableLiveData(0)
    /**
     * Written only by readFirmwareRevision, and only when the read returned a non-empty string.
     */
    private var deviceFirmwareRevision = MyMutableLiveData<String?>()

    //是否显示有OTA升级功能
    val showOtaEntrance = MyMutableLiveData<Boolean>()
    val showErrorMessage = MyMutableLiveData< String?>()
    /**
     * Posted null while a check is running, true when the check passes, and false when the
     * revision read fails, mDevice is missing, the battery is low or the refresh after an upgrade
     * fails.
     */
    val checkFirmwareVersionAndBatteryLevel = MyMutableLiveData<Boolean?>()

   
    /**
     * Filled only by setupByFirmwareUpgradeLogAndFile when an upgrade is needed and the log is not
     * local; startUpdate falls back to it when there is no raw resource.
     */
    private var otaFile: File? = null
    var deviceFirmwareUpgradeLog: FirmwareUpgradeLog? = null // 请求到的设备固件升级日志
    private var destroyNeedDisconnectDevice = false

    // 是否完成监听
    var hasRegisterMonitor = false

    /**
     * connect does nothing and readSoftwareRevision fails the check while this is null.
     */
    var mDevice: Device? = null
    fun setDevice(device: Device) {
        mDevice = device
    }

  

    var oldVersion: String? = null
    var newVersion: String? = null
    /**
     * Whichever of connect or connectedSuccess sees the flag first clears it and returns.
     * connectDevice also clears it at the start of a new attempt.
     */
    var cancelFlag = false   // 为了解决点击取消的时候，扫描到设备也会进行连接的问题



    /**
     * Its assignment to showOtaEntrance replaces any true that the setup step set, so the entrance
     * shows only when the full check returns true.
     */
    suspend fun checkDeviceFirmwareUpgrade(device: Device) {
        setDevice(device)
        showOtaEntrance.value = queryFirmwareUpgradeLog(device.mac)
        registerMonitor(device)

    }

    // 请求固件升级日志
    suspend fun queryFirmwareUpgradeLog(bleMac: String?): Boolean {
        // A null or empty MAC returns false without querying the repository.
        return if (bleMac == null || bleMac.isEmpty()) false
        else {
            setupByFirmwareUpgradeLogAndFile(otaRepository.queryFirmwareUpgradeLog(bleMac))
        }
    }

    // 校验参数
    fun setupByFirmwareUpgradeLogAndFile(firmwareUpgradeLog: FirmwareUpgradeLog?): Boolean {
        // Returns true right away for a local log with a version change, because the firmware then
        // comes from a raw resource. A remote log also needs a cached file whose MD5 matches
        // downloadVerify, ignoring case. Example: current "1.0.2" and target "1.0.3" with isLocal
        // false leads to a file lookup by the name taken from downloadUrl. Equal versions,
        // ignoring case, or a null log give false. The log and both versions are stored whenever
        // the log is non-null.
        if (firmwareUpgradeLog != null) {
            deviceFirmwareUpgradeLog = firmwareUpgradeLog
            newVersion = firmwareUpgradeLog.targetOtaVersion
            oldVersion = firmwareUpgradeLog.currentFirmwareVersion

            //（是否升级）如果当前版本不等于更新版本
            val isNeedUpgrade = !firmwareUpgradeLog.currentFirmwareVersion.equals(firmwareUpgradeLog.targetOtaVersion, true)
            if (isNeedUpgrade) {
                if (firmwareUpgradeLog.isLocal) {
                    showOtaEntrance.value = true
                    return true
                }

                // 获取本地的 OTA 文件
                otaFile =
                    getDeviceOtaFileUseCase(GetDeviceOtaFileUseCase.Params(OtaUtils.getOtaFileName(firmwareUpgradeLog.downloadUrl)))

                // 判断文件文件校验码
                val fileValid = otaFile != null && otaFile!!.exists()
                        && otaFile!!.isFile && OtaUtils.getFileMD5(otaFile).equals(firmwareUpgradeLog.downloadVerify, true)

                return fileValid
            }
        }
        return false
    }
    
    /**
     * Besides stopping the scan, the flag makes the next connect or connectedSuccess return early.
     */
    fun cancelConnecting() {
        cancelFlag = true
        BleManager.getInstance().cancelScan()
    }

    /**
     * Called with true when the scan record reports CHARGING and the attempt is dropped, and with
     * false on each connection that reaches connectedSuccess.
     */
    var chargingCallback: (Boolean.() -> Unit)? = null
    var comeFrom = ""

    /**
     * A null device does nothing. The names come from the local product config, or else from the
     * device name alone; a device with no name and no config gives an empty list, and connectAAAA
     * then connects nothing.
     */
    fun connectDevice(device: Device?, chargingCallback: (Boolean.() -> Unit)? = null) {
        device?.let {
            registerMonitor(it)
            cancelFlag = false
            this.chargingCallback = chargingCallback
            val productBluetoothName = context.readProductTypeBeanFromLocal(it.osProductId)?.productBluetoothName ?: listOfNotNull(it.name)
            scanDevice(it.mac, productBluetoothName)
        }
    }

    /**
     * Scans only for the brand's Bluetooth names and times out after 30 seconds. The passed
     * address is only logged; matching happens later in connectAAAA, once onScanFinished delivers
     * the whole result list.
     */
    private fun scanDevice(address: String?, name: List<String>){
        address?.apply {
            val BLUETOOTH_NAME_LIST =
                OtaConstants.getBrandBluetoothNameList(context, "DORREFEN")
            val bluetoothNameList = BLUETOOTH_NAME_LIST.toTypedArray()
            val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder().setDeviceName(true, *bluetoothNameList).setScanTimeOut(30 * 1000).build()
            BleManager.getInstance()
                .initScanRule(scanRuleConfig)
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {}

                override fun onScanning(bleDevice: BleDevice) {}

                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    Log.d(TAG, "address: " + address)
                    connectAAAA(scanResultList, name)
                }
            })
        }
    }

    /**
     * Uses the same cached-file lookup as the firmware file, keyed by the file name taken from the
     * URL.
     */
    fun getOtaAnimFile(animUrl: String): File?{
        return getDeviceOtaFileUseCase(GetDeviceOtaFileUseCase.Params(OtaUtils.getOtaFileName(animUrl)))
    }

    /**
     * Clears isNeedReConnect so that a later disconnect does not start another rescan. Names
     * missing from otaMACListMap are skipped. At most one device is connected per call, the first
     * in name order and then scan order. With no match nothing happens and the status is left
     * unchanged.
     */
    fun connectAAAA(scanResultList: List<BleDevice>, name: List<String>){
        isNeedReConnect = false
        // 按名称顺序查找第一个在 OTA MAC 列表中的扫描结果并连接
        outer@ for (mName in name) {
            val list = OTADeviceConstant.otaMACListMap[mName] ?: continue
            for (bleDevice in scanResultList) {
                if (list.contains(bleDevice.mac)) {
                    connect(bleDevice)
                    break@outer
                }
            }
        }
    }


    /**
     * The monitor's callback sends disconnects to onDeviceDisconnected. The permission check runs
     * inside a coroutine, so the flag is set only after the check has passed.
     */
    fun registerMonitor(device: Device) {
        if (hasRegisterMonitor) return
        viewModelScope.launch {
            // 判断蓝牙权限是否都开启了, 没有开启就不监听
            val isGrantedPermission = checkPermissionsGrantedUseCase(CheckPermissionsGrantedUseCase.Params(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)))
            if (isGrantedPermission) {
                devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { onDeviceDisconnected() })
                hasRegisterMonitor = true
            }
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * The device is disconnected on clearing only when destroyNeedDisconnectDevice is set; the
     * monitor is always unregistered.
     */
    override fun onCleared() {
        super.onCleared()
        if (destroyNeedDisconnectDevice) disconnectAllDevice()
        // 把设备监听移除
        unregisterMonitor()
    }

    /**
     * Set true only when the switch command write succeeds. connectAAAA and deviceConnected clear
     * it, so only the first disconnect after the switch starts a rescan.
     */
    private var isNeedReConnect = false

    /**
     * A disconnect after a successful switch rescans, using the same MAC and name, so connectAAAA
     * can reconnect to the device once it is in upgrade mode. Any other disconnect is first
     * reported as a connection state. After a 1.5 s wait, the status at that moment decides the
     * result: CHANGE_A_TO_B becomes done, UPGRADING becomes failed and is logged, and other states
     * are left as they are.
     */
    fun onDisconnect(device: BleDevice) {
        Log.d(TAG, "onDisconnect: ${isChangeA2BFlag}---${isNeedReConnect}")
        //如果该设备是刚OTA完成的新的mac地址，则重新连接回去
        if (isChangeA2BFlag && isNeedReConnect) {
            viewModelScope.launch {
                val macAddress = device.mac
                scanDevice(macAddress, listOf(device.name))

                addProductOtaUpgradeLog("1","1","Device has switched to upgrade state",
                    macAddress + "," + AppUtils.getVersionName(context) + "," + comeFrom)
            }
        } else {
            onDeviceDisconnected()
            viewModelScope.launch {
                // 不是因为切换地址导致的关闭连接，则返回一个提示
                delay(1500)
                // 如果正在切换A面到B面，那就显示成功，如果正在升级那就失败提示
                if (otaStatus.value == OtaStatus.CHANGE_A_TO_B) {
                    otaStatus.mutatePost { OtaStatus.CHANGE_A_TO_B_DONE }
                } else if (otaStatus.value == OtaStatus.UPGRADING) {
                    otaStatus.mutatePost { OtaStatus.UPGRADING_FAILED }
                    needCalculateProgress = false
                    addProductOtaUpgradeLog("0","3","Upgrade failed","the device has disconnected,${device.mac},${AppUtils.getVersionName(context)},$comeFrom")
                }
            }
        }
    }

    /**
     * Both branches go through connectedSuccess; only a device that still needs the switch also
     * writes a reconnect log record.
     */
    fun deviceConnected(bleDevice: BleDevice) {
        isNeedReConnect = false
        connectedDevice = bleDevice
        if (isChangeA2B(bleDevice)) {
            connectedSuccess(bleDevice)
            addProductOtaUpgradeLog("1","2","Reconnect device(upgrading mac address)",
                "Successfully connected to the OTA device during the normal upgrade process.,${bleDevice.mac},${AppUtils.getVersionName(context)},$comeFrom")
        } else {
            connectedSuccess(bleDevice)
        }
    }

    /**
     * A drop while the state is still Connecting is reported apart from a drop of an established
     * link.
     */
    fun onDeviceDisconnected() {
        if (deviceConnectStatus.value == ConnectionState.Connecting) deviceConnectStatus.mutatePost { ConnectionState.DisconnectedFromConnecting }
        else deviceConnectStatus.mutatePost { ConnectionState.Disconnected }
    }

    var connectedDevice: BleDevice? = null

    /**
     * Does nothing without a connected device. Otherwise it posts null to mark the check as
     * running and starts the chain: software revision, then firmware revision and battery.
     */
    fun checkDeviceFirmwareVersionAndBatteryLevel() {
        connectedDevice?.apply {
            checkFirmwareVersionAndBatteryLevel.postValue(null)
            readSoftwareRevision(this)
        }
    }



    /**
     * Counts retries after notify failures; after three, the check is allowed to pass. Nothing in
     * the code shown resets it.
     */
    var readBatteryCount = 0
    /**
     * A device with no service holding this characteristic passes the check without a reading.
     * Otherwise it subscribes to notifications, keeps only the first value by removing the
     * callback, and reads the text from byte2String as hexadecimal. Example: "1E" is 30 and
     * passes, "1D" is 29 and gives BATTERY_LOW, and 0 is treated as no reading and passes. A
     * notify failure retries every 500 ms, up to the retry limit.
     */
    suspend fun readBatteryPercentage() {
        val bleManagerBatteryPercentageCharacteristicUuid = UUIDUtils.characteristicUuid("2a19")
        // 判断是否支持电量的服务uuid
        // 如果没有找到服务，就直接返回true
        val haveServiceUUID =
            BleManager.getInstance().getBluetoothGattServices(connectedDevice)
                .find { it.getCharacteristic(bleManagerBatteryPercentageCharacteristicUuid) != null }
        if (haveServiceUUID == null) {
            if (checkFirmwareVersionAndBatteryLevel.value != true)
                checkFirmwareVersionAndBatteryLevel.postValue(true)
            return
        }

        BATTERY = 0
        connectedDevice?.apply {
            OTADeviceConstant.notifyBatteryPercentage(
                this,
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {}
                    override fun onNotifyFailure(exception: BleException) {
                        if (readBatteryCount < 3) {
                            viewModelScope.launch {
                                readBatteryCount += 1
                                delay(500)
                                readBatteryPercentage()
                            }
                        } else {
                            if (checkFirmwareVersionAndBatteryLevel.value != true)
                                checkFirmwareVersionAndBatteryLevel.postValue(true)
                        }
                    }

                    override fun onCharacteristicChanged(data: ByteArray) {
                        OTADeviceConstant.removeNotifyCallback(this@apply, "00002a19-0000-1000-8000-00805f9b34fb")
                        val batteryPercentage = OtaUtils.byte2String(data).trim { it <= ' ' }.toInt(16)
                        deviceBatteryPercentage.value = batteryPercentage
                        BATTERY = batteryPercentage
                        if (batteryPercentage != 0 && batteryPercentage < 30) {
                            otaStatus.value = OtaStatus.BATTERY_LOW
                            checkFirmwareVersionAndBatteryLevel.postValue(false)
                        } else {
                            if (checkFirmwareVersionAndBatteryLevel.value != true)
                                checkFirmwareVersionAndBatteryLevel.postValue(true)
                        }
                    }
                })
        }
    }


    /**
     * The bytes are decoded as UTF-8 text; a failed read is only logged and does not change the
     * check result.
     */
    fun readFirmwareRevision(bleDevice: BleDevice) {
        OTADeviceConstant.readFirmwareRevision(bleDevice,
            object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray) {
                    Log.d(TAG, "onReadSuccess")
                    val firmwareRevision = String(data)
                    if (firmwareRevision.isNotEmpty()) deviceFirmwareRevision.value = firmwareRevision
                }

                override fun onReadFailure(exception: BleException) {
                    Log.d(TAG, "onReadFailure")
                }
            })
    }

    /**
     * Waits 500 ms on the IO dispatcher before reading. A successful read stores the revision,
     * which picks the switch characteristic, and then starts the firmware and battery reads. A
     * failed read, or no mDevice, posts false.
     */
    fun readSoftwareRevision(bleDevice: BleDevice) {
        val device = mDevice
        if (device == null) {
            checkFirmwareVersionAndBatteryLevel.postValue(false)
            return
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                delay(500)
                devicesRepository.readSoftVersion(device, object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray) {
                        deviceSoftwareRevision = String(data)
                        readFirmwareRevision(bleDevice)
                        viewModelScope.launch { readBatteryPercentage() }
                    }

                    override fun onReadFailure(exception: BleException) {
                        checkFirmwareVersionAndBatteryLevel.postValue(false)
                    }
                })
            }
        }

    }

    /**
     * Null until a read succeeds; startUpdate reads it again before switching if it is still null.
     */
    private var deviceSoftwareRevision: String? = null



    /**
     * Changes the firmware field on the shared mDevice object, then sends that same object on the
     * bus for other screens to persist.
     */
    private fun updateDeviceInfo(latestFirmwareVersion: String) {
        mDevice?.firmware = latestFirmwareVersion
        CommonRxBus.send(CommonEvent(EventType.REQUEST_UPDATE_DEVICE_VERSION_BY_SN, mDevice))
    }

    /**
     * The charging callback receives false before the cancel check, so the UI hears about the
     * connection even when it is then dropped. A device that still needs the switch is reported
     * CONNECTED, unless an upgrade is already running. A device already in upgrade mode goes
     * straight on to the upgrade.
     */
    fun connectedSuccess(bleDevice: BleDevice) {
        chargingCallback?.invoke(false)
        if (cancelFlag) {
            cancelFlag = false
            return
        }
        deviceConnectStatus.value = ConnectionState.Connected
        if (isChangeA2B(bleDevice)) connectSuccessStartUpdate()
        else if (otaStatus.value != OtaStatus.UPGRADING) otaStatus.value = OtaStatus.CONNECTED
    }

    /**
     * If the stored device is still connected, the upgrade starts. Otherwise connect reconnects
     * it, and the GATT success callback comes back here through deviceConnected and
     * connectedSuccess.
     */
    fun connectSuccessStartUpdate(){
       connectedDevice?.let {
            if (BleManager.getInstance().isConnected(it.mac)) startUpdate(it) else connect(it)
        }
    }

    /**
     * Starts the upgrade on the stored connection, and writes a log record with that connection's
     * MAC.
     */
    fun otaStatusStartUpdate(){
        connectSuccessStartUpdate()
        addProductOtaUpgradeLog("1","2","Reconnect to the upgrading device",
        "the device list is successfully connected to the OTA device,${connectedDevice?.mac},${AppUtils.getVersionName(context)},$comeFrom")
    }

    /**
     * Reads the battery state from the scan record before connecting, using the product config
     * entry whose softwareVersion equals the device's firmware; no match passes null to the
     * parser. A CHARGING device is not connected, and cancelFlag stays set until connectDevice
     * clears it or a later connect or connectedSuccess takes it. A connect failure only logs and
     * stops scanning, so the status is not changed there.
     */
    internal fun connect(bleDevice: BleDevice) {
        if (cancelFlag) {
            cancelFlag = false
            return
        }
        mDevice?.let {
            val batteryInfoDeviceInfo = DeviceBatteryInfo(bleDevice)
            // 把电池信息解析出来
            val productFirmwareVersionConfigBean = context.readProductTypeBeanFromLocal(it.osProductId)
            val productFirmwareVersionListBean: ProductFirmwareVersionListBean? = productFirmwareVersionConfigBean?.let { productFirmwareVersionConfigBean1 ->
                productFirmwareVersionConfigBean1.productFirmwareVersionList?.firstOrNull { versionBean ->
                    versionBean.softwareVersion == it.firmware
                }
            }
            batteryInfoDeviceInfo.parseBatteryInfo(productFirmwareVersionListBean)
            if (batteryInfoDeviceInfo.status == "CHARGING") {
                chargingCallback?.invoke(true)
                cancelConnecting()
            } else {
                viewModelScope.launch {
                    otaConnectDevicesUseCase(OtaConnectDevicesUseCase.Params(it, bleDevice, object : BleGattCallback() {
                        override fun onStartConnect() {}
                        override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                            Log.e(TAG, "onConnectFail${bleDevice.mac}----- ${exception.toString()}")

                            BleManager.getInstance().cancelScan()
                        }

                        override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                            deviceConnected(bleDevice)
                        }

                        override fun onDisConnected(
                            isActiveDisConnected: Boolean,
                            device: BleDevice,
                            gatt: BluetoothGatt?,
                            status: Int
                        ) {
                            onDisconnect(device)
                        }
                    }))
                }
            }
        }
    }

    /**
     * Set when the switch write succeeds and cleared on failure; it decides whether helper
     * progress is scaled into 30–100 and whether the 20–30 animation runs.
     */
    private var needCalculateProgress = false

    /**
     * Returns when no battery value has been posted; a nonzero battery below 30 blocks the
     * upgrade. Telink devices skip the switch step. The UPGRADING guard stops a second helper from
     * starting on repeated calls. Non-Telink helpers start after 5 s. A local log loads a raw
     * resource found by name, a remote log uses the cached file, and a missing file marks FAILED.
     * A device not yet switched gets the 0–20 animation and, after 1 s, the switch command.
     */
    private fun startUpdate(bleDevice: BleDevice) {
        val batteryPercent = deviceBatteryPercentage.value ?: return


        // 电量低于30%，则不给升级
        if (batteryPercent != 0 && batteryPercent < 30) otaStatus.value =
            OtaStatus.BATTERY_LOW
        else {
            isChangeA2BFlag =
                if (isTelinkPlatform(deviceFirmwareUpgradeLog?.platform)) {
                    addProductOtaUpgradeLog("1","2","start the upgrade of platform =${deviceFirmwareUpgradeLog?.platform}",
                        "the device list is successfully connected to the OTA device,${connectedDevice?.mac},${AppUtils.getVersionName(context)},$comeFrom")
                    true
                } else isChangeA2B(bleDevice)

            if (isChangeA2BFlag) {
                if (otaStatus.value == OtaStatus.UPGRADING) return
                otaStatus.value = OtaStatus.UPGRADING
                Log.d(TAG, "otastatus--: otaStatus.value")
                if (needCalculateProgress) changeABAndReconnectProgressAnimation(false)
                // Read from preferences that runOADFail sets, and passed to the helper.
                var otaFailureFlag =
                    CommonPreferencesUtil.getBoolean("ota_failed_tag")
                // 优先下载本地的文件去进行OTA，如果版本后台配置了特殊升级
                if (deviceFirmwareUpgradeLog != null && deviceFirmwareUpgradeLog!!.isLocal) {
                    val rawFileId = context.resources.getIdentifier(
                        deviceFirmwareUpgradeLog?.rawFileId,
                        "raw",
                        context.packageName
                    )
                    Log.d(
                        "OTAFile",
                        "Get Local File Name:${deviceFirmwareUpgradeLog?.rawFileId} " +
                                "| targetOtaVersion=${deviceFirmwareUpgradeLog?.targetOtaVersion}"
                    )
                    viewModelScope.launch {
                        if (!isTelinkPlatform(deviceFirmwareUpgradeLog?.platform)) delay(5000)
                        createOtaHelperByRawId(
                            deviceFirmwareUpgradeLog?.platform,
                            otaFailureFlag,
                            bleDevice,
                            rawFileId
                        )
                    }
                } else {
                    val file = otaFile
                    if (file != null && file.exists() && file.isFile) {
                        Log.d("OTAFile", "File Name: ${file.name}")
                        viewModelScope.launch {
                            if (!isTelinkPlatform(deviceFirmwareUpgradeLog?.platform)) delay(5000)
                            createOtaHelperByFile(
                                deviceFirmwareUpgradeLog?.platform,
                                otaFailureFlag,
                                bleDevice,
                                otaFile!!
                            )
                        }
                    } else otaStatus.value = OtaStatus.FAILED
                }
            } else {
                otaStatus.value = OtaStatus.CHANGE_A_TO_B
                changeABAndReconnectProgressAnimation(true)
                viewModelScope.launch {
                    delay(1000)
                    // 如果当前还没实例化，就尝试再次实例化
                    if (deviceSoftwareRevision == null) OTADeviceConstant.readSoftwareRevision(bleDevice, object : BleReadCallback() {
                        override fun onReadSuccess(data: ByteArray) {
                            deviceSoftwareRevision = String(data)
                            changeA2B(bleDevice)
                        }

                        override fun onReadFailure(exception: BleException) {
                            if (otaStatus.value == OtaStatus.CHANGE_A_TO_B) otaStatus.postValue(OtaStatus.FAILED)
                        }
                    })
                    else changeA2B(bleDevice)
                }
            }
        }
    }



    /**
     * Telink receives an open stream of the raw resource, while the TI helper receives the
     * resource id; both report to a new listener bound to this device.
     */
    private fun createOtaHelperByRawId(
        platform: String?,
        otaFailureFlag: Boolean,
        bleDevice: BleDevice,
        rawId: Int
    ) {
        if (isTelinkPlatform(platform)) {
            TeLinkOTAHelper(context, otaFailureFlag).osFile(
                context.resources?.openRawResource(rawId),
                bleDevice,
                OtaOadListener(bleDevice)
            ) // 通过raw文件夹
        } else TiOTAHelper(otaFailureFlag).osFile(
            rawId,
            bleDevice,
            OtaOadListener(bleDevice)
        ) // 通过raw文件夹
    }

    /**
     * Same platform choice as the raw-resource path, but both helpers receive the cached file.
     */
    private fun createOtaHelperByFile(
        platform: String?,
        otaFailureFlag: Boolean,
        bleDevice: BleDevice,
        otaFile: File
    ) {
        if (isTelinkPlatform(platform)) TeLinkOTAHelper(context, otaFailureFlag).osFile(
            otaFile,
            bleDevice,
            OtaOadListener(bleDevice)
        )
        else TiOTAHelper(otaFailureFlag).osFile(
            otaFile,
            bleDevice,
            OtaOadListener(bleDevice)
        )

    }

    // 设备中不含 fff1 特征值时，表示还需要切换到升级状态
    private fun isChangeA2B(bleDevice: BleDevice): Boolean {
        val bluetoothGattServices = BleManager.getInstance().getBluetoothGattServices(bleDevice)
        if (!bluetoothGattServices.isNullOrEmpty()) {
            for (service in bluetoothGattServices) {
                if (service.characteristics.map { it.uuid.toString() }
                        .contains("0000fff1-0000-1000-8000-00805f9b34fb")) return false
            }
        }
        return true
    }

    /**
     * Chooses the characteristic from the stored software revision and looks up its service on the
     * device. A successful write only sets flags and stops scanning. The rest of the switch
     * depends on the device disconnecting, which onDisconnect turns into a rescan.
     */
    private fun changeA2B(bleDevice: BleDevice) {
        Log.i(TAG, " START changeA2B")
        val changeABCharacteristicsUUID = OTADeviceConstant.getChangeABCharacteristicsUUID(deviceSoftwareRevision)
        val bs = buildChangeAB(changeABCharacteristicsUUID, bleDevice.mac)
        BleManager.getInstance().write(
            bleDevice,
            OTADeviceConstant.getServiceUUID(bleDevice, OTADeviceConstant.getChangeABCharacteristicsUUID(deviceSoftwareRevision)),
            OTADeviceConstant.getChangeABCharacteristicsUUID(deviceSoftwareRevision),
            bs,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    isChangeA2BFlag = true
                    isNeedReConnect = true
                    needCalculateProgress = true
                    BleManager.getInstance().cancelScan()
                    Log.d(TAG, "changeA2B: ")
                }

                override fun onWriteFailure(exception: BleException) {
                    Log.d(TAG, "onWriteFailure")
                    if (otaStatus.value == OtaStatus.CHANGE_A_TO_B) otaStatus.value = OtaStatus.FAILED
                    addProductOtaUpgradeLog("0","1","Device has switched to upgrade state",
                        "${bleDevice.mac},${AppUtils.getVersionName(context)},$comeFrom")
                }
            })
    }

    // 切换指令：特定特征值时带上 MAC 地址的后三个字节
    fun buildChangeAB(uuid: String, address: String): ByteArray {
        if (uuid == "00000A50-0000-1000-8000-00805f9b34fb") {
            val bs = address.hexStringToByteArray()
            return byteArrayOf(1, -95, bs[3], bs[4], bs[5])
        }
        return byteArrayOf(1)
    }

    /**
     * Runs on GlobalScope so the upload can outlive the view model. The device, versions and user
     * are read when the coroutine runs, not when it is called. Missing values are sent as the text
     * "null". method and status are passed on as given.
     */
    fun addProductOtaUpgradeLog(
        method: String,
        status: String,
        statusDescribe: String,
        remark: String
    ): Job =
        GlobalScope.launch {
            val item = RequestOtaUpgradeLogModelItem(
                CommonLibConfig.groupVersion.value ?: "",
                ApiConstans.VERSION_NAME,
                System.currentTimeMillis().toString(),
                connectedDevice?.name ?: "null",
                connectedDevice?.mac ?: "null",
                method,
                newVersion ?: "null",
                oldVersion ?: "null",
                getDeviceBrand() + getSystemModel(),
                getSystemVersion(),
                mDevice?.osProductId ?: "null",
                remark,
                mDevice?.serialNumber ?: "null",
                status,
                statusDescribe,
                commonEventDisposeUtils.commonUserInterface?.userid ?: "null"
            )
            otaRecordLogUseCase(OtaRecordLogUseCase.Params(item))
        }

    /**
     * Clears the repository's scanned list before disconnecting, then clears its stored devices.
     */
    fun disconnectAllDevice() {
        devicesRepository.clearScannedDevices()
        BleManager.getInstance().disconnectAllDevice()
        devicesRepository.clearAllBleDevices()
    }


    /**
     * In the log record, brand and model are joined with no separator.
     */
    fun getSystemModel(): String = Build.MODEL
    fun getDeviceBrand(): String = Build.BRAND
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    /**
     * Animates over 2 s. 0→20 marks the switch step and 20→30 the reconnect before the helper
     * takes over. Each frame's Int value is turned into text and back before it is posted.
     */
    private fun changeABAndReconnectProgressAnimation(isChangeAB: Boolean) {
        val animator: ValueAnimator
        if (isChangeAB) {
            animator = ValueAnimator.ofInt(0, 20)
        } else {
            animator = ValueAnimator.ofInt(20, 30)
        }
        animator.duration = (2000).toLong()
        animator.addUpdateListener { animation ->
            val value = "" + animation.animatedValue
            changeABAndReconnectSetProgress(value.toInt())
        }
        animator.start()
    }

    private fun changeABAndReconnectSetProgress(progress: Int) {
        otaProgress.postValue(progress)
    }

    /**
     * With scaling, helper progress p maps to p × 0.7 + 30, so 0 gives 30, 50 gives 65 and 100
     * gives 100.
     */
    private fun otaSetProgress(progress: Int) {
        if (needCalculateProgress) otaProgress.postValue((progress * 0.7 + 30.0).toInt())
        else otaProgress.postValue(progress)
    }

    //----------- ota升级
    var isChangeA2BFlag = false

    /**
     * Bound to one device for a single helper run. On success it marks COMPLETED, sets the stored
     * log's current version to the target and hides the entrance. It also removes this device's
     * GATT callback, so later disconnects no longer reach onDisconnect. The check passes only if
     * the repository refresh returns first == true and second true.
     */
    inner class OtaOadListener(val bleDevice: BleDevice) : OADListener{
        override fun runOADSuccess() {
            this@GlobalOtaViewModel.otaStatus.value = OtaStatus.COMPLETED

            deviceFirmwareUpgradeLog?.currentFirmwareVersion =
                deviceFirmwareUpgradeLog?.targetOtaVersion ?: ""
            showOtaEntrance.value = false
            BleManager.getInstance().removeConnectGattCallback(bleDevice)

            viewModelScope.launch {
                val refreshLocalDeviceResult =
                    devicesRepository.refreshLocalDeviceAndUpload(mDevice?.serialNumber ?: "")
                checkFirmwareVersionAndBatteryLevel.postValue(refreshLocalDeviceResult.first == true && refreshLocalDeviceResult.second)
            }
            GlobalScope.launch {
                // 更新上层的版本号信息
                updateDeviceInfo(deviceFirmwareUpgradeLog?.targetOtaVersion ?: "")
            }

            addProductOtaUpgradeLog("1","3","upgrade successed",
                "${bleDevice.mac},${AppUtils.getVersionName(context)},$comeFrom")
        }

        /**
         * Progress that arrives after a failure is dropped, so the bar does not move on from the
         * failed value.
         */
        override fun onOADProgressRefresh(progress: Int) {
            if(otaStatus.value != OtaStatus.FAILED) otaSetProgress(progress)
        }

        /**
         * Only a status of UPGRADING becomes FAILED, so a failure cannot overwrite another state.
         * The stored flag is passed to the helper on the next startUpdate. Clearing
         * needCalculateProgress stops the 20–30 animation on the next attempt.
         */
        override fun runOADFail(otaHistoryFailureFlag: Boolean) {
            Log.d(TAG, "runOADFail: ${otaStatus.value}")
            if (otaStatus.value == OtaStatus.UPGRADING) otaStatus.value = OtaStatus.FAILED
            CommonPreferencesUtil.saveValue("ota_failed_tag", true)
            needCalculateProgress = false
            addProductOtaUpgradeLog("0","3","Upgrade failed",
            "failed to write during upgrade,${bleDevice.mac},${AppUtils.getVersionName(context)},$comeFrom")
        }
    }
}
