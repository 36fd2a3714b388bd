/*
 * Holds the baby-settings screen state for an Issa4 device and moves it to and from the device
 * over Bluetooth. `init` must run first: it stores the device, picks a target resource by firmware
 * version, starts connection monitoring and reads the battery. The target resource supplies every
 * command. `readCommandValue` turns the device's replies into motor mode, motor level and duration
 * indices in `viewState`. The setters change those indices. `save` writes them back, and the
 * try-now and reset methods send their own commands.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings.baby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.ResetCommand
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findLevelIndex
import com.dorrefen.common.model.common.findMotorCmd
import com.dorrefen.common.model.common.getStartTryCmdOfMode
import com.dorrefen.common.model.common.getWriteCmd
import com.dorrefen.common.model.common.getWriteCmdsOfIndex
import com.dorrefen.common.model.issa4.Issa4BabySettingsTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate

import javax.inject.Inject

import kotlinx.coroutines.launch

class Issa4BabySettingsViewModel @Inject constructor(
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val devicesRepository: DevicesRepository,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
) : ViewModel() {

    /**
     * Set only by `init`; any Bluetooth method called before `init` throws because this is still
     * uninitialized.
     */
    private lateinit var device: Device

    /**
     * Stays null if the lookup returns an empty list; the read methods then return null without
     * writing and `save` returns false.
     */
    var targetResource: Issa4BabySettingsTargetResource? = null

    // 設備狀態
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)

    // 電池狀態
    var batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    var loadingEvent = MyMutableLiveData<Boolean>(false)

    /**
     * Only an explicit true counts as loading; a null LiveData value reads as false.
     */
    var loadingState: Boolean
        get() = loadingEvent.value == true
        set(value) {
            loadingEvent.value = value
        }

    // ui state
    var viewState = MyMutableLiveData(SettingsViewState())

    var isTryNowState = MyMutableLiveData<Boolean>(false)

    /**
     * Checked by `setTsonicIndex` to decide whether a level change is sent to the device at once.
     */
    var isTryNowRunning: Boolean
        get() = isTryNowState.value == true
        set(value) {
            isTryNowState.value = value
        }

    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        // Read before choosing a resource, because the choice depends on the firmware version.
        val fwVersion = readSoftwareVersion()
        val targetResources = GsonUtil.jsonToList(
            findTargetResourceUseCase.invoke(FindTargetResourceUseCase.Params(device, targetIndex)),
            Issa4BabySettingsTargetResource::class.java,
        )
        // Chooses the first resource whose `fwVersion` list has an entry equal to the device
        // version, ignoring case, and otherwise the first resource. Example: version "1.2" with
        // resources A["1.0"] and B["1.2"] picks B, while version "2.0" falls back to A.
        targetResource = targetResources.firstOrNull() { !it.fwVersion?.firstOrNull { version -> version.equals(fwVersion, true) }.isNullOrBlank() } ?: targetResources.firstOrNull()

        // 連結狀態監聽
        registerConnectMonitor()

        // 電池
        readBatteryLevel()
    }

    // region Read Values
    /**
     * 讀取Duration、Motor檔位index資訊
     */
    suspend fun readCommandValue() {

        // Motor
        val motor = targetResource?.motor
        // Read once and reused, so the mode search and the level search see the same reply.
        val readMotorCommandValue = readMotorCommandValue(motor)

        // find index of mode
        val tsonicModeIndex = motor?.mode?.indexOfFirst {
            it.findLevelIndex(
                command = readMotorCommandValue,
                fallback = -1,
            ) > -1
        } ?: 0

        // find index of level
        val modeId = motor?.mode?.getOrNull(tsonicModeIndex)
        val tsonicIndex = modeId.findLevelIndex(
            command = readMotorCommandValue,
            fallback = 0,
        )

        // Time
        val readTimeCommandValue = readDurationCommandValue(targetResource?.duration)
        // find index of level
        val timeIndex = targetResource?.duration?.levels?.indexOfFirst {
            // Matches when the reply hex contains the level's `durationParameters`, ignoring case.
            // Example: reply "0A1E" matches parameters "1e". A null reply matches no level.
            readTimeCommandValue?.uppercase()?.contains(it.durationParameters?.uppercase() ?: "") == true
        } ?: -1

        // An unmatched duration index becomes 0, while the mode and level indices are stored as
        // computed.
        viewState.mutate { copy(durationIndex = if (timeIndex == -1) 0 else timeIndex, tsonicModeIndex = tsonicModeIndex, tsonicIndex = tsonicIndex) }
    }

    /**
     * 讀取時間命令值
     */
    private suspend fun readDurationCommandValue(data: Duration?): String? {
        val saveCommand = data?.save_cmd ?: return null
        // Only the first read command is sent for duration, unlike the motor read, which sends the
        // whole list.
        val readCmd = saveCommand.cmd?.read?.take(1)
        val readByte = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCommand.write_method,
                uuid = saveCommand.uuid,
                commandList = readCmd,
            ),
        ) ?: return null

        // An empty reply is treated the same as no reply.
        if (readByte.isEmpty()) return null
        return readByte.joinToHexadecimalString()
    }

    /**
     * 讀取motor命令值
     */
    private suspend fun readMotorCommandValue(data: Motor?): String? {
        val saveCommand = data?.save_cmd ?: return null
        val readCmd = saveCommand.cmd?.read
        val readByte = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCommand.write_method,
                uuid = saveCommand.uuid,
                commandList = readCmd,
            ),
        ) ?: return null

        if (readByte.isEmpty()) return null

        // Only the first byte of the reply is kept, so trailing bytes never affect the mode and
        // level match.
        val readValue = readByte.safeSlice(0..0)
        return readValue?.joinToHexadecimalString()
    }
    // endregion

    fun setTsonicIndex(levelIndex: Int = 0) {
        // While try-now runs, the new level is sent at once with the current mode, and
        // all-functions-off is not written first.
        if (isTryNowRunning) {
            startTryNow(viewState.value?.tsonicModeIndex ?: 0, levelIndex, false)
        }
        // Changes the held state object in place rather than setting a new LiveData value; nothing
        // happens if the value is null.
        viewState.value?.tsonicIndex = levelIndex
    }

    fun setTsonicModeIndex(modeIndex: Int = 0) {
        viewState.value?.tsonicModeIndex = modeIndex
    }

    fun getTsonicIndex(): Int {
        return viewState.value?.tsonicIndex ?: 0
    }

    fun setDurationIndex(command: String?) {
        var index = viewState.value?.durationIndex

        // Converts the command into a duration level index, passing the current index as the
        // fallback.
        index = targetResource?.duration.findLevelIndex(command, index)

        viewState.value?.durationIndex = index
    }

    // region Save
    suspend fun save(): Boolean {
        // Without a state object nothing is written.
        val state = viewState.value ?: return false
        val modeId = targetResource?.motor?.mode?.getOrNull(state.tsonicModeIndex)

        // Builds the motor write command from the selected mode and the current level index.
        val writeMotorCommandCmds = targetResource?.motor.getWriteCmd(modeId.findMotorCmd(getTsonicIndex()))
        // The motor write's result is not checked, so `save` reports only the duration write.
        writeSaveCommandValue(targetResource?.motor?.save_cmd, writeMotorCommandCmds)

        val writeTimeCommandCmds = targetResource?.duration.getWriteCmdsOfIndex(state.durationIndex)
        return writeSaveCommandValue(targetResource?.duration?.save_cmd, writeTimeCommandCmds)
    }

    /**
     * 寫命令值
     */
    private suspend fun writeSaveCommandValue(data: SaveCommand?, command: List<String>?): Boolean {
        // A resource without a save command returns false without sending anything.
        val saveCommand = data ?: return false

        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCommand.write_method,
                uuid = saveCommand.uuid,
                commandList = command,
            ),
        )
    }
    // endregion Save

    // region Try Now
    fun stopTryNow() = viewModelScope.launch {
        // Runs in its own coroutine and returns the Job; the write result is not passed back.
        writeStopTryNowCommandValue(targetResource?.motor?.try_cmd)
    }

    fun startTryNow(modeIndex: Int, index: Int, isWriteAllFunctionsOff: Boolean = false) = viewModelScope.launch {

        if (isWriteAllFunctionsOff) {
            // Written before the motor command, so the device is cleared before the trial starts.
            writeAllFunctionsOffCmd()
        }
        writeStartTryNowMotorCommandValue(targetResource?.motor, modeIndex, index)
    }

    internal suspend fun writeStartTryNowMotorCommandValue(data: Motor?, modeIndex: Int, index: Int): Boolean? {
        // Returns null when there is no motor or try command, which callers can tell apart from
        // the false returned for an unselected mode or level.
        val tryCmd = data?.try_cmd ?: return null

        // 若未選擇模式或層級，停止流程
        if (modeIndex < 0 || index < 0) return false

        // Picks the start command list for this mode and level.
        val readCmd = data.getStartTryCmdOfMode(modeIndex, levelIndex = index)
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryCmd.write_method,
                uuid = tryCmd.uuid,
                commandList = readCmd,
            ),
        )
    }

    private suspend fun writeStopTryNowCommandValue(data: TryCommand?): Boolean? {
        val tryCmd = data ?: return null
        // The stop list is passed on even if it is null.
        val writeCmd = tryCmd.cmd?.stop
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryCmd.write_method,
                uuid = tryCmd.uuid,
                commandList = writeCmd,
            ),
        )
    }

    suspend fun reset() {
        // Writes each reset command one after another in list order and ignores their results; a
        // null reset list sends nothing.
        targetResource?.reset?.forEach {
            writeResetCommandValue(it)
        }
    }

    private suspend fun writeResetCommandValue(data: ResetCommand?): Boolean {
        val resetCommand = data ?: return false

        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = resetCommand.write_method,
                uuid = resetCommand.uuid,
                commandList = resetCommand.cmd?.write,
            ),
        )
    }

    internal suspend fun writeAllFunctionsOffCmd(): Boolean {
        // Sends the device-wide all-functions-off command through its own use case rather than a
        // resource command.
        return allFunctionsOffUseCase.invoke(AllFunctionsOffUseCase.Params(device = device))
    }
    // endregion Try Now

    private fun readSoftwareVersion(): String? {
        // A null device or revision leaves the version null, so `init` falls back to the first
        // resource.
        val bleDevice = devicesRepository.getCommonDevice(device)
        return bleDevice?.softwareRevision?.value
    }

    // region Bluetooth

    private fun registerConnectMonitor() = viewModelScope.launch {
        // Each connection change the use case reports replaces the value of `devicesMonitorState`.
        devicesMonitorUseCase.invoke(
            DevicesMonitorUseCase.Params(
                device = device,
                onConnectionStateChange = { devicesMonitorState.value = it },
            ),
        )
    }

    private fun unregisterConnectMonitor() {
        // Reached only through `doClear`, which the owner has to call; the ViewModel does not do
        // it itself when cleared.
        devicesMonitorUseCase.unregisterMonitor()
    }

    private fun readBatteryLevel() = viewModelScope.launch {
        // Runs in `viewModelScope`, so the battery value arrives some time after `init` returns.
        batteryLevelValue.value = readBatteryLevelUseCase.invoke(ReadBatteryLevelUseCase.Params(device))
    }
    // endregion

    fun doClear() {
        unregisterConnectMonitor()
    }
}
