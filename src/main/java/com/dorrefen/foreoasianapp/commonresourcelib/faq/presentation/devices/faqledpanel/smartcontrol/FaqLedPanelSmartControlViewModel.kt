/*
 * Runs the LED panel's smart control. init resolves the target resource and starts battery and
 * connection monitoring; read queries each colour slot over Bluetooth and builds
 * SmartControlViewState; start and stop write the try command's start or stop lists. init must
 * come first, because every other method uses the lateinit device. The selection setters change
 * the held state in place and start reads it back, so the screen sets the colour, intensity and
 * NIR before starting, after read has produced a state. clear sends stop only while isRunning is
 * set, and onCleared unregisters the connection monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.supportNir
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
 * Smart control of an LED panel: reads the colour slots of the device, then runs the selected
 * colour with the LED try command at the chosen intensity and NIR, with the mirror on or off.
 */
class FaqLedPanelSmartControlViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
) : ViewModel() {

    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents: LiveData<List<CommonViewEvent>> = _viewEvents.asLiveData()

    /**
     * Set by init; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var device: Device

    /**
     * While it is null, read builds a state with no colours, and start and stop return false
     * without writing.
     */
    var targetResource: FaqLedPanelSmartControlTargetResource? = null
        private set

    /**
     * Reads DeviceReady until the monitor callback reports another state.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    /**
     * Empty until the first render turns the mirror off, which the screen hears: it then shows its settings' sheet.
     */
    val isMirrorState = MyMutableLiveData<Boolean>()
    /**
     * Only callers set this flag: neither start nor stop changes it, so clear depends on the
     * screen keeping it in step.
     */
    val isRunningState = MyMutableLiveData(false)

    private val _viewState = MyMutableLiveData<SmartControlViewState>()
    val viewState: LiveData<SmartControlViewState> = _viewState.asLiveData()

    /**
     * An unknown connection state counts as ready.
     */
    val isReadyOrGettingReady: Boolean
        get() = devicesMonitorState.value?.isReadyOrGettingReady() ?: true

    var isMirror: Boolean
        get() = isMirrorState.value == true
        set(value) {
            // Writes only on a change, so setting the same value again does not notify observers a
            // second time.
            if (isMirrorState.value != value) isMirrorState.value = value
        }

    var isRunning: Boolean
        get() = isRunningState.value == true
        set(value) {
            // Unlike isMirror, every set posts a value, even an unchanged one.
            isRunningState.value = value
        }

    /**
     * The selection setters change the held state in place, so observers are not notified.
     */
    var ledLightPatternId: Int?
        get() = _viewState.value?.ledLightPatternId
        set(value) {
            // Before read has set a state the value is null, so the write is dropped and the
            // getter keeps returning null.
            _viewState.value?.ledLightPatternId = value
        }

    var ledLightIntensityIndex: Int
        get() = _viewState.value?.ledLightIntensityIndex ?: 0
        set(value) {
            // Without a state the write is dropped and the getter returns 0.
            _viewState.value?.ledLightIntensityIndex = value
        }

    var nirChecked: Boolean
        get() = _viewState.value?.nirChecked ?: false
        set(value) {
            _viewState.value?.nirChecked = value
        }

    /**
     * The resource lookup and the JSON mapping run synchronously. Battery and connection
     * monitoring are launched as separate coroutines, so their values arrive later.
     */
    fun init(device: Device, targetIndex: String?) {
        this.device = device
        val json = findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex))
        targetResource = GsonUtil.jsonToBean(json, FaqLedPanelSmartControlTargetResource::class.java)
        viewModelScope.launch {
            batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
        }
        viewModelScope.launch {
            // The callback forwards each connection state into devicesMonitorState until onCleared
            // unregisters the monitor.
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { devicesMonitorState.value = it })
        }
    }

    /**
     * Reads every colour slot: byte 0 enable, bytes 1..3 group 1, bytes 4..6 group 2, byte 7
     * NIR. The first lit colour is selected, with its intensity and NIR.
     */
    fun read() = viewModelScope.launch {
        setEvent(_viewEvents, CommonViewEvent.ShowLoadingDialog)
        val led = targetResource?.led
        // Each colour comes with the intensity index its slot was read at.
        val freeReads = led?.free_patterns?.map { readLedLightPattern(led.save_cmd, it) }
        val paidReads = led?.paid_patterns?.map { readLedLightPattern(led.save_cmd, it) }
        // Free colours come first, so a lit free colour is chosen before any lit paid one.
        val all = freeReads.orEmpty() + paidReads.orEmpty()
        // When every colour is off, the first colour is still selected; with no colours the
        // selection is null, with intensity 0 and NIR off. Example: free [off, off] and paid [on]
        // selects the paid colour.
        val selected = all.firstOrNull { !it.first.isOff } ?: all.firstOrNull()
        // Assigning a whole new state notifies observers, unlike the in-place setters.
        _viewState.value = SmartControlViewState(
            selected?.first?.pattern?.pattern_id,
            selected?.second ?: 0,
            selected?.first?.nirChecked ?: false,
            freeReads?.map { it.first },
            paidReads?.map { it.first }
        )
        setEvent(_viewEvents, CommonViewEvent.DismissLoadingDialog)
    }

    private suspend fun readLedLightPattern(saveCmd: SaveCommand?, pattern: Pattern): Pair<LedLightPattern, Int> {
        val slot = readSlot(saveCmd, pattern)
        // A missing slot is compared as null, so the colour counts as off unless the pattern's own
        // "on" value is null too.
        val isOff = !pattern.isEnable?.on.equals(slot?.safeSlice(0..0)?.joinToHexadecimalString(), ignoreCase = true)
        // Example: if slot bytes 1..3 and 4..6 match levels[2]'s group parameters, the index is 2;
        // with no match or no slot it is 0.
        val levelIndex = pattern.levels?.indexOfFirst {
            it.group1LedParameters.equals(slot?.safeSlice(1..3)?.joinToHexadecimalString(), true) &&
                it.group2LedParameters.equals(slot?.safeSlice(4..6)?.joinToHexadecimalString(), true)
        }?.takeIf { it != -1 } ?: 0
        val nirParameters = pattern.levels?.getOrNull(levelIndex)?.nirParameters
        val nirChecked = nirParameters?.on.equals(slot?.safeSlice(7..7)?.joinToHexadecimalString(), ignoreCase = true)
        // The level index travels with the colour so that read can use it as the selected
        // intensity.
        return LedLightPattern(pattern, isOff, nirParameters.supportNir, nirChecked) to levelIndex
    }

    private suspend fun readSlot(saveCmd: SaveCommand?, pattern: Pattern): ByteArray? {
        if (saveCmd == null) return null
        // Each read command gets this colour's slot index in place of _slotIndex_, and an empty
        // reply is treated as no reply.
        val readCmds = saveCmd.cmd?.read?.map { it.replace("_slotIndex_", pattern.slotIndex ?: "") }
        return writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(device, saveCmd.write_method, saveCmd.uuid, readCmds)
        )?.takeIf { it.isNotEmpty() }
    }

    /**
     * The Boolean result of start is dropped here.
     */
    fun launchStart() = viewModelScope.launch { start() }

    /**
     * Runs the selected colour at the chosen intensity and NIR with the LED try command.
     */
    suspend fun start(): Boolean {
        // Returns false without writing when the resource, the try command or a matching colour is
        // missing.
        val led = targetResource?.led ?: return false
        val tryCmd = led.try_cmd ?: return false
        // Colours are matched by pattern_id across both lists, so a null selection finds a colour
        // only if that colour's pattern_id is null too.
        val pattern = (led.free_patterns.orEmpty() + led.paid_patterns.orEmpty())
            .firstOrNull { it.pattern_id == ledLightPatternId } ?: return false
        // An intensity index outside the levels falls back to the first level; for example, index
        // 5 on a colour with three levels uses levels[0].
        val level = pattern.levels?.getOrNull(ledLightIntensityIndex) ?: pattern.levels?.firstOrNull()
        val nir = if (nirChecked) level?.nirParameters?.on else level?.nirParameters?.off
        val cmds = tryCmd.cmd?.start?.map {
            // _isEnable_ always gets the "on" value, because a try run lights the colour.
            it.replace("_slotIndex_", pattern.slotIndex ?: "")
                .replace("_isEnable_", pattern.isEnable?.on ?: "")
                .replace("_group1LedParameters_", level?.group1LedParameters ?: "")
                .replace("_group2LedParameters_", level?.group2LedParameters ?: "")
                .replace("_nirParameters_", nir ?: "")
        }
        // An empty start list counts as failure, not as success.
        if (cmds.isNullOrEmpty()) return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, cmds)
        )
    }

    suspend fun stop(): Boolean {
        val tryCmd = targetResource?.led?.try_cmd ?: return false
        // The stop list is sent as it is, with no placeholders filled in.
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
        // When stopRunning is false or isRunning is not set, nothing is written; the result of
        // stop is ignored.
        if (stopRunning && isRunning) stop()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the connection callbacks started in init.
        devicesMonitorUseCase.unregisterMonitor()
    }
}
