/*
 * Drives the smart control of an LED panel with two wavelength groups. init loads the target
 * resource and starts battery reading and connection monitoring. readDeviceValue reads the
 * device's current LED bytes and maps them to a colour per group, an intensity index and the NIR
 * switch in viewState. start and stop fill the try command with the chosen levels and write it
 * over Bluetooth. init must run first, since every command uses the stored device and resource.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.faqledpanel.FaqLedPanelSmartControlTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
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
 * Smart control of an LED panel with two wavelength groups: each group runs its own colour, both
 * at the chosen intensity and NIR, with the LED try command.
 */
class FaqLedPanelSmartControlV2ViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
) : ViewModel() {

    /**
     * Used only to show the loading dialog before the device read and to dismiss it after.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents: LiveData<List<CommonViewEvent>> = _viewEvents.asLiveData()

    /**
     * Set by init; start, stop or readDeviceValue called before init throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device

    /**
     * Parsed from the JSON that init finds; while it is null, start and stop return false and
     * readDeviceValue sends no command.
     */
    var targetResource: FaqLedPanelSmartControlTargetResource? = null
        private set

    /**
     * Starts as DeviceReady and is then updated by the monitor callback registered in init.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    /**
     * Changed only through setRunning; start and stop do not update it themselves.
     */
    val isRunningState = MyMutableLiveData(false)

    /**
     * Holds no value until readDeviceValue assigns one, so the setters do nothing and start
     * returns false before that.
     */
    private val _viewState = MyMutableLiveData<SmartControlViewState>()
    val viewState: LiveData<SmartControlViewState> = _viewState.asLiveData()

    /**
     * Free patterns come before paid ones, so "first pattern" below means the first free pattern
     * when there is one; rebuilt on every access.
     */
    private val patterns: List<Pattern>
        get() = targetResource?.led?.free_patterns.orEmpty() + targetResource?.led?.paid_patterns.orEmpty()

    fun init(device: Device, targetIndex: String?) {
        // Assigned before the coroutines launch, because they and every later command use it.
        this.device = device
        val json = findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex))
        targetResource = GsonUtil.jsonToBean(json, FaqLedPanelSmartControlTargetResource::class.java)
        // Launched separately from the monitor so that neither waits for the other.
        viewModelScope.launch {
            batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
        }
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { devicesMonitorState.value = it })
        }
    }

    /**
     * An unknown connection state counts as ready.
     */
    fun isReadyOrGettingReady(): Boolean = devicesMonitorState.value?.isReadyOrGettingReady() ?: true

    fun isRunning(): Boolean = isRunningState.value == true

    fun setRunning(isRunning: Boolean) {
        isRunningState.value = isRunning
    }

    /**
     * The setters change the held state in place, so observers are not notified.
     */
    fun setLedLightIntensityIndex(index: Int) {
        _viewState.value?.ledLightIntensityIndex = index
    }

    fun setNirChecked(isChecked: Boolean) {
        _viewState.value?.nirChecked = isChecked
    }

    /**
     * Sets the colour of wavelength group 0 or 1; a running device takes it at once.
     */
    fun setLedLightPatternId(wavelengthIndex: Int, patternId: Int?) {
        // Any other index changes nothing, but a running device is still sent the start command
        // again.
        when (wavelengthIndex) {
            0 -> _viewState.value?.ledWavelength1PatternId = patternId
            1 -> _viewState.value?.ledWavelength2PatternId = patternId
        }
        // Only a colour change resends the command; the intensity and NIR setters leave a running
        // device as it is.
        if (isRunning()) launchStart()
    }

    /**
     * Reads the LED state of the device: bytes 1..3 hold group 1, bytes 4..6 group 2 and byte 7
     * NIR. A group matching no colour takes the first one.
     */
    fun readDeviceValue() = viewModelScope.launch {
        setEvent(_viewEvents, CommonViewEvent.ShowLoadingDialog)
        // The read command's "_slotIndex_" takes the first pattern's slot, or "" when there is
        // none; an empty reply counts as no reply.
        val saveCmd = targetResource?.led?.save_cmd
        val firstPattern = patterns.firstOrNull()
        val reply = saveCmd?.let {
            writeReadBluetoothCommandUseCase(
                WriteReadBluetoothCommandUseCase.Params(
                    device, it.write_method, it.uuid,
                    it.cmd?.read?.map { cmd -> cmd.replace("_slotIndex_", firstPattern?.slotIndex ?: "") }
                )
            )
        }?.takeIf { it.isNotEmpty() }
        // Bytes at indices 1 to 3 are joined as hex text; matches below ignore case.
        val group1 = reply?.safeSlice(1..3)?.joinToHexadecimalString()
        val group2 = reply?.safeSlice(4..6)?.joinToHexadecimalString()
        val pattern1 = patterns.firstOrNull { p -> p.levels?.any { it.group1LedParameters.equals(group1, true) } == true }
            ?: firstPattern
        val pattern2 = patterns.firstOrNull { p -> p.levels?.any { it.group2LedParameters.equals(group2, true) } == true }
            ?: firstPattern
        // Position of the matching level within pattern1, or 0 when none matches; e.g. levels with
        // group 1 values A, B, C and a reply of B give index 1.
        val intensityIndex = pattern1?.levels?.indexOfFirst { it.group1LedParameters.equals(group1, true) }
            ?.takeIf { it != -1 } ?: 0
        // NIR counts as on when that level's "on" value equals the hex text of byte 7.
        val nirChecked = pattern1?.levels?.getOrNull(intensityIndex)?.nirParameters?.on
            .equals(reply?.safeSlice(7..7)?.joinToHexadecimalString(), ignoreCase = true)
        // A new object replaces the old one, so observers are notified here, unlike with the
        // in-place setters.
        _viewState.value = SmartControlViewState(pattern1?.pattern_id, pattern2?.pattern_id, nirChecked, intensityIndex)
        setEvent(_viewEvents, CommonViewEvent.DismissLoadingDialog)
    }

    /**
     * Fire and forget: the Boolean result of start is discarded.
     */
    fun launchStart() = viewModelScope.launch { start() }

    /**
     * Group 1 takes the group 1 values of its colour's level, group 2 those of its own colour.
     */
    suspend fun start(): Boolean {
        val tryCmd = targetResource?.led?.try_cmd ?: return false
        val state = _viewState.value ?: return false
        val pattern1 = patterns.firstOrNull { it.pattern_id == state.ledWavelength1PatternId }
        val pattern2 = patterns.firstOrNull { it.pattern_id == state.ledWavelength2PatternId }
        // An intensity index past a pattern's levels falls back to its first level; e.g. index 3
        // on a pattern with two levels uses level 0.
        val level1 = pattern1?.levels?.getOrNull(state.ledLightIntensityIndex) ?: pattern1?.levels?.firstOrNull()
        val level2 = pattern2?.levels?.getOrNull(state.ledLightIntensityIndex) ?: pattern2?.levels?.firstOrNull()
        // NIR values come from group 1's level only.
        val nir = if (state.nirChecked) level1?.nirParameters?.on else level1?.nirParameters?.off
        // Slot and enable values come from pattern1; any missing value becomes "".
        val cmds = tryCmd.cmd?.start?.map {
            it.replace("_slotIndex_", pattern1?.slotIndex ?: "")
                .replace("_isEnable_", pattern1?.isEnable?.on ?: "")
                .replace("_group1LedParameters_", level1?.group1LedParameters ?: "")
                .replace("_group2LedParameters_", level2?.group2LedParameters ?: "")
                .replace("_nirParameters_", nir ?: "")
        }
        // Nothing is written when there are no start commands.
        if (cmds.isNullOrEmpty()) return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, cmds)
        )
    }

    suspend fun stop(): Boolean {
        val tryCmd = targetResource?.led?.try_cmd ?: return false
        // Stop commands are sent as stored, without placeholder replacement.
        val cmds = tryCmd.cmd?.stop
        if (cmds.isNullOrEmpty()) return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, cmds)
        )
    }

    /**
     * Leaving the screen stops a running device.
     */
    suspend fun clear(stopRunning: Boolean = true) {
        // The stop result is ignored and isRunningState is left unchanged.
        if (stopRunning && isRunning()) stop()
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the monitoring that init started.
        devicesMonitorUseCase.unregisterMonitor()
    }
}
