/*
 * Drives a screen that makes a connected BLE device run a find action, and reads version, battery,
 * treatment and usage-log data from it. init must run first: it stores the device, parses a
 * command set from the action data when the action type matches, clears scanned devices and
 * mirrors Bluetooth on/off into viewState. Start and stop run either the default use cases or,
 * when a command set was parsed, write each command's start or stop payloads to the characteristic
 * named by its uuid. Usage-log reads are gated by a lock and a flag on GlobalAllDevicesFragment,
 * so they coordinate with other callers that use the same lock and flag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevicenew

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
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ClearScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveBluetoothStateUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice.StartFindMyDeviceActionUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice.StopFindMyDeviceActionUseCase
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FindMyDeviceViewModel @Inject constructor(
    private val clearScannedDevicesUseCase: ClearScannedDevicesUseCase,
    private val observeBluetoothStateUseCase: ObserveBluetoothStateUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val startFindMyDeviceUseCase: StartFindMyDeviceActionUseCase,
    private val stopFindMyDeviceUseCase: StopFindMyDeviceActionUseCase,
    private val devicesRepository: DevicesRepository,
    private val contentRepository: ContentRepository,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    private val readUsageLogUseCase: ReadUsageLogUseCase,
    private val otaRepository: OtaRepository,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase
) : ViewModel() {

    /**
     * Starts disconnected with no Bluetooth prompt and no update navigation; every writer goes
     * through mutatePost with copy, so each one changes only its own field and keeps the others.
     */
    val viewState = MyMutableLiveData(
        ConnectionViewState(
            initialFunctionNameKey = null,
            connectionState = ConnectionState.Disconnected,
            showBluetoothRequired = false,
            navigateUpdateRequired = false,
        )
    )
    /**
     * Emits true when readUsageLog is called while the shared flag shows another read in progress.
     */
    val readUsageLogEvent = SingleLiveEvent<Boolean>()
    /**
     * Set only by init; any method that touches it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    val navigateConnectDevicesEvent = MySingleLiveEvent<Unit>()
    val errorMessageEvent = MySingleLiveEvent<String>()

    /**
     * Null means the default start/stop use cases run; non-null means the commands parsed from the
     * action data are written instead.
     */
    var findMyDeviceEntity: FindMyDeviceEntity? = null

    fun init(device: Device, actionType: String?, actionData: String?) {
        this.device = device
        // Only the PAGE_FIND_MY_DEVICE_NEW action type parses actionData; any other type,
        // including null, leaves the entity null.
        findMyDeviceEntity = if (actionType == DeviceNavigateUtils.PAGE_FIND_MY_DEVICE_NEW) {
            GsonUtil.jsonToBean(actionData, FindMyDeviceEntity::class.java)
        } else {
            null
        }
        clearScannedDevicesUseCase()
        observeBluetoothState()
    }

    private fun observeBluetoothState() {
        viewModelScope.launch {
            observeBluetoothStateUseCase().collect {
                // Every state other than On sets showBluetoothRequired to true, so the prompt also
                // shows for intermediate states.
                if (it is BluetoothState.On) {
                    Log.d("viewModel", "showBluetoothRequired = false")
                    viewState.mutatePost {
                        copy(showBluetoothRequired = false)
                    }
                } else {
                    Log.d("viewModel", "showBluetoothRequired = true")
                    viewState.mutatePost { copy(showBluetoothRequired = true) }
                }
            }
        }
    }

    /**
     * Returns the launched Job; the trailing lambda receives each ConnectionState reported during
     * connection and writes it into viewState.
     */
    fun connectDevice(functionNameKey: String?) = viewModelScope.launch {
        connectDevicesUseCase.invoke(
            ConnectDevicesUseCase.Params(
                ConnectPage.DevicesIndexSearchPage, functionNameKey, device
            ) {
                viewState.mutatePost { copy(connectionState = it) }
            })
    }

    suspend fun allFunctions() {
        allFunctionsOffUseCase.invoke(AllFunctionsOffUseCase.Params(device))
    }

    /**
     * Passes the use case's nullable result through unchanged; null is neither true nor false.
     */
    suspend fun isActivateStatus(device: Device): Boolean? {
        return connectDevicesUseCase.isActivateStatus(device)
    }

    suspend fun isOtaStatus(device: Device): Boolean? {
        return connectDevicesUseCase.inOTAStatus(device)
    }

    fun clearAllBleDevices() {
        devicesRepository.clearAllBleDevices()
    }

    fun unregisterMonitor() = connectDevicesUseCase.unregisterMonitor()

    /**
     * Runs in GlobalScope, so clearing the view model does not cancel the disconnect.
     */
    fun disconnectDevice() = GlobalScope.launch { connectDevicesUseCase.disconnect() }

    fun bluetoothEnabled() {
        viewState.mutatePost {
            copy(showBluetoothRequired = false)
        }
    }

    fun bluetoothNotEnabled() {
        viewState.mutatePost {
            copy(showBluetoothRequired = true)
        }
    }

    /**
     * Only resets navigateUpdateRequired; no scan is started here.
     */
    fun retryScanSelected() {
        viewState.mutatePost { copy(navigateUpdateRequired = false) }
    }


    //region find my device command
    fun startFindMyAction() = viewModelScope.launch {
        if (findMyDeviceEntity == null) {
            startFindMyDeviceUseCase.invoke(StartFindMyDeviceActionUseCase.Params(device))
        } else {
            // Commands run in list order and each start payload is written in order; a command is
            // skipped when its uuid or cmd is null or its write_method is neither "WRITE" nor
            // "VERIFY_WRITE", and each write is skipped when getCommonDevice returns null.
            // "VERIFY_WRITE" goes through writeDataToDeviceAndVerify instead of writeDataToDevice.
            findMyDeviceEntity?.commands?.forEach { command ->
                when (command.write_method) {
                    "WRITE" -> command.uuid?.let { uuid ->
                        command.cmd?.start?.forEach { data ->
                            devicesRepository.getCommonDevice(device)?.writeDataToDevice(
                                UUIDUtils.characteristicUuid(
                                    uuid
                                ), data
                            )
                        }
                    }

                    "VERIFY_WRITE" -> command.uuid?.let { uuid ->
                        command.cmd?.start?.forEach { data ->
                            devicesRepository.getCommonDevice(device)?.writeDataToDeviceAndVerify(
                                UUIDUtils.characteristicUuid(
                                    uuid
                                ), data
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors startFindMyAction with the stop payloads, but does nothing at all when the device
     * mac is null or empty.
     */
    private fun stopFindMyAction() = viewModelScope.launch {
        device.mac?.takeIf { it.isNotEmpty() }?.let {
            if (findMyDeviceEntity == null) {
                stopFindMyDeviceUseCase.invoke(StopFindMyDeviceActionUseCase.Params(device))
            } else {
                findMyDeviceEntity?.commands?.forEach { command ->
                    when (command.write_method) {
                        "WRITE" -> command.uuid?.let { uuid ->
                            command.cmd?.stop?.forEach { data ->
                                devicesRepository.getCommonDevice(device)?.writeDataToDevice(
                                    UUIDUtils.characteristicUuid(
                                        uuid
                                    ), data
                                )
                            }
                        }

                        "VERIFY_WRITE" -> command.uuid?.let { uuid ->
                            command.cmd?.stop?.forEach { data ->
                                devicesRepository.getCommonDevice(device)
                                    ?.writeDataToDeviceAndVerify(
                                        UUIDUtils.characteristicUuid(
                                            uuid
                                        ), data
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    //endregion

    //region Usage Log
    fun readUsageLog(
        device: Device,
        isPost: Boolean,
    ): Job {
        // The lock makes checking and clearing isReadUsageLog a single step for every caller
        // synchronized on usageLogLock; the method returns whichever Job was launched.
        return synchronized(GlobalAllDevicesFragment.usageLogLock) {
            if (GlobalAllDevicesFragment.isReadUsageLog) {
                GlobalAllDevicesFragment.isReadUsageLog = false
                // The flag stays false until postUsageLog sets it back, so calls made in between
                // only emit readUsageLogEvent.
                viewModelScope.launch {
                    readUsageLogUseCase(ReadUsageLogUseCase.Params(device, isPost) { postUsageLog() })
                }
            } else {
                // The event value is assigned directly rather than posted, so the assignment is
                // dispatched on Main.
                viewModelScope.launch(Dispatchers.Main) {
                    readUsageLogEvent.value = true
                }
            }
        }
    }

    private fun postUsageLog() {
        viewModelScope.launch(Dispatchers.IO) {
            // The log list is read on IO; the flag is set back to true on Main whether the list is
            // empty or not, without waiting for the upload.
            contentRepository.getLogList().run {
                viewModelScope.launch(Dispatchers.Main) {
                    GlobalAllDevicesFragment.isReadUsageLog = true
                }
                // An empty list means nothing is posted and nothing is deleted.
                if (isEmpty()) return@launch
                postUsageLogUseCase.invoke(PostUsageLogUseCase.Params(UsageLogBean(this@run)))
                    .takeIf {
                        // Stored logs are deleted only when the result is Success and its data
                        // reports success; any other outcome keeps them for a later post.
                        it is Result.Success && it.data.success
                    }?.also {
                        contentRepository.deleteAllUsageLog()
                    }
            }
        }
    }
    //endregion

    fun stopDevice() {
        // Order: the monitor is unregistered, an active scan is cancelled, then stop commands are
        // sent only if BleManager reports the device connected.
        unregisterMonitor()
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) BleManager.getInstance().cancelScan()
        if (BleManager.getInstance().isConnected(device.mac)) stopFindMyAction() //停止找回蓝牙连接的设备
    }

    fun disConnectAllDevices() {
        BleManager.getInstance().disconnectAllDevice()
    }

    suspend fun readTreatment(): BaseResult<ByteArray>? {
        // Returns null when no common device exists for this device; otherwise writes the given
        // hex payload to the "fff2" characteristic and returns what is read back.
        val io = devicesRepository.getCommonDevice(device) ?: return null
        return io.readDataWhitWriteFirstFromDevice(UUIDUtils.characteristicUuid("fff2"), "0B93")
    }

    fun checkDeviceFirmwareVersionAndBatteryLevel(
        device: Device,
        block: (Pair<String, String?>?) -> Unit,
    ) {
        // block receives null on a version read failure, (version, null) when no service for the
        // battery characteristic is found, otherwise (version, first notified level).
        viewModelScope.launch {
            devicesRepository.readSoftVersion(
                device,
                callback = object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray) {
                        // The version is the raw characteristic bytes decoded with
                        // String(ByteArray), which uses the platform default charset.
                        val version = String(data)
                        var characteristicUuid = "2a19" //低能耗耗电量
                        // UFO devices report the battery on "0a00" instead of the default
                        // characteristic.
                        if (device.isUFO()) {
                            characteristicUuid = "0a00"
                        }
                        if (BaseDevice.getServiceUUID(
                                devicesRepository.getBleDevice(device)?.bleDevice,
                                UUIDUtils.characteristicUuid(characteristicUuid).toString()
                            )?.isNotBlank() == true
                        ) {
                            // BATTERY is reset to 0 and stays 0 until the first notification
                            // arrives.
                            GlobalOtaViewModel.BATTERY = 0

                            // Captured by the notify lambda; once it holds a non-empty level,
                            // later notifications are ignored.
                            var batteryLevel: String? = null
                            devicesRepository.notifyBatteryInfo(
                                device,
                                characteristicUuid
                            ) { level: String? ->
                                if (batteryLevel.isNullOrEmpty()) {
                                    // Some devices notify the battery level more than once; only the first value is used
                                    GlobalOtaViewModel.BATTERY = Utils.hex2Decimal(level)
                                    batteryLevel = level
                                    block(Pair(version, batteryLevel))
                                    // Notifications stop right after the first accepted level, so
                                    // block is called once on this path.
                                    devicesRepository.stopNotifyBatteryInfo(
                                        device,
                                        characteristicUuid
                                    )
                                }
                            }
                        } else {
                            block(Pair(version, null))
                        }
                    }

                    override fun onReadFailure(exception: BleException?) {
                        block(null)
                    }

                }
            )
        }
    }

    /**
     * Passes the repository result through; null is returned as is.
     */
    suspend fun getDeviceFirmwareUpgradeLog(mac: String): FirmwareUpgradeLog? {
        return otaRepository.queryFirmwareUpgradeLog(mac)
    }

    fun readSoftwareVersion(device: Device): String? {
        // Returns the value currently held in softwareRevision; null when no common device exists
        // or no value is held.
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }

}
