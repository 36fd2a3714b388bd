/*
 * Backs a find-my-device screen: it tracks Bluetooth and connection state for one device, starts
 * and stops a find-my-device action on it, and reads the device's usage log, charging state,
 * firmware version and battery level. init must run first, because it stores the lateinit device
 * and picks the action source: a JSON command list from the navigation data, or the start and stop
 * use cases when there is none. The start and stop actions share that choice, so both either
 * replay the same command list or call the matching use-case pair. UI-facing results leave through
 * viewState, whose fields change by copy, through single-shot events, or through callbacks passed
 * in by the caller. Usage-log reading is gated by a flag and lock held on
 * GlobalAllDevicesFragment's companion, shared with code outside this class.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.Result
import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FindMyDeviceEntity
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ClearScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveBluetoothStateUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice.StartFindMyDeviceActionUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice.StopFindMyDeviceActionUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FindMyDeviceViewModel @Inject constructor(
    private val clearScannedDevicesUseCase: ClearScannedDevicesUseCase,
    private val observeBluetoothStateUseCase: ObserveBluetoothStateUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val startFindMyDeviceUseCase: StartFindMyDeviceActionUseCase,
    private val stopFindMyDeviceUseCase: StopFindMyDeviceActionUseCase,
    private val devicesRepository: DevicesRepository,
    private val faqDevicesRepository: FaqRepository,
    private val contentRepository: ContentRepository,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    private val readUsageLogUseCase: ReadUsageLogUseCase,
    private val otaRepository: OtaRepository,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase
) : ViewModel() {


    /**
     * Starts as Disconnected with both flags false; each update copies the current state with one
     * field changed, so concurrent updates to different fields such as connectionState and
     * showBluetoothRequired do not overwrite each other's fields.
     */
    val viewState = MyMutableLiveData(ConnectionViewState(null, ConnectionState.Disconnected, false, false))
    /**
     * Set to true once usage-log handling has finished its local part or was skipped, so the
     * screen can go on without waiting for an upload.
     */
    val readUsageLogEvent = SingleLiveEvent<Boolean>()

    val navigateConnectDevicesEvent = MySingleLiveEvent<Unit>()
    val errorMessageEvent = MySingleLiveEvent<String>()
    lateinit var device: Device
    /**
     * When non-null, holds the command list that start and stop replay instead of the use cases;
     * it is parsed only for the two new find-my-device page types.
     */
    var findMyDeviceEntity: FindMyDeviceEntity? = null

    /**
     * Must be called before any method that touches device, since that field is lateinit and
     * reading it earlier throws.
     */
    fun init(device: Device, actionType: String?, actionData: String?) {
        this.device = device
        findMyDeviceEntity =
            if (actionType == DeviceNavigateUtils.PAGE_FAQ_FIND_MY_DEVICE_NEW || actionType == DeviceNavigateUtils.PAGE_FIND_MY_DEVICE_NEW) {
                // actionData is parsed only for these two action types; for any other type the
                // entity stays null and the use-case path is used.
                GsonUtil.jsonToBean(actionData, FindMyDeviceEntity::class.java)
            } else {
                null
            }
        // Clears earlier scan results before Bluetooth state is collected, so later scans start
        // from an empty list.
        clearScannedDevicesUseCase()
        observeBluetoothState()
    }

    private fun observeBluetoothState() {
        // Collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            observeBluetoothStateUseCase().collect {
                // Only BluetoothState.On hides the prompt; every other state sets
                // showBluetoothRequired to true.
                if (it is BluetoothState.On) {
                    Log.d("viewModel", "showBluetoothRequired = false")
                    viewState.mutatePost {
                        copy(
                            showBluetoothRequired = false
                        )
                    }
                } else {
                    Log.d("viewModel", "showBluetoothRequired = true")
                    viewState.mutatePost {
                        copy(
                            showBluetoothRequired = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the Job; the callback passed in Params pushes each connection state into viewState
     * as the use case reports it.
     */
    fun connectDevice(functionNameKey: String?) = viewModelScope.launch {
        connectDevicesUseCase(
            ConnectDevicesUseCase.Params(
                ConnectPage.DevicesIndexSearchPage,
                functionNameKey,
                device
            ) {
                viewState.mutatePost {
                    copy(
                        connectionState = it
                    )
                }
            })
    }

    /**
     * Turns off all functions on the current device through AllFunctionsOffUseCase;
     * startFindMyAction calls it before sending commands to FAQ2-series devices.
     */
    suspend fun allFunctions() {
        allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
    }

    suspend fun isActivateStatus(device: Device?): Boolean {
        return connectDevicesUseCase.isActivateStatus(device)
    }

    suspend fun isOtaStatus(device: Device?): Boolean {
        return connectDevicesUseCase.isOtaStatus(device)
    }

    fun clearAllBleDevices() {
        devicesRepository.clearAllBleDevices()
    }

    fun unregisterMonitor() {
        connectDevicesUseCase.unregisterMonitor()
    }

    /**
     * Runs in GlobalScope rather than viewModelScope, so the disconnect is not cancelled when the
     * ViewModel is cleared during teardown.
     */
    fun disconnectDevice() = GlobalScope.launch {
        connectDevicesUseCase.disconnect()
    }

    fun bluetoothEnabled() {
        viewState.mutatePost {
            copy(
                showBluetoothRequired = false
            )
        }
    }

    fun bluetoothNotEnabled() {
        viewState.mutatePost {
            copy(
                showBluetoothRequired = true
            )
        }
    }

    /**
     * Only hides the retry prompt; no scan is started here.
     */
    fun retryScanSelected() {
        viewState.mutatePost {
            copy(
                showRetryScanRequired = false
            )
        }
    }

    /**
     * Without an entity the use case does the work. With one, each command whose write_method is
     * WRITE or VERIFY_WRITE has its start payloads written, in list order, to the characteristic
     * built from its uuid. Commands with another method, no uuid or no start list are skipped.
     */
    fun startFindMyAction() = viewModelScope.launch {
        if (findMyDeviceEntity == null) {
            startFindMyDeviceUseCase(StartFindMyDeviceActionUseCase.Params(device))
        } else {
            // FAQ2-series devices get every function switched off before the start commands are
            // sent.
            if (device.isFAQ2Series()) {
                allFunctions()
            }
            // The common device is looked up again for each payload; if the repository has none,
            // that write is skipped and nothing is reported.
            findMyDeviceEntity?.commands?.forEach { command ->
                if (command.write_method == "WRITE") {
                    command.uuid?.let { uuid ->
                        command.cmd?.start?.forEach { dir ->
                            devicesRepository.getCommonDevice(device)?.writeDataToDevice(
                                UUIDUtils.characteristicUuid(uuid), dir
                            )
                        }
                    }
                } else if (command.write_method == "VERIFY_WRITE") {
                    // Same as the WRITE branch, but each payload goes through
                    // writeDataToDeviceAndVerify.
                    command.uuid?.let { uuid ->
                        command.cmd?.start?.forEach { dir ->
                            devicesRepository.getCommonDevice(device)?.writeDataToDeviceAndVerify(
                                UUIDUtils.characteristicUuid(uuid), dir
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors startFindMyAction with the stop payloads, but without the FAQ2 all-functions-off
     * step.
     */
    private fun stopFindMyAction() = viewModelScope.launch {
        // Elvis binds tighter than <=, so a null or empty mac gives 0 and the stop is abandoned
        // before any write.
        if (device.mac?.length ?: 0 <= 0) return@launch
        if (findMyDeviceEntity == null) {
            stopFindMyDeviceUseCase(StopFindMyDeviceActionUseCase.Params(device))
        } else {
            findMyDeviceEntity?.commands?.forEach { command ->
                if (command.write_method == "WRITE") {
                    command.uuid?.let { uuid ->
                        command.cmd?.stop?.forEach { dir ->
                            devicesRepository.getCommonDevice(device)?.writeDataToDevice(
                                UUIDUtils.characteristicUuid(uuid), dir
                            )
                        }
                    }
                } else if (command.write_method == "VERIFY_WRITE") {
                    command.uuid?.let { uuid ->
                        command.cmd?.stop?.forEach { dir ->
                            devicesRepository.getCommonDevice(device)?.writeDataToDeviceAndVerify(
                                UUIDUtils.characteristicUuid(uuid), dir
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The synchronized block makes the test and clear of isReadFAQUsageLog atomic, so only one
     * caller starts a read while the flag is true; later callers just get readUsageLogEvent.
     * Clearing happens before the read starts, so a failed read does not set the flag back.
     */
    fun readUsageLog(device: Device, isPost: Boolean) =
        synchronized(GlobalAllDevicesFragment.Companion.faqUsageLogLock) {
            if (GlobalAllDevicesFragment.Companion.isReadFAQUsageLog) {
                GlobalAllDevicesFragment.Companion.isReadFAQUsageLog = false
                viewModelScope.launch {
                    // The readUsageLog callback hands off to postUsageLog, which uploads whatever
                    // the repository stores locally.
                    readUsageLogUseCase(ReadUsageLogUseCase.Params(device,
                        isPostUsageLog = isPost,
                        readUsageLog = {
                            postUsageLog()
                        }))
                }
            } else {
                // The event is set on Main because it assigns value directly rather than posting.
                viewModelScope.launch(Dispatchers.Main) {
                    readUsageLogEvent.value = true
                }
            }
        }

    /**
     * Reads stored logs on IO, signals readUsageLogEvent before the upload starts, then uploads.
     * Local logs are deleted only when the call succeeds and the server body reports success, so
     * failed uploads keep them for a later try.
     */
    private fun postUsageLog() {
        viewModelScope.launch(Dispatchers.IO) {
            val logBeanList = contentRepository.getLogList()
            viewModelScope.launch(Dispatchers.Main) {
                readUsageLogEvent.value = true
            }
            // An empty list ends here, after the event has already fired, so the screen is told
            // either way.
            if (logBeanList.isEmpty()) return@launch
            val result = postUsageLogUseCase(
                PostUsageLogUseCase.Params(
                    UsageLogBean(
                        logBeanList
                    )
                )
            )
            if (result is Result.Success && result.data.success) {
                contentRepository.deleteAllUsageLog()
            }
        }
    }

    /**
     * Unregisters the connection monitor, cancels a running BLE scan, then sends the stop commands
     * only if the device is still connected.
     */
    fun stopDevice() {
        unregisterMonitor()
        if (BleManager.getInstance().scanSate === BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
        if (BleManager.getInstance()
                .isConnected(device.mac)
        ) { //设备必须在连接的情况下，做find my device操作
            stopFindMyAction()
        }
    }


    /**
     * Both read outcomes call normalCall, and the bytes read are not examined.
     */
    fun isShowUpdateAppWhitDeviceVersion(
        updateCall: () -> Unit, normalCall: () -> Unit
    ) = viewModelScope.launch {
        devicesRepository.readSoftVersion(device, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                normalCall()
            }

            override fun onReadFailure(exception: BleException?) {
                normalCall()
            }
        })
    }

    /**
     * Reads the version on an IO coroutine in GlobalScope, which viewModelScope cancellation does
     * not stop.
     */
    private fun updateDeviceVersion(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            readSoftwareVersion(device)
        }
    }

    /**
     * Only FAQ1-series devices are queried; every other device goes straight to normalCall. The
     * callbacks run on whatever thread the BLE read callback uses.
     */
    fun checkDeviceChargingState(
        chargingCall: () -> Unit,
        normalCall: () -> Unit
    ) {
        if (device.isFAQ1Series()) {
            viewModelScope.launch {
                faqDevicesRepository.readDeviceChargingState(
                    device, object : BleReadCallback() {
                        override fun onReadSuccess(data: ByteArray?) {
                            if (data != null) {
                                // The last byte of the reply is the charging flag: 1 means
                                // charging, and any other value, for example 0, means not
                                // charging.
                                val chargingIndex = data[data.size - 1]
                                if (chargingIndex.toInt() == 1) {
                                    //正在充电
                                    chargingCall()
                                } else {
                                    //没有充电
                                    normalCall()
                                }
                            } else {
                                // A successful read with null data is treated as charging, while a
                                // failed read goes the normal way.
                                chargingCall()
                            }
                        }

                        override fun onReadFailure(exception: BleException?) {
                            normalCall()
                        }
                    }
                )
            }
        } else {
            normalCall()
        }
    }


    /**
     * Disconnects every device BleManager holds, not just this screen's device.
     */
    fun disConnectAllDevices() {
        BleManager.getInstance().disconnectAllDevice()
    }

    /**
     * Sends the hex command 0B93 to characteristic fff2 and returns the read that follows it; null
     * when the repository has no common device.
     */
    suspend fun readFaq23Treatment(): BaseResult<ByteArray>? {
        return devicesRepository.getCommonDevice(device)?.readDataWhitWriteFirstFromDevice(
            UUIDUtils.characteristicUuid("fff2"), "0B93"
        )
    }

    /**
     * Calls block once: null if the version read fails, (version, null) when the device exposes no
     * battery characteristic, otherwise (version, first non-empty battery reading).
     */
    fun checkDeviceFirmwareVersionAndBatteryLevel(
        device: Device, block: (Pair<String, String?>?) -> Unit
    ) {
        viewModelScope.launch {
            devicesRepository.readSoftVersion(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray) {
                    // The version bytes are decoded as a string with the platform default charset.
                    val firmwareVersion = String(data)
                    var batteryBleUUIDStr = "2a19"
                    // The battery characteristic is 2a19 by default and 0a00 for UFO devices.
                    if (device.isUFO()) {
                        batteryBleUUIDStr = "0a00"
                    }
                    // Looks for the service that holds the battery characteristic; a blank result
                    // means the device does not offer it, so no notification is set up.
                    val batteryUUID = BaseDevice.getServiceUUID(
                        devicesRepository.getBleDevice(device)?.bleDevice,
                        UUIDUtils.characteristicUuid(batteryBleUUIDStr).toString()
                    )
                    if (batteryUUID.isNullOrBlank()) {
                        block(Pair(firmwareVersion, null))
                    } else {
                        var batteryState: String? = null
                        // The shared battery value is reset before notifying, so a reading left
                        // over from another device is not reused.
                        GlobalOtaViewModel.BATTERY = 0
                        // Only the first non-empty reading is used: it is stored in
                        // GlobalOtaViewModel.BATTERY after conversion with Utils.hex2Decimal,
                        // passed to block, and then the notification is stopped. Empty readings
                        // leave batteryState empty and the notification keeps running.
                        devicesRepository.notifyBatteryInfo(device, batteryBleUUIDStr) { batteryLevel ->
                            if (batteryState.isNullOrEmpty()) {
                                GlobalOtaViewModel.BATTERY = Utils.hex2Decimal(batteryLevel ?: "")
                                batteryState = batteryLevel
                                block(Pair(firmwareVersion, batteryState))
                                devicesRepository.stopNotifyBatteryInfo(device, batteryBleUUIDStr)
                            }
                        }
                    }
                }

                override fun onReadFailure(exception: BleException?) {
                    block(null)
                }
            })
        }
    }


    /**
     * A null mac returns null at once without querying the repository.
     */
    suspend fun getDeviceFirmwareUpgradeLog(mac: String?): FirmwareUpgradeLog? {
        return otaRepository.queryFirmwareUpgradeLog(mac ?: return null)
    }


    /**
     * Returns the software revision already held by the common device object without reading from
     * the device, or null if there is no common device or no value.
     */
    fun readSoftwareVersion(device: Device): String? {
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }

}
