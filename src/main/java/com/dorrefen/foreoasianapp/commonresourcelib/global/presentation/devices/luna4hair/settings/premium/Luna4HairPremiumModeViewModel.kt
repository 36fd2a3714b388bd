/*
 * Holds and syncs the premium treatment settings of a device with four zones (top, right, back,
 * left) over Bluetooth, and drives its "try now" preview. `setup` stores the device and resource,
 * fills every zone with minimum levels, then reads the real values from the device into
 * `viewState`. The `modify*` methods edit one zone by index (0 top, 1 right, 2 back, 3 left).
 * While try-now runs, red LED and T-Sonic edits are sent to the device at once. `save` stops the
 * preview and writes all four zones. `defaultViewState` is the baseline that `reset` restores; it
 * moves after setup, after a read and after a write where every zone succeeds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.premium

import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SettingsPremium
import com.dorrefen.common.model.faq300.findDurationLevel
import com.dorrefen.common.model.faq300.findDurationLevelByShowLevel
import com.dorrefen.common.model.faq300.findDurationShowLevel
import com.dorrefen.common.model.faq300.findRedledLevel
import com.dorrefen.common.model.faq300.findTSonicLevel
import com.dorrefen.common.model.faq300.getBackWriteCmd
import com.dorrefen.common.model.faq300.getLeftWriteCmd
import com.dorrefen.common.model.faq300.getMinDurationLevel
import com.dorrefen.common.model.faq300.getMinRedLedLevel
import com.dorrefen.common.model.faq300.getMinTSonicLevel
import com.dorrefen.common.model.faq300.getRightWriteCmd
import com.dorrefen.common.model.faq300.getStartTryCmds
import com.dorrefen.common.model.faq300.getStopTryCmds
import com.dorrefen.common.model.faq300.getTopWriteCmd
import com.dorrefen.common.model.luna4.Luna4HairSettingsResource
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.CurrentMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.Luna4HairBaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.Luna4HairTreatmentsModeLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.Luna4HairTreatmentsModeValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.currentMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.currentTreatmentsModeValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import javax.inject.Inject
import kotlinx.coroutines.launch

class Luna4HairPremiumModeViewModel @Inject constructor(
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase
) : Luna4HairBaseViewModel(writeReadBluetoothCommandUseCase) {

    /**
     * Set from `targetResource.premium` in `setup`; while it or its `treatments_mode` is null,
     * reads and writes return false and try commands are skipped.
     */
    var premium: SettingsPremium? = null
    /**
     * Baseline restored by `reset`; replaced only by the snapshots in `setup`,
     * `readTreatmentsMode` and a fully successful `writeTreatmentsMode`.
     */
    private var defaultViewState: Luna4HairPremiumModeViewState = Luna4HairPremiumModeViewState()
    var viewState: MyMutableLiveData<Luna4HairPremiumModeViewState> = MyMutableLiveData(defaultViewState)
    /**
     * Turned on and off by `switchTryNowRunningState` and cleared by `stopTryNow`; level edits
     * send start-try commands only while it is true.
     */
    private var isTryNowRunning = false

    var isTryNowState: MySingleLiveEvent<Boolean> = MySingleLiveEvent()
    /**
     * Result of the last stop-try write; also true when no `try_cmd` is configured.
     */
    var stopTryNowCmdState: MyMutableLiveData<Boolean> = MyMutableLiveData()

    /**
     * Must run before the other methods, since they read `device` and `premium`. Returns false
     * when `premium` or its `treatments_mode` is null, else true once the four zones have been
     * read.
     */
    suspend fun setup(device: Device, targetResource: Luna4HairSettingsResource): Boolean {
        this.device = device
        this.targetResource = targetResource
        this.premium = targetResource.premium
        // Seeds all twelve levels with the minimums, so the screen has values even if the device
        // read that follows returns false early.
        viewState.mutate {
            copy(
                topRedledLevel = premium?.treatments_mode.getMinRedLedLevel(),
                topTSonicLevel = premium?.treatments_mode.getMinTSonicLevel(),
                topDurationLevel = premium?.treatments_mode.getMinDurationLevel(),
                leftRedledLevel = premium?.treatments_mode.getMinRedLedLevel(),
                leftTSonicLevel = premium?.treatments_mode.getMinTSonicLevel(),
                leftDurationLevel = premium?.treatments_mode.getMinDurationLevel(),
                rightRedledLevel = premium?.treatments_mode.getMinRedLedLevel(),
                rightTSonicLevel = premium?.treatments_mode.getMinTSonicLevel(),
                rightDurationLevel = premium?.treatments_mode.getMinDurationLevel(),
                backRedledLevel = premium?.treatments_mode.getMinRedLedLevel(),
                backTSonicLevel = premium?.treatments_mode.getMinTSonicLevel(),
                backDurationLevel = premium?.treatments_mode.getMinDurationLevel()
            )
        }
        // Snapshot taken before reading, so `reset` falls back to the minimums if the read does
        // not finish.
        viewState.value?.let {
            defaultViewState = it.copy()
        }
        return readTreatmentsMode()
    }

    /**
     * Publishes a fresh copy, so the published state and the baseline are separate instances.
     */
    fun reset() {
        viewState.value = defaultViewState.copy()
    }

    fun switchTryNowRunningState() {
        isTryNowRunning = !isTryNowRunning
        isTryNowState.value = isTryNowRunning
    }

    /**
     * Indexes outside 0..3 change nothing. For a valid index with try-now running, that zone's
     * current red LED and T-Sonic levels are sent again.
     */
    fun modifyRedledLevel(index: Int, level: Int) {
        when (index) {
            0 -> viewState.mutate { copy(topRedledLevel = level) }
            1 -> viewState.mutate { copy(rightRedledLevel = level) }
            2 -> viewState.mutate { copy(backRedledLevel = level) }
            3 -> viewState.mutate { copy(leftRedledLevel = level) }
        }

        if (isTryNowRunning) {
            writeStartTryNowCmd(index)
        }
    }

    fun modifyTSonicLevel(index: Int, level: Int) {
        when (index) {
            0 -> viewState.mutate { copy(topTSonicLevel = level) }
            1 -> viewState.mutate { copy(rightTSonicLevel = level) }
            2 -> viewState.mutate { copy(backTSonicLevel = level) }
            3 -> viewState.mutate { copy(leftTSonicLevel = level) }
        }

        if (isTryNowRunning) {
            writeStartTryNowCmd(index)
        }
    }

    /**
     * Duration is only stored here and never sent during try-now, because the start-try commands
     * take only red LED and T-Sonic levels; it reaches the device on `save`.
     */
    fun modifyDurationLevel(index: Int, level: Int) {
        when (index) {
            0 -> viewState.mutate { copy(topDurationLevel = level) }
            1 -> viewState.mutate { copy(rightDurationLevel = level) }
            2 -> viewState.mutate { copy(backDurationLevel = level) }
            3 -> viewState.mutate { copy(leftDurationLevel = level) }
        }
    }

    /**
     * Each inherited per-zone read returns a triple: first is the red LED value, second the
     * T-Sonic value and third the duration value, as the lookups below use them.
     */
    private suspend fun readTreatmentsMode(): Boolean {
        val treatmentsMode = premium?.treatments_mode ?: return false

        val top = readTreatmentsMode(treatmentsMode.write_method, treatmentsMode.uuid, treatmentsMode.top_cmd?.read)
        val right = readTreatmentsMode(treatmentsMode.write_method, treatmentsMode.uuid, treatmentsMode.right_cmd?.read)
        val back = readTreatmentsMode(treatmentsMode.write_method, treatmentsMode.uuid, treatmentsMode.back_cmd?.read)
        val left = readTreatmentsMode(treatmentsMode.write_method, treatmentsMode.uuid, treatmentsMode.left_cmd?.read)

        // Destructured by position, so the constructor order of `Luna4HairTreatmentsModeLevel`
        // must stay top, left, right, back.
        val (topDuration, leftDuration, rightDuration, backDuration) = when (currentMode) {
            CurrentMode.Regular -> {
                // Takes the Regular top duration value, finds its show level in the regular
                // resource and scales it: show level "2" gives 2 * 60 / 4 = 30, so "30". A
                // non-numeric show level or missing Regular entry yields null.
                val durationShowLevel = currentTreatmentsModeValue[CurrentMode.Regular]?.let { resource ->
                    targetResource?.regular?.treatments_mode?.findDurationShowLevel(resource.topDurationValue)
                        ?.toIntOrNull()?.let { it * 60 / 4 }?.toString()
                }
                // In Regular mode every zone gets the same duration level, looked up from that one
                // scaled show level; the device's own duration reads are not used.
                Luna4HairTreatmentsModeLevel(
                    treatmentsMode.findDurationLevelByShowLevel(durationShowLevel, 2),
                    treatmentsMode.findDurationLevelByShowLevel(durationShowLevel, 2),
                    treatmentsMode.findDurationLevelByShowLevel(durationShowLevel, 2),
                    treatmentsMode.findDurationLevelByShowLevel(durationShowLevel, 2)
                )
            }
            CurrentMode.Premium -> {
                // Caches the raw device values for Premium mode; note the argument order is top,
                // left, right, back.
                currentTreatmentsModeValue[CurrentMode.Premium] = Luna4HairTreatmentsModeValue(
                    top.first, top.second, top.third,
                    left.first, left.second, left.third,
                    right.first, right.second, right.third,
                    back.first, back.second, back.third
                )
                Luna4HairTreatmentsModeLevel(
                    treatmentsMode.findDurationLevel(top.third),
                    treatmentsMode.findDurationLevel(left.third),
                    treatmentsMode.findDurationLevel(right.third),
                    treatmentsMode.findDurationLevel(back.third)
                )
            }
        }

        // Red LED and T-Sonic levels always come from the device reads, whatever the current mode.
        viewState.mutate {
            copy(
                topRedledLevel = treatmentsMode.findRedledLevel(top.first),
                topTSonicLevel = treatmentsMode.findTSonicLevel(top.second),
                topDurationLevel = topDuration,
                leftRedledLevel = treatmentsMode.findRedledLevel(left.first),
                leftTSonicLevel = treatmentsMode.findTSonicLevel(left.second),
                leftDurationLevel = leftDuration,
                rightRedledLevel = treatmentsMode.findRedledLevel(right.first),
                rightTSonicLevel = treatmentsMode.findTSonicLevel(right.second),
                rightDurationLevel = rightDuration,
                backRedledLevel = treatmentsMode.findRedledLevel(back.first),
                backTSonicLevel = treatmentsMode.findTSonicLevel(back.second),
                backDurationLevel = backDuration
            )
        }
        // A finished read becomes the new baseline, so `reset` goes back to what the device holds.
        viewState.value?.let {
            defaultViewState = it.copy()
        }
        return true
    }

    /**
     * Sends top, right, back, left in that order. Each write is made even after an earlier one
     * fails, because infix `and` evaluates both operands. The result is true only if all four
     * succeed.
     */
    private suspend fun writeTreatmentsMode(): Boolean {
        val premium = premium ?: return false
        val treatmentsMode = premium.treatments_mode ?: return false
        val viewState = viewState.value ?: return false
        var writeResult = false

        writeResult = writeTreatmentsMode(treatmentsMode.getTopWriteCmd(viewState.topRedledLevel,
            viewState.topTSonicLevel, viewState.topDurationLevel))

        writeResult = writeResult and writeTreatmentsMode(treatmentsMode.getRightWriteCmd(viewState.rightRedledLevel,
            viewState.rightTSonicLevel, viewState.rightDurationLevel))

        writeResult = writeResult and writeTreatmentsMode(treatmentsMode.getBackWriteCmd(viewState.backRedledLevel,
            viewState.backTSonicLevel, viewState.backDurationLevel))

        writeResult = writeResult and writeTreatmentsMode(treatmentsMode.getLeftWriteCmd(viewState.leftRedledLevel,
            viewState.leftTSonicLevel, viewState.leftDurationLevel))

        if (writeResult) {
            defaultViewState = viewState.copy()
        }
        return writeResult
    }

    /**
     * Sends one zone's command list with the treatments-mode write method and UUID, and returns
     * the use case's result.
     */
    private suspend fun writeTreatmentsMode(cmds: List<String>? = null): Boolean {
        val treatmentsMode = premium?.treatments_mode ?: return false
        val params = WriteBluetoothCommandUseCase.Params(
            device,
            treatmentsMode.write_method,
            treatmentsMode.uuid,
            cmds
        )
        return writeBluetoothCommandUseCase.invoke(params)
    }

    /**
     * 写入开始试用命令
     */
    private fun writeStartTryNowCmd(index: Int) {
        // Nothing is sent for a null state or an index outside 0..3.
        val viewState = viewState.value
        viewState?.let {
            when (index) {
                0 -> launchStartTryNow(it.topRedledLevel, it.topTSonicLevel)
                1 -> launchStartTryNow(it.rightRedledLevel, it.rightTSonicLevel)
                2 -> launchStartTryNow(it.backRedledLevel, it.backTSonicLevel)
                3 -> launchStartTryNow(it.leftRedledLevel, it.leftTSonicLevel)
            }
        }
    }

    /**
     * 写入开始试用命令
     */
    private suspend fun writeStartTryNowCmd(redLedLevel: Int?, tSonicLevel: Int?) {
        // The try commands use `try_cmd`'s own write method and UUID, not the treatments-mode
        // ones; the write result is ignored.
        val try_cmd = premium?.try_cmd ?: return
        val params = WriteBluetoothCommandUseCase.Params(
            device,
            try_cmd.write_method,
            try_cmd.uuid,
            premium?.getStartTryCmds(redLedLevel, tSonicLevel)
        )
        writeBluetoothCommandUseCase.invoke(params)
    }

    /**
     * 开始试用命令
     */
    fun launchStartTryNow(redLedLevel: Int?, tSonicLevel: Int?) {
        // Fire-and-forget in `viewModelScope`, so a level change does not wait for the device.
        viewModelScope.launch {
            writeStartTryNowCmd(redLedLevel, tSonicLevel)
        }
    }

    /**
     * 写入结束试用命令
     */
    private suspend fun writeStopTryNowCmd() {
        // Starts true so that a missing `try_cmd` reports the stop as successful.
        var ret = true
        val try_cmd = premium?.try_cmd
        if (try_cmd != null) {
            val params = WriteBluetoothCommandUseCase.Params(
                device,
                try_cmd.write_method,
                try_cmd.uuid,
                premium?.getStopTryCmds()
            )
            ret = writeBluetoothCommandUseCase.invoke(params)
        }
        stopTryNowCmdState.value = ret
    }

    /**
     * 结束试用命令
     */
    fun launchStopTryNow() = viewModelScope.launch {
        // Sends the stop commands whether or not try-now is running and leaves `isTryNowRunning`
        // unchanged.
        writeStopTryNowCmd()
    }

    /**
     * 结束试用并写入高级模式命令
     */
    suspend fun save(): Boolean {
        // The stop write finishes before the settings are written, since `stopTryNow` suspends
        // until then.
        stopTryNow()
        return writeTreatmentsMode()
    }

    /**
     * Stops only a running preview but always clears the flag; `isTryNowState` is not updated
     * here.
     */
    suspend fun stopTryNow() {
        if (isTryNowRunning) {
            writeStopTryNowCmd()
        }
        isTryNowRunning = false
    }
}
