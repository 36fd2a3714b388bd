/*
 * ViewModel for the device-finding step of registration: it scans by a list of names, connects to
 * the chosen device, writes serial numbers or runs the FQC hotfix, and turns device-info results
 * into LiveData events for the UI. Results arrive two ways, from repository flows collected in
 * viewModelScope and from a CommonRxBus callback keyed by this object's hashCode, which is
 * registered in init and removed in onCleared. connectDevices must run before a serial-number
 * success event so the looked-up device can take its mac, and scanDevice must be set before a MAC
 * success event for the FQC comparison to happen. setMResources must be called first, or every
 * error message is posted as null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.ConnectFunction
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.MangoApiResponseError
import com.dorrefen.common.model.MangoApp
import com.dorrefen.common.model.MangoConnect
import com.dorrefen.common.model.MangoDevice
import com.dorrefen.common.model.MangoMobile
import com.dorrefen.common.model.MangoOperate
import com.dorrefen.common.model.MangoUser
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ClearScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FqcHotfixUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveBluetoothStateUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ScanDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DefaultSettingUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DeviceUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GlobalFindDeviceViewModel @Inject constructor(
    private val context: Context,
    clearScannedDevicesUseCase: ClearScannedDevicesUseCase,
    private val observeBluetoothStateUseCase: ObserveBluetoothStateUseCase,
    private val scanDevicesUseCase: ScanDevicesUseCase,
    private val observeScannedDevicesUseCase: ObserveScannedDevicesUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val fqcHotfixUseCase: FqcHotfixUseCase,
    internal val devicesRepository: DevicesRepository,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
    internal val globalApiRepository: GlobalApiRepository,
    private val commonEventDisposeUtils: CommonEventDisposeUtils
) : ViewModel() {

    /**
     * Read only by the GET_DEVICE_INFO_BY_MAC_SUCCESS branch; while it is null that branch does
     * nothing.
     */
    var scanDevice: Device? = null


    /**
     * Holds scan state, error flag and connection state; every change goes through mutatePost, so
     * callers on background coroutines can update it.
     */
    val viewState = MyMutableLiveData(createInitialViewState())

    /**
     * A plain MutableLiveData keeps its last value and hands it again to any observer that
     * subscribes later, unlike the SingleLiveEvent fields below.
     */
    val navigateOnDevicesFindEvent = MutableLiveData<Device>()
    val updateDeviceInfoSuccessEvent = SingleLiveEvent<Device>()
    val updateDeviceInfoerrorEvent = SingleLiveEvent<String>()
    val errorEvent = SingleLiveEvent<com.dorrefen.common.Error>()
    val showNetworkErrorDialog = SingleLiveEvent<Boolean>()
    val showDeviceErrorDialog = SingleLiveEvent<Boolean>()
    var deviceMacNum: String = ""
    /**
     * Scanned devices are cleared before their observer starts, and the bus callback registered
     * here stays live until onCleared.
     */
    init {
        clearScannedDevicesUseCase()
        observeScannedDevices()
        observeGetDeviceInfoRequestNetworkError()
        addDeviceInfoCallback()
    }

    /**
     * Each flow gets its own launch because collect suspends until its flow ends, so collecting
     * them in one coroutine would stop the later flows from ever being read.
     */
    private fun observeGetDeviceInfoRequestNetworkError() {
        viewModelScope.launch {
            devicesRepository.getDeviceInfoNetworkError.collect {
                if (it) {
                    // Assigning value directly works because viewModelScope runs on the main
                    // dispatcher.
                    showNetworkErrorDialog.value = true
                }
            }
        }
        viewModelScope.launch {
            // Null emissions are skipped, so errorEvent only ever receives real errors.
            devicesRepository.getDeviceInfoErrorEvent.collect { error ->
                error?.let {
                    errorEvent.value = it
                }
            }
        }
        viewModelScope.launch {
            devicesRepository.getDeviceInfoDeviceError.collect {
                // Any non-empty string opens the dialog; the text itself is not passed on.
                if (it.isNotEmpty()) {
                    showDeviceErrorDialog.value = true
                }
            }
        }
    }


    private fun observeScannedDevices() = viewModelScope.launch {
        observeScannedDevicesUseCase().collect {

        }
    }

    /**
     * Each call starts a new collector and returns its Job; two calls without cancelling leave two
     * collectors both writing scanState.
     */
    fun scanDevices(nameList: List<String>) = viewModelScope.launch {
        scanDevicesUseCase(ScanDevicesUseCase.Params(nameList)).collect { scanState ->
            viewState.mutatePost {
                copy(scanState = scanState)
            }
        }
    }

    /**
     * Only clears the error flag; starting a new scan is left to scanDevices.
     */
    fun retryScanSelected() {
        viewState.mutatePost { copy(hasError = false) }
    }

    private fun createInitialViewState() = FindDeviceViewState(
        scanState = ScanState.NotScanning,
        hasError = false,
        connectionState =  ConnectionState.Disconnected
    )

    fun connectDevices(device: Device) {
        // Stored before the launch so the bus callback can copy this device's mac even while the
        // connect is still running.
        this.device = device
        viewModelScope.launch {
            //Setting the default SharedPreferences value of the equipment
            DefaultSettingUtils.saveLocalSpDefaultValue(context, device)
            // The callback passed in params feeds each connection state the use case reports into
            // viewState.
            connectDevicesUseCase(ConnectDevicesUseCase.Params(
                connectPage = ConnectPage.RegisterSearchPage,
                functionName = ConnectFunction.RegistrationFunctionNameFiled.value,
                device = device) {
                viewState.mutatePost { copy(connectionState = it) }
            })
        }
    }

    fun unregisterMonitor() {
        connectDevicesUseCase.unregisterMonitor()
    }

    var device: Device? = null

    fun disConnectDevices() = viewModelScope.launch {
        connectDevicesUseCase.disconnect()
    }

    fun writeSerialNumber(
        device: Device,
        serialNumber: String,
        callback: BleWriteCallback
    ) {
        // Runs on the IO dispatcher and is cancelled with the ViewModel; the callback receives the
        // write outcome.
        viewModelScope.launch (Dispatchers.IO){
            writeSerialNumberTask(serialNumber, this@GlobalFindDeviceViewModel, device, callback)
        }
    }

    fun fqcHotfix(
        device: Device,
        serialNumber: String,
    ) {
        // The use case reports back through fqcHotfixResult, which uses postValue because it may
        // be called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            fqcHotfixUseCase(
                FqcHotfixUseCase.Params(
                    device, serialNumber
                ) { fqcHotfixResult(it) }
            )
        }
    }

    /**
     * A null device counts as failure; for example, a null result with resources unset posts null
     * to updateDeviceInfoerrorEvent.
     */
    fun fqcHotfixResult(device: Device?) {
        if (device != null) {
            updateDeviceInfoSuccessEvent.postValue(device)
        } else {
            updateDeviceInfoerrorEvent.postValue(
                resources?.getString(R.string.internet_no_error)
            )
        }
    }

    var resources: Resources? = null
    fun setMResources(resources: Resources) {
        this.resources = resources
    }

    fun saveTestDevice(device: Device) {
        viewModelScope.launch (Dispatchers.IO) {
            devicesRepository.saveTestDevice(device)
        }
    }

    /**
     * Launched in GlobalScope, so the disconnect is not cancelled when the ViewModel is cleared,
     * unlike disConnectDevices, which is tied to viewModelScope.
     */
    fun disconnectDevice() = GlobalScope.launch (Dispatchers.IO){
        connectDevicesUseCase.disconnect()
    }

    suspend fun isActivateStatus(device: Device?): Boolean {
        // Comparing with true turns a null device into false without calling the use case.
        return device?.let { connectDevicesUseCase.isActivateStatus(it) } == true
    }

    suspend fun inOTAStatus(device: Device?):Boolean {
        return device?.let { connectDevicesUseCase.inOTAStatus(it) } == true
    }

    fun clearAllBleDevices() {
        devicesRepository.clearAllBleDevices()
    }

    fun disConnectAllDevices() {
        // Goes to the FastBle singleton directly and disconnects every device it knows, not just
        // the one connected here.
        BleManager.getInstance().disconnectAllDevice()
    }

    /**
     * Register the event callback
     */
    private fun addDeviceInfoCallback() {
        // The hashCode key must match the one used in onCleared, or the callback is never removed.
        CommonRxBus.addCallback(hashCode(), object : MySubscriber<CommonEvent>() {
            override fun operation(commonEvent: CommonEvent) {
                when (commonEvent.eventType) {
                    EventType.GET_DEVICE_INFO_BY_SN_SUCCESS -> {
                        // Both serial-number outcomes call unsubscribe with the registration key;
                        // the MAC branch does not.
                        unsubscribe(this@GlobalFindDeviceViewModel.hashCode())
                        // A payload that is not a Device becomes null and falls through to the
                        // cannot-register message.
                        val device = commonEvent.`object` as? Device
                        device?.let {
                            Log.d("GET_DEVICE_INFO_BY_SN_SUCCESS", "onNext: $it")
                            // The mac is replaced with that of the device stored by
                            // connectDevices, or with null if nothing was connected.
                            it.mac = this@GlobalFindDeviceViewModel.device?.mac
                            // transform4Result takes a list, so the single device is wrapped and
                            // the first result taken.
                            navigateOnDevicesFindEvent.postValue(
                                DeviceUtils.transform4Result(context, listOf(it))[0]
                            )
                        } ?: run {
                            updateDeviceInfoerrorEvent.postValue(
                                resources?.getString(R.string.device_error_cannot_register)
                            )
                        }
                    }
                    EventType.GET_DEVICE_INFO_BY_SN_FAIL -> {
                        unsubscribe(this@GlobalFindDeviceViewModel.hashCode())
                        //network error
                        if (TextUtils.isEmpty(commonEvent.tag)) {
                            showNetworkErrorDialog.value = true
                        } else {
                            updateDeviceInfoerrorEvent.postValue(commonEvent.tag)
                        }
                    }
                    EventType.GET_DEVICE_INFO_BY_MAC_SUCCESS -> {
                        // A serial number mismatch on a LUNA 4 play scan device is reported as an FQC error
                        val device = commonEvent.`object` as? Device
                        scanDevice?.let {
                            // A missing looked-up device also counts as a mismatch: with a scan
                            // serial "A" and device null, "A" != null is true, so a log is sent
                            // with a null bluetooth raw value.
                            if (it.isLuna4play() && it.serialNumber != device?.serialNumber) {
                                //api upload
                                logFqcError(bluRawDevice = device?.rawDevice, scanRawDevice = it.rawDevice)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Remove the event callback
     */
    override fun onCleared() {
        super.onCleared()
        // Removing the callback by the same key stops the bus from holding onto this ViewModel
        // after it is cleared.
        CommonRxBus.removeCallback(hashCode())
    }

    /**
     * Fqc error upload
     */
    private fun logFqcError(bluRawDevice: String?, scanRawDevice: String?) {
        (commonEventDisposeUtils.commonUserInterface?.userid).let { userid ->
            if(!userid.isNullOrBlank()) {
                // One millisecond timestamp serves as both the user entry's first field and the
                // log's mangoId.
                val lc = System.currentTimeMillis().toString()
                val mangoUser = MangoUser(lc, userid)
                // A null group version becomes an empty string.
                val mangoApp = MangoApp(CommonLibConfig.groupVersion.value ?: "",ApiConstans.VERSION_NAME)
                val mangoOperate = MangoOperate(null, "fqcError")
                // Brand and model are joined with no separator, so brand "X" and model "Y1" give
                // "XY1".
                val mangoMobile = MangoMobile("${Build.BRAND}${Build.MODEL}", Build.VERSION.RELEASE, "android")
                globalRecordLog(
                    RequestRecordLogMangoModel.fqcCreate(
                        mangoId = lc,
                        mangoApp = mangoApp,
                        mangoMobile = mangoMobile,
                        mangoOperate = mangoOperate,
                        mangoUser = mangoUser,
                        bluRawDevice = bluRawDevice,
                        scanRawDevice = scanRawDevice
                    )
                )
            }
        }
    }

    private fun reportApiGetDeviceInfoLog(device: Device?, responseDetail: String?) {
        (commonEventDisposeUtils.commonUserInterface?.userid).let {
            if(!it.isNullOrBlank()) {
                val lc = System.currentTimeMillis().toString()
                // The user id is read a second time here, with an empty-string fallback, instead
                // of reusing it.
                val user = MangoUser(lc, commonEventDisposeUtils.commonUserInterface?.userid ?: "")
                // The last field is 1 only when a non-null device's mac appears in the user's
                // device list, and 0 otherwise.
                val mangoDevice = MangoDevice(device?.name, null, device?.mac, device?.serialNumber, if (device != null && isContain(device)) 1 else 0)
                val apiResponseError = MangoApiResponseError(null, null, responseDetail)
                val mangoConnect = MangoConnect(null, null)
                val mangoOperation = MangoOperate("Get_device_info", "api")
                val mangoApp = MangoApp(CommonLibConfig.groupVersion.value ?: "",ApiConstans.VERSION_NAME)
                val mangoMobile = MangoMobile("${Build.BRAND}${Build.MODEL}", Build.VERSION.RELEASE, "android")
                globalRecordLog(
                    RequestRecordLogMangoModel.deviceCreate(
                        user = user,
                        id = lc,
                        device = mangoDevice,
                        apiResponseError = apiResponseError,
                        connect = mangoConnect,
                        app = mangoApp,
                        mobile = mangoMobile,
                        operate = mangoOperation
                    )
                )
            }
        }
    }

    /**
     * Sent in viewModelScope, so a log still in flight is cancelled when the ViewModel is cleared.
     */
    private fun globalRecordLog(mangoModel: RequestRecordLogMangoModel? = null) = viewModelScope.launch {
        recordGlobalLog(mangoModel, this@GlobalFindDeviceViewModel)
    }

    /**
     * Linear scan by mac; a null list gives false, and two null macs count as a match because
     * Kotlin's == treats null equal to null.
     */
    private fun isContain(device: Device): Boolean {
        CommonLibConfig.userDeviceList.value?.forEach {
            if (it.mac == device.mac) return true
        }
        return false
    }

}
