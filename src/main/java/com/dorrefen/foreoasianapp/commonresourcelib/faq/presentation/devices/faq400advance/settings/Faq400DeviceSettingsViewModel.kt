/*
 * Backs a device settings screen by reading settings from a device over Bluetooth, previewing them
 * and saving them back. init picks firmware-matched regular and advance setting resources from a
 * JSON resource. readDeviceValue then reads the device's mode, duration, motor, LED and
 * microcurrent values and maps them back onto resource patterns in SettingsViewState. Property
 * setters and the tryNow functions send start or stop try commands so a setting can be previewed,
 * and saveCmd stops any preview and writes each section's save commands. init must run first,
 * because device is lateinit and every command is addressed to it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Efficacy
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findIndexOfValue
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.getStartTryCmds
import com.dorrefen.common.model.common.getWriteCmds
import com.dorrefen.common.model.common.getWriteCmdsOfIndex
import com.dorrefen.common.model.common.isSelectMode
import com.dorrefen.common.model.common.nirChecked
import com.dorrefen.common.model.faq400.Faq400SettingsMode
import com.dorrefen.common.model.faq400.Faq400SettingsTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Constructor parameters are injected; commonEventDisposeUtils is read only for the current user
 * id when fetching subscription data.
 */
class Faq400DeviceSettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesRepository: DevicesRepository,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private var commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {

    /**
     * Queued one-shot UI events; readDeviceValue and saveCmd each send a show-loading event first
     * and a dismiss event last.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents: LiveData<List<CommonViewEvent>> = _viewEvents.asLiveData()

    /**
     * Set only by init; any read, write or getRecurlyList call before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device

    /**
     * Firmware-matched resources for the two modes, chosen once in init; targetResource points at
     * one of them and stays null until readDeviceValue runs or isRegularMode is set.
     */
    private var regularResource: Faq400SettingsMode? = null
    private var advanceResource: Faq400SettingsMode? = null
    var targetResource: Faq400SettingsMode? = null
        private set

    /**
     * Starts as DeviceReady and is overwritten by the monitor callback registered in init.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    var batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    /**
     * True only when the last saveCmd had its duration, microcurrent, motor and LED writes all
     * succeed.
     */
    var saveResult = MyMutableLiveData<Boolean>(false)

    /**
     * Tracks the microcurrent preview: whether it runs, the list index tapped and the pattern
     * whose try commands were sent, so that same pattern can be stopped later.
     */
    private val _isMicrocurrentTryNowState = MyMutableLiveData(MicrocurrentTryNowState())
    var isMicrocurrentTryNowState: LiveData<MicrocurrentTryNowState> = _isMicrocurrentTryNowState.asLiveData()

    /**
     * Running flags for the Redled and Tsonic previews, flipped only after a start or stop write
     * succeeds.
     */
    private val _isTryNowState = MyMutableLiveData(TryNowState())
    var isTryNowState: LiveData<TryNowState> = _isTryNowState.asLiveData()

    private val _viewState = MyMutableLiveData(SettingsViewState())
    val viewState: LiveData<SettingsViewState> = _viewState.asLiveData()

    fun isReadyOrGettingReady(): Boolean {
        // With no connection state yet, the device is treated as ready.
        return devicesMonitorState.value?.isReadyOrGettingReady() ?: true
    }

    val isMicrocurrentRunning: Boolean
        get() {
            return _isMicrocurrentTryNowState.value?.isRunning ?: false
        }

    var microcurrentTryNowPattern: Pattern?
        get() = _isMicrocurrentTryNowState.value?.pattern
        set(value) {
            // Writes into the current state object in place instead of assigning a new one through
            // mutate.
            _isMicrocurrentTryNowState.value?.pattern = value
        }

    var isRedledRunning: Boolean
        get() = _isTryNowState.value?.isRedledRunning ?: false
        set(value) {
            _isTryNowState.mutate { copy(isRedledRunning = value) }
        }

    var isTsonicRunning: Boolean
        get() = _isTryNowState.value?.isTsonicRunning ?: false
        set(value) {
            _isTryNowState.mutate { copy(isTsonicRunning = value) }
        }

    var isRegularMode: Boolean
        get() = _viewState.value?.isRegularMode ?: true
        set(value) {
            // Switching mode also swaps targetResource, so later try and save commands come from
            // the other mode's resource; the getter defaults to regular when no state exists.
            targetResource = if (value) regularResource else advanceResource
            _viewState.mutate { copy(isRegularMode = value) }
        }

    var mustUpdateOTA: Boolean
        get() = _viewState.value?.mustUpdateOTA ?: false
        set(value) {
            // Like the other plain setters here, this changes a field of the held state object
            // rather than copying it.
            _viewState.value?.mustUpdateOTA = value
        }

    private var isSupportAdvanceMode: Boolean
        get() = _viewState.value?.isSupportAdvanceMode ?: false
        set(value) {
            _viewState.value?.isSupportAdvanceMode = value
        }

    var durationIndex: Int
        get() = _viewState.value?.durationIndex ?: 0
        set(value) {
            _viewState.value?.durationIndex = value
        }

    var microcurrentPatternId: Int?
        get() = _viewState.value?.microcurrentPatternId
        set(value) {
            // Equal values do nothing; a real change while a microcurrent preview runs re-sends
            // the start commands of the stored preview pattern, picked as pro or basic by
            // isMicrocurrentPro.
            if (_viewState.value?.microcurrentPatternId != value) {
                _viewState.value?.microcurrentPatternId = value
                if (isMicrocurrentRunning) {
                    launchStartTryNowMicrocurrent(microcurrentTryNowPattern)
                }
            }
        }

    var isMicrocurrentPro: Boolean
        get() = _viewState.value?.isMicrocurrentPro ?: false
        set(value) {
            // Switching between basic and pro while a preview runs restarts it, so the device
            // receives the start commands of the other variant.
            if (_viewState.value?.isMicrocurrentPro != value) {
                _viewState.value?.isMicrocurrentPro = value
                if (isMicrocurrentRunning) {
                    launchStartTryNowMicrocurrent(microcurrentTryNowPattern)
                }
            }
        }

    var motorPatternId: Int?
        get() = _viewState.value?.motorPatternId
        set(value) {
            // A changed motor pattern restarts a running Tsonic preview, since startTryNowTsonic
            // reads motorPatternId and motorIntensityKey.
            if (_viewState.value?.motorPatternId != value) {
                _viewState.value?.motorPatternId = value
                if (isTsonicRunning) {
                    launchStartTryNowTsonic()
                }
            }
        }

    var motorIntensityKey: String?
        get() = _viewState.value?.motorIntensityKey
        set(value) {
            // A changed intensity restarts a running Tsonic preview with the new key.
            if (_viewState.value?.motorIntensityKey != value) {
                _viewState.value?.motorIntensityKey = value
                if (isTsonicRunning) {
                    launchStartTryNowTsonic()
                }
            }
        }

    var ledIntensityKey: String?
        get() = _viewState.value?.ledIntensityKey
        set(value) {
            // A changed LED intensity restarts a running Redled preview with the new key.
            if (_viewState.value?.ledIntensityKey != value) {
                _viewState.value?.ledIntensityKey = value
                if (isRedledRunning) {
                    launchStartTryNowLed()
                }
            }
        }

    /**
     * Prefers the efficacy flagged as select mode, else the first one; null when the target
     * resource has no microcurrent efficacy.
     */
    private fun getMicrocurrentSelectModeEfficacy(): Efficacy? {
        return targetResource?.microcurrent?.efficacy?.firstOrNull { it.isSelectMode() }
            ?: targetResource?.microcurrent?.efficacy?.firstOrNull()
    }

    /**
     * Stores the device, chooses resources by firmware, then starts battery and connection
     * monitoring.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.device = device

        // Read from the repository's device info, not over Bluetooth.
        val softwareVersion = readSoftwareVersion()

        val json = findTargetResourceUseCase.invoke(
            FindTargetResourceUseCase.Params(
                device,
                targetIndex
            )
        )
        // This local shadows the targetResource property, which init leaves untouched.
        val targetResource = GsonUtil.jsonToBean(json, Faq400SettingsTargetResource::class.java)

        // Picks the easyMode entry whose fwVersion list contains the software version, compared
        // ignoring case, else the first entry. Example: version "2.1" with entries whose fwVersion
        // lists are ["1.0"] and ["2.1"] picks the second; version "3.0" or a null version picks
        // the first.
        regularResource = targetResource?.easyMode?.let { easyMode ->
            easyMode.firstOrNull { resource ->
                resource.fwVersion?.firstOrNull {
                    it.equals(
                        softwareVersion,
                        ignoreCase = true
                    )
                }.isNullOrBlank().not()
            } ?: easyMode.firstOrNull()
        }
        // Same selection, applied to the extentedMode entries.
        advanceResource = targetResource?.extentedMode?.let { extentedMode ->
            extentedMode.firstOrNull { resource ->
                resource.fwVersion?.firstOrNull {
                    it.equals(
                        softwareVersion,
                        ignoreCase = true
                    )
                }.isNullOrBlank().not()
            } ?: extentedMode.firstOrNull()
        }
        // True when the software version appears in excludeFwVersion; readDeviceValue then forces
        // regular mode without asking the device.
        mustUpdateOTA =
            targetResource?.excludeFwVersion?.firstOrNull { it.equals(softwareVersion, true) }
                .isNullOrBlank().not()
        // Advance mode is offered only when extentedMode has at least one entry.
        isSupportAdvanceMode = targetResource?.extentedMode?.isNullOrEmpty()?.not() ?: false
        _viewState.value?.regularText = regularResource?.title_key
        _viewState.value?.advanceText = advanceResource?.title_key

        // Both calls launch coroutines and return at once; their results arrive later in
        // batteryLevelValue and devicesMonitorState.
        readBatteryLevel()
        registerConnectMonitor()
    }

    /**
     * Each read is a sequential suspend call, so one Bluetooth round trip finishes before the next
     * starts, and the view state is replaced once at the end.
     */
    fun readDeviceValue() = viewModelScope.launch {
        setEvent(_viewEvents, CommonViewEvent.ShowLoadingDialog)
        // Subscription data is fetched only while it is still unknown.
        if (device.isSubscription == null) {
            getRecurlyList()
        }
        // true: easy mode, false: advanced mode
        val mode = if (
            mustUpdateOTA || !isSupportAdvanceMode
        ) true else {
            // The mode command always comes from regularResource, and only index 0 of the reply is
            // read. Example: with no OTA needed and advance supported, a reply of "01" gives false
            // (advanced); any other reply or none gives regular.
            readCmd(regularResource?.change_mode_cmd, 0..0).equals("01").not()
        }
        // From here on, every command comes from the chosen mode's resource.
        targetResource = if (mode) regularResource else advanceResource

        // Maps indices 0..1 of the duration reply back to a duration index, passing 0 as the
        // default to findIndexOfValue.
        val durationIndex = targetResource?.duration.findIndexOfValue(
            readCmd(targetResource?.duration?.save_cmd, 0..1), 0
        )

        // The whole motor reply is kept as one hex string and matched by substring against each
        // level's motorParameters.
        val motorRead = readCmd(targetResource?.motor?.save_cmd)
        // Fallback pattern id when no level matches the reply; the intensity key has no such
        // fallback and stays null.
        val motorPatternId = targetResource?.motor?.pattern?.firstOrNull()?.pattern_id
        val motorPattern = targetResource?.motor?.pattern?.firstOrNull { pattern ->
            val keys = pattern.levels?.mapNotNull { level -> level.motorParameters }
            keys?.firstOrNull { key -> motorRead?.contains(key) ?: false }?.isNotBlank() == true
        }
        val motorIntensityKey = motorPattern?.levels?.firstOrNull { pattern ->
            pattern.motorParameters?.let { motorRead?.contains(it) } ?: false
        }?.key

        val ledReadPair = readLedValueCmd()
        val ledRead = ledReadPair.first
        val nirParametersValue = ledReadPair.second

        // Patterns match by case-insensitive equality of a level's ledParameters with the reply.
        // Free patterns are tried before paid ones, and the first free pattern is used when
        // neither matches.
        val firstFreePattern = targetResource?.led?.free_patterns?.firstOrNull()
        val freePattern =
            targetResource?.led?.free_patterns?.firstOrNull { pattern ->
                pattern.levels?.mapNotNull { level -> level.ledParameters }
                    ?.any { key -> key.equals(ledRead, true) } ?: false
            }
        val paidPattern =
            targetResource?.led?.paid_patterns?.firstOrNull { pattern ->
                pattern.levels?.mapNotNull { level -> level.ledParameters }
                    ?.any { key -> key.equals(ledRead, true) } ?: false
            }
        val ledPattern: Pattern? = freePattern ?: paidPattern ?: firstFreePattern
        // Intensity falls back to the first level of the first free pattern, even when ledPattern
        // is a paid pattern.
        val ledIntensityKey = ledPattern?.levels?.firstOrNull { pattern ->
            pattern.ledParameters.equals(ledRead, true)
        }?.key ?: firstFreePattern?.levels?.firstOrNull()?.key
        var mNirParametersValue = nirParametersValue
        // A NIR value the chosen pattern does not accept is replaced by that pattern's off value.
        if (!ledPattern.nirChecked(mNirParametersValue)) {
            mNirParametersValue = ledPattern?.nirParameters?.off
        }

        val microcurrentSelectModeEfficacy = getMicrocurrentSelectModeEfficacy()
        // Only the first pattern's basic save command is read, sliced to indices 0..14; the hex
        // reply is then searched for inside every pattern's write commands.
        val microcurrentRead = readCmd(
            microcurrentSelectModeEfficacy?.pattern?.firstOrNull()?.basic?.save_cmd,
            0..14
        ) ?: ""
        val microcurrentPatternBasic =
            microcurrentSelectModeEfficacy?.pattern?.firstOrNull { pattern ->
                pattern.basic?.save_cmd?.cmd?.write?.firstOrNull { cmd -> cmd.contains(microcurrentRead, true) }
                    .isNullOrBlank().not()
            }
        val microcurrentPatternPro =
            microcurrentSelectModeEfficacy?.pattern?.firstOrNull { pattern ->
                pattern.pro?.save_cmd?.cmd?.write?.firstOrNull { cmd -> cmd.contains(microcurrentRead, true) }
                    .isNullOrBlank().not()
            }
        // A basic match wins over a pro match; with no match at all, the first pattern is used.
        val microcurrentPattern = microcurrentPatternBasic ?: microcurrentPatternPro ?: microcurrentSelectModeEfficacy?.pattern?.firstOrNull()
        // Pro is set whenever any pro write command contains the reply, even if a basic pattern
        // matched as well.
        val isMicrocurrentPro = microcurrentPatternPro != null

        // One mutate call replaces the state with all the read values together.
        _viewState.mutate {
            copy(durationIndex = durationIndex,
            motorPatternId = motorPattern?.pattern_id ?: motorPatternId,
            motorIntensityKey = motorIntensityKey,
            ledPatternId = ledPattern?.pattern_id,
            ledIntensityKey = ledIntensityKey,
            nirParametersValue = mNirParametersValue,
            microcurrentPatternId = microcurrentPattern?.pattern_id,
            isMicrocurrentPro = isMicrocurrentPro,
            isRegularMode = mode)
        }
        setEvent(_viewEvents, CommonViewEvent.DismissLoadingDialog)
    }

    /**
     * Sends the read command and returns the reply as a hex string, sliced to indices first when
     * they are given; null when there is no command, no reply or an empty reply.
     */
    private suspend fun readCmd(command: SaveCommand?, indices: IntRange? = null): String? {
        if (command == null) return null
        return writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                command.write_method,
                command.uuid,
                command.cmd?.read
            )
        )
            ?.takeIf { it.isNotEmpty() }
            ?.let { value ->
                if (indices != null) value.safeSlice(indices) else value
            }?.joinToHexadecimalString()
    }

    /**
     * An empty command list or a missing try command counts as success without any write, so the
     * running flags can still toggle.
     */
    private suspend fun writeTryCmd(tryCommand: TryCommand?, command: List<String>? = null): Boolean {
        return if (command.isNullOrEmpty() || tryCommand == null) {
            true
        } else {
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    tryCommand.write_method,
                    tryCommand.uuid,
                    command
                )
            )
        }
    }

    /**
     * Reads the LED save command once and splits the reply into the LED value and the NIR value,
     * both as hex strings.
     */
    private suspend fun readLedValueCmd(): Pair<String?, String?> {
        val command = targetResource?.led?.save_cmd ?: return Pair(null, null)
        val value = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                command.write_method,
                command.uuid,
                command.cmd?.read
            )
        )?.takeIf { it.isNotEmpty() }

        // A read command starting with "0B79" shifts the reply layout by one. Example: with such a
        // command the LED value comes from indices 1..3 and NIR from index 4; without one, from
        // 0..2 and 3.
        val nirCmd = command.cmd?.read?.firstOrNull { s -> s.startsWith("0B79", true) }
        return if (nirCmd.isNullOrBlank()) {
            Pair(value?.safeSlice(0..2)?.joinToHexadecimalString(), value?.safeSlice(3..3)?.joinToHexadecimalString())
        } else {
            Pair(value?.safeSlice(1..3)?.joinToHexadecimalString(), value?.safeSlice(4..4)?.joinToHexadecimalString())
        }
    }

    /**
     * Stops each running preview in turn; a flag is cleared only when its stop write succeeds, so
     * a failed stop leaves that preview marked running.
     */
    suspend fun stopTryNow() {
        if (isMicrocurrentRunning) {
            if (stopTryNowMicrocurrent(microcurrentTryNowPattern)) {
                _isMicrocurrentTryNowState.mutate { copy(isRunning = false) }
            }
        }
        if (isRedledRunning) {
            if (stopTryNowLed()) {
                isRedledRunning = false
            }
        }
        if (isTsonicRunning) {
            if (stopTryNowTsonic()) {
                isTsonicRunning = false
            }
        }
    }

    /**
     * Launched from setters, which cannot suspend; the write result is discarded and the running
     * flags stay as they were.
     */
    private fun launchStartTryNowLed(): Job {
        return viewModelScope.launch { startTryNowLed() }
    }

    private suspend fun startTryNowLed(): Boolean {
        val led = targetResource?.led ?: return false
        val tryCmd = led.try_cmd
        // Built from the LED pattern id and NIR value held in the view state, plus the current
        // intensity key.
        val startTryCmds = led.getStartTryCmds(
            _viewState.value?.ledPatternId,
            ledIntensityKey,
            _viewState.value?.nirParametersValue
        )
        return writeTryCmd(tryCmd, startTryCmds)
    }

    private fun launchStartTryNowTsonic(): Job {
        return viewModelScope.launch { startTryNowTsonic() }
    }

    private suspend fun startTryNowTsonic(): Boolean {
        // No motor resource means nothing is sent and false is returned, so tryNowTsonic leaves
        // the flag unchanged.
        val motor = targetResource?.motor ?: return false
        val tryCmd = motor.try_cmd
        val startTryCmds = motor.getStartTryCmds(
            motorPatternId,
            motorIntensityKey
        )
        return writeTryCmd(tryCmd, startTryCmds)
    }

    private fun launchStartTryNowMicrocurrent(pattern: Pattern?): Job {
        return viewModelScope.launch { startTryNowMicrocurrent(pattern) }
    }

    /**
     * Toggles the microcurrent preview for the pattern at the given list index.
     */
    fun tryNowMicrocurrent(pattern: Pattern?, index: Int = 0) = viewModelScope.launch {
        val microcurrentTryNowState = _isMicrocurrentTryNowState.value
        if (microcurrentTryNowState != null) {
            // Tapping a different index while a preview runs first stops the old pattern, so the
            // code below starts the new one instead of stopping it. Example: running at index 0,
            // tap index 2: pattern 0 is stopped, then pattern 2 is started and the state records
            // index 2.
            if (microcurrentTryNowState.isRunning && index != microcurrentTryNowState.index) {
                if (stopTryNowMicrocurrent(microcurrentTryNowState.pattern)) {
                    _isMicrocurrentTryNowState.mutate { copy(isRunning = false) }
                }
            }
        }
        val result = if (!isMicrocurrentRunning) {
            startTryNowMicrocurrent(pattern)
        } else {
            stopTryNowMicrocurrent(pattern)
        }
        // Inside copy, isMicrocurrentRunning still reads the old state, so isRunning becomes its
        // negation; a failed write changes nothing.
        if (result) {
            _isMicrocurrentTryNowState.mutate {
                copy(isRunning = !this@Faq400DeviceSettingsViewModel.isMicrocurrentRunning,
                index = index,
                pattern = pattern)
            }
        }
    }

    private suspend fun startTryNowMicrocurrent(pattern: Pattern?): Boolean {
        // A null pattern cannot be started and returns false; the pro or basic try command is
        // chosen by the current isMicrocurrentPro.
        val tryCmd = if (pattern == null) {
            return false
        } else if (isMicrocurrentPro) {
            pattern.pro?.try_cmd
        } else {
            pattern.basic?.try_cmd
        }
        val startTryCmds = tryCmd?.cmd?.start
        return writeTryCmd(tryCmd, startTryCmds)
    }

    private suspend fun stopTryNowMicrocurrent(pattern: Pattern?): Boolean {
        // A null pattern counts as already stopped and returns true.
        val tryCmd = if (pattern == null) {
            return true
        } else if (isMicrocurrentPro) {
            pattern.pro?.try_cmd
        } else {
            pattern.basic?.try_cmd
        }
        val stopTryCmds = tryCmd?.cmd?.stop
        return writeTryCmd(tryCmd, stopTryCmds)
    }

    /**
     * Toggles the Tsonic preview; the flag flips only after the start or stop write succeeds.
     */
    fun tryNowTsonic() = viewModelScope.launch {
        val result = if (!isTsonicRunning) {
            startTryNowTsonic()
        } else {
            stopTryNowTsonic()
        }
        if (result) {
            isTsonicRunning = !isTsonicRunning
        }
    }

    private suspend fun stopTryNowTsonic(): Boolean {
        // No motor resource counts as already stopped.
        val motor = targetResource?.motor ?: return true
        val stopTryCmds = motor.try_cmd?.cmd?.stop
        return writeTryCmd(motor.try_cmd, stopTryCmds)
    }

    /**
     * Toggles the Redled preview in the same way, flipping the flag only on success.
     */
    fun tryNowLed() = viewModelScope.launch {
        val result = if (!isRedledRunning) {
            startTryNowLed()
        } else {
            stopTryNowLed()
        }
        if (result) {
            isRedledRunning = !isRedledRunning
        }
    }

    private suspend fun stopTryNowLed(): Boolean {
        // No LED resource counts as already stopped.
        val led = targetResource?.led ?: return true
        val stopTryCmds = led.try_cmd?.cmd?.stop
        return writeTryCmd(led.try_cmd, stopTryCmds)
    }

    /**
     * A null pattern id is ignored entirely, including its NIR value; with a pattern id, a null
     * NIR value is stored as "00".
     */
    fun setLedPatternId(patternId: Int?, nirParametersValue: String?) {
        if (patternId != null) {
            _viewState.value?.ledPatternId = patternId
            _viewState.value?.nirParametersValue = nirParametersValue ?: "00"
            if (isRedledRunning) {
                launchStartTryNowLed()
            }
        }
    }

    /**
     * A null NIR value is ignored; any other value restarts a running Redled preview.
     */
    fun setNirParametersValue(nirParametersValue: String?) {
        if (nirParametersValue != null) {
            _viewState.value?.nirParametersValue = nirParametersValue
            if (isRedledRunning) {
                launchStartTryNowLed()
            }
        }
    }

    fun saveCmd() = viewModelScope.launch {
        setEvent(_viewEvents, CommonViewEvent.ShowLoadingDialog)
        // Previews are stopped first; each save step below is then awaited in order.
        stopTryNow()
        // the mode write result is not part of saveResult
        saveModeCmd()
        val saveDurationCmdResult = saveDurationCmd()
        val saveMicrocurrentCmdResult = saveMicrocurrentCmd()
        val saveMotorCmdResult = saveMotorCmd()
        val saveLedCmdResult = saveLedCmd()

        // A section with no resource or no commands counts as success here.
        saveResult.value =
            saveDurationCmdResult && saveMicrocurrentCmdResult && saveMotorCmdResult && saveLedCmdResult
        setEvent(_viewEvents, CommonViewEvent.DismissLoadingDialog)
    }

    private suspend fun saveModeCmd(): Boolean? {
        // Null when the target resource has no mode command.
        val command = targetResource?.change_mode_cmd ?: return null
        return writeCmd(command, command.cmd?.write)
    }

    private suspend fun saveDurationCmd(): Boolean {
        val duration = targetResource?.duration ?: return true
        val value = durationIndex
        // The duration commands are built by getWriteCmdsOfIndex from durationIndex and the
        // "_value_" token.
        val saveCmds = duration.getWriteCmdsOfIndex(value, "_value_")
        return writeCmd(duration.save_cmd, saveCmds)
    }

    private suspend fun saveMicrocurrentCmd(): Boolean {
        val microcurrent = targetResource?.microcurrent ?: return true
        // Writes one save command per efficacy, using the pattern with microcurrentPatternId or
        // the efficacy's first pattern, in its pro or basic form per isMicrocurrentPro; a null
        // efficacy list returns true.
        val result = microcurrent.efficacy?.map { savingEfficacy ->
            val savingPattern =
                savingEfficacy.findPattern(microcurrentPatternId)
                    ?: savingEfficacy.pattern?.firstOrNull()
            val saveCmd = if (isMicrocurrentPro) {
                savingPattern?.pro?.save_cmd
            } else {
                savingPattern?.basic?.save_cmd
            }
            writeCmd(saveCmd, saveCmd?.cmd?.write)
        } ?: return true
        // Succeeds only if every efficacy write succeeds. An efficacy with no command counts as
        // true, and an empty efficacy list gives true.
        return result.all { it }
    }

    /**
     * Same rule as writeTryCmd, but aimed at a save command's write method and uuid.
     */
    private suspend fun writeCmd(savingCommand: SaveCommand?, command: List<String>? = null): Boolean {
        return if (command.isNullOrEmpty() || savingCommand == null) {
            true
        } else {
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    savingCommand.write_method,
                    savingCommand.uuid,
                    command
                )
            )
        }
    }

    private suspend fun saveMotorCmd(): Boolean {
        val motor = targetResource?.motor ?: return true
        // Saves the same motor pattern id and intensity key that the Tsonic preview uses.
        val saveCmds = motor.getWriteCmds(
            motorPatternId,
            motorIntensityKey
        )
        return writeCmd(motor.save_cmd, saveCmds)
    }

    private suspend fun saveLedCmd(): Boolean {
        val led = targetResource?.led ?: return true
        // Saves the same pattern id, intensity and NIR value that the Redled preview sends.
        val saveCmds = led.getWriteCmds(
            _viewState.value?.ledPatternId,
            ledIntensityKey,
            _viewState.value?.nirParametersValue
        )
        return writeCmd(led.save_cmd, saveCmds)
    }

    private suspend fun getRecurlyList(deviceList: List<Device>? = null) {
        // Only devices with a serial number are sent; if none remain, nothing is requested.
        val devices =
            (deviceList ?: listOf(device)).filter { it.serialNumber.isNullOrEmpty().not() }
        if (devices.isEmpty()) return
        getRecurlyListUseCase.invoke(
            GetRecurlyListUseCase.Params(
                commonEventDisposeUtils.commonUserInterface?.userid.toString(), devices, true
            )
        )
        // After the use case returns, the entry with this device's serial number has its
        // isSubscription, subscription and plans copied onto device.
        devices.firstOrNull { device -> device.serialNumber == this.device.serialNumber }
            ?.let { recurlyDevice ->
                this.device.isSubscription = recurlyDevice.isSubscription
                this.device.subscription = recurlyDevice.subscription
                this.device.plans = recurlyDevice.plans
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the connection monitor registered in init; coroutines in viewModelScope are
        // cancelled by the ViewModel itself.
        devicesMonitorUseCase.unregisterMonitor()
    }

    private fun readSoftwareVersion(): String? {
        // Null when the repository has no entry or no revision; then no fwVersion entry matches in
        // init and the first entries are used.
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }

    private fun registerConnectMonitor() {
        viewModelScope.launch {
            // The monitor callback writes each connection state straight into devicesMonitorState.
            devicesMonitorUseCase.invoke(
                DevicesMonitorUseCase.Params(
                    device,
                    { state: ConnectionState -> devicesMonitorState.value = state },
                )
            )
        }
    }

    private fun readBatteryLevel() {
        viewModelScope.launch {
            // Replaces the initial Unknown with whatever level the use case returns.
            batteryLevelValue.value =
                readBatteryLevelUseCase.invoke(ReadBatteryLevelUseCase.Params(device = device))
        }
    }
}
