/*
 * Holds the regular treatment-mode settings for a device: a red LED level, a T-Sonic level and an
 * auto-off time level, all kept in viewState. setup must run first, because it sets device,
 * targetResource and regular, which every read, write and preview method needs. At setup the
 * levels are either read from the device's top command or taken from the premium values and then
 * written back. writeTreatmentsMode sends four commands (top, right, back, left) built from the
 * same three levels. A separate try-now flow starts and stops previews of the red LED and T-Sonic,
 * and resends the start command whenever a level changes while its preview runs.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.regular

import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.findDurationLevel
import com.dorrefen.common.model.faq300.findDurationLevelByShowLevel
import com.dorrefen.common.model.faq300.findDurationShowLevel
import com.dorrefen.common.model.faq300.findDurationValueByShowLevel
import com.dorrefen.common.model.faq300.findRedledLevel
import com.dorrefen.common.model.faq300.findRedledLevelByShowLevel
import com.dorrefen.common.model.faq300.findTSonicLevel
import com.dorrefen.common.model.faq300.findTSonicLevelByShowLevel
import com.dorrefen.common.model.faq300.getBackWriteCmd
import com.dorrefen.common.model.faq300.getLeftWriteCmd
import com.dorrefen.common.model.faq300.getRightWriteCmd
import com.dorrefen.common.model.faq300.getStartTryRedledCmds
import com.dorrefen.common.model.faq300.getStartTryTsonicCmds
import com.dorrefen.common.model.faq300.getStopTryRedledCmds
import com.dorrefen.common.model.faq300.getStopTryTsonicCmds
import com.dorrefen.common.model.faq300.getTopWriteCmd
import com.dorrefen.common.model.faq300.SettingsRegular
import com.dorrefen.common.model.luna4.Luna4HairSettingsResource
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.CurrentMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.Luna4HairBaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.Luna4HairTreatmentsModeValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.currentMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.currentTreatmentsModeValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import kotlinx.coroutines.launch
import javax.inject.Inject

class Luna4HairRegularModeViewModel @Inject constructor(
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
) : Luna4HairBaseViewModel(writeReadBluetoothCommandUseCase) {

    /**
     * Set from targetResource in setup; while it is null, every read and write path returns false.
     */
    var regular: SettingsRegular? = null
    /**
     * Baseline snapshot of the last levels read, derived or fully written; reset restores it.
     */
    private var defaultViewState = Luna4HairRegularModeViewState()
    var viewState = MyMutableLiveData(defaultViewState)
    var isTryNowState = MyMutableLiveData(TryNowState())

    suspend fun setup(
        device: Device,
        targetResource: Luna4HairSettingsResource?,
        resetData: Boolean
    ): Boolean {
        this.device = device
        this.targetResource = targetResource
        regular = targetResource?.regular
        // Each argument names the receiver's own property, so this copy carries the current levels
        // unchanged.
        viewState.mutate {
            copy(
                autoOffTimeLevel = autoOffTimeLevel,
                ledLevel = ledLevel,
                tSonicLevel = tSonicLevel,
            )
        }
        // With resetData, the levels come from the premium values and are written to the device;
        // otherwise they are only read from it.
        return if (resetData) readPremiumToWriteTreatmentsMode() else readTreatmentsMode()
    }

    fun reset() {
        // Copies the baseline so later mutations of viewState do not touch defaultViewState.
        viewState.value = defaultViewState.copy()
    }

    /**
     * Toggles a preview: a running one is stopped and an idle one is started, and the flag flips
     * only when the command succeeds. Any other TryNow value stops whichever previews are running
     * and clears both flags only if every needed stop succeeded.
     */
    fun setTryNowState(tryNow: TryNow) = viewModelScope.launch {
        when (tryNow) {
            TryNow.Redled -> {
                val result = when (isTryNowState.value?.isRedledRunning) {
                    true -> stopTryNow(TryNow.Redled)
                    false -> startTryNow(TryNow.Redled)
                    // With no state yet, nothing is sent and the result counts as success.
                    null -> true
                }
                if (result) {
                    isTryNowState.mutate { copy(isRedledRunning = !isRedledRunning) }
                }
            }
            TryNow.Tsonic -> {
                val result = when (isTryNowState.value?.isTsonicRunning) {
                    true -> stopTryNow(TryNow.Tsonic)
                    false -> startTryNow(TryNow.Tsonic)
                    null -> true
                }
                if (result) {
                    isTryNowState.mutate { copy(isTsonicRunning = !isTsonicRunning) }
                }
            }
            else -> {
                val tryNowState = isTryNowState.value ?: return@launch
                // A preview that is not running needs no stop and counts as succeeded.
                val resultRedled = if (tryNowState.isRedledRunning) stopTryNow(TryNow.Redled) else true
                val resultTsonic = if (tryNowState.isTsonicRunning) stopTryNow(TryNow.Tsonic) else true
                if (resultRedled && resultTsonic) {
                    isTryNowState.mutate { copy(isRedledRunning = false, isTsonicRunning = false) }
                }
            }
        }
    }

    /**
     * Fire-and-forget restart with the current level, used when a level changes during a preview;
     * the Boolean result is discarded.
     */
    private fun launchStartTryNow(tryNow: TryNow) = viewModelScope.launch {
        viewState.value?.let {
            when (tryNow) {
                TryNow.Redled -> writeStartTryNowRedledCmd(it.ledLevel)
                TryNow.Tsonic -> writeStartTryNowTsonicCmd(it.tSonicLevel)
                else -> false
            }
        }
    }

    /**
     * Returns false when there is no view state; a null or other TryNow value sends nothing and
     * returns true.
     */
    suspend fun startTryNow(tryNow: TryNow?): Boolean {
        viewState.value?.let {
            return when (tryNow) {
                TryNow.Redled -> writeStartTryNowRedledCmd(it.ledLevel)
                TryNow.Tsonic -> writeStartTryNowTsonicCmd(it.tSonicLevel)
                else -> true
            }
        }
        return false
    }

    private fun launchStopTryNow(tryNow: TryNow) = viewModelScope.launch {
        when (tryNow) {
            TryNow.Redled -> writeStopTryNowRedledCmd()
            TryNow.Tsonic -> writeStopTryNowTsonicCmd()
            else -> {}
        }
    }

    /**
     * A null or other TryNow value sends nothing and returns true.
     */
    suspend fun stopTryNow(tryNow: TryNow?): Boolean {
        return when (tryNow) {
            TryNow.Redled -> writeStopTryNowRedledCmd()
            TryNow.Tsonic -> writeStopTryNowTsonicCmd()
            else -> true
        }
    }

    /**
     * Maps a display label to a level through the regular treatment table; if the label is unknown
     * or regular is null, the old level is kept. A running red LED preview is then restarted so
     * the device uses the new level.
     */
    fun modifyLedLevel(showLevel: String?) {
        viewState.mutate {
            val level = regular?.treatments_mode.findRedledLevelByShowLevel(showLevel)
            copy(ledLevel = level ?: ledLevel)
        }
        isTryNowState.value?.let {
            if (it.isRedledRunning) launchStartTryNow(TryNow.Redled)
        }
    }

    /**
     * Same label lookup for T-Sonic; a running T-Sonic preview is restarted with the new level.
     */
    fun modifyTsonicLevel(showLevel: String?) {
        viewState.mutate {
            val level = regular?.treatments_mode.findTSonicLevelByShowLevel(showLevel)
            copy(tSonicLevel = level ?: tSonicLevel)
        }
        isTryNowState.value?.let {
            if (it.isTsonicRunning) launchStartTryNow(TryNow.Tsonic)
        }
    }

    /**
     * Sets the level directly, with no label lookup, and restarts a running red LED preview.
     */
    fun modifyLedLevel(level: Int) {
        viewState.mutate { copy(ledLevel = level) }
        isTryNowState.value?.let {
            if (it.isRedledRunning) launchStartTryNow(TryNow.Redled)
        }
    }

    /**
     * Auto-off time plays no part in the previews, so nothing is resent here.
     */
    fun modifyAutoOffTimeLevel(level: Int) {
        viewState.mutate { copy(autoOffTimeLevel = level) }
    }

    /**
     * Each of the four commands encodes the same LED, T-Sonic and auto-off levels. Returns false
     * without writing if regular or the view state is missing.
     */
    suspend fun writeTreatmentsMode(): Boolean {
        val treatmentsMode = regular?.treatments_mode ?: return false
        val viewState = viewState.value ?: return false
        val cmdTop = treatmentsMode.getTopWriteCmd(viewState.ledLevel, viewState.tSonicLevel, viewState.autoOffTimeLevel)
        val cmdRight = treatmentsMode.getRightWriteCmd(viewState.ledLevel, viewState.tSonicLevel, viewState.autoOffTimeLevel)
        val cmdBack = treatmentsMode.getBackWriteCmd(viewState.ledLevel, viewState.tSonicLevel, viewState.autoOffTimeLevel)
        val cmdLeft = treatmentsMode.getLeftWriteCmd(viewState.ledLevel, viewState.tSonicLevel, viewState.autoOffTimeLevel)

        // All four writes run in order even if an earlier one fails, because each result is stored
        // before the results are combined.
        val resultTop = writeTreatmentsMode(cmdTop)
        val resultRight = writeTreatmentsMode(cmdRight)
        val resultBack = writeTreatmentsMode(cmdBack)
        val resultLeft = writeTreatmentsMode(cmdLeft)

        // The baseline moves only when all four writes succeed, so a partial failure lets reset go
        // back to the previous levels.
        if (resultTop && resultRight && resultBack && resultLeft) {
            defaultViewState = viewState.copy()
        }

        return resultTop && resultRight && resultBack && resultLeft
    }

    /**
     * Reads the premium values from the device and derives the regular levels from them, then
     * writes the result. Returns false if the premium read yields null.
     */
    private suspend fun readPremiumToWriteTreatmentsMode(): Boolean {
        val premiumValue = readPremiumTreatmentsModeValue() ?: return false
        val premiumTreatmentsMode = targetResource?.premium?.treatments_mode
        // Total premium duration in minutes
        val totalTime = if (premiumTreatmentsMode != null) {
            // Labels that are missing or not integers are dropped. The remaining seconds are
            // summed and divided by 60 as integers, e.g. "120", "60", "60" and "120" give 360 / 60
            // = 6.
            listOf(
                premiumTreatmentsMode.findDurationShowLevel(premiumValue.topDurationValue)?.toIntOrNull(),
                premiumTreatmentsMode.findDurationShowLevel(premiumValue.leftDurationValue)?.toIntOrNull(),
                premiumTreatmentsMode.findDurationShowLevel(premiumValue.rightDurationValue)?.toIntOrNull(),
                premiumTreatmentsMode.findDurationShowLevel(premiumValue.backDurationValue)?.toIntOrNull()
            ).filterNotNull().sum() / 60
        } else {
            // With no premium table, the total stays null and the duration lookups below receive a
            // null label.
            null
        }
        // Caches the regular-mode value using the premium top LED and T-Sonic values and the
        // duration entry that matches the total time.
        regular?.treatments_mode?.let { treatmentsMode ->
            currentTreatmentsModeValue[CurrentMode.Regular] = Luna4HairTreatmentsModeValue(
                topRedledValue = premiumValue.topRedledValue,
                topTsonicValue = premiumValue.topTsonicValue,
                topDurationValue = treatmentsMode.findDurationValueByShowLevel(totalTime?.toString()),
            )
            viewState.mutate {
                copy(
                    autoOffTimeLevel = treatmentsMode.findDurationLevelByShowLevel(totalTime?.toString(), 3),
                    ledLevel = treatmentsMode.findRedledLevel(premiumValue.topRedledValue, 1),
                    tSonicLevel = treatmentsMode.findTSonicLevel(premiumValue.topTsonicValue, 1),
                )
            }
            // The baseline is taken before the write, so it holds the derived levels even if the
            // write fails.
            viewState.value?.let { defaultViewState = it.copy() }
        }
        // The no-argument call resolves to the public four-command writer, not the private
        // overload, whose cmds parameter only has a default.
        return writeTreatmentsMode()
    }

    /**
     * Reads LED, T-Sonic and duration values from the top command and converts them into
     * view-state levels. Returns true whenever regular has a treatment table, whatever values were
     * read.
     */
    private suspend fun readTreatmentsMode(): Boolean {
        val treatmentsMode = regular?.treatments_mode ?: return false
        val (topLedLevel, topTSonicLevel, topDuration) = readTreatmentsMode(
            treatmentsMode.write_method,
            treatmentsMode.uuid,
            treatmentsMode.top_cmd?.read,
        )
        // In premium mode, the auto-off level comes from the cached premium durations rather than
        // from the top duration just read.
        val autoOffTimeLevel = when (currentMode) {
            CurrentMode.Premium -> {
                val currentValue = currentTreatmentsModeValue[CurrentMode.Premium]
                var totalTime: Int? = null
                // With no cached premium value or no premium table, the total stays null before
                // the lookup.
                if (currentValue != null) {
                    val premiumTreatmentsMode = targetResource?.premium?.treatments_mode
                    if (premiumTreatmentsMode != null) {
                        totalTime = listOf(
                            premiumTreatmentsMode.findDurationShowLevel(currentValue.topDurationValue)?.toIntOrNull(),
                            premiumTreatmentsMode.findDurationShowLevel(currentValue.leftDurationValue)?.toIntOrNull(),
                            premiumTreatmentsMode.findDurationShowLevel(currentValue.rightDurationValue)?.toIntOrNull(),
                            premiumTreatmentsMode.findDurationShowLevel(currentValue.backDurationValue)?.toIntOrNull()
                        ).filterNotNull().sum() / 60
                    }
                }
                treatmentsMode.findDurationLevelByShowLevel(totalTime?.toString(), 3)
            }
            CurrentMode.Regular -> {
                // In regular mode, the values just read are cached as the current regular value.
                currentTreatmentsModeValue[CurrentMode.Regular] =
                    Luna4HairTreatmentsModeValue(topLedLevel, topTSonicLevel, topDuration)
                treatmentsMode.findDurationLevel(topDuration, 1)
            }
        }

        viewState.mutate {
            copy(
                autoOffTimeLevel = autoOffTimeLevel,
                ledLevel = treatmentsMode.findRedledLevel(topLedLevel, 1),
                tSonicLevel = treatmentsMode.findTSonicLevel(topTSonicLevel, 1),
            )
        }

        // The levels just read become the baseline that reset returns to.
        viewState.value?.let { defaultViewState = it.copy() }
        return true
    }

    /**
     * Writes one command list through the treatment table's write method and UUID; returns false
     * when regular has no treatment table.
     */
    private suspend fun writeTreatmentsMode(cmds: List<String>? = null): Boolean {
        val treatmentsMode = regular?.treatments_mode ?: return false
        val param = WriteBluetoothCommandUseCase.Params(device, treatmentsMode.write_method, treatmentsMode.uuid, cmds)
        return writeBluetoothCommandUseCase(param)
    }

    /**
     * Start commands go through the write-read use case. Success means a non-null, non-empty
     * response, and a missing try command gives false.
     */
    private suspend fun writeStartTryNowRedledCmd(redledLevel: Int?): Boolean {
        val tryCmd = regular?.redLed_try_cmd ?: return false
        val cmds = regular.getStartTryRedledCmds(redledLevel)
        val param = WriteReadBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, cmds)
        val response = writeReadBluetoothCommandUseCase(param) ?: return false
        return response.isNotEmpty()
    }

    /**
     * Same write-read pattern as the red LED start, using the T-Sonic try command.
     */
    private suspend fun writeStartTryNowTsonicCmd(tSonicLevel: Int?): Boolean {
        val tryCmd = regular?.tSonic_try_cmd ?: return false
        val cmds = regular.getStartTryTsonicCmds(tSonicLevel)
        val param = WriteReadBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, cmds)
        val response = writeReadBluetoothCommandUseCase(param) ?: return false
        return response.isNotEmpty()
    }

    /**
     * Stop commands are write-only, and the use case's Boolean result is returned as is.
     */
    private suspend fun writeStopTryNowRedledCmd(): Boolean {
        val tryCmd = regular?.redLed_try_cmd ?: return false
        val cmds = regular.getStopTryRedledCmds()
        val param = WriteBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, cmds)
        return writeBluetoothCommandUseCase(param)
    }

    /**
     * Same write-only stop, using the T-Sonic try command.
     */
    private suspend fun writeStopTryNowTsonicCmd(): Boolean {
        val tryCmd = regular?.tSonic_try_cmd ?: return false
        val cmds = regular.getStopTryTsonicCmds()
        val param = WriteBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, cmds)
        return writeBluetoothCommandUseCase(param)
    }
}
