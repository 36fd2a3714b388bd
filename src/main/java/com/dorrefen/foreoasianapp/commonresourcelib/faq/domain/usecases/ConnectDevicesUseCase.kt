/*
 * Connects to a Bluetooth LE device for the FAQ flow and reports each connection state through the
 * caller's connectionStateblock. doWork resolves a BaseDevice, installs a DeviceMonitor and then
 * either reports DeviceReady at once for a device that is already connected, or scans, picks a
 * device, stops scanning and connects unless the device is charging. When the monitor sees
 * DeviceReady, it either stores a local firmware upgrade log or activates the device, reads NTC
 * usage and the firmware revision, and checks that revision against a locally stored upgrade
 * table, which can lead to OTA and image downloads. baseDevice, deviceMonitor and
 * deviceFirmwareVersion are mutable properties shared by doWork and the asynchronous callbacks.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.DeviceCharacteristic
import com.dorrefen.bluetooth.DeviceMonitor
import com.dorrefen.bluetooth.DeviceService
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.MangoApp
import com.dorrefen.common.model.MangoConnect
import com.dorrefen.common.model.MangoDevice
import com.dorrefen.common.model.MangoMobile
import com.dorrefen.common.model.MangoOperate
import com.dorrefen.common.model.MangoUser
import com.dorrefen.common.model.RequestOtaUpgradeLogModelItem
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.model.Upgrade
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.common.utils.FaqOtaUtils
import com.dorrefen.common.utils.OtaUtils
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.OtaRecordLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordFaq202LoopReadNtcUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordLogMangoUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.VersionUtil
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getInterceptedProductType
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readFirmwareTargetVersionFromLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * repository and devicesRepository are two separate injected DevicesRepository parameters.
 * repository serves device lookup, scan state and scan cancelling, while devicesRepository serves
 * the user's saved devices and activation writes.
 */
class ConnectDevicesUseCase @Inject constructor(
    private val repository: DevicesRepository,
    private val context: Context,
    private val otaRepository: OtaRepository,
    private val getDeviceOtaFileUseCase: GetDeviceOtaFileUseCase,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val faqRepository: FaqRepository,
    private val recordLogMangoUseCase: RecordLogMangoUseCase,
    private val otaRecordLogUseCase: OtaRecordLogUseCase,
    private val devicesRepository: DevicesRepository,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val recordFaq202LoopReadUseCase: RecordFaq202LoopReadNtcUseCase
) :
    SuspendUseCase<ConnectDevicesUseCase.Params, Unit>() {

    /**
     * Replaced at the start of every doWork. Connecting, monitor registration, disconnecting and
     * the OTA status check all go through it, and those calls do nothing while it is null.
     */
    var baseDevice: BaseDevice? = null
    /**
     * connectPage and functionName are only copied into log records. connectionStateblock is
     * called from IO coroutines and also directly from scan, monitor and read callbacks, so it
     * should not rely on any particular thread.
     */
    data class Params(
        var connectPage: ConnectPage? = null,
        var functionName: String? = null,
        val device: Device,
        val connectionStateblock: (state: ConnectionState) -> Unit
    )

    companion object {
        /**
         * Passed to the scan rule with fuzzy name matching on, so the scan reports devices whose
         * names contain either entry. A name of "TNT" also makes a device eligible as a target
         * when the requested MAC does not match.
         */
        val SCAN_DEVICE_NAME_LIST = arrayOf(
            "TNT", "FAQ"
        )
    }

    /**
     * 设备型号
     */
    val systemModel: String
        get() = Build.MODEL

    /**
     * 设备品牌
     */
    val deviceBrand: String
        get() = Build.BRAND
    /**
     * Combined with brand and model in the OTA and connection log records.
     */
    val systemVersion: String
        get() = Build.VERSION.RELEASE
    /**
     * Returns once the scan has started or the ready state has been reported. Results from a scan
     * arrive later, through the scan callback and then the monitor registered at the end.
     */
    override suspend fun doWork(params: Params) {
        baseDevice = repository.getBleDevice(params.device)


        // Only connection state changes are handled; every other monitor hook is left empty.
        val deviceMonitor: DeviceMonitor = object : DeviceMonitor {
            override val servicesUpdated: ((List<DeviceService>) -> Unit)
                get() = { }
            override val connectionStateChanged: ((ConnectionState) -> Unit)
                get() = { state ->
                    when (state) {
                        // DeviceReady is not passed straight to the caller: the follow-up work
                        // runs on an IO coroutine first, and if baseDevice is null nothing is
                        // reported at all.
                        ConnectionState.DeviceReady ->
                            scope.launch(Dispatchers.IO) {
                                baseDevice?.let {
                                    // When no GATT characteristic fff1 is found, DeviceReady is
                                    // reported at once and the local upgrade log is saved, with no
                                    // activation write and no firmware read.
                                    if (isChangeA2B(it.bleDevice)) {
                                        params.connectionStateblock.invoke(state)
                                        saveLocalFirmwareUpgradeLog(params.device, it.bleDevice)
                                    } else {
                                        // Otherwise the activation write must succeed before
                                        // anything else happens. If that write fails, no state
                                        // reaches the caller from this branch.
                                        activateDevice(params.device) {
                                            scope.launch(Dispatchers.IO) {
                                                readUsageNTCLog(params)
                                                // The caller's final state comes from done, so it
                                                // can be ConnectedNeedOTA rather than DeviceReady.
                                                // The upgrade entry passed to done is dropped here.
                                                readFirmwareRevision(params, it.bleDevice) { state, firmwareVersionBean ->

                                                    params.connectionStateblock.invoke(state)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        else -> params.connectionStateblock.invoke(state)
                    }
                }
            override val characteristicUpdated: ((DeviceCharacteristic) -> Unit)
                get() = { }
            override val readFailed: ((Int) -> Unit)
                get() = { }
            override val writeFailed: ((Int) -> Unit)
                get() = { }
            override val notifyFailed: ((Int) -> Unit)
                get() = { }
            override val notifyChanged: ((DeviceCharacteristic) -> Unit)
                get() = { }
        }
        // Kept as a property so that registerMonitor and unregisterMonitor act on this same
        // instance. It has to be assigned before the registerMonitor call at the end of doWork.
        this.deviceMonitor = deviceMonitor


        // Checks the connection by the resolved device's address, so an existing connection skips
        // scanning completely.
        val bleDevice = BleManager.getInstance().isConnected(baseDevice?.address)
        if (bleDevice) {
            Log.d("ConnectDevicesUseCase", "DeviceReady  " + params.device.mac)
            // This path skips the monitor's DeviceReady handling, so no activation, NTC read or
            // firmware check runs for an already connected device.
            params.connectionStateblock.invoke(ConnectionState.DeviceReady)
        } else {
            // Runs only before a new scan. The new monitor is added by registerMonitor after the
            // scan has been started.
            baseDevice?.clearMonitor()
            // The scan stops after 30000 ms, that is 30 seconds, if it has not been stopped
            // earlier.
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setScanTimeOut(30000)
                .setDeviceName(true, *SCAN_DEVICE_NAME_LIST)
                .build()
            if (scanRuleConfig != null) {
                BleManager.getInstance().initScanRule(scanRuleConfig)
            }

            BleManager.getInstance().scan(
                object : BleScanCallback() {
                    override fun onScanStarted(success: Boolean) {}

                    // Every scan result, matching or not, produces its own "search" log request.
                    override fun onScanning(bleDevice: BleDevice) {

                        Log.d(
                            "ConnectDevicesUseCase",
                            "onScanning" + bleDevice.name + bleDevice.mac
                        )
                        recordLogUseFun(
                            bleDevice.name,
                            bleDevice.mac,
                            params,
                            "search", "onScanning", null
                        )
                        // With a requested MAC, a result is taken on an exact MAC match, on either
                        // of two fixed MACs, or on a case-insensitive name "TNT"; any other result
                        // is logged and skipped. For example, a result named "FAQ-1" with a
                        // different MAC is ignored and the scan goes on.
                        if (!params.device.mac.isNullOrBlank()) {
                            if (bleDevice.mac == params.device.mac) {
                                Log.d(
                                    "ConnectDevicesUseCase",
                                    "bleDevice.mac == params.device.mac onScanning" + bleDevice.name + bleDevice.mac
                                )
                                // Scanning stops before connecting, and the scanned BleDevice
                                // replaces the one held by baseDevice, so connectSuspend uses the
                                // fresh scan result.
                                this@ConnectDevicesUseCase.stopScanning()

                                this@ConnectDevicesUseCase.baseDevice?.bleDevice = bleDevice
                                // The connection is started on the main dispatcher.
                                scope.launch(Dispatchers.Main) {
                                    connectDevice(bleDevice, params)
                                }
                            } else if ("12:D0:AD:0A:D0:AD" == bleDevice.mac || "05:D0:AD:0A:D0:AD" == bleDevice.mac || "TNT".equals(
                                    bleDevice.name,
                                    true
                                )
                            ) {
                                Log.d(
                                    "ConnectDevicesUseCase",
                                    "FAQ_OTA_MAC_101 FAQ_OTA_MAC_102 " + bleDevice.name + bleDevice.mac
                                )
                                this@ConnectDevicesUseCase.stopScanning()

                                this@ConnectDevicesUseCase.baseDevice?.bleDevice = bleDevice
                                scope.launch(Dispatchers.Main) {
                                    connectDevice(bleDevice, params)
                                }
                            } else {
                                Log.d(
                                    "ConnectDevicesUseCase",
                                    "else onScanning" + bleDevice.name + bleDevice.mac
                                )
                            }
                        } else {
                            // With no requested MAC, the first result the name filter lets through
                            // is taken as the target.
                            Log.d(
                                "ConnectDevicesUseCase",
                                "isNullOrBlank onScanning" + bleDevice.name + bleDevice.mac
                            )

                            this@ConnectDevicesUseCase.stopScanning()

                            this@ConnectDevicesUseCase.baseDevice?.bleDevice = bleDevice
                            scope.launch(Dispatchers.Main) {
                                connectDevice(bleDevice, params)
                            }
                        }
                    }

                    // If the scan finishes or times out without a match, no state is sent to the
                    // caller.
                    override fun onScanFinished(scanResultList: List<BleDevice>) {}

                    // A scan failure is logged with its error code and published as
                    // ScanState.Error on scanStateFlow. connectionStateblock is not called here.
                    override fun onScanFailed(errorCode: Int) {

                        recordLogUseFun(
                            params.device.name,
                            params.device.mac,
                            params,
                            "search", "onScanFailed errorCode=" + errorCode, "errorCode=" + errorCode
                        )

                        repository.scanStateFlow.value = ScanState.Error(errorCode)

                    }
                }
            )
        }
        // Runs on both paths, after the already-connected report or after the scan has started.
        registerMonitor()
    }

    private suspend fun readUsageNTCLog(params: Params) {
        // The NTC loop read is recorded only for FAQ2-series devices.
        if (params.device.isFAQ2Series) {
            recordFaq202LoopReadUseCase.invoke(RecordFaq202LoopReadNtcUseCase.Params(params.device))
        }
    }

    /**
     * 根据配置表判断设备是否充电
     */
    private fun checkCharging(bleDevice: BleDevice, device: Device): Boolean {
        // Picks the product's firmware entry whose softwareVersion equals device.firmware, or null
        // if none matches, and parses the scanned device's battery data against it. Only a status
        // of exactly "CHARGING" counts as charging.
        val productLists = context.getInterceptedProductType(device)
        val deviceBatteryInfo = DeviceBatteryInfo(bleDevice)
        deviceBatteryInfo.parseBatteryInfo(productLists?.productFirmwareVersionList?.find { it.softwareVersion == device.firmware })
        return deviceBatteryInfo.status == "CHARGING"
    }

    private suspend fun connectDevice(bleDevice: BleDevice, params: Params) {
        // A charging device is never connected: Charging is reported and the method returns.
        if (checkCharging(bleDevice, params.device)) {
            params.connectionStateblock.invoke(ConnectionState.Charging)
            return
        } else {
            // The hooks of this GATT callback are empty, so this call never invokes
            // connectionStateblock. Later states reach the caller only through deviceMonitor.
            baseDevice?.connectSuspend(object : BleGattCallback() {
                override fun onStartConnect() {}

                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {}

                override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {}

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {}
            })
        }
    }

    private suspend fun saveLocalFirmwareUpgradeLog(device: Device, bleDevice: BleDevice) {

        // Prefers the user's saved device with the same MAC as the connected device and falls back
        // to the requested device. A null name becomes an empty string.
        val userDevice = devicesRepository.usersDevices.value.firstOrNull {
            it.mac == bleDevice.mac
        } ?: device
        val deviceName = userDevice.name ?: ""
        val fileName = FaqOtaUtils.getRawOtaFileName(deviceName)
        // A log is written only when a raw OTA file name exists for this device name. Its version
        // comes from that file name, with the source tag "device_fm_popup" and the flag set to
        // true.
        if (fileName.isNotEmpty()) {
            val version = FaqOtaUtils.getOtaVersionByFileName(fileName)
            otaRepository.saveFirmWareUpgradeLog(
                FirmwareUpgradeLog(
                    bleDevice.mac,
                    "",
                    version,
                    "",
                    "",
                    0,
                    "device_fm_popup",
                    true,
                    fileName,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Returns true unless some service has a characteristic whose UUID string equals fff1 in the
     * standard Bluetooth base form. It also returns true when the service list is null or empty.
     * UUID.toString gives lowercase text, which matches the lowercase literal.
     */
    private fun isChangeA2B(bleDevice: BleDevice): Boolean {
        val gattServices = BleManager.getInstance().getBluetoothGattServices(bleDevice)
        var isChangeA2B = true
        if (!gattServices.isNullOrEmpty()) {
            for (service in gattServices) {
                val characteristics = service.characteristics
                val uuidList = characteristics.map { it.uuid.toString() }
                if (uuidList.contains("0000fff1-0000-1000-8000-00805f9b34fb")) {
                    isChangeA2B = false
                    break
                }
            }
        }
        return isChangeA2B
    }

    private suspend fun updateDeviceInfo(device: Device, latestFirmwareVersion: String) {
        // Changes the caller's Device object in place, then posts event code 29 carrying that same
        // object.
        device.firmware = latestFirmwareVersion
        val event = CommonEvent(
            29,
            device
        )
        CommonRxBus.send(
            event
        )
    }

    /**
     * Set only by a successful, non-empty revision read. It is kept across doWork calls, and the
     * upgrade lookup does nothing while it is null.
     */
    var deviceFirmwareVersion: String? = null
    private suspend fun getLatestFirmwareVersion(
        device: Device,
        bleDevice: BleDevice,
        done: (state: ConnectionState, fimwareVersionBean: Upgrade?) -> Unit
    ) {


        // If no version has been read, done is never called from here.
        deviceFirmwareVersion?.let { deviceFirmwareVersion ->
            val data = readFirmwareTargetVersionFromLocal(context)
            // Finds the upgrade entry whose sourceSoftwareVersion equals the version read from the
            // device. If there is no entry, the caller gets DeviceReady with no entry.
            val firmwareVersionBean =
                data?.upgrades?.find { it?.sourceSoftwareVersion == deviceFirmwareVersion }

            if (firmwareVersionBean != null) {
                // canUpgrade 3 reports DeviceReady and deletes the upgrade log for the MAC, using
                // device.mac or else the scanned MAC. Every other value goes through verifyOsFile.
                if (firmwareVersionBean.canUpgrade == 3) {
                    done?.invoke(ConnectionState.DeviceReady, firmwareVersionBean)
                    otaRepository.deleteFirmwareUpgradeLogByMac(device.mac ?: bleDevice.mac)
                } else {
                    // Maps the file check to a state. canUpgrade 1 or 2 with the file ready gives
                    // ConnectedNeedOTA; any other combination gives DeviceReady. For example,
                    // canUpgrade 2 with a matching MD5 gives ConnectedNeedOTA, and canUpgrade 0
                    // gives DeviceReady.
                    var finishCallback: (Boolean) -> Unit =
                        { isNeedUpgrade: Boolean ->
                            if (firmwareVersionBean.canUpgrade == 1 ||
                                firmwareVersionBean.canUpgrade == 2
                            ) {
                                if (isNeedUpgrade) {
                                    done?.invoke(ConnectionState.ConnectedNeedOTA, firmwareVersionBean)
                                } else {
                                    // 没需要强更的操作，直接返回正常连接成功状态
                                    done?.invoke(ConnectionState.DeviceReady, firmwareVersionBean)
                                }
                            } else {
                                // 没需要强更的操作，直接返回正常连接成功状态
                                done?.invoke(ConnectionState.DeviceReady, firmwareVersionBean)
                            }
                        }
                    verifyOsFile(device, bleDevice, firmwareVersionBean, finishCallback)
                }
            } else {
                done?.invoke(ConnectionState.DeviceReady, null)
            }
        }
    }

    private suspend fun verifyOsFile(
        device: Device,
        bleDevice: BleDevice,
        firmwareVersionBean: Upgrade?,
        finishCallback: (Boolean) -> Unit
    ) {

        // No upgrade entry means no file is needed: false is reported and the stored log is
        // deleted.
        if (firmwareVersionBean == null) {
            finishCallback(false)
            otaRepository.deleteFirmwareUpgradeLogByMac(device.mac ?: bleDevice.mac)
            return
        }
        // appVersionAndroid 是告诉升级此 OS 适配的最低版本号（不是此 OS 对应的 APP 版本号）
        val targetFirmwareVersion = firmwareVersionBean.targetFirmwareVersion
        // The download URL and the expected MD5 both come from the entry's target firmware
        // version.
        val downloadUrl = targetFirmwareVersion?.binLink
        val downloadVerify = targetFirmwareVersion?.downloadVerify
        val appVersion = AppUtils.getVersionName(context)
        // A result of -1 means the installed app is below appVersionAndroid. A missing value is
        // compared as an empty string.
        val appVersionCompare =
            VersionUtil.compareVersions(
                appVersion,
                firmwareVersionBean.appVersionAndroid ?: ""
            )
        /*
         * 没有下载地址或当前 APP 版本低于此 OS 适配的最低版本时不升级
         */
        if (downloadUrl.isNullOrBlank() || appVersionCompare == -1
        ) {
            // In this case false is reported before the log is deleted, so the caller gets
            // DeviceReady.
            finishCallback?.invoke(false)
            otaRepository.deleteFirmwareUpgradeLogByMac(device.mac ?: bleDevice.mac)
            return
        }
        // The local path is derived from the URL's file name, so a re-download overwrites the same
        // file.
        val fileName = FaqOtaUtils.getOtaFileName(downloadUrl)
        val toFile: File = getDeviceOtaFileUseCase.invoke(
            GetDeviceOtaFileUseCase.Params(fileName)
        )
        // The MD5 of the file currently at that path is compared with downloadVerify below.
        val md5 = FaqOtaUtils.getFileMD5(toFile)

        // When the local file's MD5 differs from downloadVerify (case ignored), the file is
        // downloaded again into the same location. On that path finishCallback(true) only comes
        // from onDownloadCompleted, and a failed download reports false.
        if (!md5.equals(downloadVerify, true)) {
            // Start and progress events are ignored. Only completion or an error answers the
            // waiting finishCallback.
            val downloadProgressListener = object : DownloadListener() {
                override fun onDownloadStart() {}

                override fun onDownloadProgress(progress: Int) {}

                override fun onDownloadCompleted(filePath: String) {
                    finishCallback(true)
                }

                override fun onDownloadError(msg: String) {
                    finishCallback(false)
                }
            }
            val params = DownloadFileUseCase.Params(
                downloads = downloadUrl, destFile = toFile, onProgress = downloadProgressListener
            )
            downloadFileUseCase.invoke(params)
        } else {
            finishCallback?.invoke(true)
        }
        // The upgrade log is saved after either MD5 branch, so it is written whether the file
        // already matched or a download was started.
        otaRepository.saveFirmwareUpgradeLog2(device.mac ?: bleDevice.mac, firmwareVersionBean)
        // The product index image is fetched into the same OTA file store only when it is missing.
        // This can run after finishCallback has already reported a state.
        val images = context.getInterceptedProductType(
            device
        )?.productIndexPageSymbol
        if (!images.isNullOrEmpty()) {
            val imgFileName = OtaUtils.getOtaFileName(images)
            val file = getDeviceOtaFileUseCase.invoke(
                GetDeviceOtaFileUseCase.Params(imgFileName)
            )
            if (!file.isFileExists()) {
                downloadFileUseCase.invoke(
                    DownloadFileUseCase.Params(
                        downloads = images, destFile = file, onProgress = null
                    )
                )
            }
        }
    }

    var deviceMonitor: DeviceMonitor? = null
    /**
     * The firmware revision is read over BLE and decoded as UTF-8. An empty result or a failed
     * read reports DeviceReady with no upgrade entry, so every completed read ends with a state
     * for the caller.
     */
    suspend fun readFirmwareRevision(
        params: Params,
        bleDevice: BleDevice,
        done: (state: ConnectionState, fimwareVersionBean: Upgrade?) -> Unit
    ) {
        val device = params.device
        faqRepository.readSoftVersion(device,
            object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray) {
                    val version = String(data, Charsets.UTF_8)
                    if (version.isNotEmpty()) {
                        deviceFirmwareVersion = version
                        // The device update and the upgrade lookup run on an IO coroutine because
                        // both are suspend calls inside a plain callback.
                        scope.launch(Dispatchers.IO) {
                            updateDeviceInfo(device, version)
                            getLatestFirmwareVersion(device, bleDevice, done)
                        }
                    } else {
                        done?.invoke(ConnectionState.DeviceReady, null)
                    }
                }

                override fun onReadFailure(exception: BleException) {
                    done?.invoke(ConnectionState.DeviceReady, null)
                }
            })
    }


    suspend fun isActivateStatus(device: Device?): Boolean {
        // Looks up a fresh BaseDevice from the repository instead of using baseDevice. It returns
        // false for a null device or when no device is found.
        return device?.let { repository.getBleDevice(it)?.isActivate } ?: false
    }


    suspend fun isOtaStatus(device: Device?): Boolean {
        // The current baseDevice's OTA status takes priority; the repository is asked only when
        // baseDevice is null.
        return baseDevice?.getInOTAStatus() ?: device?.let { repository.getBleDevice(it)?.getInOTAStatus() } ?: false
    }

    /**
     * Uses the monitor stored by the latest doWork, so unregisterMonitor removes the same
     * instance.
     */
    fun registerMonitor() {
        baseDevice?.registerMonitor(deviceMonitor)
    }

    fun unregisterMonitor() {
        baseDevice?.unregisterMonitor(deviceMonitor)
    }

    fun disconnect() {
        baseDevice?.disconnect()
    }

    /**
     * Coroutines launched here are not tied to any lifecycle and keep running after the caller is
     * gone.
     */
    val scope = GlobalScope

    fun stopScanning() {
        repository.cancelScan()
    }

    /**
     * 记录Ota升级日志
     */
    fun addProductOtaUpgradeLog(
        params: Params, bleDevice: BleDevice, method: String,
        status: String,
        statusDescribe: String,
        remark: String
    ): Job = scope.launch {

        // Missing values are sent as the text "null". oldVersion comes from
        // params.device.firmware, which updateDeviceInfo may already have replaced with the
        // version read from the device.
        val logModelItem = RequestOtaUpgradeLogModelItem(
            groupVersion = CommonLibConfig.groupVersion.value ?: "",
            createData = System.currentTimeMillis().toString(),
            androidVersion = ApiConstans.VERSION_NAME,
            deviceBluetoothName = bleDevice.name ?: "null",
            deviceMacAddress = bleDevice.mac ?: "null",
            type = method,
            newVersion = faqRepository.getDeviceVersion(params.device) ?: "null",
            oldVersion = params.device.firmware ?: "null",
            modelName = "$deviceBrand$systemModel",
            android = systemVersion,
            osProductId = params.device.osProductId ?: "null",
            remark = remark,
            productSerialNumber = params.device.serialNumber ?: "null",
            status = status,
            statusRemarks = statusDescribe,
            userId = commonEventDisposeUtils.commonUserInterface?.userid ?: "null"
        )

        // The launched Job is returned so that the caller can wait for or cancel the upload.
        otaRecordLogUseCase(OtaRecordLogUseCase.Params(logModelItem))
    }

    /**
     * 上传设备连接相关日志
     * deviceName:扫描到的设备名称
     * deviceMac:设备的mac地址
     * recordType:记录的操作类型
     * connectStatus:连接时候描述连接状态
     * errorValue:错误描述
     */
    private fun recordLogUseFun(
        deviceName: String?,
        deviceMac: String?,
        params: Params,
        recordType: String,
        connectStatus: String?,
        errorValue: String?
    ) {
        // One millisecond timestamp string is used both as the user's Time and as the record time.
        val time = System.currentTimeMillis().toString()
        // DeviceId falls back to the resolved device's address when the requested device has no
        // MAC.
        val mangoDevice =
            MangoDevice(
                DeviceName = params.device.name,
                DeviceVersion = params.device.firmware,
                DeviceId = params.device.mac ?: baseDevice?.address,
                DeviceModel = params.device.serialNumber
            )
        val mangoUser =
            MangoUser(
                Time = time,
                UserId = commonEventDisposeUtils.commonUserInterface?.userid ?: ""
            )
        val mangoConnect =
            MangoConnect(
                module = params.connectPage?.value,
                status = connectStatus,
            )
        // The operate section carries the caller's functionName as its type and the record kind,
        // such as "search", as its status.
        val mangoOperate =
            MangoOperate(
                type = params.functionName,
                status = recordType,
            )
        val mangoApp =
            MangoApp(
                groupVersion = CommonLibConfig.groupVersion.value ?: "",
                versionNo = ApiConstans.VERSION_NAME,
            )

        val mangoModel = RequestRecordLogMangoModel.deviceCreate(
            mangoUser,
            time,
            mangoDevice,
            null,
            connect = mangoConnect,
            operate = mangoOperate,
            app = mangoApp,
            mobile = MangoMobile(
                phoneModel = "$deviceBrand$systemModel",
                phoneVersion = systemVersion,
                phoneType = "android"
            )
        )

        // The upload is launched without waiting, so logging never delays the scan callback.
        GlobalScope.launch {
            recordLogMangoUseCase.invoke(RecordLogMangoUseCase.Params(mangoModel))
        }
    }

    suspend fun activateDevice(device: Device, finishCallback: () -> Unit) {
        // finishCallback runs only when the activation write succeeds; a failed write calls
        // nothing.
        devicesRepository.activateDevice(device, callback = object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                finishCallback()
            }

            override fun onWriteFailure(exception: BleException?) {}
        })
    }
}
