/*
 * Connects a stored Device over BLE and reports progress only through the caller's ConnectionState
 * callback, then checks the connected device's firmware against a local upgrade list. doWork
 * resolves baseDevice from the repository, builds a DeviceMonitor, and then either reports
 * DeviceReady at once, scans for a matching advertiser, or connects to a supplied BleDevice. When
 * services are discovered, the GATT layout decides the next step. One path swaps in a Luna4Plus
 * and reports ready; the other reads the firmware revision, stores an upgrade log, and verifies or
 * downloads the OTA file before reporting. baseDevice, deviceMonitor and deviceFirmwareVersion are
 * shared mutable fields, so the monitor, disconnect and OTA-status helpers act on whatever the
 * latest doWork or transformLuna4Plus assigned. Upgrade-log reads, writes and deletes go to the
 * FAQ repository or the general OTA repository, chosen by isFAQSeriesChild.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Build
import android.text.TextUtils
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
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.DeviceCharacteristic
import com.dorrefen.bluetooth.DeviceMonitor
import com.dorrefen.bluetooth.DeviceService
import com.dorrefen.bluetooth.luna3.luna4.Luna4Plus
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.ConnectFunction
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.MangoApp
import com.dorrefen.common.model.MangoConnect
import com.dorrefen.common.model.MangoDevice
import com.dorrefen.common.model.MangoMobile
import com.dorrefen.common.model.MangoOperate
import com.dorrefen.common.model.MangoUser
import com.dorrefen.common.model.ProductFirmwareVersionListBean
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.model.Upgrade
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FaqOtaUtils
import com.dorrefen.common.utils.OtaUtils
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.VersionUtil
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getInterceptedProductType
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readFirmwareTargetVersionFromLocal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * repository and devicesRepository have the same type; doWork resolves BaseDevice instances
 * through repository, while firmware, serial, activation, scan-cancel and user-device lookups go
 * through devicesRepository.
 */
class ConnectDevicesUseCase @Inject constructor(
    private val repository: DevicesRepository,
    private val recordLogMangoUseCase: RecordLogMangoUseCase,
    internal val context: Context,
    internal val devicesRepository: DevicesRepository,
    private val getDeviceOtaFileUseCase: GetDeviceOtaFileUseCase,
    private val downloadFileUseCase: DownloadFileUseCase,

    private val getFirmwareVersionUseCase: GetFirmwareVersionUseCase,
    private val otaRecordLogUseCase: OtaRecordLogUseCase,
    private val otaRepository: OtaRepository,
    private val faqOtaRepository: com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.OtaRepository,

    val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val bluetoothProvider: BluetoothProvider,
    private val writeUtcTimestampUseCase: WriteUtcTimestampUseCase,
) : SuspendUseCase<ConnectDevicesUseCase.Params, Unit>() {

    /**
     * connectionStateblock is the only way results reach the caller, and it may fire after doWork
     * has returned, from BLE callbacks or from coroutines. connectPage and functionName only
     * affect the scan rule and telemetry; bleDevice, when set, skips scanning.
     */
    data class Params(
        var connectPage: ConnectPage? = null,
        var functionName: String? = null,
        val device: Device,
        val bleDevice: BleDevice? = null,
        val connectionStateblock: (ConnectionState) -> Unit,
    )

    /**
     * Reassigned on every doWork, and replaced by a Luna4Plus in transformLuna4Plus; when it is
     * null, the safe calls make monitor registration, disconnect and the scan-callback updates do
     * nothing.
     */
    var baseDevice: BaseDevice? = null

    /**
     * Coroutines launched here are not tied to the caller's lifecycle, so firmware checks,
     * connects and telemetry keep running after the caller is gone.
     */
    val scope = GlobalScope
    /**
     * registerMonitor and unregisterMonitor both pass this same instance, so an unregister removes
     * the monitor that the last doWork built only if baseDevice is still the device it was
     * registered on.
     */
    var deviceMonitor: DeviceMonitor? = null

    /**
     * Written only by a successful firmware read; getLatestFirmwareVersion returns without calling
     * back while it is still null.
     */
    var deviceFirmwareVersion: String? = null

    /**
     * Returns as soon as the scan or connect has been started; the outcome (DeviceReady, Charging,
     * DeviceNotFound, Unpair) arrives later through params.connectionStateblock.
     */
    override suspend fun doWork(params: Params) {
        // Without a MAC, the device is resolved by trying the product's bluetooth names in order.
        // If none resolves, baseDevice is left null.
        if (params.device.mac.isNullOrBlank()) {
            // Cleared first so a device resolved by an earlier call is not reused when none of
            // this product's names resolves.
            baseDevice = null
            val intercepted = context.getInterceptedProductType(params.device)
            if (intercepted != null) {
                intercepted.productBluetoothName?.let { names ->
                    // The first bluetooth name that resolves to a known device wins
                    for (name in names) {
                        val device = repository.getBleDeviceByName(name)
                        if (device != null) {
                            baseDevice = device
                            break
                        }
                    }
                }
            }
        } else {
            // With a MAC, the lookup is a single repository call and may still yield null.
            baseDevice = repository.getBleDevice(params.device)
        }
        // Maps low-level states to caller states: Connecting is only logged, Disconnected is
        // reported as Unpair, ServicesDiscovered starts the post-connect work, and every other
        // state is ignored.
        deviceMonitor = object : DeviceMonitor {
            override val connectionStateChanged: (ConnectionState) -> Unit = { state ->
                when (state) {
                    ConnectionState.Connecting -> Log.d(
                        "scannedde", "onConnecting Please do not operate the device.Thank you!  "
                    )

                    ConnectionState.Disconnected -> params.connectionStateblock(ConnectionState.Unpair)

                    // Does nothing when baseDevice or its bleDevice is null, so the caller then
                    // never gets DeviceReady from this branch.
                    ConnectionState.ServicesDiscovered -> baseDevice?.bleDevice?.let { bleDevice ->
                        Log.d("scannedde", "onServicesDiscovered  ${params.device.name}")
                        // isChangeA2B is true when no discovered service has the FFF1
                        // characteristic; that path reports DeviceReady only after the firmware
                        // read and upgrade check finish on IO.
                        if (isChangeA2B(bleDevice)) {
                            scope.launch(Dispatchers.IO) {
                                readFirmwareRevision(params, bleDevice) { state, _ ->
                                    params.connectionStateblock(state)
                                }
                            }
                        } else {
                            // baseDevice becomes a new Luna4Plus before DeviceReady is sent, so
                            // code that reads baseDevice after the callback sees the replacement.
                            transformLuna4Plus(bluetoothProvider, bleDevice)
                            params.connectionStateblock(ConnectionState.DeviceReady)
                        }
                    }

                    else -> {}
                }
            }
            override val servicesUpdated: (List<DeviceService>) -> Unit = {}
            override val characteristicUpdated: (DeviceCharacteristic) -> Unit = {}
            override val notifyChanged: (DeviceCharacteristic) -> Unit = {}
            override val readFailed: (Int) -> Unit = {}
            override val notifyFailed: (Int) -> Unit = {}
            override val writeFailed: (Int) -> Unit = {}
        }
        // An existing connection skips scanning entirely; registerMonitor at the end still runs.
        if (BleManager.getInstance().isConnected(baseDevice?.address)) {
            params.connectionStateblock(ConnectionState.DeviceReady)
        } else {
            // Old monitors are cleared and every BLE link is dropped so that only the device
            // connected below stays connected.
            baseDevice?.clearMonitor()
            BleManager.getInstance().disconnectAllDevice()

            if (params.bleDevice == null) {
                // A running scan is cancelled before a new rule is set and a new scan starts.
                BleManager.getInstance().cancelScan()
                var ruleConfg: BleScanRuleConfig? = null
                val interceptedProductType = context.getInterceptedProductType(
                    params.device,
                )

                // Registration, or a product with a bluetooth-name list, gets a scan timeout of
                // 30000; otherwise ruleConfg stays null, initScanRule is skipped and BleManager
                // keeps its current rule.
                if (params.functionName == ConnectFunction.RegistrationFunctionNameFiled.value) {
                    ruleConfg = BleScanRuleConfig.Builder().setScanTimeOut(30000).build()
                } else if (interceptedProductType != null) {
                    interceptedProductType.productBluetoothName?.let {
                        ruleConfg = BleScanRuleConfig.Builder().setScanTimeOut(30000).build()
                    }
                }
                ruleConfg?.let { scanRule ->
                    BleManager.getInstance().initScanRule(scanRule)
                }
                BleManager.getInstance().scan(object : BleScanCallback() {
                    override fun onScanning(result: BleDevice?) {
                        if (result == null) return
                        val mac = result.mac
                        val name = result.name
                        // Matches by advertised name in the product's name list, or by MAC
                        // ignoring case; for example, a stored "AA:BB:CC:DD:EE:FF" matches an
                        // advertised "aa:bb:cc:dd:ee:ff".
                        if (interceptedProductType?.productBluetoothName?.contains(name) == true ||
                            (mac != null && mac.equals(params.device.mac, true))
                        ) {
                            // The first match wins: it becomes baseDevice's bleDevice, scanning
                            // stops, and the connect runs on the Main dispatcher.
                            baseDevice?.bleDevice = result
                            BleManager.getInstance().cancelScan()
                            scope.launch(Dispatchers.Main) {
                                connectDevice(result, params)
                            }
                        }
                    }

                    override fun onScanFinished(result: List<BleDevice>) {
                        // Any outcome other than DeviceReady when the scan ends is reported as
                        // DeviceNotFound, and baseDevice's state is set to match.
                        if (baseDevice?.connectionState != ConnectionState.DeviceReady) {
                            baseDevice?.connectionState = ConnectionState.DeviceNotFound
                            params.connectionStateblock(ConnectionState.DeviceNotFound)
                        }
                    }

                    override fun onScanStarted(success: Boolean) {
                    }
                })
            } else {
                // A supplied BleDevice is connected directly, with no name or MAC check against
                // params.device.
                baseDevice?.bleDevice = params.bleDevice
                scope.launch(Dispatchers.Main) {
                    connectDevice(params.bleDevice, params)
                }
            }
        }
        registerMonitor()
    }

    /**
     * Parses battery info with the firmware-list entry whose softwareVersion equals
     * device.firmware (null when none matches) and is true only for the status "CHARGING".
     */
    private fun checkCharging(bleDevice: BleDevice, device: Device): Boolean {
        //是否在充电
        val deviceBatteryInfo = DeviceBatteryInfo(bleDevice)
        val deviceProduct =
            context.getInterceptedProductType(
                device,
            )
        var productFirmwareVersionListBean: ProductFirmwareVersionListBean? = null
        productFirmwareVersionListBean = deviceProduct?.productFirmwareVersionList?.find {
            it.softwareVersion == device.firmware
        }
        deviceBatteryInfo.parseBatteryInfo(productFirmwareVersionListBean)
        return deviceBatteryInfo.status == "CHARGING"
    }

    /**
     * 连接设备
     */
    private suspend fun connectDevice(bleDevice: BleDevice, params: Params) {
        // A charging device is reported as Charging and no connection is attempted.
        if (checkCharging(bleDevice, params.device)) {
            params.connectionStateblock(ConnectionState.Charging)
        } else {
            Log.d("scannedde", "connectDevice  ${params.device.name} ${params.device.mac}")
            //连接
            baseDevice?.connectSuspend(object : BleGattCallback() {
                override fun onStartConnect() {
                }

                override fun onConnectFail(device: BleDevice?, exception: BleException?) {
                    // 不作处理
                }

                override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    Log.d("scannedde", "connectSuccess  ${params.device.name}")
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int,
                ) {
                }
            })
        }
    }

    /**
     * 查询激活状态
     */
    suspend fun isActivateStatus(device: Device): Boolean? {
        // Always a fresh repository lookup, ignoring baseDevice; null when the device is not
        // found.
        return repository.getBleDevice(device)?.isActivate
    }

    /**
     * 查询当前状态:OTA状态
     */
    suspend fun inOTAStatus(device: Device): Boolean? {
        // The current baseDevice wins; the repository is consulted only when baseDevice or its
        // status is null.
        return baseDevice?.getInOTAStatus() ?: repository.getBleDevice(device)?.getInOTAStatus()
    }

    /**
     * Returns true also when the service list is null or empty; it returns false only when at
     * least one service has the FFF1 characteristic.
     */
    internal fun isChangeA2B(bleDevice: BleDevice): Boolean {
        val bleManager = BleManager.getInstance()
        val serviceList = bleManager.getBluetoothGattServices(bleDevice)
        serviceList?.let { gattList ->
            if (gattList.isNotEmpty()) {
                // Any service exposing the FFF1 characteristic means no A2B switch
                gattList.forEach { service ->
                    val serviceStr =
                        service.characteristics.map { characteristics -> characteristics.uuid.toString() }
                    if (serviceStr.contains("0000fff1-0000-1000-8000-00805f9b34fb")) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 直接保存设备的版本升级信息等到表中
     */
    internal suspend fun saveLocalFirmwareUpgradeLog(device: Device, bleDevice: BleDevice) {
        //查询本地数据库,看有没有可以升级的信息
        val firmwareUpgradeLog = queryFirmwareUpgradeLog(device)
        //如果本地数据库有，就把mac地址替换了，并且保存，
        val fmUpgradeLog =
            if (firmwareUpgradeLog != null) {
                // Reuses the stored log but stamps it with the connected device's MAC and an empty
                // second field.
                FirmwareUpgradeLog(
                    bleDevice.mac,
                    "",
                    firmwareUpgradeLog.targetOtaVersion,
                    firmwareUpgradeLog.downloadUrl,
                    firmwareUpgradeLog.downloadVerify,
                    firmwareUpgradeLog.canUpgrade,
                    firmwareUpgradeLog.multiLanguageKey,
                    firmwareUpgradeLog.isLocal,
                    firmwareUpgradeLog.rawFileId,
                    firmwareUpgradeLog.releaseNotes,
                    firmwareUpgradeLog.platform,
                )
            } else {
                //如果表中没有，那么就读取下本地的排版配置文件看能不能匹配上设备来升级掉
                val (rawOtaFileName, targetOtaVersion) = if (device.isFAQ1Series || "TNT".equals(
                        device.name,
                        true,
                    )
                ) {
                    //当作FAQ设备升级
                    val tempDevice = devicesRepository.usersDevices.value?.find {
                        it.mac == bleDevice.mac
                    } ?: device
                    val rawOtaFileName = FaqOtaUtils.getRawOtaFileName(tempDevice.name ?: "")!!
                    if (rawOtaFileName.isNotEmpty()) {
                        val targetOtaVersion =
                            FaqOtaUtils.getOtaVersionByFileName(rawOtaFileName)
                        Log.d(
                            "OTAFile",
                            "Upgrade Local File Name:$rawOtaFileName | targetOtaVersion:$targetOtaVersion",
                        )
                        rawOtaFileName to targetOtaVersion
                    } else {
                        "" to ""
                    }

                } else {
                    //本地检测设备升级
                    val firmware = CommonLibConfig.userDeviceList.value?.find {
                        it.mac == bleDevice.mac
                    }?.firmware
                    val localFirmware =
                        OtaUtils.getRawOtaFileName(device, firmware, bleDevice.mac)
                    if (localFirmware != null) {
                        Log.d(
                            "OTAFile",
                            "Upgrade Local File Name:${localFirmware.key} | targetOtaVersion:${localFirmware.value}",
                        )
                        localFirmware.key to localFirmware.value
                    } else {
                        "" to ""
                    }
                }
                // A local log is created only when both the file name and target version are
                // non-empty; otherwise fmUpgradeLog is null and nothing is saved.
                if (!TextUtils.isEmpty(targetOtaVersion) && !TextUtils.isEmpty(rawOtaFileName)) {
                    Log.d(
                        "scannedde",
                        "saveLocalFirmwareUpgradeLog: ${bleDevice.name}   ${bleDevice.mac}   $targetOtaVersion",
                    )
                    // Builds a local-file log: isLocal is true, canUpgrade is 0, the URL and
                    // verify fields are empty, and the key is "device_fm_popup".
                    FirmwareUpgradeLog(
                        bleDevice.mac,
                        "",
                        targetOtaVersion!!,
                        "",
                        "",
                        0,
                        "device_fm_popup",
                        true,
                        rawOtaFileName!!,
                        null,
                        null,
                    )
                } else {
                    null
                }
            }

        fmUpgradeLog?.let {
            saveFirmWareUpgradeLog(device, fmUpgradeLog)
        }
    }

    /**
     * The read result is discarded here because the callback is empty.
     */
    fun readDeviceSerial(device: Device) {
        devicesRepository.readBleDeviceSerialNumber(
            device, {},
        )
    }

    /**
     * 读取设备固件版本号
     */
    suspend fun readFirmwareRevision(
        params: Params,
        bleDevice: BleDevice,
        callback: (
            state: ConnectionState, upgradeData: Upgrade?,
        ) -> Unit,
    ) {
        val device = params.device
        // On success, the bytes are decoded as a UTF-8 string (empty for null data) and stored.
        // Device info update, local log save and the latest-version check then run one after
        // another in a new coroutine. On failure, DeviceReady is reported with no upgrade.
        devicesRepository.readSoftVersion(
            device,
            object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    val firmwareVersion = data?.let { String(it) } ?: ""
                    deviceFirmwareVersion = firmwareVersion
                    scope.launch {
                        updateDeviceInfo(device, firmwareVersion)
                        saveLocalFirmwareUpgradeLog(device, bleDevice)
                        getLatestFirmwareVersion(device, bleDevice, callback)
                    }
                }

                override fun onReadFailure(exception: BleException?) {
                    callback(ConnectionState.DeviceReady, null)
                }
            },
        )
    }

    /**
     * Looks for the local upgrade entry whose sourceSoftwareVersion equals the firmware just read.
     * For example, firmware "1.2.0" picks the entry with source "1.2.0"; when no entry matches,
     * the result is DeviceReady with null.
     */
    private suspend fun getLatestFirmwareVersion(
        device: Device, bleDevice: BleDevice, callback: (ConnectionState, Upgrade?) -> Unit,
    ) {
        val currentFirmwareVersion = deviceFirmwareVersion ?: return
        val firmwareVersionBean = readFirmwareTargetVersionFromLocal(context)?.upgrades?.find {
            it?.sourceSoftwareVersion == currentFirmwareVersion
        }
        firmwareVersionBean?.let {
            //升级信息，只需保存升级信息到fxverions表
            if (it.canUpgrade != 3) {
                verifyOsFile(device, bleDevice, it) { isReady ->
                    callback(ConnectionState.DeviceReady, if (isReady) it else null)
                }
            } else {
                deleteFirmwareUpgradeLogByMac(device, device.mac ?: bleDevice.mac)
                callback(
                    ConnectionState.DeviceReady, it,
                )
            }
        } ?: callback(
            ConnectionState.DeviceReady, null,
        )
    }

    /**
     * 检测文件并校验
     */
    private suspend fun verifyOsFile(
        device: Device,
        bleDevice: BleDevice,
        firmwareVersionBean: Upgrade?,
        finishCallback: (Boolean) -> Unit,
    ) {
        // A missing entry reports not ready and deletes this MAC's stored log.
        if (null == firmwareVersionBean) {
            finishCallback.invoke(false)
            deleteFirmwareUpgradeLogByMac(device, device.mac ?: bleDevice.mac)
            return
        }

        val firmwarePath = firmwareVersionBean.targetFirmwareVersion?.binLink
        val firmwareMd5 = firmwareVersionBean.targetFirmwareVersion?.downloadVerify
        val versionName = AppUtils.getVersionName(context)

        // Only a result other than -1 proceeds to the file check; -1 reports not ready and deletes
        // the log, just as a blank binLink does.
        val compare =
            VersionUtil.compareVersions(
                versionName,
                firmwareVersionBean.appVersionAndroid
                    ?: "",
            )
        if (!firmwarePath.isNullOrBlank()) {
            if (compare != -1) {
                val osFileName = OtaUtils.getOtaFileName(firmwarePath)

                val osFile =
                    getDeviceOtaFileUseCase.invoke(GetDeviceOtaFileUseCase.Params(osFileName))

                // MD5 is compared ignoring case; on a mismatch, readiness is reported by the
                // download listener, and on a match it is true at once.
                if (!OtaUtils.getFileMD5(osFile).equals(firmwareMd5, true)) {
                    downloadFileUseCase.invoke(
                        DownloadFileUseCase.Params(
                            firmwarePath,
                            osFile,
                            object : DownloadListener() {
                                override fun onDownloadStart() {
                                }

                                override fun onDownloadProgress(progress: Int) {
                                }

                                override fun onDownloadCompleted(filePath: String) {
                                    finishCallback.invoke(true)
                                }

                                override fun onDownloadError(msg: String) {
                                    finishCallback.invoke(false)
                                }
                            },
                        )
                    )
                } else {
                    finishCallback.invoke(true)
                }
                // Runs whether the MD5 matched or a download was started, so the log is saved
                // regardless of how the download ends.
                saveFirmwareUpgradeLog2(
                    device,
                    device.mac ?: bleDevice.mac,
                    firmwareVersionBean,
                )
                // Download the product index page file if it is not stored yet
                val productList = context.getInterceptedProductType(device)
                // The index-page file is fetched only when it is absent and uses no listener, so
                // it never affects finishCallback.
                val onlineUpgradeFilePath = productList?.productIndexPageSymbol;
                if (!TextUtils.isEmpty(onlineUpgradeFilePath)) {
                    val onlineFileName = OtaUtils.getOtaFileName(onlineUpgradeFilePath!!)
                    val onlineFile =
                        getDeviceOtaFileUseCase.invoke(GetDeviceOtaFileUseCase.Params(onlineFileName))
                    if (!onlineFile.isFileExists()) {
                        downloadFileUseCase.invoke(
                            DownloadFileUseCase.Params(
                                onlineUpgradeFilePath,
                                onlineFile, null,
                            )
                        )
                    }
                }

            } else {
                finishCallback.invoke(false)
                deleteFirmwareUpgradeLogByMac(device, device.mac ?: bleDevice.mac)
            }
        } else {
            finishCallback.invoke(false)
            deleteFirmwareUpgradeLogByMac(device, device.mac ?: bleDevice.mac)
        }
    }

    /**
     * This and the three helpers below send FAQ-series children to faqOtaRepository and every
     * other device to otaRepository.
     */
    private suspend fun saveFirmwareUpgradeLog2(
        device: Device,
        macAddress: String,
        firmwareVersionBean: Upgrade
    ) {
        if (device.isFAQSeriesChild) {
            faqOtaRepository.saveFirmwareUpgradeLog2(macAddress, firmwareVersionBean)
        } else {
            otaRepository.saveFirmwareUpgradeLog2(macAddress, firmwareVersionBean)
        }
    }

    private suspend fun queryFirmwareUpgradeLog(device: Device): FirmwareUpgradeLog? {
        return if (device.isFAQSeriesChild) {
            // A device without a MAC yields null without querying either repository.
            device.mac?.let { faqOtaRepository.queryFirmwareUpgradeLog(it) }
        } else {
            device.mac?.let { otaRepository.queryFirmwareUpgradeLog(it) }
        }
    }

    private suspend fun saveFirmWareUpgradeLog(
        device: Device,
        fmUpgradeLog: FirmwareUpgradeLog
    ) {
        if (device.isFAQSeriesChild) {
            faqOtaRepository.saveFirmWareUpgradeLog(fmUpgradeLog)
        } else {
            otaRepository.saveFirmWareUpgradeLog(fmUpgradeLog)
        }
    }

    private suspend fun deleteFirmwareUpgradeLogByMac(device: Device, macAddress: String) {
        if (device.isFAQSeriesChild) {
            faqOtaRepository.deleteFirmwareUpgradeLogByMac(macAddress)
        } else {
            otaRepository.deleteFirmwareUpgradeLogByMac(macAddress)
        }
    }

    /**
     * Mutates the passed Device, which is the caller's params.device, before broadcasting it on
     * the bus.
     */
    private suspend fun updateDeviceInfo(device: Device, firmware: String) {
        device.firmware = firmware
        CommonRxBus.send(CommonEvent(EventType.REQUEST_UPDATE_DEVICE_VERSION_BY_SN, device))
    }

    /**
     * Registers on whatever baseDevice is current, which after transformLuna4Plus may be a
     * different object than the one the monitor was first registered on.
     */
    fun registerMonitor() {
        baseDevice?.registerMonitor(deviceMonitor)
    }

    fun unregisterMonitor() {
        baseDevice?.unregisterMonitor(deviceMonitor)
    }

    fun stopScanning() {
        devicesRepository.cancelScan()
    }

    /**
     * Disconnects only the current baseDevice, unlike the disconnect-all step in doWork.
     */
    fun disconnect() {
        baseDevice?.disconnect()
    }

    //统计埋点
    internal fun recordLogUseFun(
        deviceName: String?,
        deviceMac: String?,
        params: Params,
        recordType: String?,
        connectStatus: String?,
        errorValue: String?,
    ) {
        // One millisecond timestamp is shared by the user record and the model, so both carry the
        // same value.
        val timeStamp = System.currentTimeMillis().toString()
        // Only registration fills isExists: 1 when the MAC is among the user's devices, and 0
        // otherwise, including a null MAC. Other functions send null.
        val isExists = if (params.functionName == ConnectFunction.RegistrationFunctionNameFiled.value) {
            if (deviceMac != null && isContain(deviceMac)) 1 else 0
        } else {
            null
        }
        val device = MangoDevice(
            params.device.name,
            params.device.firmware,
            params.device.mac ?: baseDevice?.address,
            params.device.serialNumber,
            isExists,
        )
        val user = MangoUser(
            timeStamp,
            commonEventDisposeUtils.commonUserInterface?.getUserid() ?: "",
        )

        val connect = MangoConnect(
            params.connectPage?.value,
            connectStatus,
        )
        val operate = MangoOperate(
            params.functionName,
            recordType,
        )

        val app = MangoApp(
            CommonLibConfig.groupVersion.value ?: "",
            ApiConstans.VERSION_NAME,
        )
        // Brand and model are joined with no separator; for example, brand "A" and model "B1" give
        // "AB1".
        val mobile = MangoMobile("${Build.BRAND}${Build.MODEL}", Build.VERSION.RELEASE, "android")
        val recordLogMangoModel =
            RequestRecordLogMangoModel.deviceCreate(
                user,
                timeStamp,
                device,
                null,
                connect,
                operate,
                app,
                mobile,
            )
        // The log request is launched without waiting, so recordLogUseFun returns before the
        // record is sent.
        scope.launch {
            recordLogMangoUseCase(
                RecordLogMangoUseCase.Params(
                    recordLogMangoModel,
                ),
            )
        }
    }

    /**
     * Uses an exact, case-sensitive MAC comparison, unlike the case-insensitive match used while
     * scanning.
     */
    private fun isContain(mac: String): Boolean {
        devicesRepository.usersDevices.value?.forEach {
            if (it.mac == mac) {
                return true
            }
        }
        return false
    }

    fun getSystemModel(): String {
        return Build.MODEL;
    }

    fun getDeviceBrand(): String {
        return Build.BRAND;
    }

    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE;
    }

    /**
     * Swaps the provider's entry for this MAC with a new Luna4Plus. The old entry is removed
     * first, then the new one is added, keeping the activation flag (true when no old entry
     * existed). baseDevice is set and onDeviceConnectSuccess is called before the add.
     */
    private fun transformLuna4Plus(bluetoothProvider: BluetoothProvider, bleDevice: BleDevice) {
        val aDevice =
            bluetoothProvider.devices.firstOrNull { bleDevice.mac == it.address }

        bluetoothProvider.devices.remove(aDevice)
        val luna4Plus = Luna4Plus(context, bleDevice)
        luna4Plus.isActivate = aDevice?.isActivate ?: true
        baseDevice = luna4Plus
        luna4Plus.onDeviceConnectSuccess(bleDevice)
        bluetoothProvider.devices.add(luna4Plus)
    }

    /**
     * finishCallback runs only after a successful write; on failure nothing is called, so the
     * caller gets no completion.
     */
    suspend fun activateDevice(device: Device, finishCallback: () -> Unit) {
        devicesRepository.activateDevice(
            device,
            callback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    finishCallback()
                }

                override fun onWriteFailure(exception: BleException?) {
                }
            },
        )
    }

    /**
     * Returns the Job so callers can join or cancel the timestamp write.
     */
    internal fun writeUtcTimestamp(device: Device): Job = scope.launch {
        writeUtcTimestampUseCase(
            WriteUtcTimestampUseCase.Params(
                device,
            ),
        )
    }
}
