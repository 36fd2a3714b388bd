/*
 * Reads, previews and saves a device's duration, microcurrent, motor and LED settings over
 * Bluetooth. init must run first: it stores the device and picks the target resource that matches
 * the firmware version, and every command below is built from that resource. readSettingValue
 * queries each setting with a write-read command and maps the returned hex back to pattern ids and
 * level keys in viewState. The setters change viewState and re-send the start command of a running
 * try-now preview. setTryNowState stops every running preview before starting a new one and
 * records the outcome in isTryNowState. save writes all four settings.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Parameter
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.getStartTryCmds
import com.dorrefen.common.model.common.getWriteCmds
import com.dorrefen.common.model.common.nirChecked
import com.dorrefen.common.model.faq411.Faq411SettingsTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.TryNow
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Dependencies are constructor-injected. Nothing here touches the device until init has been
 * called.
 */
class Faq411SettingsViewModel @Inject constructor(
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
     * Assigned only in init. Every Bluetooth helper reads it, so calling any of them before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var device: Device
    /**
     * Stays null when the use case returns an empty list. Every read helper then yields null and
     * every write helper yields false.
     */
    var targetResource: Faq411SettingsTargetResource? = null
        private set
    /**
     * Holds the user's current selections. readSettingValue and setDurationLevel replace the value
     * through mutate with copy. The other setters assign fields on the held object directly.
     */
    var viewState = MyMutableLiveData(SettingsViewState())
    var loadingEvent: MyMutableLiveData<Boolean> = MyMutableLiveData(false)

    /**
     * The getter runs on each access, so declaring it before devicesMonitorState is harmless. A
     * null monitor value counts as ready.
     */
    val isReadyOrGettingReady get() = devicesMonitorState.value?.isReadyOrGettingReady() ?: true
    /**
     * Starts as DeviceReady and is overwritten by each callback from the connection monitor.
     */
    val devicesMonitorState: MyMutableLiveData<ConnectionState> =
        MyMutableLiveData(ConnectionState.DeviceReady)
    var batteryLevelValue: MyMutableLiveData<BatteryLevel> =
        MyMutableLiveData(BatteryLevel.Unknown)
    /**
     * Written only by setTryNowState, which leaves at most one of the three running flags true.
     */
    var isTryNowState = MyMutableLiveData(TryNowState())

    /**
     * targetIndex is handed unchanged to FindTargetResourceUseCase to choose which resource JSON
     * is returned.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        val softwareVersion = readSoftwareVersion()
        val resources = GsonUtil.jsonToList(
            findTargetResourceUseCase(
                FindTargetResourceUseCase.Params(device, targetIndex)
            ),
            Faq411SettingsTargetResource::class.java
        )
        // Takes the first resource whose fwVersion list has an entry equal to the software
        // version, ignoring case. For example, "v1.2" matches "V1.2". With no match, or a null
        // version, it falls back to the first resource. An empty list leaves it null.
        targetResource = resources
            .firstOrNull { resource ->
                return@firstOrNull !resource.fwVersion?.firstOrNull {
                    it.equals(softwareVersion, true)
                }.isNullOrBlank()
            }
            ?: resources.firstOrNull()
        // Both launches run after targetResource is set and both depend on the device assigned
        // above.
        readBatteryLevel()
        registerConnectMonitor()
    }

    /**
     * Returns null when the repository has no common device for this device.
     */
    fun readSoftwareVersion(): String? {
        return devicesRepository
            .getCommonDevice(device)?.softwareRevision?.value
    }

    private fun registerConnectMonitor() {
        // The callback forwards every connection state into devicesMonitorState. onCleared
        // unregisters this monitor.
        viewModelScope.launch {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(device) { state ->
                    devicesMonitorState.value = state
                }
            )
        }
    }

    private fun readBatteryLevel() {
        viewModelScope.launch {
            batteryLevelValue.value =
                readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
        }
    }

    /**
     * Sends four write-read commands one after another: duration, microcurrent, motor, LED. It
     * then commits all decoded values in a single mutate. It suspends until every response arrives
     * and needs init to have run.
     */
    suspend fun readSettingValue() {
        val durationLevelValue = readDurationValueCmd()

        val microcurrentEfficacyValue: String = readMicrocurrentValueCmd().orEmpty()
        // Only the first two efficacy entries are searched.
        val microcurrentEfficacy = targetResource?.microcurrent?.efficacy
            ?.take(2)
        // Index of the first efficacy whose basic or pro patterns have a save write command
        // containing the read hex, ignoring case. If a read of "0A0B" appears in efficacy[1]'s pro
        // write, the index is 1. indexOfFirst gives -1 when nothing matches. 0 is used only when
        // there is no microcurrent config.
        val efficacyIndex: Int = microcurrentEfficacy
            ?.indexOfFirst {
                it.pattern?.findPatternByWrite(microcurrentEfficacyValue) { pattern ->
                    pattern.basic
                } != null ||
                        it.pattern?.findPatternByWrite(microcurrentEfficacyValue) { pattern ->
                    pattern.pro
                } != null
            } ?: 0
        // A -1 index makes getOrNull return null, so the first efficacy is used for the pattern
        // lookup.
        val efficacy = microcurrentEfficacy?.getOrNull(efficacyIndex)
            ?: microcurrentEfficacy?.firstOrNull()

        val basicPattern =
            efficacy?.pattern?.findPatternByWrite(microcurrentEfficacyValue) {
                it.basic
            }
        val proPattern =
            efficacy?.pattern?.findPatternByWrite(microcurrentEfficacyValue) {
                it.pro
            }
        // The basic pattern wins when both match. isMicrocurrentPro depends only on whether a pro
        // pattern matched.
        val microcurrentPattern: Pattern? = basicPattern ?: proPattern
        val isMicrocurrentPro: Boolean = proPattern != null

        val motorParameter = readMotorValueCmd()
        // Fallback id used when no motor pattern matches the read value.
        val motorUniquePatternId: Int? = targetResource?.motor?.pattern?.firstOrNull()
            ?.pattern_id
        // First motor pattern that has a level whose motorParameters occurs inside the read hex.
        val motorPattern: Pattern? = targetResource?.motor?.pattern?.firstWithMotorParameter(
            motorParameter
        )
        // Within that pattern, the key of the first level whose motorParameters is a substring of
        // the read hex. For example, a read of "01020304" matches a level with "0203".
        val motorLevel: String? = motorPattern
            ?.levels
            ?.firstOrNull {
                val parameters = it.motorParameters
                parameters != null && motorParameter != null && motorParameter.contains(parameters)
            }
            ?.key

        // first is the hex of bytes 0..2, used to find the pattern and level. second is the hex of
        // byte 3, used as the NIR value.
        val nirParameters = readLedValueCmd()
        var nirParametersValue = nirParameters.second
        // Fallback id used when no LED pattern matches.
        val ledUniquePatternId: Int? = targetResource?.led?.free_patterns?.firstOrNull()
            ?.pattern_id
        val ledFreePattern =
            targetResource?.led?.free_patterns?.firstWithLedParameter(nirParameters.first)
        val ledPaidPattern =
            targetResource?.led?.paid_patterns?.firstWithLedParameter(nirParameters.first)
        // Free patterns are searched before paid ones.
        val ledPattern: Pattern? = ledFreePattern ?: ledPaidPattern
        // When nirChecked rejects the byte read from the device, the pattern's off value is used
        // instead. It becomes null when no pattern matched.
        if (!ledPattern.nirChecked(nirParametersValue)) {
            nirParametersValue = ledPattern?.nirParameters?.off
        }
        // Unlike the motor lookup, LED level matching is exact string equality, ignoring case.
        val ledLevel = ledPattern?.levels
            ?.firstOrNull { it.ledParameters.equals(nirParameters.first, true) }?.key

        viewState.mutate {
            // The duration hex is parsed in base 16, so "1E" becomes 30. A null or unparseable
            // value keeps the previous level.
            copy(durationLevel = durationLevelValue?.toIntOrNull(16) ?: durationLevel,
            motorPatternId = motorPattern?.pattern_id ?: motorUniquePatternId,
            motorStepperLevelKey = motorLevel,
            ledPatternId = ledPattern?.pattern_id ?: ledUniquePatternId,
            ledSegmentLevelKey = ledLevel,
            nirParametersValue = nirParametersValue,
            efficacyIndex = efficacyIndex,
            microcurrentPatternId = microcurrentPattern?.pattern_id,
            isMicrocurrentPro = isMicrocurrentPro)
        }
    }

    /**
     * Sends the read command from the duration save_cmd. Returns null when the config is missing,
     * the result is not a ByteArray, or the response is empty. Otherwise returns the hex of bytes
     * 0..1.
     */
    private suspend fun readDurationValueCmd(): String? {
        val valueCmd =
            targetResource?.duration?.save_cmd ?: return null
        val valueByte = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device, valueCmd.write_method, valueCmd.uuid,
                valueCmd.cmd?.read
            )
        ) as? ByteArray ?: return null
        if (valueByte.isEmpty()) {
            return null
        }
        return valueByte
            .safeSlice(0..1)?.joinToHexadecimalString()
    }

    /**
     * One read command serves every efficacy: the save_cmd of the first efficacy's first basic
     * pattern. The hex of bytes 0..14 is then matched against all patterns.
     */
    private suspend fun readMicrocurrentValueCmd(): String? {
        val valueCmd =
            targetResource?.microcurrent?.efficacy?.firstOrNull()
                ?.pattern?.firstOrNull()?.basic
                ?.save_cmd ?: return null
        val valueByte = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device, valueCmd.write_method, valueCmd.uuid,
                valueCmd.cmd?.read
            )
        ) as? ByteArray ?: return null
        if (valueByte.isEmpty()) {
            return null
        }
        return valueByte
            .safeSlice(0..14)?.joinToHexadecimalString()
    }

    /**
     * Unlike the other reads, the whole response is turned into hex, because motor matching
     * searches for substrings in it.
     */
    private suspend fun readMotorValueCmd(): String? {
        val valueCmd =
            targetResource?.motor?.save_cmd ?: return null
        val valueByte = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device, valueCmd.write_method, valueCmd.uuid,
                valueCmd.cmd?.read
            )
        ) as? ByteArray ?: return null
        if (valueByte.isEmpty()) {
            return null
        }
        return valueByte
            .joinToHexadecimalString()
    }

    /**
     * Both halves are null when the LED config is missing, the result is not a ByteArray, or the
     * response is empty.
     */
    private suspend fun readLedValueCmd(): Pair<String?, String?> {
        val valueCmd =
            targetResource?.led?.save_cmd ?: return null to null
        val valueByte = (writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device, valueCmd.write_method, valueCmd.uuid,
                valueCmd.cmd?.read
            )
        ) as? ByteArray)?.let {
            if (it.isEmpty()) {
                return@let null
            } else {
                return@let it
            }
        }
        return valueByte?.safeSlice(0..2)?.joinToHexadecimalString() to
                valueByte?.safeSlice(3..3)?.joinToHexadecimalString()
    }

    /**
     * Stops every running preview first, so switching features never leaves two running.
     */
    fun setTryNowState(tryNow: TryNow) =
        viewModelScope.launch {
            // 切换处于使用状态的 tryNow 功能时停止当前功能
            if (isTryNowState.value?.isTsonicRunning == true) {
                stopTryNow(TryNow.Tsonic)
            }
            if (isTryNowState.value?.isMicrocurrentRunning == true) {
                stopTryNow(TryNow.Microcurrent)
            }
            if (isTryNowState.value?.isRedledRunning == true) {
                stopTryNow(TryNow.Redled)
            }
            // With TryNow.Nothing, startTryNow returns true without sending anything. All flags
            // then end false, so this call works as stop-all.
            val isRunning = startTryNow(tryNow)
            // A flag is set only when its start command got a non-empty response.
            isTryNowState.value = TryNowState(
                isTsonicRunning = isRunning && tryNow == TryNow.Tsonic,
                isMicrocurrentRunning = isRunning && tryNow == TryNow.Microcurrent,
                isRedledRunning = isRunning && tryNow == TryNow.Redled,
            )
        }

    /**
     * Returns the stop write's result. TryNow values without a case return false.
     */
    suspend fun stopTryNow(tryNow: TryNow): Boolean {
        return when (tryNow) {
            TryNow.Tsonic -> {
                writeStopTryNowTsonicCmd()
            }
            TryNow.Redled -> {
                writeStopTryNowLedCmd()
            }
            TryNow.Microcurrent -> {
                // The microcurrent stop finds its parameter from the current viewState index,
                // pattern id and pro flag.
                val vs = viewState.value?:return false
                writeStopTryNowMicrocurrentCmd(vs.efficacyIndex, vs.microcurrentPatternId, vs.isMicrocurrentPro)
            }
            else -> false
        }
    }

    /**
     * Start commands are built from the current viewState selections. Values other than the three
     * features send nothing and report true.
     */
    suspend fun startTryNow(tryNow: TryNow): Boolean {
        val vs = viewState.value?: return false
        return when (tryNow) {
            TryNow.Tsonic -> {
               writeStartTryNowTsonicCmd(vs.motorPatternId, vs.motorStepperLevelKey)
            }
            TryNow.Redled -> {
                writeStartTryLedCmd(vs.ledPatternId, vs.ledSegmentLevelKey, vs.nirParametersValue)
            }
            TryNow.Microcurrent -> {
                writeStartTryNowMicrocurrentCmd(vs.efficacyIndex, vs.microcurrentPatternId, vs.isMicrocurrentPro)
            }
            else -> true
        }
    }

    /**
     * getStartTryCmds builds the LED start bytes from pattern, level key and NIR value. Success
     * means the write-read returned a non-empty ByteArray.
     */
    private suspend fun writeStartTryLedCmd(
        patternId: Int?,
        segmentLevelsKey: String?,
        nirParameters: String?,
    ): Boolean {
        val valueCmd =
            targetResource?.led ?: return false
        val tryCmd = valueCmd.try_cmd ?: return false
        val startTryCmds = valueCmd.getStartTryCmds(patternId, segmentLevelsKey, nirParameters)
        val valueByte = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                startTryCmds,
            )
        ) as? ByteArray ?: return false
        return valueByte.size > 0
    }

    /**
     * Motor preview. The start bytes come from getStartTryCmds with pattern and level key. Success
     * means a non-empty response.
     */
    private suspend fun writeStartTryNowTsonicCmd(
        patternId: Int?,
        segmentLevelsKey: String?,
    ): Boolean {
        val valueCmd =
            targetResource?.motor ?: return false
        val tryCmd = valueCmd.try_cmd ?: return false
        val startTryCmds = valueCmd.getStartTryCmds(patternId, segmentLevelsKey)
        val valueByte = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                startTryCmds,
            )
        ) as? ByteArray ?: return false
        return valueByte.size > 0
    }

    /**
     * findPattern locates the pattern by efficacy index and id. isPro selects its pro or basic
     * parameter, whose try_cmd start list is sent as is.
     */
    private suspend fun writeStartTryNowMicrocurrentCmd(
        efficacyIndex: Int,
        patternId: Int?,
        isPro: Boolean = false,
    ): Boolean {
        val valueCmd =
            targetResource?.microcurrent.findPattern(
                efficacyIndex, patternId)?.let {
            if (!isPro) it.basic else it.pro
        } ?: return false
        val tryCmd = valueCmd.try_cmd ?: return false
        val startTryCmds = tryCmd.cmd?.start
        val valueByte = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                startTryCmds,
            )
        ) as? ByteArray ?: return false
        return valueByte.size > 0
    }

    /**
     * Stop commands go through the write-only use case. The returned value is passed back as the
     * success flag.
     */
    private suspend fun writeStopTryNowTsonicCmd(): Boolean {
        val valueCmd =
            targetResource?.motor ?: return false
        val tryCmd = valueCmd.try_cmd ?: return false
        val stopTryCmds = valueCmd.try_cmd?.cmd?.stop
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                stopTryCmds,
            )
        ) as Boolean
    }

    /**
     * Locates the same parameter the start path would use for these arguments, then sends its stop
     * list.
     */
    private suspend fun writeStopTryNowMicrocurrentCmd(
        efficacyIndex: Int,
        patternId: Int?,
        isPro: Boolean,
    ): Boolean {
        val valueCmd =
            targetResource?.microcurrent.findPattern(
                efficacyIndex, patternId)?.let {
                if (!isPro) it.basic else it.pro
            } ?: return false
        val tryCmd = valueCmd.try_cmd ?: return false
        val stopTryCmds = tryCmd.cmd?.stop

        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                stopTryCmds,
            )
        ) as Boolean
    }

    /**
     * Sends the LED try_cmd stop list. Returns false when there is no LED or try_cmd config.
     */
    private suspend fun writeStopTryNowLedCmd(): Boolean {
        val valueCmd =
            targetResource?.led ?: return false
        val tryCmd = valueCmd.try_cmd ?: return false
        val stopTryCmds = valueCmd.try_cmd?.cmd?.stop
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                stopTryCmds,
            )
        ) as Boolean
    }

    /**
     * Launched without waiting. The result is ignored, so isTryNowState keeps its flags even if
     * the restart fails.
     */
    private fun launchStartTryNow(tryNow: TryNow) =
        viewModelScope.launch { startTryNow(tryNow) }

    /**
     * A null level keeps the current one.
     */
    fun setDurationLevel(level: Int?) {
        viewState.mutate {
            copy(durationLevel = level ?: durationLevel)
        }
    }

    /**
     * Does nothing for a null or unchanged key. Otherwise it stores the key and re-sends the motor
     * start, but only while that preview runs, so the new level takes effect at once.
     */
    fun setMotorStepperLevelKey(levelsKey: String?) {
        if (levelsKey == null || viewState.value?.motorStepperLevelKey == levelsKey) {
            return
        }
        viewState.value?.motorStepperLevelKey = levelsKey
        if (isTryNowState.value?.isTsonicRunning == true) {
            launchStartTryNow(TryNow.Tsonic)
        }
    }

    /**
     * Same rules as the level setter, applied to the motor pattern id.
     */
    fun setMotorPatternId(patternId: Int?) {
        if (patternId == null || viewState.value?.motorPatternId == patternId) {
            return
        }
        viewState.value?.motorPatternId = patternId
        if (isTryNowState.value?.isTsonicRunning == true) {
            launchStartTryNow(TryNow.Tsonic)
        }
    }

    /**
     * Re-sends the start command only for a feature whose running flag is set. It never changes
     * isTryNowState.
     */
    fun restartTryNow(tryNow: TryNow) =
        //当功能在使用的时候会切换等级或模式需要重新工作一下
        viewModelScope.launch {
            val isTryNow = isTryNowState.value ?: return@launch
            when (tryNow) {
                TryNow.Tsonic -> {
                    if (isTryNow.isTsonicRunning) {
                        startTryNow(tryNow)
                    }
                }
                TryNow.Microcurrent -> {
                    if (isTryNow.isMicrocurrentRunning) {
                        startTryNow(tryNow)
                    }
                }
                TryNow.Redled -> {
                    if (isTryNow.isRedledRunning) {
                        startTryNow(tryNow)
                    }
                }
                else -> Unit
            }
        }

    /**
     * Returns early when the mode is unchanged. Otherwise it stores the flag and restarts the
     * microcurrent preview if it is running.
     */
    fun setMicrocurrentIntensityMode(isPro: Boolean) {
        if (viewState.value?.isMicrocurrentPro == isPro) {
            return
        }
        viewState.value?.isMicrocurrentPro = isPro
        restartTryNow(TryNow.Microcurrent)
    }

    /**
     * Null or unchanged ids are ignored. A new id restarts a running microcurrent preview.
     */
    fun setMicrocurrentPatternId(patternId: Int?) {
        if (patternId == null || viewState.value?.microcurrentPatternId == patternId) {
            return
        }
        viewState.value?.microcurrentPatternId = patternId
        restartTryNow(TryNow.Microcurrent)
    }

    /**
     * && binds tighter than ||, so it returns when the id is null, or when both the id and the NIR
     * value are unchanged. A null NIR value is stored as the string "00".
     */
    fun setLedPatternId(patternId: Int?, nirParametersValue: String?) {
        if (patternId == null ||
            viewState.value?.ledPatternId == patternId &&
            viewState.value?.nirParametersValue == nirParametersValue
        ) {
            return
        }
        viewState.value?.ledPatternId = patternId
        viewState.value?.nirParametersValue = nirParametersValue ?: "00"
        if (isTryNowState.value?.isRedledRunning == true) {
            launchStartTryNow(TryNow.Redled)
        }
    }

    /**
     * Null or unchanged values are ignored. A new value restarts a running LED preview.
     */
    fun setNirParametersValue(nirParametersValue: String?) {
        if (nirParametersValue == null ||
            viewState.value?.nirParametersValue == nirParametersValue
        ) {
            return
        }
        viewState.value?.nirParametersValue = nirParametersValue
        if (isTryNowState.value?.isRedledRunning == true) {
            launchStartTryNow(TryNow.Redled)
        }
    }

    /**
     * Null or unchanged keys are ignored. A new key restarts a running LED preview.
     */
    fun setLedSegmentLevelKey(segmentLevelsKey: String?) {
        if (segmentLevelsKey == null || viewState.value?.ledSegmentLevelKey == segmentLevelsKey) {
            return
        }
        viewState.value?.ledSegmentLevelKey = segmentLevelsKey
        if (isTryNowState.value?.isRedledRunning == true) {
            launchStartTryNow(TryNow.Redled)
        }
    }

    /**
     * Takes the viewState snapshot first, then launches the stop of all previews. It writes
     * duration, microcurrent, motor and LED in that order. Only the LED write result is returned;
     * the other three are not checked.
     */
    suspend fun save(): Boolean {
        val vs = viewState.value ?: return false
        setTryNowState(TryNow.Nothing)
        writeDurationCmd(vs.durationLevel)
        writeMicrocurrentCmd(vs.efficacyIndex, vs.microcurrentPatternId, vs.isMicrocurrentPro)
        writeMotorCmd(vs.motorPatternId, vs.motorStepperLevelKey)
        return writeLedCmd(vs.ledPatternId, vs.ledSegmentLevelKey, vs.nirParametersValue)
    }

    /**
     * getWriteCmds turns the level into the write bytes sent on the duration save characteristic.
     */
    private suspend fun writeDurationCmd(
        level: Int? = null,
    ): Boolean {
        val valueCmd =
            targetResource?.duration ?: return false
        val saveCmd = valueCmd.save_cmd ?: return false
        val writeCmds = valueCmd.getWriteCmds(level)
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                saveCmd.write_method,
                saveCmd.uuid,
                writeCmds
            )
        ) as Boolean
    }

    /**
     * Sends the save_cmd write list of the basic or pro parameter chosen as in the try-now path.
     * Returns false when no pattern or save_cmd is found.
     */
    private suspend fun writeMicrocurrentCmd(
        efficacyIndex: Int,
        patternId: Int?,
        isPro: Boolean = false,
    ): Boolean {
        val valueCmd =
            targetResource?.microcurrent.findPattern(
                efficacyIndex,
                patternId)?.let {
                if (!isPro) it.basic else it.pro
        } ?:return false
        val saveCmd = valueCmd.save_cmd ?: return false
        val writeCmds = saveCmd.cmd?.write
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                saveCmd.write_method,
                saveCmd.uuid,
                writeCmds
            )
        ) as Boolean
    }

    /**
     * getWriteCmds builds the motor write bytes from the pattern id and level key.
     */
    private suspend fun writeMotorCmd(
        patternId: Int?,
        levelsKey: String?,
    ): Boolean {
        val valueCmd =
            targetResource?.motor ?: return false
        val saveCmd = valueCmd.save_cmd ?: return false
        val writeCmds = valueCmd.getWriteCmds(patternId, levelsKey)
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                saveCmd.write_method,
                saveCmd.uuid,
                writeCmds
            )
        ) as Boolean
    }

    /**
     * getWriteCmds builds the LED write bytes from the pattern id, level key and NIR value.
     */
    private suspend fun writeLedCmd(
        patternId: Int?,
        segmentLevelsKey: String?,
        nirParametersValue: String?,
    ): Boolean {
        val valueCmd =
            targetResource?.led ?: return false
        val saveCmd = valueCmd.save_cmd ?: return false
        val writeCmds = valueCmd.getWriteCmds(patternId, segmentLevelsKey, nirParametersValue)
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                saveCmd.write_method,
                saveCmd.uuid,
                writeCmds
            )
        ) as Boolean
    }

    /**
     * Uses the given list, or just this device, keeping only entries that have a serial number. It
     * returns early when none remain.
     */
    suspend fun getRecurlyList(deviceList: List<Device>? = null) {
        val devicesList = deviceList ?: listOf(device)
        val srNoList =
            devicesList.filter { it.serialNumber.isNullOrEmpty().not() }.takeIf { it.isNotEmpty() }
                ?: return
        val userId = commonEventDisposeUtils.commonUserInterface?.userid.toString()
        getRecurlyListUseCase.invoke(
            GetRecurlyListUseCase.Params(userId, srNoList, true)
        )
        // After the use case call, copies the subscription fields from the list entry whose serial
        // number equals this device's. Nothing is copied when no entry matches.
        val matched = srNoList.find { it.serialNumber == device.serialNumber } ?: return
        this.device.isSubscription = matched.isSubscription
        this.device.subscription = matched.subscription
        this.device.plans = matched.plans
    }

    /**
     * Releases the monitor registered in registerConnectMonitor.
     */
    override fun onCleared() {
        super.onCleared()
        devicesMonitorUseCase.unregisterMonitor()
    }
}

/**
 * First pattern with a level whose motorParameters occurs inside the read hex. A null read matches
 * nothing, and a blank option counts as no match.
 */
private fun List<Pattern>.firstWithMotorParameter(motorParameter: String?): Pattern? {
    return firstOrNull {
        it.levels?.mapNotNull { lev -> lev.motorParameters }
            ?.firstOrNull { option ->
                motorParameter?.contains(option) ?: false
            }.isNullOrBlank().not()
    }
}

/**
 * First pattern with a level whose ledParameters equals str, ignoring case. Null levels are
 * dropped first, so a null str matches no pattern.
 */
private fun List<Pattern>.firstWithLedParameter(str: String?): Pattern? {
    return firstOrNull { pattern ->
        pattern.levels?.mapNotNull { lev ->
            lev.ledParameters
        }?.firstOrNull {
            str.equals(it, true)
        } != null
    }
}

/**
 * callback picks the basic or pro parameter of each pattern. Returns the first pattern whose save
 * write list has an entry containing string, ignoring case.
 */
private fun List<Pattern>.findPatternByWrite(
    string: String,
    callback: (pattern: Pattern) -> Parameter?,
): Pattern? {
    return this.firstOrNull {
        callback(it)
            ?.save_cmd?.cmd?.write
            ?.firstOrNull { write -> write.contains(string, true) }
            .isNullOrBlank().not()
    }
}
