/*
 * Turns a scanned serial number or scratch-card code into screen events while registering a device
 * that has no Bluetooth link. Each lookup first registers a callback on CommonRxBus keyed by this
 * view model's hashCode, then sends a request event; the matching success or fail event fills the
 * LiveData events and unsubscribes that key. The camera permission check runs once, at
 * construction. Message texts come from resources, which stays null until setMResources is called,
 * and every lookup of it is null-safe. The remaining methods hand work to use cases and
 * repositories inside viewModelScope.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.Manifest
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Error
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.MangoApiResponseError
import com.dorrefen.common.model.MangoApp
import com.dorrefen.common.model.MangoConnect
import com.dorrefen.common.model.MangoDevice
import com.dorrefen.common.model.MangoMobile
import com.dorrefen.common.model.MangoOperate
import com.dorrefen.common.model.MangoUser
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.model.registerdevice.BluetoothDeviceGroup
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase.ViewBluetoothDevicesListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FqcHotfixUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DeviceUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalBarcodeScannerViewModel @Inject constructor(
    private val context: Context,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
    private val fqcHotfixUseCase: FqcHotfixUseCase,
    private val devicesRepository: DevicesRepository,
    private val viewBluetoothDevicesListUseCase: ViewBluetoothDevicesListUseCase,
    private val globalApiRepository: GlobalApiRepository,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {
    /**
     * Null until setMResources runs; until then every error text built from it is posted as null
     * instead of failing.
     */
    var resources: Resources? = null
    /**
     * Receives the result of the camera permission check started from init.
     */
    var checkPermissionsGrantedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * SuccessState pairs the found device with the SnFrom given to the lookup, so the screen can
     * tell which input source succeeded.
     */
    val navigateRegisterDeviceEvent: SingleLiveEvent<SuccessState> = SingleLiveEvent()
    val errorMessageEvent: SingleLiveEvent<String> = SingleLiveEvent()

    val resetBracodeScanner: MySingleLiveEvent<Unit> = MySingleLiveEvent()
    // 存barcode数据使用
    val barcode: MutableLiveData<String> = MutableLiveData()
    val errorEvent: SingleLiveEvent<ErrorState> = SingleLiveEvent()
    val updateDeviceInfoSuccessEvent: SingleLiveEvent<SuccessState> = SingleLiveEvent()
    val updateDeviceInfoerrorEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val showNetworkErrorDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Serial and mac from the latest lookup; both are overwritten whenever a lookup starts, so
     * they never carry over from an earlier scan.
     */
    var deviceSerialNum = ""
    var deviceMacNum = ""

    init {
        checkPermissions()
    }

    /**
     * The serial is stored at once, and the mac is cleared because a serial lookup does not supply
     * one.
     */
    fun getDeviceInfo(serialNumber:String, snFrom: SnFrom){
        deviceSerialNum = serialNumber
        deviceMacNum = ""
        // The callback uses this view model's hashCode, the key passed to unsubscribe, so it is
        // removed after the first success or fail event; events of any other type are ignored and
        // leave it registered.
        CommonRxBus.addCallback(this.hashCode(), object : MySubscriber<CommonEvent>(){
            override fun invoke(commonEvent: CommonEvent) {
                when(commonEvent.eventType){
                    // device info by serial number received
                    EventType.GET_DEVICE_INFO_BY_SN_SUCCESS -> {
                        if (commonEvent.`object` is Device) {
                            val device = commonEvent.`object` as Device
                            Log.d("GET_DEVICE_INFO_BY_SN_SUCCESS", "onNext: "+device)
                            // transform4Result takes a list, so the single device is wrapped and
                            // the first converted entry is taken back out.
                            navigateRegisterDeviceEvent.postValue(SuccessState(snFrom,
                                DeviceUtils.transform4Result(context, listOf(device as Device)).first() as Device
                            ))
                        } else {
                            // A success event without a Device payload is reported both as a text
                            // message and as an InvalidDataError for the same SnFrom.
                            errorMessageEvent.value = resources?.getString(R.string.device_error_cannot_register)
                            errorEvent.value = ErrorState(snFrom, Error.InvalidDataError("data error"))
                        }
                        unsubscribe(this@GlobalBarcodeScannerViewModel.hashCode())

                    }
                    // device info by serial number failed
                    EventType.GET_DEVICE_INFO_BY_SN_FAIL -> {
                        // An empty or null tag is treated as a network failure and opens the
                        // dialog; a non-empty tag is shown directly as the error text.
                        if (TextUtils.isEmpty(commonEvent.tag)) {
                            showNetworkErrorDialog.value = true
                        } else {
                            errorMessageEvent.value = commonEvent.tag
                        }
                        // The safe cast yields a null error when the payload is not an Error, so
                        // the screen still receives the failure with its SnFrom.
                        errorEvent.value = ErrorState(snFrom, commonEvent.`object` as? Error)
                        unsubscribe(this@GlobalBarcodeScannerViewModel.hashCode())
                    }
                    else -> {
                    }
                }
            }
        })
        // The request goes out only after the callback is registered, so a reply that arrives
        // right away still finds a listener.
        CommonRxBus.send(CommonEvent(EventType.REQUEST_GET_DEVICE_INFO_BY_SN, deviceSerialNum))
    }

    /**
     * Unlike getDeviceInfo, both fields stay empty until a device comes back. The device is used
     * without transform4Result, and a failure posts no errorEvent.
     */
    fun scanScratchCard(serialNumber: String, snFrom: SnFrom) {
        deviceSerialNum = ""
        deviceMacNum = ""
        CommonRxBus.addCallback(this.hashCode(), object : MySubscriber<CommonEvent>(){
            override fun invoke(commonEvent: CommonEvent) {
                when(commonEvent.eventType){
                    // scratch card resolved to a device
                    EventType.SCAN_SCRATCH_CARD_SUCCESS -> {
                        if (commonEvent.`object` is Device) {
                            val device = commonEvent.`object` as Device
                            navigateRegisterDeviceEvent.postValue(SuccessState(snFrom, device))
                            // A missing mac or serial on the returned device is stored as ""
                            // rather than null.
                            deviceMacNum = device.mac ?: ""
                            deviceSerialNum = device.serialNumber ?: ""
                        } else {
                            errorMessageEvent.value = resources?.getString(R.string.device_error_cannot_register)
                        }
                        unsubscribe(this@GlobalBarcodeScannerViewModel.hashCode())

                    }
                    // scratch card lookup failed
                    EventType.SCAN_SCRATCH_CARD_FAIL -> {
                        if (TextUtils.isEmpty(commonEvent.tag)) {
                            showNetworkErrorDialog.value = true
                        } else {
                            errorMessageEvent.value = commonEvent.tag
                        }
                        unsubscribe(this@GlobalBarcodeScannerViewModel.hashCode())
                    }
                    else -> {
                    }
                }
            }
        })
        CommonRxBus.send(CommonEvent(EventType.REQUEST_SCAN_SCRATCH_CARD, serialNumber))
    }

    fun setMResources(resources: Resources) {
        this.resources = resources
    }

    private fun resetBracodeScanner() {
        resetBracodeScanner.value = null
    }

    /**
     * The use case runs on the IO dispatcher. Its callback reports on the same device and snFrom
     * that were passed in here.
     */
    fun fqcHotfix(device: Device, serialNumber: String, snFrom: SnFrom) {
        viewModelScope.launch(Dispatchers.IO) {
            fqcHotfixUseCase(FqcHotfixUseCase.Params(device, serialNumber) {
                fqcHotfixResult(device, snFrom)
            })
        }
    }
    /**
     * This uses postValue rather than setting the value directly, so it can be reached from the IO
     * coroutine started in fqcHotfix.
     */
    private fun fqcHotfixResult(device: Device?, snFrom: SnFrom) {
        if (device != null) {
            updateDeviceInfoSuccessEvent.postValue(SuccessState(snFrom, device))
        } else {
            updateDeviceInfoerrorEvent.postValue(resources?.getString(R.string.internet_no_error))
        }
    }

    /**
     * The launch uses the default dispatcher of viewModelScope. The Boolean returned by the use
     * case is posted unchanged.
     */
    private fun checkPermissions() {
        viewModelScope.launch {
            checkPermissionsGrantedEvent.postValue(checkPermissionsGrantedUseCase.invoke(
                CheckPermissionsGrantedUseCase.Params(listOf(
                Manifest.permission.CAMERA
            ))))
        }
    }
    fun saveTestDevice(device: Device) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepository.saveTestDevice(device)
        }
    }
    /**
     * This passes the optional arguments straight to the use case. Callers must be in a coroutine,
     * and null from the use case is returned as is.
     */
    suspend fun getViewBluetoothDevicesList(context: Context?=null, brandName: String?=null, groupTitle: String?=null): List<BluetoothDeviceGroup>? {
        return viewBluetoothDevicesListUseCase.invoke(ViewBluetoothDevicesListUseCase.Params(
            context, brandName, groupTitle
        ))
    }

    /**
     * Nothing is logged unless the user id is present and not blank. One timestamp serves both as
     * the MangoUser value and as the record time.
     */
    private fun reportApiGetDeviceInfoLog(device: Device?, responseDetail: String) {
        commonEventDisposeUtils.commonUserInterface?.userid?.takeIf { !it.isNullOrBlank() }?.let {
            val time = System.currentTimeMillis().toString()
            globalRecordLog(
                modeMango = RequestRecordLogMangoModel.deviceCreate(
                    MangoUser(time,
                        commonEventDisposeUtils.commonUserInterface?.userid ?: ""),
                    time,
                    MangoDevice(device?.name, null, device?.mac, device?.serialNumber, if (device != null && isContain(device)) 1 else 0),
                    MangoApiResponseError(null, null, responseDetail),
                    MangoConnect(null, null),
                    MangoOperate("Get_device_info", "api"),
                    MangoApp(CommonLibConfig.groupVersion.value ?: "", ApiConstans.VERSION_NAME),
                    MangoMobile("${Build.BRAND}${Build.MODEL}", Build.VERSION.RELEASE, "android")
                )
            )
        }

    }

    /**
     * A null model still launches a coroutine, but that coroutine sends nothing.
     */
    private fun globalRecordLog(modeMango: RequestRecordLogMangoModel? = null) {
        viewModelScope.launch {
            modeMango?.let { globalApiRepository.globalRecordLogMango(it) }
        }
    }

    /**
     * The match is by mac alone. For example, a list entry with mac "AA" and a device with mac
     * "AA" give true, and an absent list gives false. A null mac on both sides also counts as a
     * match, because Kotlin's == treats two nulls as equal.
     */
    private fun isContain(device: Device): Boolean {
        CommonLibConfig.userDeviceList.value?.forEach {
            if (it.mac == device.mac) return true
        } ?: return false
        return false
    }
}
