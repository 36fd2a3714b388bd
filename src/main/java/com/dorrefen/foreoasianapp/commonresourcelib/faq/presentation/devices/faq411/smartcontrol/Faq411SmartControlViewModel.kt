/*
 * Drives the FAQ 411 smart control screen, where the T-Sonic motor, the microcurrent and the LED
 * run together. init parses the target resource, seeds viewState with the first pattern and level
 * of each function, and starts following the connection and reading the battery; it must run first
 * because device is lateinit. The setters store a changed choice in viewState and, only while
 * isRunningState is true, resend that function's start commands through restartTryNow. startCmd
 * and stopCmd handle the functions in the order T-Sonic, microcurrent, LED, and each write goes
 * through writeTryCmd to WriteBluetoothCommandUseCase. When the selected microcurrent pattern has
 * its own LED try command, that command replaces the LED resource's command for both start and
 * stop.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.smartcontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findEfficacy
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.getStartTryCmds
import com.dorrefen.common.model.common.getStopTryCmds
import com.dorrefen.common.model.common.isStepper
import com.dorrefen.common.model.faq411.Faq411SmartControlTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.TryNow
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Smart control of an FAQ 411: runs the T-Sonic, the microcurrent and the LED together with their
 * try commands and the levels chosen on screen, with the mirror on or off.
 */
class Faq411SmartControlViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {

    /**
     * Set only by init; every command requires init to have run first.
     */
    private lateinit var device: Device

    /**
     * Null until init runs, or when the parsed resource is null; startTryNow and stopTryNow then
     * return false without writing.
     */
    var targetResource: Faq411SmartControlTargetResource? = null
        private set

    /**
     * Starts as DeviceReady, so the screen shows a ready device until the monitor reports
     * something else.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    val isMirrorState = MyMutableLiveData(false)
    /**
     * Read by restartTryNow and launchClear to decide whether commands go to the device;
     * setRunningState flips it.
     */
    val isRunningState = MyMutableLiveData(false)
    /**
     * Shared with the screen, which changes fields in place; startTryNow reads the current values
     * each time it builds commands.
     */
    val viewState = SmartControlViewState()

    /**
     * Loads the resource and starts with the first pattern and level of every function.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        targetResource = GsonUtil.jsonToBean(
            findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex)),
            Faq411SmartControlTargetResource::class.java
        )
        targetResource?.let { resource ->
            val motorPattern = resource.motor?.pattern?.firstOrNull()
            // The microcurrent starts from efficacy 0, matching the default efficacyIndex of
            // viewState.
            val microcurrentPattern = resource.microcurrent.findEfficacy(0)?.pattern?.firstOrNull()
            val microcurrentLevelKey = microcurrentPattern?.basic?.levels?.firstOrNull()?.key
            val ledPattern = resource.led?.free_patterns?.firstOrNull()
            viewState.microcurrent = resource.microcurrent
            viewState.motorPatternId = motorPattern?.pattern_id
            viewState.motorStepperLevelKey = motorPattern?.levels?.firstOrNull()?.key
            viewState.microcurrentPatternId = microcurrentPattern?.pattern_id
            // One key seeds both the stepper and the segment level, so startTryNow has a value
            // whichever mode the efficacy reports.
            viewState.microcurrentStepperLevelKey = microcurrentLevelKey
            viewState.microcurrentSegmentLevelKey = microcurrentLevelKey
            viewState.ledPatternId = ledPattern?.pattern_id
            viewState.ledSegmentLevelKey = ledPattern?.levels?.firstOrNull()?.key
            // The LED starts with the NIR "off" value of its first pattern.
            viewState.nirParametersValue = ledPattern?.nirParameters?.off
        }
        // The monitor and the battery read run as separate coroutines, so the battery value does
        // not wait on the monitor; both end when viewModelScope is cancelled.
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { devicesMonitorState.value = it })
        }
        viewModelScope.launch {
            batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
        }
    }

    /**
     * Refreshes the subscription data of the device; nothing is requested without a serial number.
     */
    suspend fun getRecurlyList() {
        // A device with a null or empty serial number makes the method return before any request.
        val devices = listOf(device).filter { it.serialNumber.isNullOrEmpty().not() }
            .takeIf { it.isNotEmpty() } ?: return
        // When commonUserInterface is null, toString on the null id passes the text "null" as the
        // user id.
        getRecurlyListUseCase(
            GetRecurlyListUseCase.Params(
                commonEventDisposeUtils.commonUserInterface?.userid.toString(), devices, true
            )
        )
        devices.find { it.serialNumber == device.serialNumber }?.let {
            device.isSubscription = it.isSubscription
            device.subscription = it.subscription
            device.plans = it.plans
        }
    }

    /**
     * Toggles the mirror.
     */
    fun setMirrorState() {
        // A null value counts as false, so the first toggle sets true.
        isMirrorState.value = isMirrorState.value != true
    }

    /**
     * Toggles running.
     */
    fun setRunningState() {
        isRunningState.value = isRunningState.value != true
    }

    /**
     * Starts every function; true when all of them were started.
     */
    suspend fun startCmd(): Boolean {
        // Each result is stored before the results are combined, so every function gets its start
        // command even if an earlier one fails; && only combines the results.
        val motor = startTryNow(TryNow.Tsonic)
        val microcurrent = startTryNow(TryNow.Microcurrent)
        val led = startTryNow(TryNow.Redled)
        return motor && microcurrent && led
    }

    /**
     * Stops every function; true when all of them were stopped.
     */
    suspend fun stopCmd(): Boolean {
        // As in startCmd, all three stops are sent even when one fails.
        val motor = stopTryNow(TryNow.Tsonic)
        val microcurrent = stopTryNow(TryNow.Microcurrent)
        val led = stopTryNow(TryNow.Redled)
        return motor && microcurrent && led
    }

    /**
     * While running, a changed level or pattern is sent again so the device runs it at once.
     */
    fun restartTryNow(tryNow: TryNow) = viewModelScope.launch {
        // When not running, the change stays in viewState and goes out with the next startCmd.
        if (isRunningState.value == true) {
            startTryNow(tryNow)
        }
    }

    /**
     * True when the selected microcurrent pattern drives the LED with its own try command.
     */
    fun hasMicrocurrentLedTryCmd(): Boolean = microcurrentPattern()?.led_try_cmd != null

    fun setMotorPatternId(patternId: Int?) {
        // A null or unchanged id returns early, so selecting the current pattern again sends
        // nothing.
        if (patternId == null || viewState.motorPatternId == patternId) return
        viewState.motorPatternId = patternId
        restartTryNow(TryNow.Tsonic)
    }

    fun setMotorStepperLevelKey(levelKey: String?) {
        if (levelKey == null || viewState.motorStepperLevelKey == levelKey) return
        viewState.motorStepperLevelKey = levelKey
        restartTryNow(TryNow.Tsonic)
    }

    /**
     * A null NIR value is stored as "00".
     */
    fun setLedPatternId(patternId: Int?, nirParametersValue: String?) {
        // && binds tighter than ||, so this returns when patternId is null or when both the
        // pattern and the NIR value are unchanged. A new NIR value on the same pattern still
        // resends.
        if (patternId == null ||
            viewState.ledPatternId == patternId && viewState.nirParametersValue == nirParametersValue
        ) return
        viewState.ledPatternId = patternId
        viewState.nirParametersValue = nirParametersValue ?: "00"
        restartTryNow(TryNow.Redled)
    }

    fun setNirParametersValue(nirParametersValue: String?) {
        if (nirParametersValue == null || viewState.nirParametersValue == nirParametersValue) return
        viewState.nirParametersValue = nirParametersValue
        restartTryNow(TryNow.Redled)
    }

    fun setLedSegmentLevelKey(segmentLevelKey: String?) {
        if (segmentLevelKey == null || viewState.ledSegmentLevelKey == segmentLevelKey) return
        viewState.ledSegmentLevelKey = segmentLevelKey
        restartTryNow(TryNow.Redled)
    }

    /**
     * The lookup uses the efficacy that viewState.efficacyIndex selects, so changing the index can
     * change the result or make it null.
     */
    private fun microcurrentPattern() = viewState.efficacy.findPattern(viewState.microcurrentPatternId)

    private suspend fun startTryNow(tryNow: TryNow): Boolean {
        val resource = targetResource ?: return false
        return when (tryNow) {
            TryNow.Tsonic -> writeTryCmd(
                resource.motor?.try_cmd,
                resource.motor.getStartTryCmds(viewState.motorPatternId, viewState.motorStepperLevelKey)
            )
            TryNow.Microcurrent -> {
                val efficacy = viewState.efficacy
                // Stepper efficacies use the stepper level key; all others use the segment level
                // key.
                val levelKey = if (efficacy.isStepper()) viewState.microcurrentStepperLevelKey
                else viewState.microcurrentSegmentLevelKey
                writeTryCmd(
                    efficacy?.try_cmd,
                    efficacy.getStartTryCmds(viewState.microcurrentPatternId, viewState.isMicrocurrentPro, levelKey)
                )
            }
            TryNow.Redled -> {
                // stopTryNow makes the same check, so start and stop use the same command while
                // the microcurrent pattern stays the same.
                val ledTryCmd = microcurrentPattern()?.led_try_cmd
                if (ledTryCmd != null) {
                    // The microcurrent pattern's own LED command takes the LED level's parameters.
                    val level = resource.led.findPattern(viewState.ledPatternId)?.levels
                        ?.firstOrNull { it.key == viewState.ledSegmentLevelKey }
                    // Each start command gets the matching LED level's ledParameters in place of
                    // _ledParameters_; when no level matches the key, the placeholder becomes an
                    // empty string.
                    writeTryCmd(ledTryCmd, ledTryCmd.cmd?.start?.map {
                        it.replace("_ledParameters_", level?.ledParameters ?: "")
                    })
                } else {
                    writeTryCmd(
                        resource.led?.try_cmd,
                        resource.led.getStartTryCmds(
                            viewState.ledPatternId, viewState.ledSegmentLevelKey, viewState.nirParametersValue
                        )
                    )
                }
            }
            else -> true
        }
    }

    private suspend fun stopTryNow(tryNow: TryNow): Boolean {
        val resource = targetResource ?: return false
        return when (tryNow) {
            // The motor stop list is taken straight from its try command, while the LED goes
            // through getStopTryCmds.
            TryNow.Tsonic -> writeTryCmd(resource.motor?.try_cmd, resource.motor?.try_cmd?.cmd?.stop)
            TryNow.Microcurrent -> {
                val tryCmd = viewState.efficacy?.try_cmd
                writeTryCmd(tryCmd, tryCmd?.cmd?.stop)
            }
            TryNow.Redled -> {
                val ledTryCmd = microcurrentPattern()?.led_try_cmd
                if (ledTryCmd != null) writeTryCmd(ledTryCmd, ledTryCmd.cmd?.stop)
                else writeTryCmd(resource.led?.try_cmd, resource.led.getStopTryCmds())
            }
            else -> true
        }
    }

    /**
     * A function without a try command or commands is left out and counts as done.
     */
    private suspend fun writeTryCmd(tryCmd: TryCommand?, commands: List<String>?): Boolean {
        // Nothing is written here. Returning true keeps startCmd and stopCmd from failing for a
        // function the resource lacks.
        if (tryCmd == null || commands.isNullOrEmpty()) return true
        // The use case's result is returned unchanged as this function's success.
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, commands)
        )
    }

    /**
     * Leaving the screen stops the device if it runs, and stops following its connection. The
     * stop is sent outside viewModelScope so it is not cancelled with the screen.
     */
    fun launchClear() {
        // Unregisters before the stop, so no further connection updates reach devicesMonitorState.
        devicesMonitorUseCase.unregisterMonitor()
        if (isRunningState.value == true) {
            // The result of stopCmd is not checked, and isRunningState keeps its value.
            GlobalScope.launch { stopCmd() }
        }
    }
}
