/*
 * Runs a firmware over-the-air upgrade for a BLE device from a help screen. It loads the stored
 * upgrade log for the device MAC and decides whether a bundled or downloaded firmware image is
 * ready. It then scans by device name, connects, and reads battery and revision data. Next it
 * either writes a switch command so the device restarts into its upgrade mode, or, when the device
 * is already in that mode, streams the image through a Telink or TI helper. Results reach the UI
 * through LiveData such as otaStatus, otaProgress and deviceConnectStatus. Callback objects built
 * with this ViewModel call back into it, so the flags cancelFlag, isChangeA2BFlag, isNeedReConnect
 * and needCalculateProgress are shared by the scan, connect, disconnect and upgrade paths; the
 * upgrade log must be loaded before an upgrade starts.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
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
import com.dorrefen.common.model.RequestOtaUpgradeLogModelItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FaqOtaUtils
import com.dorrefen.common.utils.OtaUtils
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.GetDeviceOtaFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.constants.OTADeviceConstant
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveBluetoothStateUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.OtaConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.OtaRecordLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.OtaConstants
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.OtaStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.TeLinkOTAHelper
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.TiOTAHelper
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the injected use cases and repositories plus a Context used for resources, file lookups
 * and version names; BLE access goes through the BleManager singleton.
 */
@SuppressLint("MissingPermission")
class FAQOtaViewModel @Inject constructor(
    private val getDeviceOtaFileUseCase: GetDeviceOtaFileUseCase,
    val otaRepository: OtaRepository,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
    private val observeBluetoothStateUseCase: ObserveBluetoothStateUseCase,
    @SuppressLint("StaticFieldLeak") val context: Context,
    private val otaRecordLogUseCase: OtaRecordLogUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val devicesRepository: DevicesRepository,
    private val otaConnectDevicesUseCase: OtaConnectDevicesUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    val commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {

    /**
     * Stored device record; its MAC, product id, firmware and serial feed scanning, battery
     * parsing and log entries, and while it is null connect and readSoftwareRevision do nothing
     * useful.
     */
    var mDevice: Device? = null

    /**
     * Set by setupByFirmwareUpgradeLogAndFile; supplies platform, isLocal, rawFileId,
     * downloadVerify and the target version, and its currentFirmwareVersion is overwritten with
     * the target after a successful upgrade.
     */
    var deviceFirmwareUpgradeLog: FirmwareUpgradeLog? = null

    /**
     * Starts at READY; the code moves it through CONNECTED, CHANGE_A_TO_B, UPGRADING, BATTERY_LOW,
     * DISCONNECTED, FAILED and COMPLETED.
     */
    val otaStatus = MyMutableLiveData(OtaStatus.READY)

    /**
     * Percentage shown to the user, posted from the switch animations and from the OAD listener.
     */
    val otaProgress = MyMutableLiveData(0)


    /**
     * Picks the switch characteristic in changeA2B; when it is null, the switch path reads the
     * revision first and then continues.
     */
    var deviceSoftwareRevision: String? = null

    /**
     * Becomes true only after the switch write succeeds; it makes startUpdate play the 20 to 30
     * animation and otaSetProgress map helper progress into the 30 to 100 band, and is cleared on
     * failure or on a disconnect during upgrade.
     */
    private var needCalculateProgress = false

    var platform: String? = null

    /**
     * Guards registerMonitor so the monitor is registered once; it is set only after the Bluetooth
     * permissions check passes.
     */
    var hasRegisterMonitor = false

    val deviceConnectStatus = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    /**
     * Starts at 0, which startUpdate does not treat as low, so an unread battery does not block
     * the upgrade; only a null value stops it.
     */
    private val deviceBatteryPercentage = MyMutableLiveData<Int?>(0)

    private var deviceFirmwareRevision = MyMutableLiveData<String>()
    /**
     * Set when the switch write succeeds; together with isChangeA2BFlag it makes onDisconnect
     * rescan instead of reporting a drop, and connectAAAA clears it once a scan finishes.
     */
    private var isNeedReConnect = false
    val showOtaEntrance = MyMutableLiveData<Boolean>()
    var oldVersion: String? = null
    var newVersion: String? = null
    val locationPermissionLiveData = SingleLiveEvent<Boolean>()
    val bluetoothServiceLiveData = SingleLiveEvent<Boolean>()
    /**
     * Set by cancelConnecting; the next call to connect or connectedSuccess consumes it by
     * resetting it and returning, so exactly one pending step is dropped.
     */
    var cancelFlag = false
    val isCharging = MyMutableLiveData<Boolean>()
    val showErrorMessage = MyMutableLiveData<String>()
    /**
     * Appended as the last field of each upgrade log remark.
     */
    var comeFrom: String = ""
    var connectedDevice: BleDevice? = null
    /**
     * onCleared disconnects all devices and clears the repository lists only when this is true.
     */
    private var destroyNeedDisconnectDevice = false
    /**
     * Called with true when the advertised battery info shows charging, before any connection is
     * made.
     */
    var chargingCallback: ((Boolean) -> Unit)? = null
    /**
     * Three states: null while a check runs, true when the check passes or the battery cannot be
     * read, false for low battery or a missing device; postValue lets BLE and IO threads set it.
     */
    val checkFirmwareVersionAndBatteryLevel = MyMutableLiveData<Boolean>()

    /**
     * Assigned only for non-local logs whose versions differ; runOADSuccess checks isInitialized
     * before deleting it.
     */
    private lateinit var otaFile: File

    /**
     * Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
     */
    fun observeBluetoothState() {
        viewModelScope.launch {
            observeBluetoothStateUseCase().collect(BluetoothStateCollector(this@FAQOtaViewModel))
        }
    }

    /**
     * Checks fine location only, and emits the result once through SingleLiveEvent.
     */
    fun checkLocationPermissionsGranted() {
        val isGranted = checkPermissionsGrantedUseCase(
            CheckPermissionsGrantedUseCase.Params(listOf(Manifest.permission.ACCESS_FINE_LOCATION))
        )
        locationPermissionLiveData.value = isGranted
    }

    fun setDevice(device: Device) {
        mDevice = device
    }

    /**
     * Also called after a successful upgrade so the entrance is recomputed from the repository;
     * the monitor is registered only on the first call.
     */
    suspend fun checkDeviceFirmwareUpgrade(device: Device) {
        setDevice(device)
        val showEntrance = queryFirmwareUpgradeLog(device.mac)
        showOtaEntrance.value = showEntrance
        registerMonitor(device)
    }

    /**
     * A null or empty MAC returns false without touching the repository.
     */
    suspend fun queryFirmwareUpgradeLog(bleMac: String?): Boolean {
        return if (bleMac?.isNotEmpty() == true) {
            val firmwareUpgradeLog = otaRepository.queryFirmwareUpgradeLog(bleMac)
            return setupByFirmwareUpgradeLogAndFile(firmwareUpgradeLog)
        } else false
    }

    /**
     * A missing log gives false. Equal versions (ignoring case) give false, and the log and
     * versions are stored even then. Bundled firmware gives true and shows the entrance. Otherwise
     * the file name comes from downloadUrl, and the result is true only if that file exists and
     * its MD5 matches downloadVerify. Example: current "1.0.3" and target "1.0.3" return false
     * before any file lookup.
     */
    fun setupByFirmwareUpgradeLogAndFile(firmwareUpgradeLog: FirmwareUpgradeLog?): Boolean {
        firmwareUpgradeLog?.run {
            deviceFirmwareUpgradeLog = firmwareUpgradeLog
            newVersion = targetOtaVersion
            oldVersion = currentFirmwareVersion
            if (currentFirmwareVersion.equals(targetOtaVersion, true)) {
                return false
            }
            if (isLocal) {
                showOtaEntrance.value = true
                return true
            }
            otaFile = getDeviceOtaFileUseCase(
                GetDeviceOtaFileUseCase.Params(
                    FaqOtaUtils.getOtaFileName(downloadUrl)
                )
            )
            return compareFilePath()
        }
        return false
    }

    /**
     * Stops an ongoing scan and arms cancelFlag so the next connect step is skipped.
     */
    fun cancelConnecting() {
        cancelFlag = true
        BleManager.getInstance().cancelScan()
    }

    /**
     * A null device is ignored; otherwise state is reset to DeviceReady before scanning, so old
     * cancel requests and callbacks do not carry over.
     */
    fun connectDevice(
        device: Device?,
        chargingCallback: ((Boolean) -> Unit)? = null
    ) {
        device?.let {
            registerMonitor(it)
            cancelFlag = false
            this.chargingCallback = chargingCallback
            deviceConnectStatus.value = ConnectionState.DeviceReady
            scanDevice(mac = it.mac)
        }
    }

    /**
     * The MAC only gates the scan; filtering is by name. The list is the brand names for
     * "FAQSwiss" plus "TNT", or SCAN_DEVICE_NAME_LIST when the brand list is empty, and the scan
     * times out after 30 seconds.
     */
    private fun scanDevice(
        mac: String?
    ) {
        mac?.let { address ->
            val brandBluetoothNameList = OtaConstants.getBrandBluetoothNameList(context, "FAQSwiss")
            val scanDeviceNameList = if (brandBluetoothNameList.isEmpty()) {
                SCAN_DEVICE_NAME_LIST
            } else {
                brandBluetoothNameList.toMutableList().apply {
                    add("TNT")
                }
            }
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceName(true, *scanDeviceNameList.toTypedArray())
                .setScanTimeOut(30 * 1000L).build()
            BleManager.getInstance().initScanRule(scanRuleConfig)
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                    deviceConnectStatus.value = ConnectionState.Scanning
                }

                // A null result list ends here without connecting.
                override fun onScanFinished(scanResultList: List<BleDevice?>?) {
                    connectAAAA(scanResultList?.filterNotNull() ?: return)
                }

                // Each non-null match is passed to connect right away, during the scan.
                override fun onScanning(result: BleDevice?) {
                    connect(result ?: return)
                }
            })
        }
    }

    /**
     * When the scan ends, the first device whose MAC equals one of the two FAQ_OTA_MAC constants
     * wins; failing that, the first device named "TNT" (any case). Example: [FAQ101 at another
     * MAC, TNT at FAQ_OTA_MAC_101] connects the TNT entry in the first loop. isNeedReConnect is
     * cleared first so a later drop is not treated as a switch reconnect.
     */
    private fun connectAAAA(scanResultList: List<BleDevice>) {
        isNeedReConnect = false
        val otaMacList = listOf(FAQ_OTA_MAC_101, FAQ_OTA_MAC_102)
        for (it in scanResultList) {
            if (otaMacList.contains(it.mac)) {
                connect(it)
                return
            }
        }
        for (it in scanResultList) {
            if (it.name.equals("TNT", true)) {
                connect(it)
                break
            }
        }
    }

    /**
     * Consumes cancelFlag first. Battery info is parsed with the product firmware entry whose
     * softwareVersion equals mDevice.firmware. Charging fires chargingCallback and cancels, which
     * also re-arms cancelFlag; otherwise the OTA connect runs with an OtaGattCallback bound to
     * this ViewModel.
     */
    private fun connect(bleDevice: BleDevice) {
        if (cancelFlag) {
            cancelFlag = false
            return
        }
        mDevice?.let {
            val deviceBatteryInfo = DeviceBatteryInfo(bleDevice)
            deviceBatteryInfo.parseBatteryInfo(
                context.readProductTypeBeanFromLocal(
                    it.osProductId
                )?.productFirmwareVersionList?.find { item -> item.softwareVersion == it.firmware }
            )
            // 充电中直接取消连接
            if (deviceBatteryInfo.status == "CHARGING") {
                chargingCallback?.invoke(true)
                cancelConnecting()
            } else {
                viewModelScope.launch {
                    otaConnectDevicesUseCase(
                        OtaConnectDevicesUseCase.Params(
                            it,
                            bleDevice,
                            OtaGattCallback(this@FAQOtaViewModel)
                        )
                    )
                }

            }
        }
    }

    /**
     * The guard is read now but set later inside the coroutine, and only if BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT are granted, so a call made without those permissions can be retried.
     */
    fun registerMonitor(device: Device) {
        if (hasRegisterMonitor) {
            return
        }
        viewModelScope.launch {
            if (checkPermissionsGrantedUseCase(CheckPermissionsGrantedUseCase.Params(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)))) {
                devicesMonitorUseCase(
                    DevicesMonitorUseCase.Params(
                        device,
                        MonitorCallback(this@FAQOtaViewModel)
                    )
                )
                hasRegisterMonitor = true
            }
        }

    }

    /**
     * Called from onCleared.
     */
    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Set by startUpdate from the platform or service check and by a successful switch write;
     * onDisconnect reads it to choose between rescanning and reporting.
     */
    var isChangeA2BFlag = false
    /**
     * In the switch reconnect case it rescans by name and logs type "1" status "1". Otherwise it
     * updates the connection state at once and the OTA status 1.5 s later. Example: a drop while
     * UPGRADING becomes DISCONNECTED, turns off progress scaling and logs type "0" status "3".
     */
    fun onDisconnect(device: BleDevice) {
        Log.d(TAG, "onDisconnect: ${isChangeA2BFlag}---${isNeedReConnect}")
        //切换为待升级状态，重连模式
        if (isChangeA2BFlag && isNeedReConnect) {
            viewModelScope.launch {
                scanDevice(device.mac)
                addProductOtaUpgradeLog(
                    "1",
                    "1",
                    "Device has switched to upgrade state",
                    "${device.mac},${AppUtils.getVersionName(context)},$comeFrom"
                )
            }
        } else {
            onDeviceDisconnected()
            //连接断开后延迟1.5S再处理OTA状态
            viewModelScope.launch {
                delay(1500L)
                //切换待升级状态时断开
                if (otaStatus.value == OtaStatus.CHANGE_A_TO_B) {
                    otaStatus.value = OtaStatus.DISCONNECTED
                }
                //升级状态，连接意外断开
                else if (otaStatus.value == OtaStatus.UPGRADING) {
                    otaStatus.value = OtaStatus.DISCONNECTED
                    needCalculateProgress = false
                    addProductOtaUpgradeLog(
                        "0",
                        "3",
                        "Upgrade failed",
                        "the device has disconnected,${device.mac},${AppUtils.getVersionName(context)},$comeFrom"
                    )
                }
            }
        }
    }

    /**
     * A reply of exactly three bytes whose last byte is 1 counts as charging: isCharging is set
     * and every device is disconnected. Any other payload, a null payload or a read failure
     * continues as connected. Example: [x, y, 1] means charging; [x, y, 0] or two bytes proceed.
     */
    fun readLedControl(bleDevice: BleDevice) {
        OTADeviceConstant.readLedControlState(bleDevice, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                data?.run {
                    if (data.size != 3 || data.last().toInt() != 1) {
                        deviceConnected(bleDevice)
                    } else {
                        isCharging.value = true
                        BleManager.getInstance().disconnectAllDevice()
                    }
                } ?: let {
                    deviceConnected(bleDevice)
                }
            }

            override fun onReadFailure(exception: BleException?) {
                deviceConnected(bleDevice)
            }

        })
    }

    /**
     * Records the connected device; both branches reach connectedSuccess, and when the device
     * lacks the fff1 characteristic a reconnect-to-upgrading-device entry is also logged.
     */
    private fun deviceConnected(bleDevice: BleDevice) {
        connectedDevice = bleDevice
        if (isChangeA2B(bleDevice)) {
            connectedSuccess(bleDevice)
            addProductOtaUpgradeLog(
                "1",
                "2",
                "Reconnect device(upgrading mac address)",
                "Successfully connected to the OTA device during the normal upgrade process.,${bleDevice.mac},${
                    AppUtils.getVersionName(
                        context
                    )
                },$comeFrom"
            )
        } else {
            connectedSuccess(bleDevice)
        }
    }

    /**
     * Reports ConnectFail only if the drop happened while still Connecting; any other state
     * becomes Disconnected.
     */
    fun onDeviceDisconnected() {
        if (deviceConnectStatus.value == ConnectionState.Connecting) {
            deviceConnectStatus.value = ConnectionState.ConnectFail
        } else {
            deviceConnectStatus.value = ConnectionState.Disconnected
        }
    }

    /**
     * Searches connectedDevice's services, not bleDevice's, for characteristic 2a19; if it is
     * absent the check passes and no read is made. The reply string is trimmed of characters up to
     * space and parsed as hexadecimal. Example: "1E" gives 30, which is not low; "1D" gives 29,
     * which sets BATTERY_LOW and false. A value of 0 is not treated as low, and a read failure
     * passes.
     */
    fun readBatteryPercentage(bleDevice: BleDevice) {
        val serviceUUID = UUIDUtils.characteristicUuid("2a19")
        val characteristicUUIDs = BleManager.getInstance().getBluetoothGattServices(connectedDevice)
        if (characteristicUUIDs.find { service -> service.characteristics.any { it.uuid.toString() == serviceUUID.toString() } } == null) {
            if (checkFirmwareVersionAndBatteryLevel.value != true) {
                checkFirmwareVersionAndBatteryLevel.postValue(true)
            }
            return
        }
        OTADeviceConstant.readBatteryPercentage(bleDevice, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                val batteryStr = FaqOtaUtils.byte2String(data)
                val batteryPercentage = batteryStr.trim { it <= ' ' }.toInt(16)
                deviceBatteryPercentage.value = batteryPercentage
                // Also published on GlobalOtaViewModel.BATTERY, a shared static, so other screens
                // see the same reading.
                GlobalOtaViewModel.BATTERY = batteryPercentage
                if (batteryPercentage != 0 && batteryPercentage < 30) {
                    otaStatus.value = OtaStatus.BATTERY_LOW
                    checkFirmwareVersionAndBatteryLevel.postValue(false)
                } else if (checkFirmwareVersionAndBatteryLevel.value != true) {
                    checkFirmwareVersionAndBatteryLevel.postValue(true)
                }
            }

            override fun onReadFailure(exception: BleException) {
                if (checkFirmwareVersionAndBatteryLevel.value != true) {
                    checkFirmwareVersionAndBatteryLevel.postValue(true)
                }
            }

        })
    }

    /**
     * Decodes the reply as UTF-8 and keeps only non-empty strings; failures are only logged.
     */
    fun readFirmwareRevision(bleDevice: BleDevice) {
        OTADeviceConstant.readFirmwareRevision(bleDevice, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                Log.d(TAG, "onReadSuccess")
                val firmwareRevision = String(data, Charsets.UTF_8)
                if (firmwareRevision.isNotEmpty()) {
                    deviceFirmwareRevision.value = firmwareRevision
                }
            }

            override fun onReadFailure(exception: BleException) {
                Log.d(TAG, "onReadFailure")
            }
        })
    }

    /**
     * Resets the result to null to mark a check in progress; with no connected device nothing is
     * posted.
     */
    fun checkDeviceFirmwareVersionAndBatteryLevel() {
        val connectedDevice = connectedDevice ?: return
        checkFirmwareVersionAndBatteryLevel.postValue(null)
        readSoftwareRevision(connectedDevice)
    }

    /**
     * Without a stored device the check fails at once. Otherwise it waits 500 ms on the IO
     * dispatcher before asking the repository, and the callback receives the BLE device for later
     * steps.
     */
    fun readSoftwareRevision(bleDevice: BleDevice) {
        val device =  mDevice
        device ?: run {
            checkFirmwareVersionAndBatteryLevel.postValue(false)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            delay(500L)
            devicesRepository.readSoftVersion(device, RepositoryRevisionCallback(this@FAQOtaViewModel, bleDevice))
        }
    }

    /**
     * Consumes cancelFlag. A device that lacks the fff1 characteristic is taken to be in upgrade
     * mode and the upgrade starts at once. Otherwise the status becomes CONNECTED, unless an
     * upgrade is already running, so a reconnect mid-upgrade keeps UPGRADING.
     */
    fun connectedSuccess(bleDevice: BleDevice) {
        if (cancelFlag) {
            cancelFlag = false
            return
        }
        deviceConnectStatus.value = ConnectionState.Connected
        if (isChangeA2B(bleDevice)) {
            connectSuccessStartUpdate()
        } else if (otaStatus.value != OtaStatus.UPGRADING) {
            otaStatus.value = OtaStatus.CONNECTED
        }
    }

    /**
     * With no connected device nothing happens. If BleManager reports the MAC connected,
     * startUpdate runs; the DoElse or NotDoElse result then goes to elseLet, with a fresh connect
     * as its block.
     */
    fun connectSuccessStartUpdate() {
        connectedDevice?.run {
            val connected = BleManager.getInstance().isConnected(mac)
            val result: Else = if (connected) {
                startUpdate(this)
                NotDoElse(connected)
            } else {
                DoElse(connected)
            }
            result.elseLet { connect(this) }
        }
    }

    /**
     * The reconnect log entry is written whether or not the upgrade actually starts.
     */
    fun otaStatusStartUpdate() {
        connectSuccessStartUpdate()
        addProductOtaUpgradeLog(
            "1",
            "2",
            "Reconnect to the upgrading device",
            "the device list is successfully connected to the OTA device,${connectedDevice?.mac},${
                AppUtils.getVersionName(
                    context
                )
            },$comeFrom"
        )
    }

    private fun startUpdate(bleDevice: BleDevice) {
        //电量未读取到时不升级；电量低于30%时为低电量，电量为0时不视为低电量
        deviceBatteryPercentage.value?.let {
            if (it != 0 && it < 30) {
                otaStatus.value = OtaStatus.BATTERY_LOW
                return
            }
        } ?: return
        // True for any Telink platform, whatever the services, or when the device lacks the fff1
        // characteristic; false sends the flow down the switch path below.
        isChangeA2BFlag =
            GlobalOtaViewModel.isTelinkPlatform(deviceFirmwareUpgradeLog?.platform) || isChangeA2B(bleDevice)
        val needChangeAB = isChangeA2BFlag
        if (needChangeAB) {
            // 如果已经在升级状态，不需要重复开始升级
            if (otaStatus.value == OtaStatus.UPGRADING) {
                return
            }
            otaStatus.value = OtaStatus.UPGRADING
            Log.d(TAG, "otastatus--: otaStatus.value")
            // Only after a successful switch write does the 20 to 30 reconnect animation play.
            if (needCalculateProgress) {
                changeABAndReconnectProgressAnimation(false)
            }
            // Written as true by runOADFail and passed to whichever helper is built, so a retry
            // knows an earlier attempt failed.
            val otaFailedTag = CommonPreferencesUtil.getBoolean("ota_failed_tag")
            // Bundled firmware is found by resource name in the raw folder; getIdentifier returns
            // 0 when no resource with that name exists.
            if (deviceFirmwareUpgradeLog?.isLocal == true) {
                //查找需升级文件对应的id
                val name = context.resources.getIdentifier(
                    deviceFirmwareUpgradeLog?.rawFileId,
                    "raw",
                    context.packageName
                )
                Log.d(
                    "OTAFile",
                    "Get Local File Name:${deviceFirmwareUpgradeLog?.rawFileId} | targetOtaVersion=${deviceFirmwareUpgradeLog?.targetOtaVersion}"
                )
                viewModelScope.launch {
                    //非telink平台，需要延迟几秒再升级
                    if (!GlobalOtaViewModel.isTelinkPlatform(deviceFirmwareUpgradeLog?.platform)) {
                        delay(5000)
                    }
                    createOtaHelperByRawId(
                        deviceFirmwareUpgradeLog?.platform,
                        otaFailedTag,
                        bleDevice,
                        name
                    )
                }
            } else if (otaFile.exists() && otaFile.isFile) {
                viewModelScope.launch {
                    if (!GlobalOtaViewModel.isTelinkPlatform(deviceFirmwareUpgradeLog?.platform)) {
                        delay(5000)
                    }
                    createOtaHelperByFile(
                        deviceFirmwareUpgradeLog?.platform,
                        otaFailedTag,
                        bleDevice,
                        otaFile
                    )
                }
            } else {
                // With no bundled or downloaded image the upgrade fails at once.
                otaStatus.value = OtaStatus.FAILED
            }
        } else {
            // Switch path: shows 0 to 20 progress over 2 s, waits 1 s, then writes the switch
            // command, or first reads the software revision through SoftwareRevisionReadCallback
            // when it is unknown.
            otaStatus.value = OtaStatus.CHANGE_A_TO_B
            changeABAndReconnectProgressAnimation(true)
            viewModelScope.launch {
                delay(1000L)
                if (deviceSoftwareRevision != null) {
                    changeA2B(bleDevice)
                } else {
                    OTADeviceConstant.readSoftwareRevision(
                        bleDevice,
                        SoftwareRevisionReadCallback(this@FAQOtaViewModel, bleDevice)
                    )
                }
            }
        }
    }

    /**
     * The Telink helper gets an input stream of the raw resource; the TI helper gets the raw id
     * itself. Both report to a new OtaOadListener bound to the device.
     */
    private fun createOtaHelperByRawId(
        platform: String?,
        otaFailedTag: Boolean,
        bleDevice: BleDevice,
        rawId: Int
    ) {
        if (GlobalOtaViewModel.isTelinkPlatform(platform)) {
            TeLinkOTAHelper(context, otaFailedTag).osFile(
                context.resources?.openRawResource(rawId),
                bleDevice,
                OtaOadListener(bleDevice)
            )
        } else {
            TiOTAHelper(otaFailedTag).osFile(
                rawId, bleDevice, OtaOadListener(
                    bleDevice
                )
            )
        }
    }

    /**
     * Same platform split as createOtaHelperByRawId, but both helpers receive the downloaded file.
     */
    private fun createOtaHelperByFile(
        platform: String?,
        otaFailedTag: Boolean,
        bleDevice: BleDevice,
        file: File
    ) {
        if (GlobalOtaViewModel.isTelinkPlatform(platform)) {
            TeLinkOTAHelper(context, otaFailedTag).osFile(
                file, bleDevice, OtaOadListener(
                    bleDevice
                )
            )
        } else {
            TiOTAHelper(otaFailedTag).osFile(
                file, bleDevice, OtaOadListener(
                    bleDevice
                )
            )
        }
    }

    //待升级状态的进度处理
    private fun changeABAndReconnectProgressAnimation(isChangeAB: Boolean) {
        // Progress bands: 0 to 20 while switching, 20 to 30 while reconnecting, and 30 to 100 from
        // the helper through otaSetProgress; each animation lasts 2 s and posts its values
        // directly.
        val progressAnimation = if (isChangeAB) {
            ValueAnimator.ofInt(0, 20) //从0到20
        } else {
            ValueAnimator.ofInt(20, 30) //从20到30
        }
        progressAnimation.duration = 2000L
        // 设置更新回调
        progressAnimation.addUpdateListener { animation ->
            changeABAndReconnectSetProgress(("" + animation.animatedValue).toInt())
        }
        progressAnimation.start()
    }

    /**
     * Example: helper progress 50 with scaling posts 50 × 0.7 + 30 = 65, and 100 posts 100;
     * without scaling the raw value is posted.
     */
    private fun otaSetProgress(progress: Int) {
        if (needCalculateProgress) {
            //0~100%的进度占30~100%
            otaProgress.postValue((progress * 0.7 + 30).toInt())
        } else {
            otaProgress.postValue(progress)
        }
    }

    private fun changeABAndReconnectSetProgress(progress: Int) {
        otaProgress.postValue(progress)
    }

    /**
     * Flattens every characteristic UUID of every service. It returns false only when the fff1
     * characteristic is present, so a null or empty service list counts as upgrade mode.
     */
    private fun isChangeA2B(bleDevice: BleDevice): Boolean {
        val uuidList =
            BleManager.getInstance().getBluetoothGattServices(bleDevice)?.takeIf { it.isNotEmpty() }
                ?.flatMap {
                    it.characteristics.map { it.uuid.toString() }
                }
        if (uuidList?.contains("0000fff1-0000-1000-8000-00805f9b34fb") == true) {
            return false
        }
        return true
    }

    /**
     * The characteristic comes from deviceSoftwareRevision and its service is looked up on the
     * device. On success three flags are set and scanning stops, so the device's coming disconnect
     * triggers a rescan in onDisconnect. On failure the status becomes FAILED only while still
     * CHANGE_A_TO_B, and type "0" status "1" is logged.
     */
    fun changeA2B(bleDevice: BleDevice) {
        Log.i(TAG, " START changeA2B")
        val characteristicsUUID = OTADeviceConstant.getChangeABCharacteristicsUUID(
            deviceSoftwareRevision
        )
        BleManager.getInstance().write(
            bleDevice,
            OTADeviceConstant.getServiceUUID(bleDevice, characteristicsUUID),
            OTADeviceConstant.getChangeABCharacteristicsUUID(deviceSoftwareRevision),
            buildChangeAB(
                characteristicsUUID,
                bleDevice.mac
            ),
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
                    if (otaStatus.value == OtaStatus.CHANGE_A_TO_B) {
                        otaStatus.value = OtaStatus.FAILED
                    }
                    addProductOtaUpgradeLog(
                        "0",
                        "1",
                        "Device has switched to upgrade state",
                        "${bleDevice.mac},${AppUtils.getVersionName(context)},$comeFrom"
                    )
                }

            }
        )
    }

    // 切换指令：0A50特征值时附带MAC地址后三个字节
    fun buildChangeAB(uuid: String, address: String): ByteArray {
        // Match is case-sensitive exact string equality, so only this spelling gets the five-byte
        // payload. For a six-byte address, indices 3 to 5 are its last three bytes; any other
        // characteristic gets the single byte 1.
        if (uuid == "00000A50-0000-1000-8000-00805f9b34fb") {
            val macBytes = address.hexStringToByteArray()
            return byteArrayOf(1, -95, macBytes[3], macBytes[4], macBytes[5])
        }
        return byteArrayOf(1)
    }

    /**
     * Runs in GlobalScope, so the record is still sent after the ViewModel is cleared. Missing
     * values become the text "null" (groupVersion becomes empty). Type/status pairs used here:
     * "1"/"1" switched, "0"/"1" switch failed, "1"/"2" reconnected, "1"/"3" succeeded, "0"/"3"
     * failed.
     */
    fun addProductOtaUpgradeLog(
        method: String,
        status: String,
        statusDescribe: String,
        remark: String
    ): Job = GlobalScope.launch {
        otaRecordLogUseCase(
            OtaRecordLogUseCase.Params(
                RequestOtaUpgradeLogModelItem(
                    groupVersion = CommonLibConfig.groupVersion.value ?: "",
                    androidVersion = ApiConstans.VERSION_NAME,
                    createData = System.currentTimeMillis().toString(),
                    deviceBluetoothName = connectedDevice?.name ?: "null",
                    deviceMacAddress = connectedDevice?.mac ?: "null",
                    modelName = ("$deviceBrand$systemModel"),
                    android = systemVersion,
                    newVersion = newVersion ?: "null",
                    oldVersion = oldVersion ?: "null",
                    osProductId = mDevice?.osProductId ?: "null",
                    productSerialNumber = mDevice?.serialNumber ?: "null",
                    remark = remark,
                    userId = commonEventDisposeUtils.commonUserInterface?.userid ?: "null",
                    type = method,
                    status = status,
                    statusRemarks = statusDescribe
                )
            )
        )
    }

    /**
     * Joined to the brand without a separator for modelName; example brand "google" and model
     * "Pixel 7" give "googlePixel 7".
     */
    val systemModel: String
        get() {
            return Build.MODEL
        }

    val deviceBrand: String
        get() {
            return Build.BRAND
        }

    val systemVersion: String
        get() {
            return Build.VERSION.RELEASE
        }

    /**
     * Compares the file MD5 with downloadVerify, ignoring case; a missing file returns false. It
     * is called right after otaFile is assigned.
     */
    private fun compareFilePath(): Boolean {
        return if (otaFile.exists() && otaFile.isFile) {
            FaqOtaUtils.getFileMD5(
                otaFile
            ).equals(deviceFirmwareUpgradeLog?.downloadVerify, true)
        } else false
    }

    /**
     * Clears the repository's scanned list before disconnecting, then drops its stored BLE
     * devices.
     */
    fun disconnectAllDevice() {
        devicesRepository.clearScannedDevices()
        BleManager.getInstance().disconnectAllDevice()
        devicesRepository.clearAllBleDevices()
    }

    /**
     * The monitor is always unregistered; devices are disconnected only when the flag allows.
     */
    override fun onCleared() {
        super.onCleared()
        if (destroyNeedDisconnectDevice) {
            disconnectAllDevice()
        }
        unregisterMonitor()
    }

    /**
     * Uses OtaUtils, not FaqOtaUtils, to derive the name, and returns the resolved file without
     * checking that it exists.
     */
    fun getOtaAnimFile(animUrl: String): File {
        val fileName = OtaUtils.getOtaFileName(animUrl)
        return getDeviceOtaFileUseCase(
            GetDeviceOtaFileUseCase.Params(
                fileName
            )
        )
    }

    companion object {
        const val TAG = "OtaViewModel"
        const val COME_FROM_REGISTER_DEVICE = "RegisterDevice"
        const val COME_FROM_SETTINGS = "Settings"
        const val COME_FROM_REMOTE_CONTROL = "RemoteControl"
        const val COME_FROM_FIND_DEVICE = "FindDevice"
        const val COME_FROM_DEVICE_INFO = "DeviceInfo"
        /**
         * Fallback name filter for scanDevice when the brand list is empty; it is a mutable var,
         * so it can be replaced at runtime.
         */
        var SCAN_DEVICE_NAME_LIST: List<String> = listOf("TNT", "FAQ101", "FAQ 101", "FAQ102", "FAQ 102", "FAQ103", "FAQ 103", "FAQ202")
        /**
         * connectAAAA prefers devices with these two MACs over devices named "TNT".
         */
        var FAQ_OTA_MAC_101 = "12:D0:AD:0A:D0:AD"
        var FAQ_OTA_MAC_102 = "05:D0:AD:0A:D0:AD"
    }

    /**
     * One instance per helper run, bound to the device being upgraded; it maps helper events onto
     * otaStatus, otaProgress and the upgrade log.
     */
    inner class OtaOadListener(
        val bleDevice: BleDevice
    ) : OADListener {
        /**
         * Removes the GATT callback for the device, then deletes the downloaded file if one was
         * set and clears the "tafelshakeoadbin" cache folder. It re-runs the upgrade check on the
         * main thread through GlobalScope, so the check continues even after the ViewModel is
         * cleared.
         */
        override fun runOADSuccess() {
            otaStatus.value = OtaStatus.COMPLETED
            //当升级完成后，当前固件版本即为目标版本
            deviceFirmwareUpgradeLog?.run { currentFirmwareVersion = targetOtaVersion ?: "" }
            showOtaEntrance.value = false
            BleManager.getInstance().removeConnectGattCallback(bleDevice)
            viewModelScope.launch {
                //删除本地OTA文件
                if (::otaFile.isInitialized) {
                    getDeviceOtaFileUseCase.deleteOtaFile(otaFile.name)
                }
                AppUtils.clearFile(
                    File(context.cacheDir, "tafelshakeoadbin")
                )
            }
            GlobalScope.launch(Dispatchers.Main) {
                mDevice?.let { checkDeviceFirmwareUpgrade(it) }
            }
            addProductOtaUpgradeLog(
                "1",
                "3",
                "upgrade successed",
                "${bleDevice.mac},${AppUtils.getVersionName(context)},$comeFrom"
            )
        }

        /**
         * Only UPGRADING becomes FAILED, so a DISCONNECTED status already set by onDisconnect is
         * kept. The saved "ota_failed_tag" is read by the next startUpdate.
         */
        override fun runOADFail(otaHistoryFailureFlag: Boolean) {
            Log.d(TAG, "runOADFail: ${otaStatus.value}")
            if (otaStatus.value == OtaStatus.UPGRADING) {
                otaStatus.value = OtaStatus.FAILED
            }
            CommonPreferencesUtil.saveValue(
                "ota_failed_tag",
                true
            )
            needCalculateProgress = false
            addProductOtaUpgradeLog(
                "0",
                "3",
                "Upgrade failed",
                "failed to write during upgrade,${bleDevice.mac},${AppUtils.getVersionName(context)},$comeFrom"
            )
        }

        /**
         * Progress is dropped once the status is FAILED, so the bar does not move after a failure.
         */
        override fun onOADProgressRefresh(progress: Int) {
            if (otaStatus.value != OtaStatus.FAILED) {
                otaSetProgress(progress)
            }
        }
    }
}
