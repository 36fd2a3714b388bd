/*
 * Keeps a device's offline settings screen in step with the device over Bluetooth: it reads motor
 * level, cooling level, removal mode and IPL speed mode, writes them into one shared bean, and
 * posts that bean through deviceDataShowLiveData. Saving runs the same settings back through a
 * chain of repository callbacks, motor first, then cooling, then removal mode. init must be called
 * before anything else, because device and peach2SettingsBean are lateinit and init also starts
 * the connection monitor that onCleared stops. getRecurlyList copies subscription fields into
 * device, and setAndPostValue reads isSubscriptionActive when it decides the removal mode.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.peach2.IPLSpeed
import com.dorrefen.common.model.peach2.Peach2SettingsBean
import com.dorrefen.common.model.peach2.findIPLSpeedModeSaveCommandOrFirst
import com.dorrefen.common.model.peach2.findIPLSpeedOrFirst
import com.dorrefen.common.model.peach2.getShowMotor
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.PeachRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalPeachOfflineSettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    internal val peachRepository: PeachRepository,
    @Named("Global") private val sharedPreferencesManager: SharedPreferencesManager,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
) : BaseViewModel() {
    /**
     * Set only by init; reading it or peach2SettingsBean earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var device: Device

    internal lateinit var peach2SettingsBean: Peach2SettingsBean
    val errorMessageEvent = SingleLiveEvent<String>()
    val showLoadingEvent = MutableLiveData(false)
    val iplSpeedEvent: MutableLiveData<IPLSpeed?> = MutableLiveData()

    /**
     * Order matters: the fields are set before the monitor and repository calls that read them.
     * The device data is read only after the repository finishes resetting auto cooling.
     * iplSpeedEvent is set here, and setAndPostValue reads it later inside a coroutine.
     */
    fun init(device: Device, peach2SettingsBean: Peach2SettingsBean) {
        this.device = device
        this.peach2SettingsBean = peach2SettingsBean
        registerConnectMonitor()
        peachRepository.resetNewVersionAutoCoolingSettings(device) {
            getDeviceData()
        }
        iplSpeedEvent.value = peach2SettingsBean.findIPLSpeedOrFirst(deviceSoftwareRevision)
    }


    fun getShowPeachModeResult(callback: (show: Boolean?) -> Unit) {
        peachRepository.getShowPeachModeResult(device = device, callback = callback)
    }

    /**
     * Asks the repository again on every read; nothing is cached.
     */
    val deviceSoftwareRevision: String
        get() = peachRepository.getBleDevice(device).softwareRevision.value

    override fun onCleared() {
        super.onCleared()
        unregisterConnectMonitor()
    }

    private fun registerConnectMonitor() {
        viewModelScope.launch {
            val deviceMonitorParam = DevicesMonitorUseCase.Params(device) { it ->
                bean.isConnection = it == ConnectionState.DeviceReady
                // The bean is re-posted only on a disconnect, and only once a value has been
                // posted, so a disconnect before the first data load emits nothing.
                if (!bean.isConnection && deviceDataShowLiveData.value != null) {
                    deviceDataShowLiveData.postValue(bean)
                }
            }
            devicesMonitorUseCase(deviceMonitorParam)
        }
    }

    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Reads the device in nested callbacks: motor, then cooling (a pair of a new-mode flag and a
     * value), then one removal-mode read chosen by model. Every branch ends in setAndPostValue.
     */
    private fun getDeviceData() {
        val peach2NewAutoState =
            peach2SettingsBean.getAutoFanSet(deviceSoftwareRevision)
        // Each auto fan entry is turned into JSON and parsed as a string map. Its first value
        // becomes a candidate cooling code, and that code's position in the list becomes the
        // cooling level shown.
        val valueList = peach2NewAutoState?.map {
            GsonUtil.jsonToMap(GsonUtil.toJsonString(it), String::class.java, String::class.java)
                .values.first().toString()
        }
        peachRepository.readMotorLevel(device, getShowMotor(peach2SettingsBean)) { motorResult ->
            peachRepository.readCoolingLevel(
                device,
                peach2SettingsBean
            ) { coolResult ->
                val isNewMode = coolResult.first
                val coolingValue = coolResult.second
                val applyRemovalValue: (removalValue: Int?) -> Unit = {
                    var valueListShowValue: String? = null
                    if (valueList != null) {
                        // The match is by containment, not equality. With valueList ["2","3"] and
                        // a cooling value of 23, "23" contains "2", so the level becomes index 0.
                        for (item in valueList) {
                            if (coolingValue.toString().contains(item)) {
                                valueListShowValue = item
                                break
                            }
                        }
                    }
                    if (valueListShowValue != null) {
                        setAndPostValue(motorResult, valueList?.indexOf(valueListShowValue), it)
                    } else {
                        // If no code is found in the cooling value, level 0 is shown.
                        setAndPostValue(motorResult, 0, it)
                    }
                }
                if (device.isPeach2Duo) {
                    peachRepository.readRemovalMode(device, applyRemovalValue)
                } else {
                    if (isNewMode) {
                        peachRepository.readPeach2NewVersionMode(device, applyRemovalValue)
                    } else {
                        // Older non-Duo firmware has no removal-mode read. The raw cooling value
                        // is used as the level, and passing null leaves bean.removalMode
                        // unchanged.
                        setAndPostValue(motorResult, coolingValue?.toInt(), null)
                    }
                }
            }
        }
    }

    /**
     * Returns the device's answer to the read part of a save command as a hex string. It returns
     * null when there is no command or when the reply is null or empty.
     */
    private suspend fun readCommandValue(saveCmd: SaveCommand?): String? {
        if (saveCmd == null) {
            return null
        }
        val valueBytes = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCmd.write_method,
                uuid = saveCmd.uuid,
                commandList = saveCmd.cmd?.read
            )
        )
        if (valueBytes == null || valueBytes.isEmpty()) {
            return null
        }
        return valueBytes.joinToHexadecimalString()
    }

    /**
     * Fills the shared bean from the values read and then posts it. A null level becomes 0, and a
     * null removal value leaves the current mode in place.
     */
    internal fun setAndPostValue(
        motorLevel: Int?,
        coolingLevel: Int?,
        readRemovalMode: Int?,
    ) {
        val peach2NewAutoFanSet = peach2SettingsBean.getAutoFanSet(deviceSoftwareRevision)
        // The keys of the auto fan entries, parsed as Int, give the selectable cooling levels; a
        // non-numeric key would throw here. If the settings define no auto fan set, the range
        // becomes null.
        val coolRange = peach2NewAutoFanSet?.map {
            GsonUtil.jsonToMap(GsonUtil.toJsonString(it), String::class.java, String::class.java)
                .keys.first().toString().toInt()
        }
        bean.coolingLevelRange = coolRange

        bean.motorLevel = motorLevel ?: 0
        bean.coolingLevel = coolingLevel ?: 0
        if (device.isPeach2Duo) {
            if (readRemovalMode != null) {
                // Duo codes: 1 means Face, 3 means Pro, and any other value means Basic.
                when (readRemovalMode) {
                    1 -> {
                        bean.removalMode = RemovalMode.Face
                    }

                    3 -> {
                        bean.removalMode = RemovalMode.Pro
                    }

                    else -> bean.removalMode = RemovalMode.Basic
                }
            }
        } else if (readRemovalMode != null) {
            val mode = when {
                // Non-Duo codes are thresholded: 6 or more means Pro, so 6 gives Pro and 5 gives
                // Basic.
                readRemovalMode >= 6 -> {
                    RemovalMode.Pro
                }

                else -> {
                    RemovalMode.Basic
                }
            }
            // Pro mode needs an active subscription, otherwise the device is switched back to Basic
            if (mode == RemovalMode.Pro && !device.isSubscriptionActive) {
                peachRepository.savePeach2NewVersionMode(
                    device,
                    RemovalMode.Basic
                ) {
                    // The bean changes only inside the save callback, after the device has been
                    // asked to switch to Basic.
                    bean.removalMode = RemovalMode.Basic
                }
            } else {
                bean.removalMode = mode
            }
        }

        // The current IPL speed mode is read from the device. The reply is compared with each
        // speed mode's write commands, and the title key of the first mode containing it is
        // stored; otherwise the first mode's title key is used.
        viewModelScope.launch {
            val saveCommand =
                iplSpeedEvent.value?.findIPLSpeedModeSaveCommandOrFirst()
            // Zero padding is removed before matching, so a reply "0A0100" becomes "0A01".
            val valueCode = readCommandValue(saveCommand)?.trimTrailingZeroPairs()
            val matchedMode =
                iplSpeedEvent.value?.speedMode?.firstOrNull { mode ->
                    mode.save_cmd?.cmd?.write?.any {
                        it.contains(
                            valueCode.toString()
                        )
                    } == true
                }
            bean.iplSpeedModeTitleKey = if (matchedMode != null) {
                matchedMode.title_key
            } else {
                iplSpeedEvent.value?.speedMode?.firstOrNull()?.title_key
            }
            // Posted from the coroutine, so observers get the bean after the IPL read completes.
            deviceDataShowLiveData.postValue(bean)
        }
    }

    /**
     * @param needSaveModeData save the removal mode on the device; not used for the DUO model.
     * */
    fun saveSetToDevice(needSaveModeData: Boolean, block: ((result: Boolean) -> Unit)) {
        // Runs on IO, so LiveData is updated with postValue. block is called exactly once at the
        // end of whichever branch the chain takes.
        viewModelScope.launch(Dispatchers.IO) {
            showLoadingEvent.postValue(true)
            val saveCommand =
                iplSpeedEvent.value?.findIPLSpeedModeSaveCommandOrFirst(bean.iplSpeedModeTitleKey)
            writeSaveCommandValue(saveCommand)
            peachRepository.saveMotorLevel(
                device,
                bean.motorLevel,
                getShowMotor(peach2SettingsBean)
            ) {
                peachRepository.saveCoolingLevel(
                    device,
                    bean.coolingLevel,
                    peach2SettingsBean
                ) {
                    if (device.isPeach2Duo) {
                        bean.removalMode?.let {
                            peachRepository.saveRemovalMode(
                                device = device,
                                removalMode = it,
                                callback = { result -> block(result) }
                            )
                        } ?: kotlin.run {
                            // A Duo with no removal mode set reports failure without writing.
                            block(false)
                        }
                    } else if (needSaveModeData) {
                        // the peach mode is only saved when the device should show it
                        getShowPeachModeResult { isShowPeachModeTag ->
                            if (isShowPeachModeTag == true) {
                                bean.removalMode?.let {
                                    peachRepository.savePeach2NewVersionMode(
                                        device,
                                        it
                                    ) { result ->
                                        block(result)
                                    }
                                } ?: kotlin.run {
                                    block(false)
                                }
                            } else {
                                // If the device should not show the peach mode, nothing more is
                                // written and the save counts as successful.
                                block(true)
                            }
                        }
                    } else {
                        block(true)
                    }
                }
            }
        }
    }

    /**
     * A missing command counts as success, so the save chain goes on.
     */
    private suspend fun writeSaveCommandValue(saveCmd: SaveCommand?): Boolean {
        if (saveCmd == null) {
            return true
        }
        val isSuccess: Boolean = writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device = device,
                uuid = saveCmd.uuid,
                writeMethod = saveCmd.write_method,
                commandList = saveCmd.cmd?.write
            )
        )
        return isSuccess
    }

    fun getRecurlyList(
        deviceList: List<Device>?,
        showLoading: () -> Unit,
        hideLoading: () -> Unit
    ) {
        // With no list given, only the current device is checked.
        val listCheck: List<Device> = deviceList ?: listOf(device)

        val deviceListTemp = mutableListOf<Device>()
        listCheck.let { it ->
            it.forEach {
                // Devices without a serial number are dropped. If none remain, the method returns
                // before showLoading, so hideLoading is never needed.
                if (!it.serialNumber.isNullOrEmpty()) {
                    deviceListTemp.add(it)
                }
            }
        }
        if (deviceListTemp.isEmpty()) {
            return
        }

        showLoading()

        this.viewModelScope.launch(context = Dispatchers.IO) {
            getRecurlyListUseCase(
                GetRecurlyListUseCase.Params(
                    commonEventDisposeUtils.commonUserInterface?.userid.toString(),
                    deviceListTemp,
                    true
                )
            )
            // Subscription fields are copied from the list entry whose serial matches the current
            // device. If a list is passed that does not include this device, nothing is copied.
            val findDeviceInList = deviceListTemp.find { it1 -> it1.serialNumber == device.serialNumber }
            if (findDeviceInList != null) {
                device.isSubscription = findDeviceInList.isSubscription
                device.subscription = findDeviceInList.subscription
                device.plans = findDeviceInList.plans
            }
            // hideLoading is switched to the main thread because the surrounding coroutine runs on
            // IO.
            launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * One mutable instance is reused for every post, so observers always receive the same object
     * with its latest fields. These defaults stay until the first read fills it.
     */
    val bean = PeachOfflineSettingsViewBean(
        isConnection = true,
        motorLevel = 1,
        coolingLevelRange = listOf(0, 1, 2, 3, 4, 5),
        coolingLevel = 1,
        iplSpeedModeTitleKey = null,
        removalMode = RemovalMode.Basic,
    )

    val deviceDataShowLiveData: MySingleLiveEvent<PeachOfflineSettingsViewBean> =
        MySingleLiveEvent()


    /** Drops trailing "00" pairs from a hex string. */
    fun String.trimTrailingZeroPairs(): String {
        // Steps back two characters at a time while both are '0'. For "0A0100", index 4 holds
        // "00", so it moves to index 2, which holds "01", and the result is "0A01". An all-zero or
        // empty string gives "".
        var endIndex = this.length - 2
        while (endIndex >= 0 && this[endIndex] == '0' && this[endIndex + 1] == '0') {
            endIndex -= 2
        }
        return this.substring(0, endIndex + 2)
    }
}
