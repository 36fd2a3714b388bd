/*
 * A ViewModel for the device-registration screen. It keeps the form (purchase source, purchase
 * date, photo evidence) in `state`, loads the purchase-source list once at creation, and mirrors
 * the device's connection state into `connectionStateEvent` through the monitor use case.
 * `registerDevice` subscribes to `CommonRxBus` under this instance's hash code and then sends a
 * registration event. A success reply fills in purchase data, refreshes the device list and, for
 * Bluetooth devices, writes activation, then a usage-log clean command and a UTC timestamp, before
 * navigating. The rest are helpers for photo compression, permission checks, reading charging
 * state and loading register plans.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductUserRecord
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.registerdevice.RequestAddProductRegisterBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup.SelectPopUpParam
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetPurchaseSourcesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRegisterPlanListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.WriteUtcTimestampUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.RefreshDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DeviceUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readUsageLogConfigFromLocal
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The injected context is used to transform the registered device before reporting it and to read
 * the local usage-log config in cleanLog.
 */
class GlobalRegisterDeviceViewModel @Inject constructor(
    private val getPurchaseSourcesUseCase: GetPurchaseSourcesUseCase,
    private val devicesRepository: DevicesRepository,
    private val refreshDevicesUseCase: RefreshDevicesUseCase,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val faqDevicesRepository: FaqRepository,
    private val getRegisterPlanListUseCase: GetRegisterPlanListUseCase,
    private val writeUtcTimestampUseCase: WriteUtcTimestampUseCase,
    val context: Context,
) : BaseViewModel() {

    /**
     * Holds DeviceReady until the monitor callback in initDeviceMonitor posts the first reported
     * state.
     */
    val connectionStateEvent = MyMutableLiveData(createInitialViewState())
    /**
     * Clears purchase source and date so choices made for a previously shown device do not carry
     * over; the photo evidence is left as it was.
     */
    fun setDevice(device: Device) = state.mutate {
        copy(
            device = device,
            purchaseSource = null,
            purchaseDate = 0L
        )
    }

    /**
     * Each connection state the use case reports is copied into connectionStateEvent. The work
     * runs in viewModelScope, so it is bound to this ViewModel's lifetime; unregisterMonitor
     * detaches the monitor explicitly.
     */
    fun initDeviceMonitor(device: Device) = viewModelScope.launch {
        val param = DevicesMonitorUseCase.Params(
            device,
            { connectionState ->
                connectionStateEvent.mutatePost {
                    copy(
                        connectionState = connectionState
                    )
                }
            },
        )
        devicesMonitorUseCase(param)
    }

    fun unregisterMonitor() = devicesMonitorUseCase.unregisterMonitor()

    private fun createInitialViewState(): ConnectionViewState {
        return ConnectionViewState(
            connectionState = ConnectionState.DeviceReady,
        )
    }

    val state = MyMutableLiveData(RegisterDeviceViewState())
    /**
     * Replaces any earlier evidence with a new Photo for this file, leaving the second Photo
     * argument at its default.
     */
    fun setPhotoFile(file: File?) = state.mutate {
        copy(purchaseEvidence = Photo(file = file))
    }

    /**
     * Keeps the current file and marks it ready, so setPhotoFile must have been called first;
     * purchaseEvidence must be non-null here.
     */
    fun setPhotoReady() = state.mutate {
        copy(purchaseEvidence = Photo(purchaseEvidence!!.file, true))
    }

    fun setPurchaseDate(date: Long) = state.mutate {
        copy(purchaseDate = date)
    }

    /**
     * Only mutates when the source actually changes, so picking the same source again does not
     * push a new state to observers.
     */
    fun setPurchaseSource(source: String) {
        if (source != state.value?.purchaseSource)
            state.mutate {
                copy(purchaseSource = source)
            }
    }

    /**
     * False when no connection state has been set yet or the value is null, because of the `==
     * true` comparison.
     */
    fun isReadyOrGettingReady(): Boolean =
        connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true

    /**
     * Runs once per ViewModel. On success it stores the sources and resets selection, date and
     * loading. On failure it keeps the current selection and stores the error's text for the UI.
     */
    init {
        viewModelScope.launch {
            when (val sourcesResult = getPurchaseSourcesUseCase()) {
                is Result.Success -> state.mutate {
                    copy(
                        purchaseSources = sourcesResult.data,
                        purchaseSource = null,
                        purchaseDate = 0L,
                        isLoading = false
                    )
                }
                is Result.Failure -> state.mutatePost {
                    copy(
                        isLoading = false,
                        errorMessage = sourcesResult.error.toString()
                    )
                }
            }
        }
    }

    /**
     * The action tag travels with the result so the observer knows which request the permission
     * answer belongs to.
     */
    val checkPermissionsGrantedEvent: SingleLiveEvent<Pair<String, Boolean>> = SingleLiveEvent()
    val errorMessageEvent = MySingleLiveEvent<String>()
    val navigateToActivateEvent = MySingleLiveEvent<Unit>()
    val navigateToNoBleDeviceEvent = MySingleLiveEvent<Unit>()
    val checkLoginEvent = MySingleLiveEvent<Boolean>()

    /**
     * Purchase values are read from state once, at call time, so edits made after this call do not
     * affect this request or the values later copied onto the device. If state holds no date,
     * purchaseDate is null and toString() gives the text "null". An empty or null evidence path
     * sends no evidence list.
     */
    fun registerDevice(resources: Resources, device: Device) {
        val purchaseSource = state.value?.purchaseSource
        val purchaseDate = state.value?.purchaseDate
        val purchaseEvidence = state.value?.purchaseEvidence
        val purchaseEvidencePath = purchaseEvidence?.file?.absolutePath

        val bean =
            UserDeviceRegisterBean(
                purchaseSource,
                device.mac,
                device.mail,
                purchaseDate.toString(),
                device.osSalesChannel,
                device.serialNumber,
                if (TextUtils.isEmpty(purchaseEvidencePath)) null else listOf(
                    purchaseEvidencePath
                ),
                device.scanScratchCardSn,
                device.firmware
            )
        bean.device = device
        // The callback is registered before the request is sent so the reply cannot arrive
        // unobserved. It is keyed by this ViewModel's hash code, and both outcome branches
        // unsubscribe with that same key. Other event types are ignored and leave the subscription
        // in place.
        CommonRxBus.addCallback(hashCode(), object : MySubscriber<CommonEvent>() {
            override fun invoke(commonEvent: CommonEvent) {
                when (commonEvent.eventType) {
                    EventType.REGISTER_DEVICE_SUCCESS -> {
                        // Stores the registered product id in a shared static field so other
                        // screens can read it after registration.
                        RegisterCategoryListUtils.registerSuccessDeviceOsProductId = device.osProductId
                        viewModelScope.launch {
                            // Cleaning the usage log and writing the timestamp happen only after
                            // the activation write has succeeded. cleanLog is also what posts
                            // navigateToActivateEvent.
                            fun activateFinish(model: GlobalRegisterDeviceViewModel, device: Device) {
                                model.cleanLog(device)
                                model.writeUtcTimestamp(device)
                            }

                            // 先添加报告产品注册成功的接口 Tag
                            if (GlobalRegisterDeviceFragment.needHearAboutUsSection()) {
                                (commonEvent.`object` as? Device)?.let {
                                    addProductRegister(
                                        DeviceUtils.transform4Result(
                                            context,
                                            listOf(it)
                                        ).firstOrNull()
                                    )
                                }
                            }
                            // The snapshot taken at the start of registerDevice is written onto
                            // the caller's device, and its type is taken from the device returned
                            // in the success event.
                            device.purchaseSource = purchaseSource
                            device.purchaseEvidence = purchaseEvidencePath
                            device.purchaseDate = purchaseDate
                            (commonEvent.`object` as? Device)?.let {
                                device.type = it.type
                            }
                            // The device list is refreshed before unsubscribing, and both happen
                            // before activation, regardless of device kind.
                            refreshDevicesUseCase()
                            // 取消监听注册成功
                            unsubscribe(this@GlobalRegisterDeviceViewModel.hashCode())
                            // Advances the fragment's add-device status from 1 to 2; any other
                            // value is left unchanged.
                            if (GlobalRegisterDeviceFragment.addDeviceStatus == 1) {
                                GlobalRegisterDeviceFragment.addDeviceStatus = 2
                            }
                            // Bluetooth devices must accept an activation write. Success continues
                            // to activateFinish, failure posts the cannot-register message, and
                            // return@launch skips the no-BLE navigation below.
                            if (device.isBluetoothDevice) {
                                devicesRepository.activateDevice(
                                    device,
                                    true,
                                    object : BleWriteCallback() {
                                        override fun onWriteSuccess(
                                            current: Int,
                                            total: Int,
                                            justWrite: ByteArray?
                                        ) {
                                            activateFinish(
                                                this@GlobalRegisterDeviceViewModel,
                                                device
                                            )
                                        }

                                        override fun onWriteFailure(exception: BleException?) {
                                            errorMessageEvent.postValue(
                                                resources.getString(R.string.device_error_cannot_register)
                                            )
                                        }
                                    }
                                )
                                return@launch
                            }
                            // Non-Bluetooth devices skip activation and navigate straight to the
                            // no-BLE screen.
                            navigateToNoBleDeviceEvent.value = null
                        }
                    }
                    EventType.REGISTER_DEVICE_FAIL -> {
                        // A failure tagged "472" in the matching group version triggers a login
                        // check instead of an error. In every failure case the subscription is
                        // removed, so a later registerDevice call must register again.
                        if ("472" == commonEvent.tag && CommonLibConfig.groupVersion.value == "dorrefen_app_global") {
                            checkLoginEvent.postValue(null)
                        } else {
                            errorMessageEvent.value =
                                resources.getString(R.string.device_error_cannot_register)
                        }
                        unsubscribe(this@GlobalRegisterDeviceViewModel.hashCode())
                    }
                }
            }
        })
        // The request goes out with event code 6 and the bean; the reply comes back through the
        // callback registered above.
        val commonEvent =
            CommonEvent(
                6,
                bean
            )
        CommonRxBus.send(commonEvent)
    }


    /**
     * Builds the registration report from the heard-about-us selection, the app language and the
     * device fields. Purchase date is converted from milliseconds to seconds by integer division,
     * so 12345678 ms becomes 12345, and a missing date becomes 0. A missing user id is sent as an
     * empty string.
     */
    private fun addProductRegister(device: Device?) {

        val requestEntity =
            RequestAddProductRegisterBean(
                hearfromParam?.submitText,
                hearfromParam?.inputText,
                AppResourcePhilologyRepositoryFactory.getLanguage(),
                device?.showName,
                device?.osProductId,
                device?.firmware,
                device?.mac,
                device?.purchaseDate?.div(1000) ?: 0, // 毫秒转秒
                device?.purchaseEvidence,
                device?.purchaseSource,
                device?.serialNumber,
                commonEventDisposeUtils.commonUserInterface?.userid ?: ""
            )
        val commonEvent = CommonEvent(
            46,
            requestEntity
        )
        CommonRxBus.send(commonEvent)

    }

    /**
     * Launched separately, so callers such as activateFinish return without waiting for the
     * timestamp write.
     */
    internal fun writeUtcTimestamp(device: Device) = viewModelScope.launch {
        writeUtcTimestampUseCase(WriteUtcTimestampUseCase.Params(device))
    }

    //先把图片压缩下
    fun compressImage(bitmap: Bitmap): File {
        val baos = ByteArrayOutputStream()
        var options = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
        while (baos.toByteArray().size / 1024 > 500 && options > 0) {
            baos.reset() // 重置baos即让下一次的写入覆盖之前的内容
            options -= 10 // 图片质量每次减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos) // 将压缩后的图片保存到baos中
            val length = baos.toByteArray().size
        }
        //生成图片并保存到手机
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        val date = Date(System.currentTimeMillis())
        val filename = format.format(date)
        val sdcardPath = Environment.getExternalStorageDirectory().toString()
        val file = File(sdcardPath, "$filename.png")
        // A missing directory or a write error is only printed, and the same File object is
        // returned either way, so the return value does not show whether the bytes were written.
        try {
            val fos = FileOutputStream(file)
            try {
                fos.write(baos.toByteArray())
                fos.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * writeClean increments this on each retry and stops retrying once it reaches 9.
     */
    var countClean = 0

    /**
     * Reads the device's software revision and takes the first usage-log record whose firmware
     * list matches it. If that record's logger has a clean command, the command is written to the
     * logger's uuid. navigateToActivateEvent is posted whether or not a record matched, and
     * without waiting for the write.
     */
    internal fun cleanLog(device: Device) {
        val os = devicesRepository.getBleDeviceSoftWareRevision(device)
        val usageLogConfig = readUsageLogConfigFromLocal(context, device.osProductId)
        usageLogConfig?.productUserRecordList?.firstOrNull {
            checkFirmwareVersion(it, os)
        }?.let {
            Log.d("usage_log", "cleanLog: $os")

            val clean = it.logger.clean
            if (clean != null) {
                writeClean(device, it.logger.uuid, clean)
            }
        }

        navigateToActivateEvent.postValue(null)
    }

    /**
     * A null result from the write callback is retried after 100 ms, up to nine retries while
     * countClean starts at 0. Any non-null result, or reaching the limit, ends the chain with a
     * log line. Retries run on GlobalScope's IO dispatcher, so they continue after this ViewModel
     * is cleared.
     */
    internal fun writeClean(device: Device, uuid: String, clean: String){
        devicesRepository.writeUsageLog(
            device,
            uuid,
            clean
        ) {
            Log.d("usage_log", "writeClean:")
            GlobalScope.launch(Dispatchers.IO) {
                if (it == null && countClean < 9) {
                    countClean++
                    delay(100)
                    writeClean(device, uuid, clean)
                } else {
                    Log.e("usage_log", "writeClean:countClean:" + countClean)
                }
            }
        }
    }

    /**
     * Spaces and dots are stripped from both sides before comparing, so "1.2.3" matches "123" and
     * "1 23", and "1.23" also matches "12.3". It returns true if any listed version matches, and
     * false for a null or empty list.
     */
    private fun checkFirmwareVersion(productUserRecord: ProductUserRecord, os: String): Boolean {
        if (productUserRecord.firmwareVersion == null) {
            return false
        } else {
            var check = false
            productUserRecord.firmwareVersion?.forEach {
                if (it.replace(" ", "").replace(".", "") == os.replace(" ", "").replace(".", "")) {
                    check = true
                }
            }
            return check
        }
    }

    /**
     * The permission result is posted together with the tag that requested it.
     */
    fun checkPermissions(neededPermissions: List<String>, actionTag: String) {
        viewModelScope.launch {
            checkPermissionsGrantedEvent.postValue(
                Pair(
                    actionTag,
                    checkPermissionsGrantedUseCase(
                        CheckPermissionsGrantedUseCase.Params(
                            neededPermissions
                        )
                    )
                )
            )
        }
    }

    /**
     * A last byte of 1 means charging and any other value means normal. A null payload or a failed
     * read is also treated as charging.
     */
    fun checkDeviceChargingState(device: Device, chargingCall: () -> Unit, normalCall: () -> Unit) {
        viewModelScope.launch {
            faqDevicesRepository.readDeviceChargingState(
                device,
                object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        if (data != null)
                            if (data[data.lastIndex] == 1.toByte()) {
                                chargingCall()
                            } else {
                                normalCall()
                            }
                        else {
                            chargingCall()
                        }
                    }

                    override fun onReadFailure(exception: BleException?) {
                        chargingCall()
                    }
                }
            )
        }
    }

    /**
     * Set from the heard-about-us selection and read only by addProductRegister; while it is null,
     * both of that report's text fields are null.
     */
    var hearfromParam: SelectPopUpParam? = null
    /**
     * On success with a non-null payload, the plan period, subscription flag and plans are copied
     * onto the given device. finishCallBack runs exactly once on every path, including failure and
     * a null payload.
     */
    suspend fun getRegisterPlanList(
        device: Device,
        rqBean: RqGetRegisterPlanListBean,
        finishCallBack: () -> Unit
    ) {
        val getRegisterPlanListResult = getRegisterPlanListUseCase.invoke(
            GetRegisterPlanListUseCase.Params(
                rqBean
            )
        )
        when (getRegisterPlanListResult) {
            is Result.Success -> {
                getRegisterPlanListResult.data.data?.let {
                    device.planPeriod = it.isPlanPeriod
                    device.isSubscription = it.isSubscription
                    device.plans = it.plans
                    device.planPeriod = it.isPlanPeriod
                }
                finishCallBack()
            }
            else -> {
                finishCallBack()
            }
        }
    }
}
