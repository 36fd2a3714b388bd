package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.Result
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.MangoApiResponseError
import com.dorrefen.common.model.MangoApp
import com.dorrefen.common.model.MangoConnect
import com.dorrefen.common.model.MangoDevice
import com.dorrefen.common.model.MangoMobile
import com.dorrefen.common.model.MangoOperate
import com.dorrefen.common.model.MangoUser
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetRecommendListRequestEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FqcHotfixUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.InitializationLocalDefaultCodeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveBluetoothStateUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveDevicesBatteryInfoUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordLogMangoUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ScanDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.SaveIsFirstTimeUsingDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceInfoUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.common.model.ApiConstans
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalAllDevicesViewModel @Inject constructor(
    private val context: Context,
    val devicesRepository: DevicesRepository,
    private val contentRepository: ContentRepository,
    private val otaRepository: OtaRepository,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val scanDevicesUseCase: ScanDevicesUseCase,
    private val observeBluetoothStateUseCase: ObserveBluetoothStateUseCase,
    private val observeDevicesBatteryInfoUseCase: ObserveDevicesBatteryInfoUseCase,
    private val readUsageLogUseCase: ReadUsageLogUseCase,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase,
    private val fqcHotfixUseCase: FqcHotfixUseCase,
    private val initializationLocalDefaultCodeUseCase: InitializationLocalDefaultCodeUseCase,
    private val saveIsFirstTimeUsingDeviceUseCase: SaveIsFirstTimeUsingDeviceUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val recordLogMangoUseCase: RecordLogMangoUseCase,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {

    companion object {
        /**
         * Recommended products per osProductId, shared by every instance so a page opened again
         * shows them without asking the host app.
         */
        val productRecommendedDataCacheMap = ConcurrentHashMap<String, List<AllDeviceProductEntity>>()
    }

    val viewState = MyMutableLiveData(ConnectionViewState(connectionState = ConnectionState.Disconnected))
    val uiConnectionState = MyMutableLiveData<ConnectionState>()
    val scanState = MyMutableLiveData<ScanState>()
    val navigateConnectDevicesEvent = MySingleLiveEvent<Unit>()
    val readUsageLogEvent = MySingleLiveEvent<Boolean>()
    val errorMessageEvent = MySingleLiveEvent<String>()
    val updateDeviceInfoSuccessEvent = MySingleLiveEvent<Device>()
    val updateDeviceInfoerrorEvent = MySingleLiveEvent<String>()
    val refreshDeviceBatteryInfo = MyMutableLiveData<Boolean>()
    val recommendedDataEvent = MyMutableLiveData<List<AllDeviceProductEntity>>()

    /**
     * The device found by the last scan, connected by needConnect.
     */
    var needConnectDevice: BleDevice? = null

    var resources: Resources? = null
        private set

    private var osProductId: String? = null

    fun setMResources(resources: Resources) {
        this.resources = resources
    }

    /**
     * Follows the device's connection, the phone's Bluetooth and the battery info of the scanned
     * devices.
     */
    fun initDeviceMonitor(device: Device) {
        currentDevice = device
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) {
                uiConnectionState.postValue(it)
            })
        }
        viewModelScope.launch {
            observeBluetoothStateUseCase().collect {
                // Only On clears the flag; every other state marks Bluetooth off.
                if (it is BluetoothState.On) {
                    viewState.mutatePost(BluetoothOnMutation)
                } else {
                    viewState.mutatePost(BluetoothOffMutation)
                }
            }
        }
        viewModelScope.launch {
            observeDevicesBatteryInfoUseCase(Unit).collect {
                // -1 means no new info; any other value flips the flag so observers always see a
                // change.
                if (it != -1) {
                    refreshDeviceBatteryInfo.postValue(!(refreshDeviceBatteryInfo.value ?: false))
                }
            }
        }
    }

    /**
     * Scans for the device; the scan callback stores it in needConnectDevice and reports whether
     * one was found.
     */
    fun scanDevice(functionNameKey: String?, device: Device, scanCompleteCallback: (Boolean) -> Unit) {
        needConnectDevice = null
        val productType = context.readProductTypeBeanFromLocal(device.osProductId)
        // Its own rule: another series' connection (e.g. an FAQ device's names) may have left its rule in force.
        BleManager.getInstance().initScanRule(BleScanRuleConfig.Builder().setScanTimeOut(30000).build())
        BleManager.getInstance().scan(ScanDeviceCallback(device, this, scanCompleteCallback, productType))
    }

    fun cancelScan() {
        BleManager.getInstance().cancelScan()
    }

    /**
     * Restarts the background scan (GlobalBleScanner, not BleManager's scanner, which stays free for
     * the connection a function tap starts) that reads the battery of the user's devices from their
     * advertising.
     */
    fun startGlobalScan() {
        devicesRepository.observeGlobalLogScannedDevice()
    }

    private var currentDevice: Device? = null

    /**
     * Connects the scanned device. Every state goes both to viewState and to uiConnectionState.
     */
    fun needConnect(functionNameKey: String?, device: Device) = viewModelScope.launch {
        currentDevice = device
        connectDevicesUseCase(
            ConnectDevicesUseCase.Params(
                ConnectPage.DevicesIndexSearchPage,
                functionNameKey,
                device,
                needConnectDevice
            ) {
                viewState.mutatePost(ConnectionStateMutation(it))
                uiConnectionState.postValue(it)
            }
        )
    }

    fun unregisterMonitor() {
        connectDevicesUseCase.unregisterMonitor()
        devicesMonitorUseCase.unregisterMonitor()
    }

    suspend fun inOTAStatus(device: Device?): Boolean? = device?.let { connectDevicesUseCase.inOTAStatus(it) }

    fun disconnectAllDevice() = devicesRepository.disconnectAllDevice()

    fun clearAllBleDevices() = devicesRepository.clearAllBleDevices()

    fun readSoftwareVersion(device: Device): String? =
        devicesRepository.getCommonDevice(device)?.softwareRevision?.value

    suspend fun getDeviceFirmwareUpgradeLog(mac: String): FirmwareUpgradeLog? = otaRepository.queryFirmwareUpgradeLog(mac)

    /**
     * Reads the software version, then the first battery notification; block gets null when the
     * version read fails and a null battery when the device reports none.
     */
    fun checkDeviceFirmwareVersionAndBatteryLevel(device: Device, block: (Pair<String, String?>?) -> Unit) {
        viewModelScope.launch {
            devicesRepository.readSoftVersion(device, BatteryReadCallback(device, this@GlobalAllDevicesViewModel, block))
        }
    }

    /**
     * Only one caller at a time reads the usage log; every caller gets readUsageLogEvent.
     */
    fun readUsageLog(device: Device): Job = synchronized(GlobalAllDevicesFragment.usageLogLock) {
        if (GlobalAllDevicesFragment.isReadUsageLog) {
            GlobalAllDevicesFragment.isReadUsageLog = false
            viewModelScope.launch {
                readUsageLogUseCase(
                    ReadUsageLogUseCase.Params(device, true, readUsageLog = { postUsageLog() })
                )
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                readUsageLogEvent.value = true
            }
        }
    }

    /**
     * Uploads the stored usage logs; they are deleted once the backend keeps them.
     */
    fun postUsageLog() {
        viewModelScope.launch(Dispatchers.IO) {
            val logList = contentRepository.getLogList()
            // The event is posted before the upload, so the screen does not wait on the network.
            readUsageLogEvent.postValue(true)
            if (logList.isEmpty()) return@launch
            val result = postUsageLogUseCase(PostUsageLogUseCase.Params(UsageLogBean(logList)))
            if (result is Result.Success && result.data.success) {
                contentRepository.deleteAllUsageLog()
            }
        }
    }

    /**
     * A tapped function waits for its device's connection: the page opens it once the connection's
     * usage log and default settings are done. A page rebuilt later (back from the function) finds
     * the device ready again and opens nothing.
     */
    var functionAwaitsConnection = false

    fun takeFunctionAwaitingConnection(): Boolean = functionAwaitsConnection.also { functionAwaitsConnection = false }

    /**
     * Writes the device's default settings, then calls block.
     */
    fun checkDeviceDefaultSetings(device: Device, block: () -> Unit) {
        initializationLocalDefaultCodeUseCase(InitializationLocalDefaultCodeUseCase.Params(device, block))
    }

    fun checkUfoInitTreatments(device: Device) {
        viewModelScope.launch(Dispatchers.IO) {
            ReminderUtils.checkUfoInitTreatments(device, contentRepository)
        }
    }

    /**
     * Only Bear devices keep a first-use flag.
     */
    fun checkIsFirstUseDevice(device: Device): Boolean =
        (device.deviceType == DeviceType.Bear || device.deviceType == DeviceType.BearMini) &&
                sharedPreferencesManager.getBearIsFirstTimeUsingDevice(device.mac)

    fun setIsFirstTimeUsingDevice(device: Device, isFirstTime: Boolean) {
        if (device.deviceType == DeviceType.Bear || device.deviceType == DeviceType.BearMini) {
            saveIsFirstTimeUsingDeviceUseCase(SaveIsFirstTimeUsingDeviceUseCase.Params(device.mac!!, isFirstTime))
        }
    }

    /**
     * Reads the treatment the device is running (0B93 on fff2).
     */
    suspend fun readTreatment(device: Device) = devicesRepository.getCommonDevice(device)
        ?.readDataWhitWriteFirstFromDevice(UUIDUtils.characteristicUuid("fff2"), "0B93")

    suspend fun writeAllFunctionsOffCmd(device: Device) {
        allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
    }

    /**
     * The downloaded connecting animation, or null when it is not on the phone.
     */
    fun getDeviceConnectingAnimFile(fileName: String): File? =
        contentRepository.getDestinationFile(fileName, true).takeIf { it.isFile && it.exists() }

    /**
     * Repairs a device with the FQC fault, then updates its info on the backend; the outcome
     * arrives as updateDeviceInfoSuccessEvent or updateDeviceInfoerrorEvent.
     */
    fun fqcHotfix(device: Device, serialNumber: String) = viewModelScope.launch {
        fqcHotfixUseCase(FqcHotfixUseCase.Params(device, serialNumber) { repaired ->
            if (repaired == null) {
                updateDeviceInfoerrorEvent.postValue(resources?.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.remove_device_update_data_filed))
                return@Params
            }
            CommonRxBus.addCallback(this@GlobalAllDevicesViewModel.hashCode(), UpdateDeviceSubscriber(repaired, this@GlobalAllDevicesViewModel))
            val data = UserDeviceRegisterBean(
                repaired.purchaseSource,
                repaired.mac,
                repaired.mail,
                repaired.purchaseDate.toString(),
                repaired.osSalesChannel,
                repaired.serialNumber,
                repaired.firmware ?: "",
                null,
                repaired.id ?: "-1",
                repaired.name
            )
            data.device = repaired
            CommonRxBus.send(CommonEvent(EventType.REQUEST_UPDATE_DEVICE_INFO, data))
        })
    }

    fun removeEventCallback() {
        CommonRxBus.removeCallback(hashCode())
    }

    /**
     * Records a problem with the device in the backend log.
     */
    fun recordLogUseFun(device: Device, recordType: String, errorValue: String) {
        val timestamp = System.currentTimeMillis().toString()
        val model = RequestRecordLogMangoModel.deviceCreate(
            MangoUser(timestamp, commonEventDisposeUtils.commonUserInterface?.userid ?: ""),
            timestamp,
            MangoDevice(device.name, device.firmware, device.mac, device.serialNumber),
            MangoApiResponseError(recordType, errorValue, null),
            MangoConnect(ConnectPage.DevicesIndexSearchPage.value, recordType),
            MangoOperate(null, recordType),
            MangoApp(CommonLibConfig.groupVersion.value ?: "", ApiConstans.VERSION_NAME),
            MangoMobile("${Build.BRAND}${Build.MODEL}", Build.VERSION.RELEASE, "android")
        )
        viewModelScope.launch {
            recordLogMangoUseCase(RecordLogMangoUseCase.Params(model))
        }
    }

    /**
     * Remembers the product whose recommendations the page shows and shows the cached ones.
     */
    fun saveProductRecommendInfo(osProductId: String) {
        this.osProductId = osProductId
        productRecommendedDataCacheMap[osProductId]?.let { notifyProductList(it) }
    }

    /**
     * Asks the host app for the recommended products; ProductRecommendedSubscriber takes the
     * answer.
     */
    fun getProductRecommendedListFunctionsCase(productId: String, productTypeId: String) {
        val osProductId = osProductId ?: return
        CommonRxBus.addCallback(hashCode(), ProductRecommendedSubscriber(osProductId, this))
        CommonRxBus.send(
            CommonEvent(EventType.REQUEST_GET_RECOMMEND_LIST, osProductId, GetRecommendListRequestEntity(productId, productTypeId))
        )
    }

    fun notifyProductList(list: List<AllDeviceProductEntity>) {
        recommendedDataEvent.postValue(list)
    }

    /**
     * Logs the function's event; non-Bluetooth functions carry the device parameters.
     */
    fun logEvent(productTypeBean: ProductTypeBean?, productFunctions: NewProductFunctions, device: Device) {
        productTypeBean ?: return
        val eventName = productTypeBean.productFunctions?.firstOrNull { it.productFunctionId == productFunctions.id }?.eventName
            ?: return
        val isBluetooth = productFunctions.isBluetooth == "1"
        // Runs on IO because building the bundle looks up the network address.
        viewModelScope.launch(Dispatchers.IO) {
            val bundle = if (isBluetooth) Bundle() else FbAnalyzeUtils.generateDeviceCommonParamsBundle(
                "",
                "",
                CommonEventDisposeUtils.languageInterface?.languageCode ?: "en",
                DeviceInfoUtils.getNetIp(),
                device.osProductId.toString(),
                commonEventDisposeUtils.commonUserInterface?.userid ?: ""
            )
            FbAnalyzeUtils.logEvent(eventName, bundle)
        }
    }

    override fun onCleared() {
        super.onCleared()
        removeEventCallback()
    }
}
