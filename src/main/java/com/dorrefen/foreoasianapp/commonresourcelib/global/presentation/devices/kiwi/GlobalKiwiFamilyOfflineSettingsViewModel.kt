/*
 * Backs an offline-settings screen for a device that is either a blue-light or a motor model.
 * `init` parses JSON action data, starts connection and battery monitoring, and reads the current
 * slot values into `bean`. `bean` is the single mutable settings object that the screen edits.
 * `deviceSaveBean` holds a copy taken at each read or disconnect, and `isSettingNoChanged`
 * compares against it. Saving turns all functions off, writes each slot in turn, then writes the
 * auto-off time, and finally runs the caller's block on the main thread; `init` must run first
 * because `device` is set only there.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.BlueLight
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.KiwiSettingActionData
import com.dorrefen.common.model.KiwiSlot
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.KiwiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GlobalKiwiFamilyOfflineSettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val kiwiRepository: KiwiRepository,
) : ViewModel() {

    /**
     * Assigned only in `init`; any method reached before `init` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var device: Device
    /**
     * Snapshot of `bean` taken after the device read and on disconnect; null until the first
     * snapshot, which `isSettingNoChanged` treats as unchanged.
     */
    var deviceSaveBean: KiwiFamilyOfflineSettingsBean? = null
    var settingsDataBean: KiwiSettingActionData? = null
    val errorMessageEvent = SingleLiveEvent<String>()
    var batteryLevel: MyMutableLiveData<BatteryLevel> =
        MyMutableLiveData(BatteryLevel.Unknown)
    /**
     * Edited in place, and this same instance is posted to observers. The values here remain until
     * the device reads overwrite them.
     */
    val bean = KiwiFamilyOfflineSettingsBean(
        isConnection = true, // Default to true
        slotNumber = 0,
        autoOffTime = 1,
        motorLevelRange = listOf(1, 2, 3, 4, 5),
        motorOrBlueLevel = 0,
        motorOrBluePulse = 180,
        defaultBlueLight = null,
        defaultMotor = null
    )
    val deviceDataShowLiveData = MySingleLiveEvent<KiwiFamilyOfflineSettingsBean>()
    val isTryNowMotor = MyMutableLiveData(false)
    /**
     * Set by `getDeviceData`, true when slot 0 and slot 1 hold different levels. It decides
     * whether saving writes a per-slot default level or one shared level.
     */
    val isDefaultIntensityMode = MyMutableLiveData(false)

    fun init(device: Device, actionData: String) {
        this.device = device
        // May leave `settingsDataBean` null. In that case `getDeviceData` returns early and the
        // getters fall back to their padded defaults.
        settingsDataBean = parseActionData(actionData)
        bean.defaultBlueLight = settingsDataBean?.defaultBlueLight
        bean.defaultMotor = settingsDataBean?.defaultMotor
        // Monitors start before the read, so a disconnect during the read is still seen.
        registerConnectMonitor()
        registerBatteryLevelMonitor()
        getDeviceData()
    }


    fun openOrCloseRemoteControl(device: Device, isOpen: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            kiwiRepository.openOrCloseRemoteControl(device, isOpen)
        }
    }

    private fun parseActionData(actionData: String) =
        GsonUtil.jsonToBean(
            actionData,
            KiwiSettingActionData::class.java
        )

    override fun onCleared() {
        super.onCleared()
        unregisterConnectMonitor()
        unregisterBatteryLevelMonitor()
    }


    private fun registerConnectMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase.invoke(
                DevicesMonitorUseCase.Params(
                    device,
                    // connected
                    onConnectionStateChange = {
                        bean.isConnection = it == ConnectionState.DeviceReady
                        if (!bean.isConnection && deviceDataShowLiveData.value != null) {
                            deviceSaveBean = bean.copy()
                            deviceDataShowLiveData.postValue(bean)
                        }
                    }
                )
            )
        }
    }

    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    private fun registerBatteryLevelMonitor() {
        viewModelScope.launch(Dispatchers.IO) {
            kiwiRepository.batteryLevelNotifications(device, object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                }

                override fun onNotifyFailure(exception: BleException?) {
                }

                override fun onCharacteristicChanged(data: ByteArray?) {
                }
            })
        }
    }

    private fun unregisterBatteryLevelMonitor() {
        // A coroutine launched in `viewModelScope` here would not run, because that scope is
        // cancelled once the ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            kiwiRepository.stopBatteryLevelNotifications(device)
        }
    }

    private fun getDeviceData() {
        viewModelScope.launch(Dispatchers.IO) {
            val settingsData = settingsDataBean ?: return@launch
            if (device.isKIWIDerma()) {
                // Builds the range of selectable motor levels, e.g. min 1 and max 5 give [1, 2, 3,
                // 4, 5]. With `levels` missing it is 0..5, six entries, and if min is above max
                // the list is empty.
                val maxValue = settingsData.motor?.levels?.max ?: 5
                val minValue = settingsData.motor?.levels?.min ?: 0

                val numbers = mutableListOf<Int>()
                for (i in minValue..maxValue) {
                    numbers.add(i)
                }

                bean.motorLevelRange = numbers
            }
            // Only updates `bean`; nothing is posted until both slots have been read below.
            kiwiRepository.readCurrentSlotNumberAndAutoOffTime(device) { slotNumber, autoOffTime ->
                bean.slotNumber = slotNumber
                bean.autoOffTime = autoOffTime
            }
            kiwiRepository.readSlot(device, 0) { motorOrBlueLevel, pulse ->
                val motorOrBluePulse = findPulse(pulse)
                viewModelScope.launch {
                    // A level in slot 1 that differs from slot 0 means the default intensity mode is used
                    kiwiRepository.readSlot(device, 1) { level, _ ->
                        isDefaultIntensityMode.postValue(motorOrBlueLevel != level)
                        bean.motorOrBlueLevel = motorOrBlueLevel
                        bean.motorOrBluePulse = findPulse(motorOrBluePulse)
                        // The snapshot is taken after every field is filled, so
                        // `isSettingNoChanged` is true until the user edits `bean`.
                        deviceSaveBean = bean.copy()
                        deviceDataShowLiveData.postValue(bean)
                    }
                }
            }
        }
    }

    // Property forms of getFixedBlueLevel() and the others below, for the fragments.
    val fixedBlueLevel: List<Int>
        @JvmName("fixedBlueLevel") get() = getFixedBlueLevel()

    val fixedDefaultBlueLevel: List<Int>
        @JvmName("fixedDefaultBlueLevel") get() = getFixedDefaultBlueLevel()

    val fixedPulse: List<Int>
        @JvmName("fixedPulse") get() = getFixedPulse()

    val fixedDefaultPulse: List<Int>
        @JvmName("fixedDefaultPulse") get() = getFixedDefaultPulse()

    private fun findPulse(blueOrMotorPulse: Int): Int {
        // KIWI models use the blue-light pulse list; every other model uses the motor list.
        val pulseList = if (device.isKIWI()) settingsDataBean?.blueLight?.pulse
        else settingsDataBean?.motor?.pulse
        return pulseList?.find { it == blueOrMotorPulse } ?: 0
    }

    fun getMotorOrBlueBtnId(motorOrBlueLevel: Int) =
        when (
            if (device.isKIWI()) settingsDataBean?.blueLight?.newLevel?.indexOf(motorOrBlueLevel)
                ?: -1
            else if (device.isKIWIDerma()) settingsDataBean?.motor?.newLevel?.indexOf(
                motorOrBlueLevel
            ) ?: -1
            else -1
        ) {
            // The index of the level in `newLevel` picks the radio button, e.g. `newLevel` [50,
            // 75, 100] with level 75 gives index 1 and `radio_button_1`. Index 0, not found (-1)
            // and anything above 2 all map to `radio_button_0`.
            1 -> R.id.radio_button_1
            2 -> R.id.radio_button_2
            else -> R.id.radio_button_0
        }

    /**
     * Compares JSON strings, so fields are matched by value and not by object identity.
     */
    fun isSettingNoChanged() =
        deviceSaveBean == null ||
                GsonUtil.toJsonString(deviceSaveBean) == GsonUtil.toJsonString(bean)

    fun saveSetToDevice(block: () -> Unit) {
        // Returns without writing anything when the action data has no slot list. The outer
        // coroutine is not tied to the ViewModel's lifetime.
        GlobalScope.launch (Dispatchers.IO){
            val slot = settingsDataBean?.slot ?: return@launch
            kiwiRepository.allFunctionsOff(device)
            recursionSaveMotorOrBlue(slot, 0) {
                saveAutoOffTime {
                    viewModelScope.launch (Dispatchers.Main){
                        block()
                    }
                }
            }
        }
    }

    private fun saveAutoOffTime(block: () -> Unit) = viewModelScope.launch {
        kiwiRepository.writeAutoOffTime(
            device,
            bean.autoOffTime
        )
        { block() }
    }

    /**
     * Writes slot `i` and moves to `i + 1` only from the write's completion callback, so writes
     * never overlap. `block` runs after the last slot, or at once for an empty list.
     */
    private fun recursionSaveMotorOrBlue(slot: List<KiwiSlot>, i: Int, block: () -> Unit) {
        if (i < slot.size) {
            // Slot fields that are missing fall back to fixed defaults: enable flag 1, pump duty
            // 50, and the rgb string shown.
            val enableFlag = slot[i]?.enableFlag ?: 1
            val rgb = slot[i]?.rgb ?: "646464"
            val pumpDuty = slot[i]?.pumpDuty ?: 50
            if (isDefaultIntensityMode.value == true) {
                // In default mode each slot takes its own entry from the default level list, and 0
                // when that list is shorter than the slot list. Otherwise every slot gets
                // `bean.motorOrBlueLevel`; the pulse is always `bean.motorOrBluePulse`.
                val level = if (device.isKIWI()) bean.defaultBlueLight?.level?.getOrNull(i) ?: 0
                else bean.defaultMotor?.level?.getOrNull(i) ?: 0
                kiwiRepository.writeSlot(
                    device,
                    i,
                    enableFlag,
                    rgb,
                    level,
                    pumpDuty,
                    bean.motorOrBluePulse
                )
                { recursionSaveMotorOrBlue(slot, i + 1, block) }
            }
            else
                kiwiRepository.writeSlot(
                    device,
                    i,
                    enableFlag,
                    rgb,
                    bean.motorOrBlueLevel,
                    pumpDuty,
                    bean.motorOrBluePulse
                )
                { recursionSaveMotorOrBlue(slot, i + 1, block) }
        } else
            block()
    }

    fun startBlueOrMotorOnline() {
        val motorOrBlueLevel =
            if (isDefaultIntensityMode.value == true)
                if (device.isKIWI())
                    settingsDataBean?.defaultBlueLight?.level?.lastOrNull() ?: 0
                else
                    settingsDataBean?.defaultMotor?.level?.lastOrNull() ?: 0
            else
                bean.motorOrBlueLevel
        viewModelScope.launch(Dispatchers.IO) {
            kiwiRepository.startBlueOrMotor(
                device,
                motorOrBlueLevel,
                bean.motorOrBluePulse
            )
        }
    }

    fun stopBlueOrMotorOnline() {
        GlobalScope.launch(Dispatchers.IO) { kiwiRepository.stopBlueOrMotor(device) }
    }

    fun getFixedBlueLevel(): List<Int> {
        val blueLightLevel = settingsDataBean?.blueLight?.newLevel

        return when {
            // Pads to at least three choices with 50, 75, 100 filling missing positions, e.g. [60]
            // gives [60, 75, 100]; three or more entries are returned as they are.
            blueLightLevel == null || blueLightLevel.isEmpty() -> listOf(
                50,
                75,
                100
            )

            blueLightLevel.size == 1 -> listOf(
                blueLightLevel.first(),
                75,
                100
            )

            blueLightLevel.size == 2 -> listOf(
                blueLightLevel.first(),
                blueLightLevel[1],
                100
            )

            else -> blueLightLevel
        }
    }

    fun getFixedDefaultBlueLevel(): List<Int> {
        val defaultBlueLightLevel = settingsDataBean?.defaultBlueLight?.level

        return when {
            // Same padding as `getFixedBlueLevel`, applied to the default blue-light levels.
            defaultBlueLightLevel == null || defaultBlueLightLevel.isEmpty() -> listOf(
                50,
                75,
                100
            )

            defaultBlueLightLevel.size == 1 -> listOf(
                defaultBlueLightLevel.first(),
                75,
                100
            )

            defaultBlueLightLevel.size == 2 -> listOf(
                defaultBlueLightLevel.first(),
                defaultBlueLightLevel[1],
                100
            )

            else -> defaultBlueLightLevel
        }
    }

    fun getFixedPulse(): List<Int> {
        // The model picks the list, as in `findPulse`. Missing positions are padded with 0, 2, 1,
        // e.g. [5] gives [5, 2, 1].
        val pulseList: List<Int> = if (device.isKIWI()) {
            settingsDataBean?.blueLight?.pulse ?: listOf()
        } else {
            settingsDataBean?.motor?.pulse ?: listOf()
        }
        return when {
            pulseList.isEmpty() -> listOf(0, 2, 1)
            pulseList.size == 1 -> listOf(pulseList.first(), 2, 1)
            pulseList.size == 2 -> listOf(pulseList.first(), pulseList[1], 1)
            else -> pulseList
        }
    }

    fun getFixedDefaultPulse(): List<Int> {
        // Same padding as `getFixedPulse`, but reads the default blue-light or default motor
        // pulses.
        val pulseList: List<Int> = if (device.isKIWI()) {
            settingsDataBean?.defaultBlueLight?.pulse ?: listOf()
        } else {
            settingsDataBean?.defaultMotor?.pulse ?: listOf()
        }
        return when {
            pulseList.isEmpty() -> listOf(0, 2, 1)
            pulseList.size == 1 -> listOf(pulseList.first(), 2, 1)
            pulseList.size == 2 -> listOf(pulseList.first(), pulseList[1], 1)
            else -> pulseList
        }
    }


    fun getLevel(actionDataItem: BlueLight?, intensity: Int): Int {
        // 85 is returned whenever the item or the needed list entry is missing.
        if (actionDataItem == null) return 85
        val maxLevel = actionDataItem.levels?.max ?: 0
        val minLevel = actionDataItem.levels?.min ?: 0
        val numberOfValidLevels = maxLevel - minLevel + 1
        val newLevelList = actionDataItem?.newLevel
        val numberOfNewLevels = newLevelList?.size ?: 0
        // When `newLevel` has one entry per valid level, `intensity` indexes it directly.
        // Otherwise any intensity at or past the last index clamps to the last entry. For example,
        // levels 1..5 with `newLevel` [50, 75, 100] give 100 for intensity 4 and 75 for intensity
        // 1.
        return if (numberOfValidLevels == numberOfNewLevels) {
            newLevelList?.get(intensity) ?: 85
        } else {
            if (intensity >= numberOfNewLevels - 1) newLevelList?.lastOrNull() ?: 85
            else newLevelList?.get(intensity) ?: 85
        }
    }

    /**
     * Reverses the level-to-value mapping: finds the edited level in the motor `newLevel` list and
     * turns its index into an intensity. Returns 0 when the motor config or its `newLevel` list is
     * missing.
     */
    fun getMotorIntensityByLevel(): Int {
        val defaultMotor = settingsDataBean?.motor ?: return 0
        val indexOfMotor = defaultMotor.newLevel?.indexOf(bean.motorOrBlueLevel) ?: return 0
        return if (indexOfMotor > -1){
            val maxLevel = defaultMotor.levels?.max ?: 0
            val minLevel = defaultMotor.levels?.min ?: 0
            val numberOfValidLevels = maxLevel - minLevel + 1
            val numberOfNewLevels = defaultMotor.newLevel?.size ?: 0
            // Equal counts give `minLevel` plus the index, e.g. min 1 and index 2 give 3. When
            // there are more valid levels than entries the result is index + 1, and otherwise 1.
            if (numberOfValidLevels == numberOfNewLevels) {
                minLevel + indexOfMotor
            } else if (numberOfValidLevels > numberOfNewLevels) {
                indexOfMotor + 1
            } else {
                1
            }
        } else{
            // A level not found in `newLevel` maps to intensity 1.
            1
        }
    }
}
