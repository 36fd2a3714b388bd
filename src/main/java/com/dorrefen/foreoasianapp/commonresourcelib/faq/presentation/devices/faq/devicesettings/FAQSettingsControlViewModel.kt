/*
 * Holds a device's custom control settings as observable state, sends them to the device over
 * Bluetooth LE through the repository, and stores them per MAC address. initDevice must run first:
 * it sets the device, loads the stored values, takes a snapshot of them as a JSON string, and
 * starts connection monitoring and battery notifications. save switches every function off, then
 * writes and stores each setting, then takes a new snapshot. The motor speed pair comes from the
 * action data's first motor pattern and the current level. Connection and battery updates are
 * posted into connectionStateEvent and viewState from BLE and monitor callbacks.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.FAQ100SettingActionData
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocation
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocationListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.LocationUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.google.gson.Gson
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FAQSettingsControlViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    internal val faqDevicesRepository: FaqRepository,
    val commonEventDisposeUtils: CommonEventDisposeUtils
) : ViewModel() {
    val viewState = MyMutableLiveData(
        FAQSettingsControlViewState(
            batteryLevel = BatteryLevel.Unknown
        )
    )
    /**
     * Set only by initDevice; reading it earlier, for example through save, readBatteryLevel or
     * getFAQVersion, throws UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    /**
     * Concatenated JSON of all six settings, taken after loading and after each save, so it can be
     * compared with getCurrentSettingJsonString to see whether anything has changed.
     */
    lateinit var initSettingJsonString: String
    var rfIsBasicState = MyMutableLiveData(true)
    var emsIsBasicState = MyMutableLiveData(true)
    var ledPulseState = MyMutableLiveData(0)
    var ledLightState = MyMutableLiveData<ByteArray>()
    /**
     * Per-model default LED bytes; initDevice copies one of the two arrays into ledLightState,
     * based on whether the device is a Faq101, and that copy is then the fallback for the stored
     * LED value.
     */
    var ledLightState101 = MyMutableLiveData(byteArrayOf(1, 0x1, 0x1, 0, 0, 0, 0, 0))
    var ledLightState102_103 = MyMutableLiveData(byteArrayOf(1, 0x1, 0x1, 1, 1, 1, 1, 1))
    var motorState = MyMutableLiveData<Int>()
    var motorState101 = MyMutableLiveData<Int>(0)
    var motorState102_103 = MyMutableLiveData<Int>(0)
    var tsonictLevelState = MyMutableLiveData(1)
    var actionData: FAQ100SettingActionData? = null
    val locationInfo = MyMutableLiveData<DorrefenLocation>()
    /**
     * Throws a NullPointerException if the event or its connection state is null;
     * connectionStateEvent starts as DeviceReady, so before the monitor reports anything this
     * returns the result of that state.
     */
    fun isReadyOrGettingReady() = connectionStateEvent.value?.connectionState?.isReadyOrGettingReady()!!

    /**
     * The mac is passed through requireNonNull, so a device without a MAC throws a
     * NullPointerException here. Each stored value falls back to the default given in its call.
     */
    fun initDevice(device: Device, actionData: String?) {
        this.device = device
        // The result is nullable; when it is null, the config methods below pass null levels and
        // use the repository's pattern-free motor calls.
        this.actionData = GsonUtil.jsonToBean(actionData, FAQ100SettingActionData::class.java)
        if (device.deviceType == DeviceType.Faq101) {
            ledLightState.value = ledLightState101.value
            motorState.value = motorState101.value
        } else {
            ledLightState.value = ledLightState102_103.value
            motorState.value = motorState102_103.value
        }
        rfIsBasicState.value =
            FaqSettingUtil.getFaqRFValue(Objects.requireNonNull(device.mac), true)
        emsIsBasicState.value =
            FaqSettingUtil.getFaqEMSValue(Objects.requireNonNull(device.mac), true)
        ledPulseState.value =
            FaqSettingUtil.getFaqLEDPulseValue(Objects.requireNonNull(device.mac), 0)
        // The default is the per-model byte array encoded as JSON, and the stored or default
        // string is decoded back into a ByteArray. So with nothing stored, a Faq101 gets its 101
        // default array.
        ledLightState.value = Gson().fromJson(
            FaqSettingUtil.getFaqLEDLightValue(
                Objects.requireNonNull<String>(device.mac),
                Gson().toJson(ledLightState.value)
            ),
            ByteArray::class.java
        )
        motorState.value =
            FaqSettingUtil.getFaqMotorValue(Objects.requireNonNull(device.mac), 0)
        tsonictLevelState.value =
            FaqSettingUtil.getFaqTsonictValue(Objects.requireNonNull(device.mac), 1)
        // Taken after every field is loaded, so the snapshot matches the values the user first
        // sees.
        initSettingJsonString = getCurrentSettingJsonString()
        viewModelScope.launch {
            val params = DevicesMonitorUseCase.Params(device) {
                // Each state reported by the monitor replaces only connectionState in the current
                // value and keeps the other fields.
                connectionStateEvent.mutatePost { this!!.copy(connectionState = it) }
            }
            devicesMonitorUseCase.invoke(params)
            // Battery notifications are subscribed one second after the monitor call returns, not
            // straight away.
            delay(1_000)
            readBatteryLevel()
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun openRemoteControl() {
        viewModelScope.launch(Dispatchers.IO) {
            faqDevicesRepository.setRemoteControl(device = device, isOpen = true)
        }
    }

    /**
     * Every setting is first switched off. The stored settings are written and saved only after
     * that write succeeds. If it fails, nothing is sent or saved and the callback gets the failure.
     * Only the switch-off and motor writes receive the callback; the other writes pass null.
     */
    fun save(callback: BleWriteCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            allFunctionOff(callback) {
                viewModelScope.launch(Dispatchers.IO) {
                    rfIsBasicState.value?.run {
                        configRfModelOnCustomControl(this)
                        FaqSettingUtil.saveFaqRFValue(
                            Objects.requireNonNull(device.mac),
                            this
                        )
                    }
                    if (device.deviceType != DeviceType.Faq101) {
                        emsIsBasicState.value?.run {
                            configEmsModelOnCustomControl(this)
                            FaqSettingUtil.saveFaqEMSValue(
                                Objects.requireNonNull(device.mac),
                                this
                            )
                        }
                    }
                    ledPulseState.value?.run {
                        configRGBLEDPulseModelOnCustomControl(this)
                        FaqSettingUtil.saveFaqLEDPulseValue(
                            Objects.requireNonNull(device.mac),
                            this
                        )
                    }
                    ledLightState.value?.run {
                        configRGBColorModelOnCustomControl(this)
                        FaqSettingUtil.saveFaqLEDLightValue(
                            Objects.requireNonNull(device.mac),
                            Gson().toJson(this)
                        )
                    }
                    // For non-version-D devices the stored value is flipped before sending: 0 is
                    // sent as 1 and 1 as 0, and any other value is sent as it is. A version D
                    // device gets a state write only when the stored value is 1, and that write
                    // sends 0. The stored, unflipped value is saved in both cases.
                    motorState.value?.let { motorStateData ->
                        if (!faqDevicesRepository.isVersionDDeviceVersion(device)) {
                            configMotorModelStateOnCustomControl(
                                when (motorStateData) {
                                    0 -> 1
                                    1 -> 0
                                    else -> motorStateData
                                },
                                tsonictLevelState.value ?: 1,
                                callback
                            )
                        } else {
                            if (faqDevicesRepository.isVersionDDeviceVersion(device) && motorStateData == 1) {
                                configMotorModelStateOnCustomControl(
                                    0,
                                    tsonictLevelState.value ?: 1,
                                    callback
                                )
                            }
                        }
                        FaqSettingUtil.saveFaqMotorValue(
                            Objects.requireNonNull(device.mac),
                            motorStateData
                        )
                    }
                    // On version D devices the level is sent only when motorState is 0; on other
                    // devices it is always sent. The level is saved in both cases.
                    tsonictLevelState.value?.run {
                        if (faqDevicesRepository.isVersionDDeviceVersion(device)) {
                            if (motorState.value == 0) {
                                configMotorModelLeveOnCustomControl(this, callback)
                            }
                        } else {
                            configMotorModelLeveOnCustomControl(this, callback)
                        }
                        FaqSettingUtil.saveFaqTsonictValue(
                            Objects.requireNonNull(device.mac),
                            this
                        )
                    }
                    // The snapshot is refreshed only on this success path, so after a failed
                    // switch-off the current and initial strings can still differ.
                    initSettingJsonString = getCurrentSettingJsonString()
                }
            }
        }
    }

    /**
     * Runs the function only on write success. A failed write is passed to the callback.
     */
    private suspend fun allFunctionOff(callback: BleWriteCallback, function: () -> Unit) {
        // The caller's callback gets only the failure; on success, the function runs in place of
        // forwarding onWriteSuccess.
        faqDevicesRepository.initConnectDefaultStatusOnModeControl(
            device,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    function()
                }

                override fun onWriteFailure(exception: BleException?) {
                    callback.onWriteFailure(exception)
                }
            }
        )
    }

    /**
     * The basic and pro RF levels come from actionData and are null when it is absent. The
     * trailing null means no write callback.
     */
    suspend fun configRfModelOnCustomControl(isBasic: Boolean) {
        faqDevicesRepository.configRfModelOnCustomControl(
            device,
            isBasic,
            actionData?.basicRFLevel,
            actionData?.proRFLevel,
            null
        )
    }

    /**
     * Same form as the RF write: both EMS levels come from actionData, with no callback.
     */
    suspend fun configEmsModelOnCustomControl(isBasic: Boolean) {
        faqDevicesRepository.configEmsModelOnCustomControl(
            device,
            isBasic,
            actionData?.basicEmsLevel,
            actionData?.proEmsLevel,
            null
        )
    }

    suspend fun configRGBLEDPulseModelOnCustomControl(level: Int) {
        faqDevicesRepository.configRGBLEDPulseModelOnCustomControl(
            device,
            level,
            actionData?.ledPulse,
            null
        )
    }

    suspend fun configRGBColorModelOnCustomControl(levelBytes: ByteArray) {
        faqDevicesRepository.configRGBLEDLightModelOnCustomControl(device, levelBytes, null)
    }

    /**
     * Uses the first pattern of the action data's motor, with value defaulting to 0 and t1 and t2
     * to 1000, plus the computed speed pair. If actionData, its motor or its pattern list is
     * missing or empty, the call is made without pattern values.
     */
    suspend fun configMotorModelStateOnCustomControl(
        motorStatus: Int,
        level: Int,
        callback: BleWriteCallback
    ) {
        actionData?.motor?.pattern?.firstOrNull()?.run {
            val speedPair = getCurrentSpeedPair(this)
            faqDevicesRepository.configMotorModelStateOnCustomControl(
                device,
                motorStatus,
                level,
                value ?: 0,
                t1 ?: 1000,
                t2 ?: 1000,
                speedPair.first,
                speedPair.second,
                callback
            )
        } ?: faqDevicesRepository.configMotorModelStateOnCustomControl(
            device,
            motorStatus,
            level,
            callback = callback
        )
    }

    /**
     * Returns the top speed for the current level and that speed minus the pattern interval, with
     * the second value clamped at 0. The default level range is 0 to 5, which is six levels.
     */
    private fun getCurrentSpeedPair(motorPattern: MotorPatternX?): Pair<Int, Int> {
        val maxLevel = actionData?.motor?.levels?.max ?: 5
        val minLevel = actionData?.motor?.levels?.min ?: 0
        val allLevelSize = maxLevel - minLevel + 1
        val currentLevel = tsonictLevelState.value ?: minLevel
        val currentLevelIndex = currentLevel - minLevel
        val maxRpm = motorPattern?.patternMaxMotorLevel?.size?.let {
            // A list with one entry per level is indexed by level minus min. Otherwise level 0
            // gives speed 0 and every other level reads one entry earlier. For example, with min
            // 0, max 5 and level 3, a six-entry list reads index 3 and a five-entry list reads
            // index 2.
            if (allLevelSize == it) {
                motorPattern?.patternMaxMotorLevel?.get(currentLevelIndex) ?: 0
            } else {
                if (currentLevel == 0) {
                    0
                } else {
                    motorPattern?.patternMaxMotorLevel?.get(currentLevelIndex - 1) ?: 0
                }
            }
        } ?: 0
        // Example: maxRpm 3000 with interval 500 gives (3000, 2500); with interval 4000 the
        // difference is negative, so the pair is (3000, 0).
        val minInterval = maxRpm - (motorPattern?.interval ?: 0)
        return Pair(maxRpm, if (minInterval >= 0) minInterval else 0)
    }

    /**
     * The third argument is true only when a first motor pattern exists and its values and speed
     * pair are sent; otherwise false is passed and the pattern fields are left out.
     */
    suspend fun configMotorModelLeveOnCustomControl(level: Int, callback: BleWriteCallback) {
        actionData?.motor?.pattern?.firstOrNull()?.run {
            val speedPair = getCurrentSpeedPair(this)
            faqDevicesRepository.configMotorModelLeveOnCustomControl(
                device,
                level,
                true,
                value ?: 0,
                t1 ?: 1000,
                t2 ?: 1000, speedPair.first, speedPair.second, callback
            )
        } ?: faqDevicesRepository.configMotorModelLeveOnCustomControl(
            device,
            level,
            false,
            callback = callback
        )
    }

    /**
     * The six encodings are joined with no separator, in a fixed order, which must stay the same
     * for comparisons with the snapshot to hold. Example: true, true, 0, [1,1,1,0,0,0,0,0], 0 and
     * 1 give "truetrue0[1,1,1,0,0,0,0,0]01". A null value encodes as "null".
     */
    fun getCurrentSettingJsonString(): String {
        var settingJsonStr = ""
        settingJsonStr += Gson().toJson(rfIsBasicState.value)
        settingJsonStr += Gson().toJson(emsIsBasicState.value)
        settingJsonStr += Gson().toJson(ledPulseState.value)
        settingJsonStr += Gson().toJson(ledLightState.value)
        settingJsonStr += Gson().toJson(motorState.value)
        settingJsonStr += Gson().toJson(tsonictLevelState.value)
        return settingJsonStr
    }

    /**
     * Battery level
     */
    suspend fun readBatteryLevel() {
        val bleNotifyCallback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                // no op
            }

            override fun onNotifyFailure(e: BleException) {
                // no op
            }

            // Each notification first posts the parsed level into viewState, then runs
            // onBatteryLevelChanged in viewModelScope with this view model.
            override fun onCharacteristicChanged(data: ByteArray) {
                refreshBatteryLevel(data)
                viewModelScope.launch {
                    onBatteryLevelChanged(this@FAQSettingsControlViewModel)
                }
            }
        }
        faqDevicesRepository.batteryLevelNotifications(
            device = device,
            notifyCallback = bleNotifyCallback
        )
    }

    /**
     * Both branches post a copy of the view state with a level as the first constructor argument;
     * data that BatteryLevel.from cannot parse gives Unknown.
     */
    fun refreshBatteryLevel(data: ByteArray) {
        val batteryLevel = BatteryLevel.from(data)
        if (batteryLevel != BatteryLevel.Unknown) {
            viewState.mutatePost { copy(batteryLevel) }
        } else {
            viewState.mutatePost { copy(BatteryLevel.Unknown) }
        }
    }

    fun requestSingleLocation() {
        LocationUtils.requestSingleLocationListen(
            context,
            object : DorrefenLocationListener() {
                override fun onLocationChanged(location: Location) {
                    // The platform Location becomes a DorrefenLocation with longitude first, then
                    // latitude; altitude and accuracy are dropped.
                    val dorrefenLocation = DorrefenLocation(
                        location.longitude,
                        location.latitude
                    )
                    // Assigns value directly rather than posting it, so the update takes effect on
                    // whatever thread the listener is called on.
                    locationInfo.value = dorrefenLocation
                }
            })
    }

    /**
     * Log event
     */
    fun fbLogEvent(
        device: Device,
        eventName: String
    ) {
        // The task runs on the IO dispatcher and is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            fbLogEventTask(
                device = device,
                viewModel = this@FAQSettingsControlViewModel,
                eventName = eventName
            )
        }
    }

    fun getLanguageCode(): String {
        // Returns an empty string when no language interface has been set.
        return CommonEventDisposeUtils.languageInterface?.languageCode ?: ""
    }

    fun getFAQVersion(): Boolean {
        // True when the repository reports a version D device; save uses the same check to choose
        // how motor state and level are sent.
        return faqDevicesRepository.isVersionDDeviceVersion(device)
    }

    /**
     * Starts with DeviceReady and no error, and stays non-null, because initDevice's monitor
     * callback copies the current value with !!.
     */
    val connectionStateEvent = MutableLiveData(createInitialViewState())
    private fun createInitialViewState(): ConnectionViewState {
        return ConnectionViewState(
            error = null,
            connectionState = ConnectionState.DeviceReady,
            updateDeviceUpdateBubble = false,
            deviceRestartingFromReconnect = false
        )
    }
    val errorMessageEvent = SingleLiveEvent<String>()
}
