/*
 * Controls a device's red LED and pulsed light over Bluetooth. init stores the device, converts
 * its target resource with GsonUtil, and starts a battery read and a connection monitor in the
 * background. readDeviceValue then reads the device's current settings and publishes them as a new
 * view state. The setters change that state in place and, while running, resend start commands.
 * launchStart and launchStop write the try commands of both outputs and update isRunningState, and
 * onDestroy stops a running device and unregisters the monitor. init must come first, and the red
 * LED cannot start until readDeviceValue has set a view state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.smartcontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Parameter
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.nirChecked
import com.dorrefen.common.model.faq500.Faq500SmartControlTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Smart control of an FAQ 500: reads the red LED and pulsed light settings of the device, then
 * runs both with their try commands and the values chosen on screen, with the mirror on or off.
 */
class Faq500SmartControlViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
) : ViewModel() {

    private lateinit var device: Device

    /**
     * While this is null, redled and pulsedLight are null too. Reads then return nothing, and
     * starts and stops write nothing and report success.
     */
    var targetResource: Faq500SmartControlTargetResource? = null
        private set

    /**
     * These getters are computed on each access, so they follow targetResource without caching.
     */
    private val redled
        get() = targetResource?.faq500_led
    private val pulsedLight
        get() = targetResource?.fullSpectrumPulsedLight

    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    /**
     * Starts as DeviceReady and is updated with postValue from the monitor callback that init
     * registers.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    /**
     * Stays Unknown until the battery read launched by init completes.
     */
    var batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    /**
     * Empty until the first render turns the mirror off, which the screen hears: it then shows its settings' sheet.
     */
    val isMirrorState = MyMutableLiveData<Boolean>()
    /**
     * Set to true only when both starts in launchStart succeed, and to false only when both stops
     * in launchStop succeed. The setters check it to decide whether to resend.
     */
    val isRunningState = MyMutableLiveData(false)

    private val _viewState = MyMutableLiveData<FaqLed500SmartControlViewState>()
    val viewState = _viewState.asLiveData()

    /**
     * Each of these index getters gives 0 while no view state exists.
     */
    val pulsedLightIndex: Int
        get() = _viewState.value?.pulsedLightIndex ?: 0

    // 0: basic, 1: pro
    val pulsedLightIntensityIndex: Int
        get() = _viewState.value?.pulsedLightIntensityIndex ?: 0

    val pulsedLightLevelIndex: Int
        get() = _viewState.value?.pulsedLightLevelIndex ?: 0

    /**
     * Must be called before any other member, because device is lateinit.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        // The resource found for the device and targetIndex is converted into a
        // Faq500SmartControlTargetResource, and redled and pulsedLight read from it.
        targetResource = GsonUtil.jsonToBean(
            findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex)),
            Faq500SmartControlTargetResource::class.java
        )
        // The battery read and the monitor run in separate coroutines, so neither waits for the
        // other, and init returns before either finishes.
        viewModelScope.launch {
            batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
        }
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { devicesMonitorState.postValue(it) })
        }
    }

    /**
     * Reads the red LED intensity, the NIR state and the pulsed light flash mode the device is
     * set to; values that match nothing start at index 0.
     */
    fun readDeviceValue() = viewModelScope.launch {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)

        // Byte 0 carries the LED parameters and byte 1 the NIR parameters.
        val redLedHex = readCmd(redled?.save_cmd)
        val redledLedParams = redLedHex?.safeSlice(0..0)?.joinToHexadecimalString()
        val redledNirParams = redLedHex?.safeSlice(1..1)?.joinToHexadecimalString()
        val redLedPattern = redled?.pattern?.firstOrNull()
        // indexOfFirst gives -1 when no level matches, and coerceAtLeast turns that into 0; a
        // missing pattern or a failed read also gives 0. The match ignores letter case.
        val redledIntensityIndex = redLedPattern?.levels
            ?.indexOfFirst { it.ledParameters.equals(redledLedParams, true) }
            ?.coerceAtLeast(0) ?: 0
        // nirChecked is called on the possibly null pattern, so it runs even when the pattern or
        // the read is missing.
        val nirChecked = redLedPattern.nirChecked(redledNirParams)

        // Only the first efficacy's save command is read and only its first byte is kept. A failed
        // read gives an empty text.
        val pulsedHex = readCmd(pulsedLight?.efficacy?.firstOrNull()?.efficacy_save_cmd)
            ?.safeSlice(0..0)?.joinToHexadecimalString() ?: ""
        // Picks the first efficacy whose save command has a write entry ending with the read text,
        // or 0 when none does.
        val pulsedLightIndex = pulsedLight?.efficacy?.indexOfFirst {
            it.efficacy_save_cmd?.cmd?.write?.any { cmd -> cmd.endsWith(pulsedHex) } == true
        }?.coerceAtLeast(0) ?: 0

        // A new state object replaces any earlier one, so the pulsed light intensity and level go
        // back to 0 on each read.
        _viewState.value = FaqLed500SmartControlViewState(
            nirChecked = nirChecked,
            redledIntensityIndex = redledIntensityIndex,
            pulsedLightIndex = pulsedLightIndex
        )
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
    }

    fun isMirror(): Boolean = isMirrorState.value == true

    fun setMirror(isMirror: Boolean) {
        // The assignment is skipped when the value is unchanged, so observers get no repeated
        // value.
        if (isMirrorState.value != isMirror) isMirrorState.value = isMirror
    }

    fun isRunning(): Boolean = isRunningState.value == true

    /**
     * Starts the red LED and the pulsed light; the screen shows running once both started.
     */
    fun launchStart() = viewModelScope.launch {
        // Both starts run in turn before the check, so a failed red LED start still sends the
        // pulsed light start.
        val isRedledStarted = startRedled()
        val isPulsedLightStarted = startPulsedLight()
        if (isRedledStarted && isPulsedLightStarted) isRunningState.value = true
    }

    fun launchStop() = viewModelScope.launch {
        // stop writes to both outputs whatever the first result is, and running stays true if
        // either write fails.
        if (stop()) isRunningState.value = false
    }

    /**
     * These setters change the current state object in place without assigning a new value. Before
     * readDeviceValue has set a state, the change is dropped. While running, the red LED start
     * commands are resent with the new value.
     */
    fun setRedledIntensityIndex(index: Int) {
        _viewState.value?.redledIntensityIndex = index
        if (isRunning()) viewModelScope.launch { startRedled() }
    }

    fun setNirChecked(isChecked: Boolean) {
        _viewState.value?.nirChecked = isChecked
        if (isRunning()) viewModelScope.launch { startRedled() }
    }

    /**
     * Each of the three pulsed light settings can change which Parameter pulsedLightParameter
     * picks, so each one resends the pulsed light start while running.
     */
    fun setPulsedLightIndex(index: Int) {
        _viewState.value?.pulsedLightIndex = index
        if (isRunning()) viewModelScope.launch { startPulsedLight() }
    }

    fun setPulsedLightIntensityIndex(index: Int) {
        _viewState.value?.pulsedLightIntensityIndex = index
        if (isRunning()) viewModelScope.launch { startPulsedLight() }
    }

    fun setPulsedLightLevelIndex(index: Int) {
        _viewState.value?.pulsedLightLevelIndex = index
        if (isRunning()) viewModelScope.launch { startPulsedLight() }
    }

    /**
     * Leaving the screen stops a running device and stops following its connection.
     */
    suspend fun onDestroy() {
        // Only a running device is stopped, and the stop result is ignored. The monitor is
        // unregistered either way.
        if (isRunning()) stop()
        devicesMonitorUseCase.unregisterMonitor()
    }

    private suspend fun stop(): Boolean {
        val isRedledStopped = writeTryCmd(redled?.try_cmd, redled?.try_cmd?.cmd?.stop)
        // The pulsed light stop command comes from the Parameter that the current indexes select.
        val tryCmd = pulsedLightParameter()?.try_cmd
        val isPulsedLightStopped = writeTryCmd(tryCmd, tryCmd?.cmd?.stop)
        return isRedledStopped && isPulsedLightStopped
    }

    private suspend fun startRedled(): Boolean {
        // A missing red LED pattern counts as success, so launchStart can still mark running on
        // the pulsed light alone. A missing view state counts as failure.
        val pattern = redled?.pattern?.firstOrNull() ?: return true
        val state = _viewState.value ?: return false
        // An index outside the levels gives null, and the placeholder is then replaced with
        // nothing.
        val par = pattern.levels?.getOrNull(state.redledIntensityIndex)
        val nirPar = if (state.nirChecked) pattern.nirParameters?.on else pattern.nirParameters?.off
        // Each start template has its placeholders filled. For example, with ledParameters P and a
        // NIR value Q, the template X_ledParameters_Y_nirParameters_ becomes XPYQ.
        val cmds = redled?.try_cmd?.cmd?.start?.map {
            it.replace("_ledParameters_", par?.ledParameters ?: "")
                .replace("_nirParameters_", nirPar ?: "")
        }
        return writeTryCmd(redled?.try_cmd, cmds)
    }

    private suspend fun startPulsedLight(): Boolean {
        // When the chosen efficacy has no Parameter, nothing is written and the call reports
        // success.
        val parameter = pulsedLightParameter() ?: return true
        // The level index comes from the getter, so it is 0 while no view state exists.
        val par = parameter.levels?.getOrNull(pulsedLightLevelIndex)
        val cmds = parameter.try_cmd?.cmd?.start?.map {
            it.replace("_pulsedLightParameters_", par?.pulsedLightParameters ?: "")
        }
        return writeTryCmd(parameter.try_cmd, cmds)
    }

    /**
     * With only one of basic or pro present, that one is used whatever the intensity index. With
     * both present, 0 selects basic and anything else selects pro.
     */
    private fun pulsedLightParameter(): Parameter? {
        // An efficacy index out of range, or an efficacy without a pattern, gives null. Starts and
        // stops then skip the pulsed light.
        val pattern = pulsedLight?.efficacy?.getOrNull(pulsedLightIndex)?.pattern?.firstOrNull()
            ?: return null
        return if (pattern.basic == null || pattern.pro == null) pattern.basic ?: pattern.pro
        else if (pulsedLightIntensityIndex == 0) pattern.basic else pattern.pro
    }

    /**
     * An empty response is treated the same as no response.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?): ByteArray? {
        if (saveCmd == null) return null
        // Sends the save command's read list and returns the bytes that come back.
        return writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(device, saveCmd.write_method, saveCmd.uuid, saveCmd.cmd?.read)
        )?.takeIf { it.isNotEmpty() }
    }

    /**
     * With no command or no target nothing is written and the call reports success.
     */
    private suspend fun writeTryCmd(tryCommand: TryCommand?, command: List<String>?): Boolean {
        // An empty command list is treated like a null one.
        if (command.isNullOrEmpty() || tryCommand == null) return true
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(device, tryCommand.write_method, tryCommand.uuid, command)
        )
    }
}
