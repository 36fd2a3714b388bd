/*
 * Holds a user's relax-session choices for one device and turns them into Bluetooth start and stop
 * commands. init must run first because it sets the lateinit device and resource that every getter
 * and command builder reads, and it resets the view state to defaults. The index and id properties
 * read and write fields of the current RelaxViewState object in place and fall back to defaults
 * when there is no state. launchRunning picks start or stop from the running flag and flips the
 * flag only when the write reports success.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep.relax

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.ufopanel.RelaxResource
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate

import javax.inject.Inject

import kotlinx.coroutines.launch

class RelaxViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesRepository: DevicesRepository,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private var commonEventDisposeUtils: CommonEventDisposeUtils
) : ViewModel() {

    /**
     * Reading this or relaxResource before init throws UninitializedPropertyAccessException.
     */
    private lateinit var device: Device

    private lateinit var relaxResource: RelaxResource

    private val _viewState = MyMutableLiveData(RelaxViewState())
    val viewState = _viewState.asLiveData()

    private val _runningState = MyMutableLiveData(false)
    val runningState = _runningState.asLiveData()
    fun isRunning() = _runningState.value ?: false
    fun setRunning(isRunning: Boolean) = _runningState.setValue(isRunning)

    /**
     * The setter does nothing when the view state is null, and it changes the existing state
     * object rather than setting a new live data value.
     */
    var durationIndex: Int
        get() = _viewState.value?.durationIndex ?: 0
        set(value) = _viewState.value?.let { it.durationIndex = value } ?: Unit

    /**
     * Missing levels or a non-numeric show_level give 0.
     */
    fun getDuration(): Int {
        val level = relaxResource.relax_duration.findLevel(durationIndex)
        return level?.show_level?.toIntOrNull() ?: 0
    }

    var lightIntensityIndex: Int
        get() = _viewState.value?.lightIntensityIndex ?: 0
        set(value) = _viewState.value?.let { it.lightIntensityIndex = value } ?: Unit

    var rhythmPatternId: Int
        get() = _viewState.value?.rhythmPatternId ?: 1
        set(value) = _viewState.value?.let { it.rhythmPatternId = value } ?: Unit

    /**
     * Null when the resource has no rhythm section or no pattern carries the current id.
     */
    fun getRhythmPattern(): Pattern? =
        relaxResource.relax_rhythm?.pattern?.firstOrNull { it.pattern_id == rhythmPatternId }

    var lightPatternId: Int
        get() = _viewState.value?.lightPatternId ?: 1
        set(value) = _viewState.value?.let { it.lightPatternId = value } ?: Unit

    fun getLightPattern(): Pattern? =
        relaxResource.relax_light?.pattern?.firstOrNull { it.pattern_id == lightPatternId }

    /**
     * Mode 1 is open to everyone, mode 2 needs an active subscription or a testing device, and any
     * other value disables the mode.
     */
    fun isSubscriptionActive(): Boolean = when(relaxResource.relaxMode_available) {
        1 -> true
        2 -> device.isSubscriptionActive || device.isTesting
        else -> false
    }

    fun init(device: Device, relaxResource: RelaxResource) {
        this.device = device
        this.relaxResource = relaxResource

        // Defaults: duration index 5, light intensity index 1, first rhythm and light patterns
        _viewState.mutate {
            // The pattern ids fall back to 1, the same default the id getters use.
            copy(
                5,
                1,
                relaxResource.relax_rhythm?.pattern?.firstOrNull()?.pattern_id ?: 1,
                relaxResource.relax_light?.pattern?.firstOrNull()?.pattern_id ?: 1
            )
        }
    }

    /**
     * A failed write leaves the running flag unchanged, so the next call tries the same action
     * again.
     */
    fun launchRunning() = viewModelScope.launch {
        val result = if (isRunning()) stop() else start()

        if (result) setRunning(!isRunning())
    }

    suspend fun start(): Boolean {
        // An out-of-range index gives null here. For example, durationIndex 5 with three levels
        // gives null, and the placeholder is then replaced with an empty string.
        val durationParameters = relaxResource.relax_duration?.levels?.getOrNull(durationIndex)?.durationParameters
        val rhythmParameters = getRhythmPattern()?.rhythmParameters
        val lightParameters = getLightPattern()?.levels?.getOrNull(lightIntensityIndex)?.lightParameters
        // Fill the placeholders of the start command with the selected parameters
        val startCmd = relaxResource.try_cmd?.cmd?.start?.map {
            // Each string of the start list is filled separately. Placeholders missing from a
            // string are left as they are.
            it.replace("_lightParameters_", lightParameters ?: "")
                .replace("_rhythmParameters_", rhythmParameters ?: "")
                .replace("_durationParameters_", durationParameters ?: "")
        }
        return writeTryCmd(relaxResource.try_cmd, startCmd)
    }

    suspend fun stop(): Boolean {
        // Without a try command there is nothing to send, so this reports failure and the device
        // stays marked as running.
        if (relaxResource.try_cmd == null) return false
        val stopCmd = relaxResource.try_cmd?.cmd?.stop
        return writeTryCmd(relaxResource.try_cmd, stopCmd)
    }

    private suspend fun writeTryCmd(tryCommand: TryCommand?, command: List<String>? = null) =
        when {
            // A null or empty command list, or a missing try command, reports failure without
            // writing. Otherwise the write use case's result is returned.
            command.isNullOrEmpty() || tryCommand == null -> false
            else -> writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(device, tryCommand.write_method, tryCommand.uuid, command)
            )
        }
}
