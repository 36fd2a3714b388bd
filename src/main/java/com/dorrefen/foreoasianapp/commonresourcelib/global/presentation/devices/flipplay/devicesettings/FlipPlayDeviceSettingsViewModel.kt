/*
 * Reads and saves a FLIP PLAY's auto-off duration and its LED colour slots over Bluetooth, using
 * the command templates in the device's settings target resource. init stores the device, parses
 * that resource, and starts a battery read and a connection monitor. read then fills the view
 * state from device replies, and launchSave writes the edited state back and posts the combined
 * result to saveResult. Each command is built from a SaveCommand's write method, UUID and command
 * strings, with _slotIndex_ and _isEnable_ filled in for each colour.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.flipplay.devicesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.findIndexOfValue
import com.dorrefen.common.model.common.getWriteCmdsOfIndex
import com.dorrefen.common.model.flipplay.FlipPlaySettingsTargetResource
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * commonEventDisposeUtils is used only to supply the user id for the subscription lookup in
 * getRecurlyList.
 */
class FlipPlayDeviceSettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private var commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {

    /**
     * read and launchSave each post ShowLoadingDialog first and DismissLoadingDialog last.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents: LiveData<List<CommonViewEvent>> = _viewEvents.asLiveData()

    /**
     * init must run before anything else, since device is lateinit.
     */
    private lateinit var device: Device

    /**
     * This stays null before init and when the JSON does not parse; read then leaves both colour
     * lists null, and every save write is skipped and counts as success.
     */
    var targetResource: FlipPlaySettingsTargetResource? = null
        private set

    /**
     * Starts as DeviceReady and is then updated by the monitor callback that init registers.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    /**
     * True only when the duration write and every LED write of the last save succeeded; it stays
     * false until a save finishes.
     */
    val saveResult = MyMutableLiveData(false)

    /**
     * This is empty until read completes; while it is empty, setDurationIndex has no effect and
     * launchSave saves index 0 with no colours.
     */
    private val _viewState = MyMutableLiveData<DeviceSettingsViewState>()
    val viewState: LiveData<DeviceSettingsViewState> = _viewState.asLiveData()

    /**
     * Changed in place, so observers are not notified.
     */
    val durationIndex: Int
        get() = _viewState.value?.durationIndex ?: 0

    fun setDurationIndex(index: Int) {
        _viewState.value?.durationIndex = index
    }

    fun init(device: Device, targetIndex: String?) {
        this.device = device
        val json = findTargetResourceUseCase.invoke(FindTargetResourceUseCase.Params(device, targetIndex))
        targetResource = GsonUtil.jsonToBean(json, FlipPlaySettingsTargetResource::class.java)
        // Both calls launch coroutines and return at once; the settings themselves load only when
        // read is called.
        readBatteryLevel()
        registerConnectMonitor()
    }

    fun read() = viewModelScope.launch {
        setEvent(_viewEvents, CommonViewEvent.ShowLoadingDialog)
        // Subscription data is fetched only while it is still unknown.
        if (device.isSubscription == null) {
            getRecurlyList()
        }
        val duration = targetResource?.duration
        val led = targetResource?.led
        // The duration value is the first two reply bytes.
        val durationIndex = duration.findIndexOfValue(readCmd(duration?.save_cmd, 0..1), 0)
        // Each colour's on/off state is read from the device one slot at a time, in list order,
        // with free colours before paid ones.
        val freePatterns = led?.free_patterns?.map { LedLightPattern(it, readIsOff(led.save_cmd, it)) }
        val paidPatterns = led?.paid_patterns?.map { LedLightPattern(it, readIsOff(led.save_cmd, it)) }

        // Values 0 and 1 always unlock the paid colours, 2 only for an active subscription or a
        // testing device.
        val isUnlockLightLed = when (led?.led_setting_available) {
            0, 1 -> true
            2 -> device.isSubscriptionActive || device.isTesting
            else -> false
        }
        // The published state holds the same paid list that is switched off below, so its isOff
        // flags change without a new notification.
        _viewState.value = DeviceSettingsViewState(durationIndex, freePatterns, paidPatterns)
        // When locked, lit paid colours are switched off on the device.
        if (!isUnlockLightLed && paidPatterns?.any { !it.isOff } == true) {
            paidPatterns.forEach { it.isOff = true }
            // The write result is not checked here; the dialog is dismissed either way.
            writeLedLightCmd(paidPatterns)
        }
        setEvent(_viewEvents, CommonViewEvent.DismissLoadingDialog)
    }

    /**
     * Saves the duration index held in the state and every colour's current isOff flag.
     */
    fun launchSave() = viewModelScope.launch {
        setEvent(_viewEvents, CommonViewEvent.ShowLoadingDialog)
        val duration = targetResource?.duration
        // Both writes run before the results are combined, so a failed duration write does not
        // skip the LED write.
        val durationSaved = writeCmd(duration?.save_cmd, duration.getWriteCmdsOfIndex(durationIndex, "_value_"))
        // Free and paid colours are written as one list, free ones first; with no state yet, the
        // list is empty and counts as success.
        val ledSaved = writeLedLightCmd(
            _viewState.value?.freePatterns.orEmpty() + _viewState.value?.paidPatterns.orEmpty()
        )
        saveResult.value = durationSaved && ledSaved
        setEvent(_viewEvents, CommonViewEvent.DismissLoadingDialog)
    }

    /**
     * Byte 0 of the slot read is the enable flag; the colour is lit only when it matches the
     * pattern's "on" value.
     */
    private suspend fun readIsOff(saveCmd: SaveCommand?, pattern: Pattern): Boolean {
        // With no save command, no read is sent and the colour counts as off.
        if (saveCmd == null) return true
        val readCmds = saveCmd.cmd?.read?.map { it.replace("_slotIndex_", pattern.slotIndex ?: "") }
        val value = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(device, saveCmd.write_method, saveCmd.uuid, readCmds)
        )?.takeIf { it.isNotEmpty() }
        // The colour is lit only when the hex text of byte 0 equals the pattern's on value,
        // ignoring case; an empty or failed reply gives null, which matches no non-null on value
        // and so reads as off. If the on value and the reply are both null, equals treats them as
        // equal and the colour reads as lit.
        return !pattern.isEnable?.on.equals(value?.safeSlice(0..0)?.joinToHexadecimalString(), ignoreCase = true)
    }

    /**
     * Every colour is written, each with its slot and enable flag; true only if all writes
     * succeed.
     */
    private suspend fun writeLedLightCmd(patterns: List<LedLightPattern>): Boolean {
        val led = targetResource?.led ?: return true
        // map runs every write before all checks the results, so one failed slot does not stop the
        // later ones.
        return patterns.map { ledLightPattern ->
            val pattern = ledLightPattern.pattern
            // A null on or off value replaces the _isEnable_ placeholder with empty text, just as
            // a null slotIndex does for _slotIndex_.
            val isEnable = if (ledLightPattern.isOff) pattern.isEnable?.off else pattern.isEnable?.on
            val cmdList = led.save_cmd?.cmd?.write?.map { cmd ->
                cmd.replace("_slotIndex_", pattern.slotIndex ?: "")
                    .replace("_isEnable_", isEnable ?: "")
            }
            writeCmd(led.save_cmd, cmdList)
        }.all { it }
    }

    /**
     * A missing command or an empty command list counts as success without any write.
     */
    private suspend fun writeCmd(saveCmd: SaveCommand?, command: List<String>?): Boolean {
        if (command.isNullOrEmpty() || saveCmd == null) return true
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(device, saveCmd.write_method, saveCmd.uuid, command)
        )
    }

    /**
     * Returns null for a missing command or an empty reply, else the sliced reply as hex.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?, range: IntRange): String? {
        if (saveCmd == null) return null
        return writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(device, saveCmd.write_method, saveCmd.uuid, saveCmd.cmd?.read)
        )?.takeIf { it.isNotEmpty() }?.safeSlice(range)?.joinToHexadecimalString()
    }

    private suspend fun getRecurlyList() {
        if (device.serialNumber.isNullOrEmpty()) return
        val devices = listOf(device)
        // The lookup sends only the current device, with a userid converted by toString, so a
        // missing user or userid is sent as the text "null".
        getRecurlyListUseCase.invoke(
            GetRecurlyListUseCase.Params(
                commonEventDisposeUtils.commonUserInterface?.userid.toString(), devices, true
            )
        )
    }

    /**
     * The monitor runs in viewModelScope and pushes each state into devicesMonitorState; onCleared
     * unregisters it.
     */
    private fun registerConnectMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase.invoke(
                DevicesMonitorUseCase.Params(
                    device,
                    { state: ConnectionState -> devicesMonitorState.value = state },
                )
            )
        }
    }

    private fun readBatteryLevel() {
        viewModelScope.launch {
            batteryLevelValue.value =
                readBatteryLevelUseCase.invoke(ReadBatteryLevelUseCase.Params(device = device))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the connection monitor that init started; the ViewModel cancels viewModelScope
        // itself on clear.
        devicesMonitorUseCase.unregisterMonitor()
    }
}
