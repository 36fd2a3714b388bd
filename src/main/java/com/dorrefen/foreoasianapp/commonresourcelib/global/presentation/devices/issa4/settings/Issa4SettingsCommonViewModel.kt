/*
 * Drives an Issa4 settings page: it holds the device and its cleaning configuration, keeps the
 * chosen motor (tsonic) and duration level indexes in viewState, and turns them into Bluetooth
 * writes through the injected use cases. init must run first, since every use-case call passes the
 * lateinit device. readSettingsCommandValue fills the indexes from the device, setTsonicIndex and
 * setDurationIndex change them from a level command, and saveCommandValue sends them back as save
 * commands. Circular pages keep four zone indexes picked by Phase and Linear pages keep one pair;
 * any other page type leaves the state unchanged and saves nothing. The try-now calls launch
 * coroutines in viewModelScope that send start or stop commands taken from the motor's try_cmd.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Cleaning
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.PageType
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findLevelIndex
import com.dorrefen.common.model.common.getStartTryCmdsOfIndex
import com.dorrefen.common.model.common.getToType
import com.dorrefen.common.model.common.lowerLeftSaveCommand
import com.dorrefen.common.model.common.lowerRightSaveCommand
import com.dorrefen.common.model.common.saveCommand
import com.dorrefen.common.model.common.upperLeftSaveCommand
import com.dorrefen.common.model.common.upperRightSaveCommand
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Phase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.GetIssa4SettingsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class Issa4SettingsCommonViewModel @Inject constructor(
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val getIssa4SettingsUseCase: GetIssa4SettingsUseCase,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase,
) : ViewModel() {
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException, so init
     * must come before any read, save or try-now call.
     */
    private lateinit var device: Device
    /**
     * May stay null; then every save returns false, and try-now start and stop writes return null
     * without sending, though startTryNow(Int) still sends all-functions-off first.
     */
    private var cleaning: Cleaning? = null
    // Set, not a first value (which MyMutableLiveData keeps from its observers): the page's loading callback gets this false.
    var loadingEvent: MyMutableLiveData<Boolean?> = MyMutableLiveData<Boolean?>().apply { value = false }
    /**
     * Holds index, the current level selections; it starts from a default SettingsViewState, so
     * saveCommandValue finds a non-null value even before the device reading replaces it.
     */
    var viewState: MyMutableLiveData<SettingsViewState> = MyMutableLiveData(SettingsViewState())
    /**
     * Backs isTryNowRunning and is written through value, so it must be set from the main thread.
     */
    var isTryNowState: MyMutableLiveData<Boolean?> = MyMutableLiveData(false)

    /**
     * Stores the device and cleaning config that every later call reads; calling it again replaces
     * both.
     */
    fun init(
        device: Device,
        targetIndex: String? = null,
        cleaning: Cleaning? = null,
    ) {
        this.device = device
        this.cleaning = cleaning
    }

    /**
     * Asks the use case for the device's current indexes and posts them into viewState; a null
     * result leaves the shown indexes as they were.
     */
    suspend fun readSettingsCommandValue() {
        val index = getIssa4SettingsUseCase.invoke(GetIssa4SettingsUseCase.Params(device, cleaning))
        if (index != null) {
            viewState.mutatePost { copy(index = index) }
        }
    }

    /**
     * Maps a motor level command to its level index and stores it in the slot for the page type
     * and phase: on Circular, First, Second, Third and Fourth go to upper-left, upper-right,
     * lower-right and lower-left, while on Linear the phase is ignored. The slot's current value
     * is passed as defaultIndex. A null phase on Circular, or any other page type, keeps index
     * unchanged.
     */
    fun setTsonicIndex(
        phase: Phase?,
        command: String?,
    ) {
        viewState.mutate {
            // While try-now runs, a level change also restarts try-now at the new level;
            // startTryNow only launches a coroutine and this lambda does not wait for the write,
            // and unlike startTryNow(Int) it sends no all-functions-off first.
            if (isTryNowRunning) {
                startTryNow(phase, command)
            }

            val newIndex = when (cleaning.getToType()) {
                PageType.Circular -> when (phase) {
                    Phase.First -> index.copy(upperLeftTsonicIndex = cleaning?.motor.findLevelIndex(
                        cmd = command,
                        defaultIndex = index.upperLeftTsonicIndex
                    ))

                    Phase.Second -> index.copy(upperRightTsonicIndex = cleaning?.motor.findLevelIndex(
                        cmd = command,
                        defaultIndex = index.upperRightTsonicIndex
                    ))

                    Phase.Third -> index.copy(lowerRightTsonicIndex = cleaning?.motor.findLevelIndex(
                        cmd = command,
                        defaultIndex = index.lowerRightTsonicIndex
                    ))

                    Phase.Fourth -> index.copy(lowerLeftTsonicIndex = cleaning?.motor.findLevelIndex(
                        cmd = command,
                        defaultIndex = index.lowerLeftTsonicIndex
                    ))

                    else -> index
                }

                PageType.Linear -> index.copy(tsonicIndex = cleaning?.motor.findLevelIndex(
                    cmd = command,
                    defaultIndex = index.tsonicIndex
                ))

                else -> index
            }
            // Only index is replaced; copy keeps every other SettingsViewState field.
            copy(index = newIndex)
        }
    }

    /**
     * Uses the same phase-to-slot mapping as setTsonicIndex, but looks the command up in
     * cleaning.duration and never touches try-now.
     */
    fun setDurationIndex(
        phase: Phase?,
        command: String?,
    ) {
        viewState.mutate {
            val newIndex = when (cleaning.getToType()) {
                PageType.Circular -> when (phase) {
                    Phase.First -> index.copy(upperLeftDurationIndex = cleaning?.duration.findLevelIndex(
                        command = command,
                        default = index.upperLeftDurationIndex
                    ))

                    Phase.Second -> index.copy(upperRightDurationIndex = cleaning?.duration.findLevelIndex(
                        command = command,
                        default = index.upperRightDurationIndex
                    ))

                    Phase.Third -> index.copy(lowerRightDurationIndex = cleaning?.duration.findLevelIndex(
                        command = command,
                        default = index.lowerRightDurationIndex
                    ))

                    Phase.Fourth -> index.copy(lowerLeftDurationIndex = cleaning?.duration.findLevelIndex(
                        command = command,
                        default = index.lowerLeftDurationIndex
                    ))

                    else -> index
                }

                PageType.Linear -> index.copy(durationIndex = cleaning?.duration.findLevelIndex(
                    command = command,
                    default = index.durationIndex
                ))

                else -> index
            }
            copy(index = newIndex)
        }
    }

    /**
     * Sends the stored indexes to the device as save commands and returns whether the write
     * succeeded; it returns false when there is no state, no save command for the zone, or the
     * page type is neither Circular nor Linear.
     */
    suspend fun saveCommandValue(): Boolean {
        val index = viewState.value?.index ?: return false

        return when (cleaning.getToType()) {
            // Circular writes all four zones; the result of the last write is returned
            PageType.Circular -> {
                // For example, with upperLeftTsonicIndex 2 and upperLeftDurationIndex 1,
                // upperLeftSaveCommand builds the command strings for that pair, and they go out
                // with save_upperLeft_cmd's write method and uuid.
                writeSaveCommandValue(
                    saveCmd = cleaning?.save_upperLeft_cmd,
                    saveCmds = cleaning.upperLeftSaveCommand(
                        motorIndex = index.upperLeftTsonicIndex,
                        durationIndex = index.upperLeftDurationIndex
                    ),
                )
                // Runs even when the previous zone's write returned false; each call suspends, so
                // the four zones are written one after another.
                writeSaveCommandValue(
                    saveCmd = cleaning?.save_upperRight_cmd,
                    saveCmds = cleaning.upperRightSaveCommand(
                        motorIndex = index.upperRightTsonicIndex,
                        durationIndex = index.upperRightDurationIndex
                    ),
                )
                writeSaveCommandValue(
                    saveCmd = cleaning?.save_lowerRight_cmd,
                    saveCmds = cleaning.lowerRightSaveCommand(
                        motorIndex = index.lowerRightTsonicIndex,
                        durationIndex = index.lowerRightDurationIndex
                    ),
                )
                writeSaveCommandValue(
                    saveCmd = cleaning?.save_lowerLeft_cmd,
                    saveCmds = cleaning.lowerLeftSaveCommand(
                        motorIndex = index.lowerLeftTsonicIndex,
                        durationIndex = index.lowerLeftDurationIndex
                    ),
                )
            }
            PageType.Linear -> {
                writeSaveCommandValue(
                    saveCmd = cleaning?.save_cmd,
                    saveCmds = cleaning.saveCommand(
                        motorIndex = index.tsonicIndex,
                        durationIndex = index.durationIndex
                    ),
                )
            }
            else -> false
        }
    }

    /**
     * Sends the built command strings with the zone's write method and uuid; a missing SaveCommand
     * returns false without writing, while a null command list is still handed to the use case.
     */
    private suspend fun writeSaveCommandValue(
        saveCmd: SaveCommand?,
        saveCmds: List<String>?,
    ): Boolean {
        if (saveCmd == null) return false
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCmd.write_method,
                uuid = saveCmd.uuid,
                commandList = saveCmds
            )
        )
    }


    /**
     * Sends try-now start commands for the level matched by command. Every Circular phase does the
     * same lookup in cleaning.motor, so the phase only chooses between that lookup and -1 for a
     * null phase; -1, also used for other page types, makes the write return false without
     * sending.
     */
    fun startTryNow(
        phase: Phase?,
        command: String?,
    ) = viewModelScope.launch {
        val index: Int = when (cleaning.getToType()) {
            PageType.Circular -> when (phase) {
                Phase.First -> cleaning?.motor.findLevelIndex(cmd = command)
                Phase.Second -> cleaning?.motor.findLevelIndex(cmd = command)
                Phase.Third -> cleaning?.motor.findLevelIndex(cmd = command)
                Phase.Fourth -> cleaning?.motor.findLevelIndex(cmd = command)
                else -> -1
            }
            PageType.Linear -> cleaning?.motor.findLevelIndex(cmd = command)
            else -> -1
        }

        // The launched Job's result is not kept, and isTryNowState is not changed here.
        writeStartTryNowCommandValue(cleaning?.motor, index)
    }

    /**
     * Starts try-now at an already known level index: all-functions-off is sent first, and only
     * after that write returns are the start commands sent; the off result is not checked.
     */
    fun startTryNow(tsonicIndex: Int) = viewModelScope.launch {
        writeAllFunctionsOffCmd()
        writeStartTryNowCommandValue(cleaning?.motor, tsonicIndex)
    }

    /**
     * Sends the stop list of the motor's try command; nothing is written if cleaning, its motor or
     * try_cmd is null.
     */
    fun stopTryNow() = viewModelScope.launch {
        writeStopTryNowCommandValue(cleaning?.motor?.try_cmd)
    }

    /**
     * Returns null when there is no motor or try command, false for a negative level, and
     * otherwise the use case's result for the start commands that getStartTryCmdsOfIndex builds
     * for that level.
     */
    private suspend fun writeStartTryNowCommandValue(
        motor: Motor?,
        tsonicIndex: Int,
    ): Boolean? {
        if (motor == null) return null
        val tryNowCmd = motor.try_cmd ?: return null
        if (tsonicIndex < 0) return false

        return writeBluetoothCommandUseCase.invoke(
            params = WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryNowCmd.write_method,
                uuid = tryNowCmd.uuid,
                commandList = motor.getStartTryCmdsOfIndex(levelIndex = tsonicIndex)
            )
        )
    }

    /**
     * A null tryCmd gives null without writing; a null cmd or stop list is still passed on as
     * commandList.
     */
    private suspend fun writeStopTryNowCommandValue(tryCmd: TryCommand?): Boolean? {
        if (tryCmd == null) return null
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryCmd.write_method,
                uuid = tryCmd.uuid,
                commandList = tryCmd.cmd?.stop
            )
        )
    }

    /**
     * Returns the use case's result, which startTryNow(Int) does not read.
     */
    private suspend fun writeAllFunctionsOffCmd(): Boolean {
        return allFunctionsOffUseCase.invoke(
            AllFunctionsOffUseCase.Params(
                device = device,
            )
        )
    }

    /**
     * Reads and writes isTryNowState directly; a null value counts as not running.
     */
    var isTryNowRunning: Boolean
        get() {
            return isTryNowState.value ?: false
        }
        set(value) {
            isTryNowState.value = value
        }


    /**
     * Treats a null loadingEvent value as not loading.
     */
    var loadingState: Boolean
        get() {
            return loadingEvent.value ?: false
        }
        set(value) {
            // postValue hands the value to the main thread later, so it can be set from any
            // thread, but reading loadingState right after setting it may still return the old
            // value.
            loadingEvent.postValue(value)
        }
}
