/*
 * ViewModel for the LED hairbrush pro settings screen. It reads the device's current auto-off
 * duration and LED/NIR parameters over Bluetooth and turns them into option indexes in the view
 * state. It later writes the chosen indexes back as commands built from templates in
 * targetResource. init must run first, because device is lateinit and every read or write sends to
 * it. The usual order is init, then readDeviceValue to fill the state, then the index setters as
 * the user changes options, then save or launchSave.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.promode

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.findIndexOfValue
import com.dorrefen.common.model.common.getWriteCmdsOfIndex
import com.dorrefen.common.model.hairbrush.HairbrushSettingsTargetResource
import com.dorrefen.common.model.isTesting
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.SaveType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import javax.inject.Inject
import kotlinx.coroutines.launch

class LedHairbrushProSettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesRepository: DevicesRepository,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private var commonEventDisposeUtils: CommonEventDisposeUtils
) : ViewModel() {
    private lateinit var device: Device
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    var targetResource: HairbrushSettingsTargetResource? = null
        private set
    var saveResult = MyMutableLiveData(false)
    /**
     * Value 1 always grants premium settings, value 2 depends on the device's subscription or
     * testing flag, and any other value or a missing resource denies them. Reading this while the
     * value is 2 and before init throws, since device is not yet set.
     */
    val isSubscriptionActive: Boolean
        get() {
            return when (targetResource?.premium_setting_available) {
                1 -> true
                2 -> device.isSubscriptionActive() || device.isTesting()
                else -> false
            }
        }

    /**
     * Both getters read targetResource again on every access, so a later init call changes which
     * templates are used for reading and writing.
     */
    private val duration get() = targetResource?.duration
    private val ledLight get() = targetResource?.led

    fun init(device: Device, targetResource: HairbrushSettingsTargetResource? = null) {
        this.device = device
        this.targetResource = targetResource
    }


    private var _viewState: MyMutableLiveData<DeviceSettingsViewState> = MyMutableLiveData(DeviceSettingsViewState())
    var viewState: LiveData<DeviceSettingsViewState> = _viewState.asLiveData()


    /* ---------------------- 操作状态 ------------------------ */
    var durationIndex: Int
        get() = _viewState.value?.durationIndex ?: 0
        set(value) {
            // Changes the field on the current state object in place and does nothing while the
            // state value is null; the getters fall back to 0 or false in that case.
            _viewState.value?.durationIndex = value
        }

    var nirChecked: Boolean
        get() = _viewState.value?.nirChecked ?: false
        set(value) {
            _viewState.value?.nirChecked = value
        }

    var group1ledIndex: Int
        get() = _viewState.value?.group1ledIndex ?: 0
        set(value) {
            _viewState.value?.group1ledIndex = value
        }

    var group2ledIndex: Int
        get() = _viewState.value?.group2ledIndex ?: 0
        set(value) {
            _viewState.value?.group2ledIndex = value
        }

    /* ---------------------- 读取数据 ------------------------ */

    suspend fun readDeviceValue() {
        // 1. 读取时长预设档
        val durationHexValue: String? = readCmd(
            duration?.save_cmd, IntRange(0, 1)
        )
        // The first readCmd call passes an IntRange, so it selects the overload that returns the
        // hex string of response bytes 0..1 instead of raw bytes.
        val durationIndex = duration.findIndexOfValue(durationHexValue, 0)

        // 2. 读取led档位
        val readLedValue = readCmd(ledLight?.save_cmd, null as String?)
        // The LED response is split by position: bytes 1..3 for group 1, 4..6 for group 2, and
        // byte 7 for NIR, each compared as hex ignoring case.
        val group1LedParameters = readLedValue?.safeSlice(IntRange(1, 3))?.joinToHexadecimalString()
        // The index is that of the first free pattern with any level whose parameters match. It is
        // -1 when nothing matches or the pattern list is missing.
        val group1ledIndex = ledLight?.group1?.free_patterns?.indexOfFirst { freePattern ->
            freePattern.levels?.any { level ->
                level.group1LedParameters.equals(group1LedParameters, ignoreCase = true)
            } ?: false
        } ?: -1

        val group2LedParameters = readLedValue?.safeSlice(IntRange(4, 6))?.joinToHexadecimalString()
        val group2ledIndex = ledLight?.group2?.free_patterns?.indexOfFirst { freePattern ->
            freePattern.levels?.any { level ->
                level.group2LedParameters.equals(group2LedParameters, ignoreCase = true)
            } ?: false
        } ?: -1

        val nirParameters = readLedValue?.safeSlice(IntRange(7, 7))?.joinToHexadecimalString()
        // Nullable String.equals treats two nulls as equal, so a missing "on" value together with
        // a missing response byte still reports NIR as checked.
        val nirChecked = ledLight?.nirParameters?.on.equals(nirParameters, ignoreCase = true)

        // copy returns a new state object through mutate. An unmatched LED group, -1, is shown as
        // index 0, the first pattern, so for example a group 2 read that matches nothing selects
        // pattern 0.
        _viewState.mutate {
            copy(
                durationIndex = durationIndex,
                nirChecked = nirChecked,
                hasNir = ledLight?.hasNir == 1,
                group1ledIndex = if (group1ledIndex == -1) 0 else group1ledIndex,
                group2ledIndex = if (group2ledIndex == -1) 0 else group2ledIndex
            )
        }

    }

    /**
     * The Boolean from save is dropped here, and saveResult is not touched; callers that need the
     * outcome call save directly.
     */
    fun launchSave(saveType: SaveType) = viewModelScope.launch {
        save(saveType)
    }

    suspend fun save(saveType: SaveType): Boolean {
        when (saveType) {
            is SaveType.All -> {
                // 写定时
                val durationWrite = writeCmd(
                    duration?.save_cmd, duration.getWriteCmdsOfIndex(
                        durationIndex, "_value_"
                    )
                )
                // Both writes are made before the results are combined, so the LED write still
                // happens when the duration write fails; All succeeds only when both succeed.
                val ledLightWrite = writeLedLightCmd()
                return durationWrite && ledLightWrite
            }
            is SaveType.AutoOffTime -> {
                // 写定时
                return writeCmd(
                    duration?.save_cmd, duration.getWriteCmdsOfIndex(
                        durationIndex, "_value_"
                    )
                )
            }
            is SaveType.LedLight, SaveType.Nir -> {
                // LedLight and Nir share one command, because the LED and NIR parameters go to the
                // device together in a single write.
                return writeLedLightCmd()
            }
            else -> {
                // Any other SaveType writes nothing and reports failure.
                return false
            }
        }
    }

    private suspend fun writeLedLightCmd(): Boolean {
        // With no LED configuration there is nothing to write, and this counts as success.
        val level = ledLight ?: return true

        // Only the first level of the selected pattern is written. getOrNull turns an index past
        // the list end into a null parameter, not an exception.
        val group1LedParameters =
            level.group1?.free_patterns?.getOrNull(group1ledIndex)?.levels?.firstOrNull()?.group1LedParameters
        val group2LedParameters =
            level.group2?.free_patterns?.getOrNull(group2ledIndex)?.levels?.firstOrNull()?.group2LedParameters
        val nirParameters =
            if (nirChecked) level.nirParameters?.on else level.nirParameters?.off
        // 写LED灯光及NIR参数
        return writeCmd(level.save_cmd, level.save_cmd?.cmd?.write?.map {
            // Each write template gets its placeholders replaced. A missing parameter becomes an
            // empty string, so the command is sent without that part.
            it.replace(
                "_group1LedParameters_", group1LedParameters ?: ""
            ).replace(
                "_group2LedParameters_", group2LedParameters ?: ""
            ).replace(
                "_nirParameters_", nirParameters ?: ""
            )
        })
    }

    fun readSoftwareVersion(): String? {
        val commonDevice = devicesRepository.getCommonDevice(device)
        // Returns null when the repository holds no common device for this device or no software
        // revision value.
        return commonDevice?.softwareRevision?.value
    }

    /**
     * 写入
     */
    private suspend fun writeCmd(
        saveCmd: SaveCommand?,
        command: List<String>? = null
    ): Boolean {
        // A missing command or template is treated as nothing to send and reports success without
        // touching Bluetooth.
        if (command.isNullOrEmpty() || saveCmd == null) {
            return true
        }
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCmd.write_method,
                uuid = saveCmd.uuid,
                commandList = command,
            )
        )
    }

    /**
     * 读取
     */
    private suspend fun readCmd(
        saveCmd: SaveCommand?,
        slotIndex: String? = null
    ): ByteArray? {
        if (saveCmd == null) {
            return null
        }
        // Fills the slot placeholder in every read template; an empty response is turned into null
        // so callers see one failure value.
        val read = saveCmd.cmd?.read?.map { it.replace("_slotIndex_", slotIndex?:"") }
        return writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCmd.write_method,
                uuid = saveCmd.uuid,
                commandList = read,
            )
        ).takeIf { it?.isNotEmpty() == true }
    }

    /**
     * 读取
     */
    private suspend fun readCmd(saveCmd: SaveCommand?,  slotRange: IntRange? = null): String? {
        if (saveCmd == null) {
            return null
        }
        // This overload sends the read templates unchanged, without slot substitution.
        val read = saveCmd.cmd?.read
        return writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = saveCmd.write_method,
                uuid = saveCmd.uuid,
                commandList = read,
            )
        ).takeIf { it?.isNotEmpty() == true }?.let { byteArray ->
            if (slotRange == null) byteArray.joinToHexadecimalString() else byteArray.safeSlice(slotRange)
                ?.joinToHexadecimalString()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the device monitor when the ViewModel is destroyed.
        devicesMonitorUseCase.unregisterMonitor()
    }
}
