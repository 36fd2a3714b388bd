/*
 * Reads and writes the settings of the device passed to init over Bluetooth, and lets the user try
 * the red LED and pulsed light before saving. init must run first. It sets the lateinit device and
 * picks the settings resource that every read, write and try command is built from.
 * readDeviceValue reads duration, red LED, pulsed light and calibration in turn and publishes them
 * as indices in one SettingsViewState update. The index properties edit that state. Changing NIR
 * or an intensity while its try session runs restarts the session with the new parameters. save
 * fills the resource's command templates from the selected levels, writes them, and publishes one
 * combined boolean.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findIndexOfValue
import com.dorrefen.common.model.common.getWriteCmdsOfIndex
import com.dorrefen.common.model.common.nirChecked
import com.dorrefen.common.model.common.planAvailable
import com.dorrefen.common.model.faq500.Faq500SettingsTargetResource
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.common.utils.toHexString
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Dependencies are injected. commonEventDisposeUtils is used only to supply the user id for the
 * subscription lookup.
 */
class Faq500SettingsViewModel @Inject constructor(
        private val devicesMonitorUseCase: DevicesMonitorUseCase,
        private val findTargetResourceUseCase: FindTargetResourceUseCase,
        private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
        private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
        private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
        private val devicesRepository: DevicesRepository,
        private val getRecurlyListUseCase: GetRecurlyListUseCase,
        private var commonEventDisposeUtils: CommonEventDisposeUtils
) : ViewModel() {

    /**
     * Set only by init. Any method that reads it before init throws because the lateinit property
     * is not yet initialized.
     */
    private lateinit var device: Device
    /**
     * Chosen in init from the resource JSON. It stays null when the JSON holds no entries. Then
     * the getters below yield null, reads return null and writes report success without sending
     * anything.
     */
    private var _targetResource: Faq500SettingsTargetResource? = null
    val targetResource: Faq500SettingsTargetResource?
        get() = _targetResource

    // TargetResource extension
    private val duration
        get() = targetResource?.duration
    private val redled
        get() = targetResource?.faq500_led
    private val pulsedLight
        get() = targetResource?.fullSpectrumPulsedLight
    private val calibration
        get() = targetResource?.calibration


    // View event vars
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    /**
     * One-shot events that show and hide the loading dialog around readDeviceValue and save.
     */
    val viewEvents = _viewEvents.asLiveData()

    // View state
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    /**
     * Filled once by the battery read that init launches.
     */
    var batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    /**
     * Holds the AND of the four write groups from the most recent save. It is false until a save
     * finishes.
     */
    var saveResult = MyMutableLiveData<Boolean>(false)

    // Try Now
    private val _tryNowState = MyMutableLiveData(TryNowState())
    var tryNowState = _tryNowState.asLiveData()
    /**
     * Backed by TryNowState. It becomes true only after a start write reports success and false
     * only after a stop write reports success.
     */
    var isRedledRunning: Boolean
        get() = _tryNowState.value?.isRedledRunning ?: false
        set(value) {
            _tryNowState.mutate { copy(isRedledRunning = value) }
        }
    var isPulsedLightRunning: Boolean
        get() = _tryNowState.value?.isPulsedLightRunning ?: false
        set(value) {
            _tryNowState.mutate { copy(isPulsedLightRunning = value) }
        }

    private val _viewState = MyMutableLiveData(SettingsViewState())
    var viewState = _viewState.asLiveData()

    /**
     * Like the other index setters, it writes into the current SettingsViewState object in place
     * rather than through mutate. save reads the index back from here.
     */
    var durationIndex: Int
        get() = _viewState.value?.durationIndex ?: 0
        set(value) {
            _viewState.value?.durationIndex = value
        }

    // Changing NIR or red led intensity restarts a running red led try
    var nirChecked: Boolean
        get() = _viewState.value?.nirChecked ?: false
        set(value) {
            _viewState.value?.nirChecked = value
            if (isRedledRunning)
                launchStartRedledTryNow()
        }
    var redledIntensityIndex: Int
        get() = _viewState.value?.redledIntensityIndex ?: 0
        set(value) {
            _viewState.value?.redledIntensityIndex = value
            if (isRedledRunning)
                launchStartRedledTryNow()
        }

    /**
     * Selects the efficacy entry, and with it the pattern that the pulsed light try and save
     * commands use.
     */
    var pulsedLightIndex: Int
        get() = _viewState.value?.pulsedLightIndex ?: 0
        set(value) {
            _viewState.value?.pulsedLightIndex = value
        }

    // 0: basic, 1: pro
    var pulsedLightIntensityIndex: Int
        get() = _viewState.value?.pulsedLightIntensityIndex ?: 0
        set(value) {
            _viewState.value?.pulsedLightIntensityIndex = value
            if (isPulsedLightRunning)
                launchStartPulsedLightTryNow()
        }

    var calibrationIndex: Int
        get() = _viewState.value?.calibrationIndex ?: 0
        set(value) {
            _viewState.value?.calibrationIndex = value
        }


    /**
     * Must be called before any other method. It launches the battery read and the connection
     * monitor without waiting for them.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        val fwVersion = readSoftwareVersion()
        val targetResourceJson = findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex))
        val targetResources = GsonUtil.jsonToList(targetResourceJson, Faq500SettingsTargetResource::class.java)
        // Takes the first resource whose fwVersion list holds the device revision, ignoring case.
        // For example, with resources listing "1.0" and "2.0" and revision "2.0", the second is
        // chosen. With revision "3.0" or null, the first is used. With an empty list the result is
        // null.
        _targetResource = targetResources.firstOrNull { it.fwVersion?.firstOrNull { version -> version.equals(fwVersion, true) }?.isNotBlank() == true }
                ?: targetResources.firstOrNull()

        // Read battery level & connect monitor
        readBatteryLevel()
        registerConnectMonitor()
    }

    /**
     * Fetches subscription data first when it is unknown, because the pulsed light intensity check
     * below depends on it. Each read then suspends in turn, and the dismiss event is posted only
     * after the last one.
     */
    fun readDeviceValue() = viewModelScope.launch {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)

        // Get subscription info
        if (device.isSubscription == null) getRecurlyList()

        // Get device duration index
        val durationHex = readCmd(duration?.save_cmd, 0..1)
        // durationHex is the hex text of bytes 0 and 1. It is null when the resource has no
        // duration command or the reply is empty.
        val durationIndex = duration.findIndexOfValue(durationHex, 0)

        // Get device red led infos
        val redLedHex = readCmd(redled?.save_cmd)
        // The one-argument readCmd call resolves to the ByteArray overload, because Kotlin prefers
        // the candidate that needs no default argument. Byte 0 carries the LED parameters and byte
        // 1 the NIR parameters.
        val redledLedParams = redLedHex?.safeSlice(0..0)?.joinToHexadecimalString()
        val redledNirParams = redLedHex?.safeSlice(1..1)?.joinToHexadecimalString()
        val redLedPattern =  redled?.pattern?.firstOrNull()
        // This is -1 when no level's ledParameters equals byte 0 ignoring case, or when there is
        // no pattern or no levels. That -1 is stored in the view state as is.
        val redLedIntensityIndex = redLedPattern?.levels?.indexOfFirst { it.ledParameters.equals(redledLedParams, true) } ?: -1
        val nirChecked = redLedPattern?.nirChecked(redledNirParams) ?: false

        // Get full spectrum luz pulsada index (efficacy)
        val pulsedHex = readCmd(pulsedLight?.efficacy?.firstOrNull()?.efficacy_save_cmd, 0..0) ?: ""
        // Takes the first efficacy whose write commands end with the read hex. indexOfFirst gives
        // -1 when none matches; 0 is used only when pulsedLight or its efficacy list is missing.
        val pulsedLightIndex = pulsedLight?.efficacy?.indexOfFirst {
            it.efficacy_save_cmd?.cmd?.write?.any { cmd -> cmd.endsWith(pulsedHex) } == true
        } ?: 0

        // Get device DorrefenPro, FoeroSample
        var isResetPulsedLightIntensity = false
        var pulsedLightIntensityIndex = 0
        // Intensity is decided only for patterns that define both basic and pro. The basic read
        // returns one byte, and a pro write command ending with it counts as pro. With an active
        // subscription or a testing device, pro maps to index 1. Without either, a device on pro
        // is flagged for reset to basic and the index stays 0.
        pulsedLight?.efficacy?.getOrNull(pulsedLightIndex)?.pattern?.firstOrNull()?.let { pattern ->
            if (pattern.basic == null || pattern.pro == null) return@let
            val pulsedLightHex = readCmd(pattern.basic?.save_cmd, 0..0) ?: return@let
            val isDorrefenSample = pattern.pro?.save_cmd?.cmd?.write?.any { cmd -> cmd.endsWith(pulsedLightHex) } ?: false
            if (pattern.pro.planAvailable(device.isSubscriptionActive() || device.isTesting()))
                pulsedLightIntensityIndex = if (isDorrefenSample) 1 else 0
            else {
                if (isDorrefenSample)
                    isResetPulsedLightIntensity = true
            }
        }

        // Get device calibration
        val calibrationHex = readCmd(calibration?.save_cmd, 0..2)?.takeIf { it.length >= 6 }
        // calibrationHex holds bytes 0..2 as six hex digits: touch, noTouch, then value. For
        // example "32AA3C" gives 50, 170 and 60. The defaults apply only when the read returns
        // nothing or fewer than three bytes.
        val touch = calibrationHex?.substring(0, 2)?.toInt(16) ?: defaultCalibrationTouchValue
        val noTouch = calibrationHex?.substring(2, 4)?.toInt(16)
                ?: defaultCalibrationNoTouchValue
        val value = calibrationHex?.substring(4, 6)?.toInt(16) ?: defaultDeviceCalibrationValue
        // The constructor takes value first, then touch and noTouch, which is not the byte order
        // of the read.
        val calibrationInfo = DeviceCalibrationInfo(value, touch, noTouch)
        val calibrationIndex = calibration.findIndexOfValue(calibrationInfo.deviceCalibrationValue)

        // ViewState Update
        _viewState.mutate {
            copy(durationIndex = durationIndex,
            nirChecked = nirChecked,
            redledIntensityIndex = redLedIntensityIndex,
            pulsedLightIndex = pulsedLightIndex,
            pulsedLightIntensityIndex = pulsedLightIntensityIndex,
            calibrationIndex = calibrationIndex,
            deviceCalibrationInfo = calibrationInfo)
        }

        // Need to reset pulsedLight pro => basic
        if (isResetPulsedLightIntensity)
            // The reset write runs in its own coroutine after the state already shows basic. The
            // dismiss event below does not wait for it.
            resetPulsedLightIntensity()

        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
    }


    /**
     * Each group reports true when its resource, pattern or command list is missing, so only a
     * write that actually fails makes saveResult false. Later groups are still written after an
     * earlier one fails.
     */
    fun save() = viewModelScope.launch {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)

        // Sends the stop command for each running try session before any settings write goes out.
        stopTryNow() // Must

        // Duration
        val isDurationSuccess = writeCmd(duration?.save_cmd, duration.getWriteCmdsOfIndex(durationIndex, "_value_"))

        // Red Led
        val redledPattern = redled?.pattern?.firstOrNull()
        val isRedledSuccess = if (redled == null || redled?.pattern == null || redledPattern == null) true else {
            val par = redledPattern.levels?.getOrNull(redledIntensityIndex)
            // nirChecked picks the on or off NIR parameters. A missing level or parameter is
            // replaced by an empty string in the template.
            val nirPar = if (nirChecked) redledPattern.nirParameters?.on else redledPattern.nirParameters?.off
            val cmds = redled?.save_cmd?.cmd?.write?.map {
                it.replace("_ledParameters_", par?.ledParameters ?: "")
                        .replace("_nirParameters_", nirPar ?: "")
            }
            writeCmd(redled?.save_cmd, cmds)
        }

        // Full Spectrum Pulsed Light
        val efficacy = pulsedLight?.efficacy?.getOrNull(pulsedLightIndex)
        val isPulsedLightSuccess =
                if (efficacy == null) true else {
                    // The efficacy command is written unchanged. If that write fails, the
                    // intensity command is skipped and the group reports false.
                    val isEfficacySaveSuccess = writeCmd(efficacy.efficacy_save_cmd, efficacy.efficacy_save_cmd?.cmd?.write)
                    if (isEfficacySaveSuccess.not()) false else {
                        val pulsedLightData = efficacy.pattern?.firstOrNull()
                        if (pulsedLightData == null) true else {
                            // When only one of basic or pro exists, it is used whatever the
                            // intensity index. With both, index 0 picks basic and any other value
                            // picks pro.
                            val cmdData = if (pulsedLightData.basic == null || pulsedLightData.pro == null)
                                pulsedLightData.basic ?: pulsedLightData.pro
                            else (if (pulsedLightIntensityIndex == 0) pulsedLightData.basic else pulsedLightData.pro)
                            writeCmd(cmdData?.save_cmd, cmdData?.save_cmd?.cmd?.write)
                        }
                    }
                }

        // Calibration
        val levelValue = calibration?.levels?.getOrNull(calibrationIndex)?.value
                ?: calibration?.levels?.firstOrNull()?.value
        // Falls back to the first level's value when calibrationIndex is out of range, and to 50
        // when there are no levels at all.
        val calibrationValue = levelValue?.toInt() ?: 50
        // Stores the chosen value into the calibration info held by the view state, so that info
        // matches what is written.
        viewState.value?.deviceCalibrationInfo?.deviceCalibrationValue = calibrationValue
        val touch = viewState.value?.deviceCalibrationInfo?.calibrationTouchValue
                ?: defaultCalibrationTouchValue
        val noTouch = viewState.value?.deviceCalibrationInfo?.calibrationNoTouchValue
                ?: defaultCalibrationNoTouchValue
        // Interpolate between the touch and no-touch values by the calibration percentage
        val Y = touch + abs(noTouch - touch) * calibrationValue / 100.0
        // For example, touch 50, noTouch 170 and value 60 give 50 + 120 * 60 / 100.0 = 122.0, so
        // avgValue is 122. Because of abs, the result never falls below touch for a value of 0 or
        // more.
        val avgValue = Y.toInt()
        // Every calibration write template gets its four placeholders replaced by the hex text of
        // the computed values.
        val cmds = calibration?.save_cmd?.cmd?.write?.map {
            it.replace("_avgValue_", avgValue.toHexString())
                    .replace("_touch_", touch.toHexString())
                    .replace("_noTouch_", noTouch.toHexString())
                    .replace("_value_", calibrationValue.toHexString())
        }
        val isCalibrationSuccess = writeCmd(calibration?.save_cmd, cmds)


        saveResult.value = isDurationSuccess && isRedledSuccess && isPulsedLightSuccess && isCalibrationSuccess

        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
    }

    /**
     * Writes the basic save command for the current efficacy, so a device on pro without an
     * available plan goes back to basic. The view state is not touched here, because
     * readDeviceValue already set the intensity to 0.
     */
    private fun resetPulsedLightIntensity() = viewModelScope.launch {
        val pulsedLightData = pulsedLight?.efficacy?.getOrNull(pulsedLightIndex)?.pattern?.firstOrNull() ?: return@launch
        val save_cmd = pulsedLightData.basic?.save_cmd ?: return@launch
        writeCmd(save_cmd, save_cmd.cmd?.write)
    }



    /**
     * The public launch wrappers run the suspend start and stop functions in viewModelScope, so
     * the view can call them outside a coroutine.
     */
    fun launchStartRedledTryNow() = viewModelScope.launch {
        startRedledTryNow()
    }

    private suspend fun startRedledTryNow() {
        val pattern = redled?.pattern?.firstOrNull()
        // With no red LED pattern the result is true, so isRedledRunning becomes true without any
        // write.
        val isSuccess = if (redled == null || redled?.pattern == null || pattern == null) true else {
            val par = pattern.levels?.getOrNull(redledIntensityIndex)
            val nirPar = if (nirChecked) pattern.nirParameters?.on else pattern.nirParameters?.off

            // Fills the try start templates with the same placeholders and fallbacks that save
            // uses.
            val cmds = redled?.try_cmd?.cmd?.start?.map {
                it.replace("_ledParameters_", par?.ledParameters ?: "")
                        .replace("_nirParameters_", nirPar ?: "")
            }
            writeTryCmd(redled?.try_cmd, cmds)
        }
        if (isSuccess) isRedledRunning = true
    }

    fun launchStopRedledTryNow() = viewModelScope.launch {
        stopRedledTryNow()
    }

    private suspend fun stopRedledTryNow() {
        val isSuccess = writeTryCmd(redled?.try_cmd, redled?.try_cmd?.cmd?.stop)
        if (isSuccess) isRedledRunning = false
    }

    fun launchStartPulsedLightTryNow() = viewModelScope.launch {
        startPulsedLightTryNow()
    }

    /**
     * Returns without touching the flag when the current efficacy has no pattern. Otherwise it
     * picks basic or pro by the same rule as save.
     */
    private suspend fun startPulsedLightTryNow() {
        val pulsedLightData = pulsedLight?.efficacy?.getOrNull(pulsedLightIndex)?.pattern?.firstOrNull()
                ?: return
        val cmdData = if (pulsedLightData.basic == null || pulsedLightData.pro == null)
            pulsedLightData.basic ?: pulsedLightData.pro
        else (if (pulsedLightIntensityIndex == 0) pulsedLightData.basic else pulsedLightData.pro)
        val isSuccess = writeTryCmd(cmdData?.try_cmd, cmdData?.try_cmd?.cmd?.start)
        if (isSuccess) isPulsedLightRunning = true
    }

    /**
     * The stop command comes from pulsedLightIndex and pulsedLightIntensityIndex as they are at
     * call time.
     */
    private suspend fun stopPulsedLightTryNow() {
        val pulsedLightData = pulsedLight?.efficacy?.getOrNull(pulsedLightIndex)?.pattern?.firstOrNull()
                ?: return
        val cmdData = if (pulsedLightData.basic == null || pulsedLightData.pro == null)
            pulsedLightData.basic ?: pulsedLightData.pro
        else (if (pulsedLightIntensityIndex == 0) pulsedLightData.basic else pulsedLightData.pro)
        val isSuccess = writeTryCmd(cmdData?.try_cmd, cmdData?.try_cmd?.cmd?.stop)
        if (isSuccess) isPulsedLightRunning = false
    }

    fun launchsStopPulsedLightTryNow() = viewModelScope.launch {
        stopPulsedLightTryNow()
    }

    /**
     * Sends only the stops whose flags are set. A failed stop leaves its flag true.
     */
    suspend fun stopTryNow() {
        if (isRedledRunning)
            stopRedledTryNow()
        if (isPulsedLightRunning)
            stopPulsedLightTryNow()
    }




    /**
     * Returns null when the repository has no common device or no software revision for it. init
     * calls this only after device is set.
     */
    fun readSoftwareVersion(): String? {
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }

    private fun readBatteryLevel() = viewModelScope.launch {
        batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
    }

    /**
     * State changes arrive through the callback and are delivered with postValue, which LiveData
     * allows from any thread.
     */
    private fun registerConnectMonitor() = viewModelScope.launch {
        devicesMonitorUseCase(DevicesMonitorUseCase.Params(device = device, onConnectionStateChange = { state: ConnectionState ->
            devicesMonitorState.postValue(state)
        }))
    }

    /**
     * Writes the read commands and turns the reply into hex text, slicing it to range first when
     * one is given. Returns null for a missing command or a null or empty reply.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?, range: IntRange? = null): String? {
        if (saveCmd == null) return null
        return writeReadBluetoothCommandUseCase(WriteReadBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCmd.write_method,
                uuid = saveCmd.uuid,
                commandList = saveCmd.cmd?.read))
                ?.takeIf { it.isNotEmpty() }
                ?.let { if (range == null) it else it.safeSlice(range) }
                ?.joinToHexadecimalString()
    }

    /**
     * Same exchange as above, but returns the raw reply bytes for callers that split them.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?): ByteArray? {
        if (saveCmd == null) return null
        return writeReadBluetoothCommandUseCase(WriteReadBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCmd.write_method,
                uuid = saveCmd.uuid,
                commandList = saveCmd.cmd?.read))
                ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Reports success without writing when the command list is null or empty or saveCmd is null.
     * This is what lets save count unconfigured settings as succeeded.
     */
    private suspend fun writeCmd(saveCmd: SaveCommand?, command: List<String>? = null): Boolean {
        if (command.isNullOrEmpty() || saveCmd == null) return true
        return writeBluetoothCommandUseCase(WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCmd.write_method,
                uuid = saveCmd.uuid,
                commandList = command))
    }

    /**
     * Same as writeCmd, but the write method and UUID come from the try command.
     */
    private suspend fun writeTryCmd(tryCommand: TryCommand?, command: List<String>? = null): Boolean {
        if (command.isNullOrEmpty() || tryCommand == null) return true
        return writeBluetoothCommandUseCase(WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryCommand.write_method,
                uuid = tryCommand.uuid,
                commandList = command))
    }

    /**
     * Only devices with a non-empty serial number are sent to the use case. With none left, it
     * returns without a request and device keeps its fields.
     */
    suspend fun getRecurlyList(deviceList: List<Device>? = null) {
        val dataList = deviceList ?: listOf(device)
        val devices = dataList.filter { it.serialNumber.isNullOrEmpty().not() }
        if (devices.isEmpty()) return
        getRecurlyListUseCase(
                GetRecurlyListUseCase.Params(
                        userId = commonEventDisposeUtils.commonUserInterface?.userid.toString(),
                        devices = devices,
                        getPlans = true
                ))
        // Copies the subscription fields from the list entry whose serial number matches device.
        // When no list was passed, that entry is device itself.
        devices.firstOrNull { it.serialNumber == device.serialNumber }?.let {
            device.isSubscription = it.isSubscription
            device.subscription = it.subscription
            device.plans = it.plans
        }
    }



    /**
     * Unregisters the connection monitor that init registered.
     */
    override fun onCleared() {
        super.onCleared()
        devicesMonitorUseCase.unregisterMonitor()
    }


    companion object {
        /**
         * Defaults used when the calibration read returns nothing or fewer than three bytes. The touch and no-touch values
         * are also used in save when the state has no calibration info.
         */
        val defaultDeviceCalibrationValue = 60
        val defaultCalibrationTouchValue = 50
        val defaultCalibrationNoTouchValue = 170
    }

}
