package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.EasyModeEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced.UFOAdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.SelectUfoTreatmentsItem
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.byte2String
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getMaskInfoImageFromLocal
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The UFO settings screen. In mask mode: the masks stored on the device (at most 8; slots 0 and 1
 * are fixed) and the masks that can replace them. In easy mode (UFO3): the LED programmes and the
 * auto-off time, saved on demand. Also the heating and cooling limits, the temperature readings,
 * the battery and the connection.
 */
class GlobalUfoMaskSetViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val contentRepository: ContentRepository,
    private val devicesRepository: DevicesRepository,
    val ufoRepository: UFORepository,
    val ufo2Repository: UFO2Repository,
    val ufo3Repository: UFO3Repository,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    val recordErrLogUseCase: RecordErrLogUseCase,
    val commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {

    lateinit var device: Device

    val deviceConnectionStateLiveData = MutableLiveData(
        ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    )
    val batteryLevelLiveData = MutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    val errorMessageEventLiveData = SingleLiveEvent<String>()

    /**
     * The user's masks, in their order on the device.
     */
    val treatmentLiveData = MutableLiveData<UFOAdvancedViewState>(UFOAdvancedViewState.Loading)

    /**
     * The masks offered to add or replace one; those already on the device are selected.
     */
    val treatmentStateListLiveData = MutableLiveData<List<SelectUfoTreatmentsItem>>()

    /**
     * Mask key to (icon, piece picture) URLs. The adapter holds this map, so it is filled in place.
     */
    val mutableMap: MutableMap<String, Pair<String, String>> = mutableMapOf()

    private val maskTypeEvent = MutableLiveData<Boolean?>()

    val defaultHotSetEvent = MutableLiveData<Int?>()
    val defaultCoolSetEvent = MutableLiveData<Int?>()
    val currentHotSeValue = MutableLiveData<Int?>()
    val currentCoolSetValue = MutableLiveData<Int?>()

    /**
     * The temperature notifications as hex text.
     */
    val notifyTemperatureEvent = MutableLiveData<String>()

    val defaultEasyModeAutoOffTimeEvent = MutableLiveData<Int>()
    val currentEasyModeAutoOffTimeValue = MutableLiveData<Int?>()
    val currentEasyModeEntityDataValue = MutableLiveData<List<EasyModeEntity>?>()
    val btnSaveChangesIsEnabled = MutableLiveData(false)

    /**
     * The easy mode settings as last read from or saved to the device, as JSON; Save is enabled
     * while the settings on screen differ from it.
     */
    private var ufo3EasyModeJsonString: String? = null

    /**
     * True in mask mode, false in easy mode; null until the device mode is known.
     */
    fun isMaskTypeEvent(): MutableLiveData<Boolean?> = maskTypeEvent

    fun initDevice(device: Device) {
        this.device = device
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device, ConnectionStateHandler(this@GlobalUfoMaskSetViewModel)))
        }
        viewModelScope.launch(Dispatchers.IO) {
            getBatteryLevelUseCase(GetBatteryLevelUseCase.Params(device, BatteryLevelCallback(this@GlobalUfoMaskSetViewModel)))
        }
        readDeviceModeType { }
    }

    fun isReadyOrGettingReady(): Boolean =
        deviceConnectionStateLiveData.value?.connectionState?.isReadyOrGettingReady() == true

    fun stopDeviceBatteryLevelNotice() {
        viewModelScope.launch(Dispatchers.IO) {
            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
        }
    }

    /**
     * Only UFO3 has an easy mode; other UFOs are always in mask mode. callback gets whether easy
     * mode is on.
     */
    fun readDeviceModeType(callback: (Boolean) -> Unit) {
        if (!device.isUFO3Series()) {
            maskTypeEvent.postValue(true)
            callback(false)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            ufo3Repository.readDeviceModeType(device, ReadDeviceModeResultLambda(this@GlobalUfoMaskSetViewModel) { isEasyModeOn ->
                maskTypeEvent.postValue(!isEasyModeOn)
                callback(isEasyModeOn)
            })
        }
    }

    /**
     * Switches the UFO3 between mask mode (true) and easy mode (false) for use without the app.
     */
    fun setupOffLineStartGear(isMaskType: Boolean, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            ufo3Repository.setupOffLineStartGear(device, isMaskType) { success ->
                if (success) maskTypeEvent.postValue(isMaskType)
                callback(success)
            }
        }
    }

    /**
     * Loads the user's masks, the masks that can be chosen and their pictures.
     */
    fun initMaskTypeData() {
        viewModelScope.launch(Dispatchers.IO) {
            val maskImages = context.getMaskInfoImageFromLocal().values
            withContext(Dispatchers.Main) {
                maskImages.forEach { detail ->
                    detail.maskKey?.let {
                        mutableMap[it] = Pair(detail.maskIcon ?: "", detail.maskPieceImage ?: "")
                    }
                }
            }
            val userTreatments = contentRepository.getUserAllTreatmentByDevice(device)
            if (userTreatments.isEmpty()) treatmentLiveData.mutatePost(EmptyUserTreatmentsState)
            else treatmentLiveData.mutatePost(SetUserTreatmentsState(userTreatments))
            val all = contentRepository.allTreatments() ?: emptyList()
            treatmentStateListLiveData.postValue(selectList(userTreatments, all))
        }
    }

    /**
     * Marks the masks of the menu as selected and puts them first, keeping the order of list.
     */
    fun sortSelectMask(menuList: List<UfoTreatmentsItem>, list: List<UfoTreatmentsItem>) {
        treatmentStateListLiveData.value = selectList(menuList, list)
    }

    private fun selectList(menuList: List<UfoTreatmentsItem>, list: List<UfoTreatmentsItem>): List<SelectUfoTreatmentsItem> {
        val keys = menuList.map { it.key }.toSet()
        val items = list.map { SelectUfoTreatmentsItem(select = it.key in keys, ufoTreatmentsItem = it) }
        return WithoutCustomModeTreatments(items.sortedByDescending { it.select })(items)
    }

    fun saveMaskToDb(ufoTreatmentsItem: UfoTreatmentsItem, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            contentRepository.insertOrUpdateUserTreatment(device.deviceType, ufoTreatmentsItem, index)
        }
    }

    fun deleteMaskFromDb(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            contentRepository.deleteUserTreatment(device.deviceType, key)
        }
    }

    /**
     * Writes the mask list to the device: the list is cleared, then each mask from slot 2 is
     * written, and hideLoading runs once all are written. onError runs when the device is not
     * connected.
     */
    fun currentMaskListWriteToDevice(
        menuList: ArrayList<UfoTreatmentsItem>,
        hideLoading: () -> Unit,
        onError: () -> Unit
    ) {
        if (!isReadyOrGettingReady()) {
            onError()
            return
        }
        if (menuList.size <= 2) {
            hideLoading()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val callback = WriteMaskListCallback(ArrayList(menuList), this@GlobalUfoMaskSetViewModel, hideLoading)
            when {
                device.isUFO1Series() -> ufoRepository.clearAllTreatment(device, callback)
                device.isUFO2Series() -> ufo2Repository.clearAllTreatment(device, callback)
                device.isUFO3Series() -> ufo3Repository.clearAllTreatment(device, callback)
            }
        }
    }

    /**
     * Writes the steps of a mask into slot index; blockAfter runs once the device has taken them.
     */
    fun writeTreatment(index: Int, treatmentSteps: List<UfoTreatmentStep>, blockAfter: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            writeTreatmentSteps(treatmentSteps, this@GlobalUfoMaskSetViewModel, index, blockAfter)
        }
    }

    fun readPtcTemperatureSet() {
        viewModelScope.launch(Dispatchers.IO) {
            val callback = ReadPtcTemperatureCallback(this@GlobalUfoMaskSetViewModel)
            when {
                device.isUFO2Series() -> ufo2Repository.readPtcTemperatureSet(device, callback)
                device.isUFO3Series() -> ufo3Repository.readPtcTemperatureSet(device, callback)
            }
        }
    }

    /**
     * Writes the heating and cooling limits; block gets whether the device took them. Without
     * both values, or on another UFO, nothing is written and block gets false.
     */
    fun writePtcTemperatureSetToUfo2AndUfo3(hot: Int?, cool: Int?, block: (Boolean) -> Unit) {
        if (hot == null || cool == null || !(device.isUFO2Series() || device.isUFO3Series())) {
            block(false)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (device.isUFO2Series()) ufo2Repository.writePtcTemperatureSet(device, hot, cool, false, block)
            else ufo3Repository.writePtcTemperatureSet(device, hot, cool, false, block)
        }
    }

    fun startPtcTemperatureNotify() {
        viewModelScope.launch(Dispatchers.IO) {
            val callback = object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {
                    errorMessageEventLiveData.postValue(exception?.description.toString())
                }

                override fun onCharacteristicChanged(data: ByteArray?) {
                    notifyTemperatureEvent.postValue(data?.byte2String() ?: "")
                }
            }
            when {
                device.isUFO2Series() -> ufo2Repository.ptcTemperatureNotify(device, callback)
                device.isUFO3Series() -> ufo3Repository.ptcTemperatureNotify(device, callback)
            }
        }
    }

    /**
     * Reads the firmware version, then records the two temperature readings with it.
     */
    fun readSoftVersionAndRecordErrLog(ntc1: Int, ntc2: Int) {
        devicesRepository.readSoftVersion(device, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                val softVersion = data?.let { String(it) } ?: ""
                viewModelScope.launch(Dispatchers.IO) {
                    recordErrLog(ntc1, ntc2, this@GlobalUfoMaskSetViewModel, softVersion)
                    RecordErrLogUseCase.setErrLogFlag(1)
                }
            }

            override fun onReadFailure(exception: BleException?) {}
        })
    }

    /**
     * The easy mode LED programmes of the UFO3. Unless reset is asked for, the programmes already
     * read are given back without asking the device again.
     */
    fun getEasyModeList(isReset: Boolean, callback: (List<EasyModeEntity>) -> Unit) {
        val cached = currentEasyModeEntityDataValue.value
        if (!isReset && cached != null) {
            callback(cached)
            return
        }
        if (isReset) ufo3EasyModeJsonString = null
        viewModelScope.launch(Dispatchers.IO) {
            ufo3Repository.getEasyModeList(device, EasyModeListLambda(this@GlobalUfoMaskSetViewModel, callback))
        }
    }

    fun setupEasyModeSettings(data: List<EasyModeEntity>, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            ufo3Repository.setupEasyModeSettings(device, data) { success ->
                if (success) currentEasyModeEntityDataValue.postValue(data)
                callback(success)
            }
        }
    }

    /**
     * minutes is the auto-off time of easy mode.
     */
    fun setupEasyModeAutoOffTime(minutes: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            ufo3Repository.setupEasyModeAutoOffTime(device, minutes) { success ->
                if (success) {
                    currentEasyModeAutoOffTimeValue.postValue(minutes)
                    defaultEasyModeAutoOffTimeEvent.postValue(minutes)
                }
                callback(success)
            }
        }
    }

    fun resetFactorySet(callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            ufo3Repository.resetFactorySet(device, callback)
        }
    }

    private fun easyModeJsonString(): String? = GsonUtil.toJsonString(
        listOf(
            currentEasyModeEntityDataValue.value,
            currentEasyModeAutoOffTimeValue.value,
            currentHotSeValue.value,
            currentCoolSetValue.value
        )
    )

    /**
     * Takes the easy mode settings on screen as the saved ones, which disables Save.
     */
    fun updateUfo3EasyModeJsonString() {
        ufo3EasyModeJsonString = easyModeJsonString()
        btnSaveChangesIsEnabled.postValue(false)
    }

    /**
     * Save is enabled in easy mode while the settings on screen differ from the saved ones.
     */
    fun checkBtnSaveChangesIsEnabledStatus() {
        val saved = ufo3EasyModeJsonString
        val enabled = maskTypeEvent.value == false && saved != null && saved != easyModeJsonString()
        btnSaveChangesIsEnabled.postValue(enabled)
    }

    /**
     * Ends the notifications and the monitor; the stops run outside viewModelScope so leaving the
     * screen does not cancel them.
     */
    fun onDestroy() {
        GlobalScope.launch(Dispatchers.IO) {
            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
            when {
                device.isUFO2Series() -> ufo2Repository.stopPtcTemperatureNotify(device)
                device.isUFO3Series() -> ufo3Repository.stopPtcTemperatureNotify(device)
            }
        }
        devicesMonitorUseCase.unregisterMonitor()
    }
}
