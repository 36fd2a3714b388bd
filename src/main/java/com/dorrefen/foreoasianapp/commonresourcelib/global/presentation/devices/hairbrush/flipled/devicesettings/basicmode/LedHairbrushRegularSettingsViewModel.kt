package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.basicmode

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.findIndexOfValue
import com.dorrefen.common.model.common.getWriteCmdsOfIndex
import com.dorrefen.common.model.hairbrush.HairbrushSettingsTargetResource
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.LedColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the basic settings screen state for an LED hairbrush. The auto-off duration and each LED
 * pattern's state are read from the device over Bluetooth into a DeviceSettingsViewState, and save
 * writes the chosen values back through command templates from targetResource. init must run
 * before any read or save because device is lateinit.
 */
class LedHairbrushRegularSettingsViewModel @Inject constructor(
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
     * Set only by init. A read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var device: Device

    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    var saveResult: MyMutableLiveData<Boolean> = MyMutableLiveData(false)

    /**
     * Supplies the duration and LED configuration. When it is null, readCmd returns null and
     * writeCmd returns true, so reads yield defaults and saves succeed without sending anything.
     */
    var targetResource: HairbrushSettingsTargetResource? = null
        private set

    private var _viewState: MyMutableLiveData<DeviceSettingsViewState> =
        MyMutableLiveData(DeviceSettingsViewState())
    var viewState: LiveData<DeviceSettingsViewState> = _viewState.asLiveData()

    /**
     * The setter changes a field on the current state object and does not assign a new value to
     * the LiveData. save reads it back later. If the state value is null, the setter does nothing
     * and the getter yields 0.
     */
    var durationIndex: Int
        get() = _viewState.value?.durationIndex ?: 0
        set(value) {
            _viewState.value?.durationIndex = value
        }

    /**
     * A single shared flag. writeLedLightCmd applies it to every pattern it writes, whatever each
     * pattern's own nirOpen is.
     */
    var nirChecked: Boolean
        get() = _viewState.value?.nirChecked ?: false
        set(value) {
            _viewState.value?.nirChecked = value
        }

    private val freeColors: List<LedColor>?
        get() = _viewState.value?.freeColors

    private val paidColors: List<LedColor>?
        get() = _viewState.value?.paidColors

    private val duration: Duration?
        get() = targetResource?.duration

    val ledLight: Led?
        get() = targetResource?.led

    fun init(device: Device, targetResource: HairbrushSettingsTargetResource? = null) {
        this.device = device
        this.targetResource = targetResource
    }

    /**
     * The reads run one after another: the duration first, then one Bluetooth round trip per free
     * pattern and per paid pattern. The lock rule is applied next, then the state is published,
     * and a write-back follows only when the lock turned something off.
     */
    suspend fun readDeviceValue() {
        // 读取durationIndex
        val durationIndex =
            duration.findIndexOfValue(readCmd(duration?.save_cmd, 0..1), 0)

        // 获取全部free_colors灯光状态
        val freeColors =
            ledLight?.free_patterns?.map { ledStripColor ->
                val cmd = readCmd(ledLight?.save_cmd, ledStripColor.slotIndex)
                // The pattern counts as on only when the hex text of byte 0 matches its on value,
                // ignoring case. String?.equals treats two nulls as equal, so a missing isEnable
                // together with a missing reply gives isOff false.
                val isOff = !ledStripColor.isEnable?.on.equals(cmd?.safeSlice(0..0)?.joinToHexadecimalString(), ignoreCase = true)
                // Bytes 1 to 3 and 4 to 6 hold the two LED parameter groups that identify the
                // current level.
                val group1LedParameters = cmd?.safeSlice(1..3)?.joinToHexadecimalString()
                val group2LedParameters = cmd?.safeSlice(4..6)?.joinToHexadecimalString()
                // The index is that of the first level whose two groups both match, ignoring case.
                // No match, or null levels, falls back to 0.
                val levelIndex =
                    ledStripColor.levels?.indexOfFirst { l1 -> l1.group1LedParameters.equals(group1LedParameters, true) && l1.group2LedParameters.equals(group2LedParameters, true) }
                        ?.takeIf { i -> i != -1 } ?: 0
                // Byte 7 is compared with the on value of the matched level's NIR parameters.
                val nirOpen = ledStripColor.levels?.getOrNull(levelIndex)?.nirParameters?.on.equals(cmd?.safeSlice(7..7)?.joinToHexadecimalString(), ignoreCase = true)
                LedColor(ledStripColor, isOff, levelIndex, nirOpen)
            }

        // 获取全部paid_colors灯光状态
        val paidColors =
            ledLight?.paid_patterns?.map { ledStripColor ->
                val cmd = readCmd(ledLight?.save_cmd, ledStripColor.slotIndex)
                val isOff = !ledStripColor.isEnable?.on.equals(cmd?.safeSlice(0..0)?.joinToHexadecimalString(), ignoreCase = true)
                val group1LedParameters = cmd?.safeSlice(1..3)?.joinToHexadecimalString()
                val group2LedParameters = cmd?.safeSlice(4..6)?.joinToHexadecimalString()
                val levelIndex =
                    ledStripColor.levels?.indexOfFirst { l1 -> l1.group1LedParameters.equals(group1LedParameters, true) && l1.group2LedParameters.equals(group2LedParameters, true) }
                        ?.takeIf { i -> i != -1 } ?: 0
                val nirOpen = ledStripColor.levels?.getOrNull(levelIndex)?.nirParameters?.on.equals(cmd?.safeSlice(7..7)?.joinToHexadecimalString(), ignoreCase = true)
                LedColor(ledStripColor, isOff, levelIndex, nirOpen)
            }

        // 是否解锁paid_colors&led灯光
        val isUnlockLightLed: Boolean = when (ledLight?.led_setting_available) {
            0, 1 -> {
                true
            }

            2 -> {
                device.isSubscriptionActive || device.isTesting
            }

            else -> {
                false
            }
        }

        // 如果未解锁，将paid_colors&led灯光状态置off
        var isNeedSave = false
        // When locked, any paid color that is on causes every paid color to be set off. The
        // LedColor objects are changed in place, and the change is flagged for saving.
        if (!isUnlockLightLed) {
            val openColor = paidColors?.firstOrNull { !it.isOff }
            if (openColor != null) {
                paidColors?.forEach {
                    it.isOff = true
                }
                isNeedSave = true
            }
        }

        // 复制一份可操控数据
        _viewState.mutate {
            // The arguments are positional, so their order must match DeviceSettingsViewState's
            // constructor. The initial NIR flag comes from the first free color, else the first
            // paid color, else false.
            copy(
                durationIndex, freeColors, paidColors, (freeColors?.firstOrNull() ?: paidColors?.firstOrNull())?.nirOpen ?: false,
                ledLight?.hasNir == 1
            )
        }

        if (isNeedSave) {
            // write the forced-off paid colors back to the device
            save(SaveType.All)
        }
    }

    /**
     * Fire and forget. The Boolean result is dropped, and the coroutine is cancelled when the
     * ViewModel is cleared.
     */
    fun launchSave(saveType: SaveType) = viewModelScope.launch { save(saveType) }

    suspend fun save(saveType: SaveType): Boolean {
        return when (saveType) {
            is SaveType.LedLight -> {
                // A null patternId writes only the free colors. Otherwise the matching patterns
                // from both lists are written. No match gives an empty list, which
                // writeLedLightCmd reports as success.
                val selectedPattern = if (saveType.patternId == null) {
                    freeColors
                } else {
                    (freeColors.orEmpty() + paidColors.orEmpty()).filter {
                        it.pattern.pattern_id == saveType.patternId
                    }
                }
                writeLedLightCmd(selectedPattern)
            }

            is SaveType.Nir -> writeLedLightCmd(freeColors)
            is SaveType.AutoOffTime -> writeCmd(
                duration?.save_cmd,
                duration.getWriteCmdsOfIndex(durationIndex, "_value_")
            )

            is SaveType.All -> {
                // Both writes always run, because each result is computed before the && combines
                // them.
                val durationSaved = writeCmd(
                    duration?.save_cmd,
                    duration.getWriteCmdsOfIndex(durationIndex, "_value_")
                )
                val ledLightSaved = writeLedLightCmd(freeColors.orEmpty() + paidColors.orEmpty())
                durationSaved && ledLightSaved
            }
            else -> {
                false
            }
        }
    }

    /**
     * A null list counts as success. map performs every write in order before all runs, so one
     * failed pattern does not stop the later ones, and an empty list yields true.
     */
    private suspend fun writeLedLightCmd(ledColors: List<LedColor>?): Boolean {
        return if (ledColors == null) {
            true
        } else {
            ledColors.map { colorsData ->
                val pattern = colorsData.pattern
                val level =
                    pattern.levels?.let { if (colorsData.levelIndex in it.indices) it[colorsData.levelIndex] else it.firstOrNull() }
                val slotIndex = pattern.slotIndex
                val group1LedParameters = level?.group1LedParameters
                val group2LedParameters = level?.group2LedParameters
                val isEnablePair = if (colorsData.isOff) {
                    pattern.isEnable?.off
                } else {
                    pattern.isEnable?.on
                }
                val nirEnablePair: String? = if (nirChecked) {
                    level?.nirParameters?.on
                } else {
                    level?.nirParameters?.off
                }
                // Each write template gets its placeholders replaced, and a missing value becomes
                // an empty string. A null write list makes cmdList null.
                val cmdList = ledLight?.save_cmd?.cmd?.write?.map { cmd ->
                    cmd.replace("_slotIndex_", slotIndex ?: "")
                        .replace("_isEnable_", isEnablePair ?: "")
                        .replace("_group1LedParameters_", group1LedParameters ?: "")
                        .replace("_group2LedParameters_", group2LedParameters ?: "")
                        .replace("_nirParameters_", nirEnablePair ?: "")
                }
                // A null or empty cmdList makes writeCmd return true without sending anything.
                writeCmd(ledLight?.save_cmd, cmdList)
            }.all { it }
        }
    }

    /**
     * The value comes from the repository's common device. The result is null when that device or
     * its software revision is missing.
     */
    fun readSoftwareVersion(): String? {
        val softwareRevisionCharacteristic = devicesRepository.getCommonDevice(device)?.softwareRevision
        return softwareRevisionCharacteristic?.value
    }

    private suspend fun writeCmd(
        saveCmd: SaveCommand?,
        command: List<String>? = null
    ): Boolean {
        // With no commands or no save command, nothing is sent and the result is true, so callers
        // treat it as success.
        if (!command.isNullOrEmpty() && saveCmd != null) {
            return writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    device, saveCmd.write_method, saveCmd.uuid, command
                )
            )
        }
        return true
    }

    /**
     * The read commands are sent unchanged, without placeholder substitution. A null or empty
     * reply returns null. With a range, only those bytes are converted to hex text, and the result
     * is null when safeSlice yields null.
     */
    private suspend fun readCmd(
        saveCmd: SaveCommand?,
        range: IntRange? = null
    ): String? {
        if (saveCmd == null) {
            return null
        }
        return writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device, saveCmd.write_method, saveCmd.uuid, saveCmd.cmd?.read
            )
        )?.takeIf { it.isNotEmpty() }?.let { bytes ->
            if (range == null) {
                bytes.joinToHexadecimalString()
            } else {
                bytes.safeSlice(range)?.joinToHexadecimalString()
            }
        }
    }

    /**
     * The overloads differ only in the type of the second parameter. A String argument picks this
     * one, which returns the raw reply bytes.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?, slotIndex: String? = null): ByteArray? {
        if (saveCmd == null) {
            return null
        }
        // A null read list passes null commands to the use case.
        val readCmd = saveCmd.cmd?.read?.map { cmd ->
            cmd.replace("_slotIndex_", slotIndex ?: "")
        }
        return writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device, saveCmd.write_method, saveCmd.uuid, readCmd
            )
        )?.takeIf { it.isNotEmpty() }
    }

    override fun onCleared() {
        super.onCleared()
        // Nothing shown in this class registers the monitor. The call only releases it when the
        // ViewModel is cleared.
        devicesMonitorUseCase.unregisterMonitor()
    }

}
