/*
 * Keeps editable treatment settings for four positions (top, right, back, left) in sync with a
 * Bluetooth device. Each position has a red LED, T-Sonic and duration level. setup stores the
 * device and premium settings, fills every level with its minimum, then reads each position from
 * the device and keeps the result as a baseline. Edits go into viewState, and comparing it with
 * that baseline shows whether anything changed. While try-now is on, red LED and T-Sonic edits
 * send a start-try command. save stops any running try, then writes all four positions.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.premium

import android.util.Log
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SettingsPremium
import com.dorrefen.common.model.faq300.findDurationLevel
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
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import kotlinx.coroutines.Job
import javax.inject.Inject

class GlobalFaqPremiumModeViewModel @Inject constructor(
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase
) : BaseViewModel() {

    /**
     * Set only by setup, so setup must run before any read, write or try-now call, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var device: Device

    /**
     * Flipped by switchTryNowRunningState and cleared by stopTryNow; it decides whether edits send
     * start-try commands and whether stopTryNow sends the stop command.
     */
    private var isTryNowRunning: Boolean = false

    var premium: SettingsPremium? = null

    /**
     * Baseline for hasChangedTreatmentsValue and reset. It is replaced after setup seeds the
     * minimums, after the device read, and after a fully successful save.
     */
    private var defaultViewState = GlobalFaqPremiumModeViewState()

    var viewState = MyMutableLiveData(defaultViewState)

    /**
     * Emits the new flag on each toggle; stopTryNow clears the flag without emitting here.
     */
    var isTryNowState = MySingleLiveEvent<Boolean>()

    /**
     * Receives the stop command's result; it is true when no try_cmd is configured.
     */
    var stopTryNowCmdState = MyMutableLiveData<Boolean>()

    suspend fun setup(device: Device, premium: SettingsPremium): Boolean {
        this.device = device
        this.premium = premium
        // Seeding minimums first gives every level a defined value before the device responds.
        viewState.mutate {
            copy(
                topRedledLevel = premium.treatments_mode.getMinRedLedLevel(),
                topTSonicLevel = premium.treatments_mode.getMinTSonicLevel(),
                topDurationLevel = premium.treatments_mode.getMinDurationLevel(),
                leftRedledLevel = premium.treatments_mode.getMinRedLedLevel(),
                leftTSonicLevel = premium.treatments_mode.getMinTSonicLevel(),
                leftDurationLevel = premium.treatments_mode.getMinDurationLevel(),
                rightRedledLevel = premium.treatments_mode.getMinRedLedLevel(),
                rightTSonicLevel = premium.treatments_mode.getMinTSonicLevel(),
                rightDurationLevel = premium.treatments_mode.getMinDurationLevel(),
                backRedledLevel = premium.treatments_mode.getMinRedLedLevel(),
                backTSonicLevel = premium.treatments_mode.getMinTSonicLevel(),
                backDurationLevel = premium.treatments_mode.getMinDurationLevel()
            )
        }
        viewState.value?.let {
            defaultViewState = it.copy()
        }
        // The read returns true on every path, so this result does not report Bluetooth failure; a
        // failed read instead gives null hex strings to the find functions.
        return readTreatmentsMode()
    }

    fun reset() {
        viewState.value = defaultViewState.copy()
    }

    fun hasChangedTreatmentsValue(): Boolean {
        // An edit that sets a level back to its baseline value makes this false again. A null
        // viewState value also counts as changed.
        return defaultViewState != viewState.value
    }

    /**
     * Only flips the flag and notifies observers; it sends no command, so starting or stopping the
     * device try is left to the level edits and to stopTryNow or launchStopTryNow.
     */
    fun switchTryNowRunningState() {
        isTryNowRunning = isTryNowRunning.not()
        isTryNowState.value = isTryNowRunning
    }

    // index: 0 = top, 1 = right, 2 = back, 3 = left
    fun modifyRedledLevel(index: Int, level: Int) {
        // An index outside 0..3 changes nothing, and the start-try step below ignores it too.
        when (index) {
            0 -> viewState.mutate { copy(topRedledLevel = level) }
            1 -> viewState.mutate { copy(rightRedledLevel = level) }
            2 -> viewState.mutate { copy(backRedledLevel = level) }
            3 -> viewState.mutate { copy(leftRedledLevel = level) }
        }
        // Runs after the mutation, so the device previews the position's newly set red LED and
        // T-Sonic levels together.
        if (isTryNowRunning) writeStartTryNowCmd(index)
    }

    fun modifyTSonicLevel(index: Int, level: Int) {
        when (index) {
            0 -> viewState.mutate { copy(topTSonicLevel = level) }
            1 -> viewState.mutate { copy(rightTSonicLevel = level) }
            2 -> viewState.mutate { copy(backTSonicLevel = level) }
            3 -> viewState.mutate { copy(leftTSonicLevel = level) }
        }
        if (isTryNowRunning) writeStartTryNowCmd(index)
    }

    /**
     * Unlike the other two modifiers this sends no try-now command, because the start-try command
     * carries only red LED and T-Sonic levels.
     */
    fun modifyDurationLevel(index: Int, level: Int) {
        when (index) {
            0 -> viewState.mutate { copy(topDurationLevel = level) }
            1 -> viewState.mutate { copy(rightDurationLevel = level) }
            2 -> viewState.mutate { copy(backDurationLevel = level) }
            3 -> viewState.mutate { copy(leftDurationLevel = level) }
        }
    }

    private suspend fun readTreatmentsMode(): Boolean {
        // The four reads run one after another, in the order top, right, back, left, each waiting
        // for its response before the next starts.
        val treatmentsMode = premium?.treatments_mode ?: return true
        val top =
            readTreatmentsMode(
                treatmentsMode.write_method,
                treatmentsMode.uuid,
                treatmentsMode.top_cmd?.read
            )
        val right =
            readTreatmentsMode(
                treatmentsMode.write_method,
                treatmentsMode.uuid,
                treatmentsMode.right_cmd?.read
            )
        val back =
            readTreatmentsMode(
                treatmentsMode.write_method,
                treatmentsMode.uuid,
                treatmentsMode.back_cmd?.read
            )
        val left =
            readTreatmentsMode(
                treatmentsMode.write_method,
                treatmentsMode.uuid,
                treatmentsMode.left_cmd?.read
            )
        // Every level is overwritten with the parsed values, and the baseline is then taken from
        // this state, so a freshly read screen shows no changes.
        viewState.mutate {
            copy(
                topRedledLevel = treatmentsMode.findRedledLevel(top.first),
                topTSonicLevel = treatmentsMode.findTSonicLevel(top.second),
                topDurationLevel = treatmentsMode.findDurationLevel(top.third),
                leftRedledLevel = treatmentsMode.findRedledLevel(left.first),
                leftTSonicLevel = treatmentsMode.findTSonicLevel(left.second),
                leftDurationLevel = treatmentsMode.findDurationLevel(left.third),
                rightRedledLevel = treatmentsMode.findRedledLevel(right.first),
                rightTSonicLevel = treatmentsMode.findTSonicLevel(right.second),
                rightDurationLevel = treatmentsMode.findDurationLevel(right.third),
                backRedledLevel = treatmentsMode.findRedledLevel(back.first),
                backTSonicLevel = treatmentsMode.findTSonicLevel(back.second),
                backDurationLevel = treatmentsMode.findDurationLevel(back.third)
            )
        }
        viewState.value?.let { defaultViewState = it.copy() }
        return true
    }

    private suspend fun readTreatmentsMode(
        writeMethod: String? = null,
        uuid: String? = null,
        command: List<String>? = null
    ): Triple<String?, String?, String?> {
        // A null response leaves all three values null.
        val readString = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(device, writeMethod, uuid, command)
        )
        // Red LED is element 5, T-Sonic element 6 and duration the two elements 10 and 11 joined.
        // A 12-element response yields all three, while an 8-element one yields red LED and
        // T-Sonic but a null duration; the size checks make short responses give null instead of
        // slicing past the end.
        val readRedLedLevelHex = readString
            ?.takeIf { it.size >= 6 }
            ?.safeSlice(5..5)
            ?.joinToHexadecimalString()
        val readTSonicLevelHex = readString
            ?.takeIf { it.size >= 7 }
            ?.safeSlice(6..6)
            ?.joinToHexadecimalString()
        val readDurationLevelHex = readString
            ?.takeIf { it.size >= 12 }
            ?.safeSlice(10..11)
            ?.joinToHexadecimalString()
        return Triple(readRedLedLevelHex, readTSonicLevelHex, readDurationLevelHex)
    }

    /**
     * Writes one command per position in the order top, right, back, left, each built from that
     * position's current levels.
     */
    private suspend fun writeTreatmentsMode(): Boolean {
        Log.d("save()", "writeTreatmentsMode")
        var isSuccess = false
        premium?.treatments_mode?.let { treatments_mode ->
            viewState.value?.let { state ->
                isSuccess = writeTreatmentsMode(
                    treatments_mode.getTopWriteCmd(
                        state.topRedledLevel,
                        state.topTSonicLevel,
                        state.topDurationLevel
                    )
                )
                // Boolean and is not short-circuiting, so the right, back and left writes still
                // run after an earlier failure; the total is true only if all four writes return
                // true.
                isSuccess = isSuccess and writeTreatmentsMode(
                    treatments_mode.getRightWriteCmd(
                        state.rightRedledLevel,
                        state.rightTSonicLevel,
                        state.rightDurationLevel
                    )
                )
                isSuccess = isSuccess and writeTreatmentsMode(
                    treatments_mode.getBackWriteCmd(
                        state.backRedledLevel,
                        state.backTSonicLevel,
                        state.backDurationLevel
                    )
                )
                isSuccess = isSuccess and writeTreatmentsMode(
                    treatments_mode.getLeftWriteCmd(
                        state.leftRedledLevel,
                        state.leftTSonicLevel,
                        state.leftDurationLevel
                    )
                )

                // A partial failure leaves the old baseline, so hasChangedTreatmentsValue stays
                // true and reset returns to the last values known to be on the device.
                if (isSuccess) {
                    defaultViewState = state.copy()
                }
            }
        }

        Log.d("save()", "writeTreatmentsMode result$isSuccess")

        return isSuccess
    }

    /**
     * Returns false when premium or its treatments_mode is missing, which makes the whole save
     * report failure.
     */
    private suspend fun writeTreatmentsMode(cmds: List<String>? = null): Boolean {
        var isSuccess = false
        premium?.treatments_mode?.let { treatments_mode ->
            isSuccess = writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    treatments_mode.write_method,
                    treatments_mode.uuid,
                    cmds
                )
            )
        }
        return isSuccess
    }

    /**
     * Reads the levels after the caller's mutation, so the command carries the values just set.
     */
    private fun writeStartTryNowCmd(index: Int) {
        val state = viewState.value
        state?.let {
            when (index) {
                0 -> launchStartTryNow(it.topRedledLevel, it.topTSonicLevel)
                1 -> launchStartTryNow(it.rightRedledLevel, it.rightTSonicLevel)
                2 -> launchStartTryNow(it.backRedledLevel, it.backTSonicLevel)
                3 -> launchStartTryNow(it.leftRedledLevel, it.leftTSonicLevel)
            }
        }
    }

    private suspend fun writeStartTryNowCmd(
        redLedLevel: Int?,
        tSonicLevel: Int?
    ) {
        // Without a try_cmd nothing is sent. The write's result is dropped, so a failed start-try
        // is not reported.
        val tryCmd = premium?.try_cmd ?: return
        writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                premium.getStartTryCmds(redLedLevel, tSonicLevel)
            )
        )
    }

    fun launchStartTryNow(
        redLedLevel: Int?,
        tSonicLevel: Int?
    ) {
        // Runs the suspending write in a coroutine started by BaseViewModel's launch, so callers
        // such as the level modifiers need not suspend.
        launch {
            writeStartTryNowCmd(redLedLevel, tSonicLevel)
        }
    }

    private suspend fun writeStopTryNowCmd() {
        // Starting at true makes a missing try_cmd count as a successful stop.
        var isSuccess = true
        premium?.try_cmd?.let {
            isSuccess = writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    it.write_method,
                    it.uuid,
                    premium.getStopTryCmds()
                )
            )
        }

        stopTryNowCmdState.value = isSuccess
    }

    /**
     * The returned Job lets a caller wait for the stop write or cancel it.
     */
    fun launchStopTryNow(): Job {
        return launch {
            writeStopTryNowCmd()
        }
    }

    suspend fun save(): Boolean {
        // The stop result goes to stopTryNowCmdState and does not change the value save returns,
        // which reflects only the treatment writes.
        stopTryNow()
        return writeTreatmentsMode()
    }

    suspend fun stopTryNow() {
        // The flag is cleared even if the stop write fails, and isTryNowState is not updated here,
        // so its observers still hold the last toggled value.
        if (isTryNowRunning) writeStopTryNowCmd()
        isTryNowRunning = false
    }

}
