/*
 * Drives a device's sunset mode screen: it reads the mode's duration, on/off flag and light
 * intensity from the device over Bluetooth, maps the replies to level indices and writes chosen
 * levels back. init must run before any other call, because every command comes from the stored
 * device and SunsetResource. readDeviceValue fills viewState while viewEvents show and dismiss a
 * loading dialog. launchRunning toggles a trial run through the resource's try_cmd, and
 * runningState flips only when the write succeeds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep.sunset

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.ufopanel.SunsetResource
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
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
import kotlin.ranges.IntRange
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SunsetViewModel @Inject constructor(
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
     * Set only by init; any read before init throws because the property is lateinit.
     */
    private lateinit var device: Device
    private lateinit var sunsetResource: SunsetResource

    /**
     * Holds one-off UI events such as showing and dismissing the loading dialog.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents: LiveData<List<CommonViewEvent>> = _viewEvents.asLiveData()

    /**
     * Starts from a default SunsetViewState, which readDeviceValue replaces with values read from
     * the device.
     */
    private val _viewState = MyMutableLiveData(SunsetViewState())
    val viewState: LiveData<SunsetViewState> = _viewState.asLiveData()

    private val _runningState = MyMutableLiveData(false)
    val runningState: LiveData<Boolean> = _runningState.asLiveData()
    /**
     * Returns false while no value has been set.
     */
    fun isRunning(): Boolean {
        return _runningState.value ?: false
    }

    fun setRunning(value: Boolean) {
        _runningState.value = value
    }

    fun isEnable(): Boolean {
        return _viewState.value?.isEnable ?: false
    }

    /**
     * Writes into the current state object and does nothing when the state is null.
     */
    fun setEnable(value: Boolean) {
        _viewState.value?.isEnable = value
    }

    /**
     * The index points into sunset_duration.levels and falls back to 0 when there is no state.
     */
    fun getDurationIndex(): Int {
        return _viewState.value?.durationIndex ?: 0
    }

    fun setDurationIndex(value: Int) {
        _viewState.value?.durationIndex = value
    }

    /**
     * Takes the level's show_level as a number, so a missing level or non-numeric text gives 0.
     */
    fun getDuration() = sunsetResource.sunset_duration.findLevel(getDurationIndex())?.show_level?.toIntOrNull() ?: 0

    fun getLightIntensityIndex(): Int {
        return _viewState.value?.lightIntensityIndex ?: 0
    }

    fun setLightIntensityIndex(value: Int) {
        _viewState.value?.lightIntensityIndex = value
    }

    /**
     * Mode 1 is always available. Mode 2 needs an active subscription or a testing device. Every
     * other value, and mode 2 with neither, returns false.
     */
    fun isSubscriptionActive(): Boolean
    {
        when(sunsetResource.sunsetMode_available) {
            1 -> return true
            2 -> {
                if(device.isSubscriptionActive())
                    return true
                if(device.isTesting())
                    return true
            }
            else -> return false
        }
        return false
    }

    fun init(device: Device, sunsetResource: SunsetResource) {
        this.device = device
        this.sunsetResource = sunsetResource
    }

    /**
     * The read order is duration and enable flag first, then light intensity, and the state is
     * written once at the end. The loading dialog is dismissed only when the coroutine reaches its
     * last line.
     */
    fun readDeviceValue()  = viewModelScope.launch {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)

        // The read command of the first duration level is used to query the current duration.
        val cmd = sunsetResource.sunset_duration?.levels?.firstOrNull()?.let { it.save_cmd }
        val bytes = readCmd(cmd)
        // Takes bytes 0 to 5 of the reply as hex, which indexOfDuration then looks for inside each
        // level's write strings.
        val duration = bytes?.safeSlice(0..5)?.joinToHexadecimalString()
        val newDurationIndex = indexOfDuration(duration)

        // The first reply byte is the on/off flag. A null or missing reply compares as not equal,
        // so the mode counts as off.
        var isEnable = bytes?.safeSlice(0..0)?.joinToHexadecimalString().equals("01", true)
        // Without an active subscription, switch sunset mode off on the device
        if(isEnable && !isSubscriptionActive() && !duration.isNullOrBlank()) {
            // The rewrite clears the second hex character of the duration and puts the fixed
            // "0A95" in front. For example, "0105AB" becomes "0A950005AB". The flag is cleared
            // only if the write reports success.
            if(writeCmd(sunsetResource.sunset_duration?.levels?.getOrNull(newDurationIndex)?.let {it.save_cmd}, listOf("0A95"+duration.replaceRange(1,2,"0"))))
                isEnable = false
        }

        val command = sunsetResource.sunset_light_intensity?.levels?.firstOrNull()?.let { it.save_cmd }
        // Uses the overload that slices bytes 0 to 5 and returns them as hex text.
        val lightIntensity = readCmd(command, 0..5)
        val newLightIntensityIndex = indexOfLightIntensity(lightIntensity)

        // Copies the state so that the new values go out as a single update.
        _viewState.mutate {
            copy(durationIndex = newDurationIndex, lightIntensityIndex = newLightIntensityIndex, isEnable = isEnable)
        }

        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
    }

    /**
     * The running flag flips only on a successful write, so a failed start or stop leaves it
     * unchanged.
     */
    fun launchRunning() = viewModelScope.launch {
        val result = if(isRunning()) stop() else start()
        if (result) {
            setRunning(!isRunning())
        }
    }

    suspend fun start(): Boolean {
        val command = sunsetResource.try_cmd ?: return false

        // The light intensity and duration results are ignored; only the try start write decides
        // the return value.
        saveLightIntensity()

        saveDuration()

        return writeTryCmd(command, command.cmd?.start)
    }

    /**
     * Returns false when the resource has no try command.
     */
    suspend fun stop(): Boolean {
        val command = sunsetResource.try_cmd ?: return false

        return writeTryCmd(command, command.cmd?.stop)
    }

    /**
     * Returns the first level that has a write string containing the value, ignoring case. For
     * example, "0105" matches a level whose write is "0A950105". A null or blank value, or no
     * match, gives 0.
     */
    private fun indexOfDuration(value: String?): Int {
        sunsetResource.sunset_duration?.levels?.forEachIndexed { index, level ->
            if(!value.isNullOrBlank() && level.save_cmd?.cmd?.write?.firstOrNull { it.contains(value, true) } != null)
                return index
        }
        return 0
    }

    private fun indexOfLightIntensity(value: String?): Int {
        sunsetResource.sunset_light_intensity?.levels?.forEachIndexed { index, level ->
            if(!value.isNullOrBlank() && level.save_cmd?.cmd?.write?.firstOrNull { it.contains(value, true) } != null)
                return index
        }
        return 0
    }

    /**
     * Writes the write strings of the selected level over that same level's method and uuid; a
     * missing level gives false.
     */
    suspend fun saveLightIntensity(): Boolean {
        val command = sunsetResource.sunset_light_intensity?.levels?.getOrNull(getLightIntensityIndex())?.let { it.save_cmd }
        return writeCmd(
            command,
            sunsetResource.sunset_light_intensity?.levels?.getOrNull(getLightIntensityIndex())?.save_cmd?.cmd?.write
        )
    }

    private suspend fun saveDuration(): Boolean? {
        // Returns null instead of false when the resource has no duration section.
        if (sunsetResource.sunset_duration == null) return null
        val command = sunsetResource.sunset_duration?.levels?.getOrNull(getDurationIndex())?.let { it.save_cmd }
        return writeCmd(
            command,
            sunsetResource.sunset_duration?.levels?.getOrNull(getDurationIndex())?.save_cmd?.cmd?.write
        )
    }

    /**
     * Sends nothing and returns false when either argument is missing or the list is empty;
     * otherwise returns the use case's result.
     */
    private suspend fun writeCmd(saveCmd: SaveCommand?, command: List<String>? = null): Boolean {
        return if (!command.isNullOrEmpty() && saveCmd != null)
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    this.device,
                    saveCmd?.write_method,
                    saveCmd?.uuid,
                    command!!
                )
            )
        else
            false
    }

    /**
     * Sends the read command and returns the whole reply as hex, or only the bytes in indices when
     * a range is given.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?, indices: IntRange? = null): String? {
        return saveCmd?.let {
            val bytes = writeReadBluetoothCommandUseCase.invoke(
                WriteReadBluetoothCommandUseCase.Params(
                    device,
                    it.write_method,
                    it.uuid,
                    it.cmd?.read
                )
            )
            // A null or empty reply becomes null, so callers cannot tell a failed read from no
            // reply.
            if (bytes == null || bytes.isEmpty()) null
            else if (indices == null) bytes.joinToHexadecimalString()
            else bytes.safeSlice(indices)?.joinToHexadecimalString()
        }
    }

    /**
     * Same request as the overload above, but it returns the raw bytes so that the caller can
     * slice them more than once.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?): ByteArray? {
        return saveCmd?.let {
            val bytes = writeReadBluetoothCommandUseCase.invoke(
                WriteReadBluetoothCommandUseCase.Params(
                    device,
                    it.write_method,
                    it.uuid,
                    it.cmd?.read
                )
            )
            if (bytes == null || bytes.isEmpty()) null
            else bytes
        }
    }

    /**
     * Mirrors writeCmd, but takes the method and uuid from the try command, so start and stop send
     * over the try command's channel.
     */
    private suspend fun writeTryCmd(tryCommand: TryCommand?, command: List<String>? = null): Boolean {
        return if (!command.isNullOrEmpty() && tryCommand != null)
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    this.device,
                    tryCommand?.write_method,
                    tryCommand?.uuid,
                    command!!
                )
            )
        else
            false
    }
}
