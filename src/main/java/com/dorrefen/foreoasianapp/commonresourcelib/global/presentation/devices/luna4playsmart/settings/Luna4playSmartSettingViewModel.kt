/*
 * Holds the editable cleansing settings of one device over Bluetooth. init resolves a settings
 * resource for the device, and its premium block supplies the write method, the UUID and the
 * command lists. readSettingValue queries four face zones and folds the decoded levels into
 * viewState; the user then edits levels through modifyTsonicLevel and modifyDurationLevel, and
 * save writes all four zones back. A try-now mode, tracked in isTryNowState, makes tsonic changes
 * take effect at once by sending start commands. init must run first, because every device call
 * reads the lateinit device and the premium resource.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.settings

import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.findDurationLevel
import com.dorrefen.common.model.common.findTSonicLevel
import com.dorrefen.common.model.common.foreheadCmd
import com.dorrefen.common.model.common.jawCmd
import com.dorrefen.common.model.common.leftCheekCmd
import com.dorrefen.common.model.common.rightCheekCmd
import com.dorrefen.common.model.luna4playsmart.Luna4playSmartSettingTargetResource
import com.dorrefen.common.model.luna4playsmart.PremiumSettingTargetResource
import com.dorrefen.common.model.luna4playsmart.getStartTryCmds
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class Luna4playSmartSettingViewModel @Inject constructor(
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase
) : BaseViewModel() {

    /**
     * Set only by init; any method that reaches the device before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    /**
     * Null when the resource lookup yields no premium block; reads, writes and try-now calls then
     * return early with false, or with a pair of nulls.
     */
    var premium: PremiumSettingTargetResource? = null
    private var targetIndex: String? = null
    private var targetResource: Luna4playSmartSettingTargetResource? = null

    /**
     * Starts as DeviceReady and is replaced by whatever states the monitor callback reports.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    var batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    /**
     * Baseline that reset copies back, and that writeSettingValue falls back on when viewState
     * holds no value.
     */
    var defaultViewState = Luna4playSmartSettingViewState()
    /**
     * Raised around reads and saves so the UI can show progress.
     */
    var loadingEvent = MyMutableLiveData(false)
    var viewState = MyMutableLiveData(defaultViewState)

    private val _isTryNowState = MyMutableLiveData(false)
    val isTryNowState = _isTryNowState.asLiveData()

    /**
     * The resource must be parsed before the monitor and the battery read start. Both of those
     * launch in viewModelScope, so init returns without waiting for them.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        this.targetIndex = targetIndex
        targetResource = GsonUtil.jsonToBean(
            findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex)),
            Luna4playSmartSettingTargetResource::class.java
        )
        premium = targetResource?.premium
        registerConnectMonitor()
        readBatteryLevel()
    }

    suspend fun readSettingValue() {
        loadingEvent.value = true
        // Each early exit clears the loading flag that was set just above, so the UI is not left
        // in a loading state.
        val premium = premium ?: return loadingEvent.setValue(false)
        val cleansingMode = premium.cleansing_mode ?: return loadingEvent.setValue(false)

        // The four zones are queried one after another, and each query suspends until its reply
        // arrives.
        val (foreheadTsonic, foreheadDuration) = readValue(cleansingMode.forehead_cmd?.read)
        val (jawTsonic, jawDuration) = readValue(cleansingMode.jaw_cmd?.read)
        val (leftCheekTsonic, leftCheekDuration) = readValue(cleansingMode.leftCheek_cmd?.read)
        val (rightCheekTsonic, rightCheekDuration) = readValue(cleansingMode.rightCheek_cmd?.read)
        // A value that is missing, or that has no matching level, leaves that zone's current level
        // unchanged, so a failed read keeps what was shown before.
        viewState.mutate {
            copy(
                foreheadTsonicLevel = cleansingMode.findTSonicLevel(foreheadTsonic) ?: foreheadTsonicLevel,
                foreheadDurationLevel = cleansingMode.findDurationLevel(foreheadDuration) ?: foreheadDurationLevel,
                jawTsonicLevel = cleansingMode.findTSonicLevel(jawTsonic) ?: jawTsonicLevel,
                jawDurationLevel = cleansingMode.findDurationLevel(jawDuration) ?: jawDurationLevel,
                leftCheekTsonicLevel = cleansingMode.findTSonicLevel(leftCheekTsonic) ?: leftCheekTsonicLevel,
                leftCheekDurationLevel = cleansingMode.findDurationLevel(leftCheekDuration) ?: leftCheekDurationLevel,
                rightCheekTsonicLevel = cleansingMode.findTSonicLevel(rightCheekTsonic) ?: rightCheekTsonicLevel,
                rightCheekDurationLevel = cleansingMode.findDurationLevel(rightCheekDuration) ?: rightCheekDurationLevel
            )
        }
        loadingEvent.value = false
    }

    /**
     * Returns the raw tsonic and duration fields as hex strings. Either one is null when there is
     * no premium resource or the reply is null or empty.
     */
    private suspend fun readValue(command: List<String>? = null): Pair<String?, String?> {
        val premium = premium ?: return null to null
        val cleansingMode = premium.cleansing_mode ?: return null to null

        val byteArray = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                cleansingMode.write_method,
                cleansingMode.uuid,
                command
            )
        )
        // 7位，tsonic level
        val tsonicLevel = byteArray?.takeIf { it.isNotEmpty() }?.safeSlice(7..7)?.joinToHexadecimalString()
        // 9-10位，duration level
        val durationLevel = byteArray?.takeIf { it.isNotEmpty() }?.safeSlice(9..10)?.joinToHexadecimalString()
        return tsonicLevel to durationLevel
    }

    /**
     * 注册设备连接监听
     */
    private fun registerConnectMonitor() {
        // The callback may push any number of states into devicesMonitorState for as long as the
        // registration lasts.
        viewModelScope.launch {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(device) {
                    devicesMonitorState.value = it
                }
            )
        }
    }

    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * This is the only place in the class where the connection monitor is unregistered.
     */
    fun doClear() {
        unregisterConnectMonitor()
    }

    /**
     * The battery level stays Unknown until this call completes.
     */
    private fun readBatteryLevel() = viewModelScope.launch {
        batteryLevelValue.value = readBatteryLevelUseCase(
            ReadBatteryLevelUseCase.Params(device)
        )
    }

    /**
     * Restores every zone to its default level by assigning a copy of defaultViewState.
     */
    fun reset() {
        viewState.value = defaultViewState.copy()
    }

    fun isTryNowRunning(): Boolean = _isTryNowState.value == true

    /**
     * A null argument toggles the flag: a false or unset value becomes true, and true becomes
     * false. A non-null argument sets the flag directly.
     */
    fun setTryNowState(isTryNow: Boolean? = null) {
        _isTryNowState.value = isTryNow ?: (_isTryNowState.value != true)
    }

    /**
     * Indexes map as 0 forehead, 1 right cheek, 2 jaw and 3 left cheek, which differs from the
     * write order in writeSettingValue. Any other index changes nothing, and the try-now write
     * that follows also matches no zone.
     */
    fun modifyTsonicLevel(index: Int, level: Int) {
        when (index) {
            0 -> viewState.mutate { copy(foreheadTsonicLevel = level) }
            1 -> viewState.mutate { copy(rightCheekTsonicLevel = level) }
            2 -> viewState.mutate { copy(jawTsonicLevel = level) }
            3 -> viewState.mutate { copy(leftCheekTsonicLevel = level) }
        }
        // While try-now runs, the new level is sent at once so the device reflects it; the write
        // is launched and its result is dropped.
        if (isTryNowRunning()) {
            writeStartTryNowCmd(index)
        }
    }

    /**
     * Uses the same index mapping as modifyTsonicLevel. Duration changes send nothing to the
     * device until save.
     */
    fun modifyDurationLevel(index: Int, level: Int) {
        when (index) {
            0 -> viewState.mutate { copy(foreheadDurationLevel = level) }
            1 -> viewState.mutate { copy(rightCheekDurationLevel = level) }
            2 -> viewState.mutate { copy(jawDurationLevel = level) }
            3 -> viewState.mutate { copy(leftCheekDurationLevel = level) }
        }
    }

    /**
     * Reads the level that modifyTsonicLevel has just stored, so it must run after the viewState
     * update.
     */
    private fun writeStartTryNowCmd(index: Int) {
        val viewState = viewState.value ?: return
        when (index) {
            0 -> launchStartTryNow(viewState.foreheadTsonicLevel)
            1 -> launchStartTryNow(viewState.rightCheekTsonicLevel)
            2 -> launchStartTryNow(viewState.jawTsonicLevel)
            3 -> launchStartTryNow(viewState.leftCheekTsonicLevel)
        }
    }

    /**
     * Returns true only when the write use case reports exactly true; a null or false result
     * counts as failure.
     */
    suspend fun writeStartTryNowCmd(tsonicLevel: Int?): Boolean {
        val premium = premium ?: return false
        val tryCmd = premium.try_cmd ?: return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                this.premium?.getStartTryCmds(tsonicLevel)
            )
        ) == true
    }

    private fun launchStartTryNow(tsonicLevel: Int?) = viewModelScope.launch {
        writeStartTryNowCmd(tsonicLevel)
    }

    /**
     * Sends the resource's fixed stop command, which does not depend on any zone level.
     */
    suspend fun writeStopTryNowCmd(): Boolean {
        val premium = premium ?: return false
        val tryCmd = premium.try_cmd ?: return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                tryCmd.stop
            )
        ) == true
    }

    /**
     * The loading flag wraps the whole four-zone write.
     */
    suspend fun save(): Boolean {
        loadingEvent.value = true
        val result = writeSettingValue()
        loadingEvent.value = false
        return result
    }

    /**
     * Zones are written in the order forehead, jaw, left cheek, right cheek. The return value is
     * true only when all four writes succeed.
     */
    private suspend fun writeSettingValue(): Boolean {
        val premium = premium ?: return false
        val cleansingMode = premium.cleansing_mode ?: return false
        // Falls back to the defaults when viewState holds no value.
        val viewState = viewState.value ?: defaultViewState

        // 额头
        val foreheadOk = writeValue(
            cleansingMode.foreheadCmd(viewState.foreheadTsonicLevel, viewState.foreheadDurationLevel)
        )
        // 下颚
        val jawOk = writeValue(
            cleansingMode.jawCmd(viewState.jawTsonicLevel, viewState.jawDurationLevel)
        )
        // 左脸
        val leftCheekOk = writeValue(
            cleansingMode.leftCheekCmd(viewState.leftCheekTsonicLevel, viewState.leftCheekDurationLevel)
        )
        // 右脸
        val rightCheekOk = writeValue(
            cleansingMode.rightCheekCmd(viewState.rightCheekTsonicLevel, viewState.rightCheekDurationLevel)
        )
        // Every write has already been attempted before this check, so one failing zone does not
        // stop the later zones from being written.
        return foreheadOk && jawOk && leftCheekOk && rightCheekOk
    }

    /**
     * Uses the cleansing-mode channel, not the try channel that the try-now commands use.
     */
    private suspend fun writeValue(command: List<String>? = null): Boolean {
        val premium = premium ?: return false
        val cleansingMode = premium.cleansing_mode ?: return false

        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                cleansingMode.write_method,
                cleansingMode.uuid,
                command
            )
        ) == true
    }
}
