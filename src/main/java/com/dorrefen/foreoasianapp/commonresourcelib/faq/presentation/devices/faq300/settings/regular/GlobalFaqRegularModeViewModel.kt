/*
 * Holds the regular-mode settings for one device, an LED level and an auto-off time level, reads
 * them from the device over Bluetooth and writes them back on save. setup stores the device and
 * settings, seeds starting values and then reads the current ones. That read, and each successful
 * write, copies the state into defaultViewState; reset restores this copy and
 * hasChangedSettingValue compares against it. A separate try-now state records whether the red LED
 * and T-sonic previews are running, and toggling one sends its start or stop command, flipping the
 * flag only when that command reports success.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.regular

import android.util.Log

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SettingsRegular
import com.dorrefen.common.model.faq300.findLevel
import com.dorrefen.common.model.faq300.findLevelByShowLevel
import com.dorrefen.common.model.faq300.getMinLevel
import com.dorrefen.common.model.faq300.getStartTryCmds
import com.dorrefen.common.model.faq300.getStopTryCmds
import com.dorrefen.common.model.faq300.getUuidWriteCmd
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate

import javax.inject.Inject

import kotlinx.coroutines.Job

class GlobalFaqRegularModeViewModel @Inject constructor(
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
) : BaseViewModel() {
    /**
     * Assigned only in setup; reading it before setup has run throws.
     */
    lateinit var device: Device
    var regular: SettingsRegular? = null
    /**
     * Baseline copy of the view state, replaced after each settings read and each successful save.
     */
    private var defaultViewState = GlobalFaqRegularModeViewState()

    var viewState = MyMutableLiveData(defaultViewState)
    var isTryNowState: MyMutableLiveData<TryNowState> = MyMutableLiveData(TryNowState())
    /**
     * Seeds ledLevel 1 and the smallest auto-off level so a failed read still leaves usable
     * values. The result is the read's success, and the read then replaces the baseline again.
     */
    suspend fun setup(device: Device, regular: SettingsRegular): Boolean {
        this.device = device
        this.regular = regular
        viewState.mutate {
            copy(
                autoOffTimeLevel = regular.auto_off_time.getMinLevel(),
                ledLevel = 1,
            )
        }
        viewState.value?.let { defaultViewState = it.copy() }
        return readSettingCmd()
    }

    fun reset() {
        viewState.value = defaultViewState.copy()
    }

    /**
     * If the try-now state is null, the red LED and T-sonic branches do nothing and the last
     * branch returns at once. For example, red LED not running leads to a start command at the
     * current ledLevel, and the flag turns true only if the device answers. Any other TryNow value
     * stops whatever is running and clears both flags only when every stop it needed succeeded.
     */
    fun setTryNowState(tryNow: TryNow) = launch {
        if (tryNow == TryNow.Redled) {
            var isStatusChanged = false
            val redledStatus = isTryNowState.value?.isRedledRunning
            if (redledStatus == true) {
                isStatusChanged = stopTryNow(TryNow.Redled)
            } else if (redledStatus == false) {
                isStatusChanged = startTryNow(TryNow.Redled)
            }
            if (isStatusChanged) {
                isTryNowState.mutate {
                    copy(
                        isRedledRunning = !isRedledRunning
                    )
                }
            }
        } else if (tryNow == TryNow.Tsonic) {
            var isStatusChanged = false
            val tsonicStatus = isTryNowState.value?.isTsonicRunning
            if (tsonicStatus == true) {
                isStatusChanged = stopTryNow(TryNow.Tsonic)
            } else if (tsonicStatus == false) {
                isStatusChanged = startTryNow(TryNow.Tsonic)
            }
            if (isStatusChanged) {
                isTryNowState.mutate {
                    copy(
                        isTsonicRunning = !isTsonicRunning
                    )
                }
            }
        } else {
            // T-sonic start and stop send nothing and return true, so only the red LED can block
            // the reset here.
            val status = isTryNowState.value ?: return@launch
            var redledSuccess = true
            if (status.isRedledRunning) {
                redledSuccess = stopTryNow(TryNow.Redled)
            }
            var tsonicSuccess = true
            if (status.isTsonicRunning) {
                tsonicSuccess = stopTryNow(TryNow.Tsonic)
            }
            val isSuccessful = redledSuccess && tsonicSuccess
            if (isSuccessful) {
                isTryNowState.mutate {
                    copy(
                        isTsonicRunning = false,
                        isRedledRunning = false
                    )
                }
            }
        }
    }

    /**
     * Maps the displayed level to a device level and keeps the old level when no match is found.
     * While the red LED preview runs, the start command is sent again so the device previews the
     * new level.
     */
    fun modifyLedLevel(showLevel: String?) {

        viewState.mutate {
            val level = regular?.settingsModeCmd.findLevelByShowLevel(showLevel)
            copy(ledLevel = level ?: ledLevel)
        }
        if (isTryNowState.value?.isRedledRunning == true) {
            launchStartTryNow(TryNow.Redled)
        }
    }

    /**
     * Same as the string overload, but the level is used as given.
     */
    fun modifyLedLevel(level: Int) {
        viewState.mutate {
            copy(ledLevel = level)
        }
        if (isTryNowState.value?.isRedledRunning == true) {
            launchStartTryNow(TryNow.Redled)
        }
    }

    fun modifyAutoOffTimeLevel(level: Int) {
        viewState.mutate {
            copy(autoOffTimeLevel = level)
        }
    }

    /**
     * Fire-and-forget: the command result is ignored and only the red LED sends anything.
     */
    fun launchStartTryNow(tryNow: TryNow) = launch {
        viewState.value?.let {
            if (tryNow == TryNow.Redled) {
                writeStartTryNowRedledCmd(it.ledLevel)
            }
        }
    }

    /**
     * Fails when there is no view state; values other than Redled succeed without a command.
     */
    suspend fun startTryNow(tryNow: TryNow): Boolean {
        val state = viewState.value ?: return false
        if (tryNow == TryNow.Redled) {
            return writeStartTryNowRedledCmd(state.ledLevel)
        }
        return true
    }

    /**
     * Fire-and-forget stop; the result is dropped and only the red LED sends a command.
     */
    fun launchStopTryNow(tryNow: TryNow) = launch {
        if (tryNow == TryNow.Redled) {
            writeStopTryNowRedledCmd()
        }
    }

    suspend fun stopTryNow(tryNow: TryNow): Boolean {
        if (tryNow == TryNow.Redled) {
            return writeStopTryNowRedledCmd()
        }
        return true
    }

    /**
     * Writes the LED level, falling back to 1 without a view state, and then the auto-off level,
     * falling back to 2. With only an auto-off setting the result is that write alone, and with
     * neither setting it stays false. Only a successful save moves the baseline, so
     * hasChangedSettingValue then reports false.
     */
    suspend fun writeRegularMode(): Boolean {
        Log.d("save()", "writeRegularMode")
        var result = false
        regular?.settingsModeCmd?.let {
            val levelCmd = it.getUuidWriteCmd(viewState.value?.ledLevel ?: 1)
            val command =
                WriteBluetoothCommandUseCase.Params(device, it.write_method, levelCmd.first, levelCmd.second)
            result = writeBluetoothCommandUseCase.invoke(command)
        }

        regular?.auto_off_time?.let {
            val levelCmd = it.getUuidWriteCmd(viewState.value?.autoOffTimeLevel ?: 2)
            val command =
                WriteBluetoothCommandUseCase.Params(device, it.write_method, levelCmd.first, levelCmd.second)
            // When both settings exist, success requires both the LED and the auto-off write.
            val autoOffResult = writeBluetoothCommandUseCase.invoke(command)
            result = autoOffResult && (regular?.settingsModeCmd == null || result)
        }

        if (result) {
            viewState.value?.let { defaultViewState = it.copy() }
        }
        Log.d("save()", "writeRegularMode result" + result)
        return result
    }

    /**
     * True once any modify call has moved the state away from the last baseline.
     */
    fun hasChangedSettingValue(): Boolean {
        return defaultViewState != viewState.value
    }

    /**
     * Reads each present setting through a write-then-read call. A response that is too short
     * counts as a failure, yet the level is still updated from a null hex string. With only an
     * auto-off setting, success depends on that read alone.
     */
    private suspend fun readSettingCmd(): Boolean {
        var isSuccessful = false
        regular?.settingsModeCmd?.let {
            val command =
                WriteReadBluetoothCommandUseCase.Params(device, it.write_method, it.uuid, it.cmd?.read)
            var result = writeReadBluetoothCommandUseCase.invoke(command)
            // Five bytes are needed because the level is taken from index 4.
            if (result == null || result.size < 5) {
                result = null
            }
            isSuccessful = result != null
            // The LED level is the fifth byte of the response
            val hex = result?.safeSlice(4..4)?.joinToHexadecimalString()
            viewState.mutate {
                copy(ledLevel = it.findLevel(hex))
            }
        }
        regular?.auto_off_time?.let {
            val command =
                WriteReadBluetoothCommandUseCase.Params(device, it.write_method, it.uuid, it.cmd?.read)
            var result = writeReadBluetoothCommandUseCase.invoke(command)
            // Two bytes are needed for the slice at indices 0 and 1.
            if (result == null || result.size < 2) {
                result = null
            }
            // When both settings exist, the returned value requires both the LED and the auto-off
            // read to succeed.
            isSuccessful = result != null && (regular?.settingsModeCmd == null || isSuccessful)
            // The auto-off time is held in the first two bytes of the response
            val hex = result?.safeSlice(0..1)?.joinToHexadecimalString()
            viewState.mutate {
                copy(autoOffTimeLevel = it.findLevel(hex))
            }
        }
        // The baseline is replaced even when a read failed, so fallback values are not reported as
        // unsaved changes.
        viewState.value?.let { defaultViewState = it.copy() }
        return isSuccessful
    }

    /**
     * Fails without a settings command or a try command. Because it uses the write-read call, only
     * a non-empty response counts as success, and a null or empty one gives false.
     */
    private suspend fun writeStartTryNowRedledCmd(redledLevel: Int?): Boolean {
        val settingCmd = regular?.settingsModeCmd ?: return false
        val tryCmd = settingCmd.try_cmd ?: return false
        val command =
            WriteReadBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                settingCmd.getStartTryCmds(redledLevel)
            )
        val result = writeReadBluetoothCommandUseCase.invoke(command)
        return result?.isNotEmpty() ?: false
    }

    /**
     * Uses the write-only call, so success is whatever that call reports, with no response to
     * check.
     */
    private suspend fun writeStopTryNowRedledCmd(): Boolean {
        val settingCmd = regular?.settingsModeCmd ?: return false
        val tryCmd = settingCmd.try_cmd ?: return false
        val command =
            WriteBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, settingCmd.getStopTryCmds())
        return writeBluetoothCommandUseCase.invoke(command)
    }
}
