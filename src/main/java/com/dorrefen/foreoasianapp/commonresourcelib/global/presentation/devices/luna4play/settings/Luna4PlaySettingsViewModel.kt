/*
 * Keeps the state of the LUNA 4 play settings screen and talks to the device over Bluetooth. init
 * stores the device, parses the regular settings from the target resource, and starts connection
 * monitoring and a battery read, so it must come before any other call that uses the device.
 * readSettingValue loads one duration level from the forehead answer, modifyDurationLevel changes
 * it locally, and save writes it to all four areas. readSettingValue and save raise loadingEvent
 * around their device calls.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.settings

import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.luna4play.Luna4PlaySettingsTargetResource
import com.dorrefen.common.model.luna4play.RegularSettingsTargetResource
import com.dorrefen.common.model.luna4play.foreheadCmd
import com.dorrefen.common.model.luna4play.jawCmd
import com.dorrefen.common.model.luna4play.leftCheekCmd
import com.dorrefen.common.model.luna4play.rightCheekCmd
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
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
 * View model of the LUNA 4 play settings screen: the regular cleansing duration, one level for
 * all four areas, read from the device and written back to each area (as the LUNA 4 play start
 * cleaning screen reads and applies it).
 */
class Luna4PlaySettingsViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
) : BaseViewModel() {

    /**
     * Any use before init throws, since the property is lateinit.
     */
    lateinit var device: Device
    var regular: RegularSettingsTargetResource? = null

    /**
     * Reports DeviceReady until the monitor delivers its first state.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    val loadingEvent = MyMutableLiveData(false)

    /**
     * The duration level of the four areas; null until read from the device.
     */
    val durationLevel = MyMutableLiveData<Int?>(null)

    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        // A resource that does not parse or has no regular part leaves regular null, which the
        // screen treats as nothing to show.
        regular = GsonUtil.jsonToBean(
            findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex)),
            Luna4PlaySettingsTargetResource::class.java
        )?.regular
        // device is set first because the monitor and the battery read both use it.
        registerConnectMonitor()
        readBatteryLevel()
    }

    /**
     * Reads the forehead duration (bytes 2..3 of the answer); false when the device gives none.
     */
    suspend fun readSettingValue(): Boolean {
        // Without a cleansing mode the read fails at once, and the loading flag is never raised.
        val cleansingMode = regular?.cleansing_mode ?: return false
        loadingEvent.value = true
        // Only the forehead read command is sent. A null or empty answer gives a null value, while
        // a non-empty answer has its bytes 2 and 3 joined into one hex string.
        val value = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                cleansingMode.write_method,
                cleansingMode.uuid,
                cleansingMode.forehead_cmd?.read
            )
        )?.takeUnless { it.isEmpty() }?.safeSlice(2..3)?.joinToHexadecimalString()
        // Loading is cleared before the level lookup, so a failed lookup still leaves it off.
        loadingEvent.value = false
        // An answer that matches no duration entry counts as a failed read and leaves
        // durationLevel as it was.
        val level = cleansingMode.duration.findLevel(value) ?: return false
        durationLevel.value = level
        return true
    }

    fun modifyDurationLevel(level: Int) {
        durationLevel.value = level
    }

    /**
     * Writes the duration level to the four areas in the order forehead, jaw, left cheek, right
     * cheek; true when every write succeeds.
     */
    suspend fun save(): Boolean {
        val cleansingMode = regular?.cleansing_mode ?: return false
        // Nothing is written until a level has been read or chosen.
        val level = durationLevel.value ?: return false
        loadingEvent.value = true
        var result = true
        listOf(
            cleansingMode.foreheadCmd(level),
            cleansingMode.jawCmd(level),
            cleansingMode.leftCheekCmd(level),
            cleansingMode.rightCheekCmd(level)
        ).forEach { command ->
            result = writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(device, cleansingMode.write_method, cleansingMode.uuid, command)
            ) && result
        }
        loadingEvent.value = false
        return result
    }

    private fun registerConnectMonitor() {
        // The monitor callback pushes each new connection state into devicesMonitorState.
        viewModelScope.launch {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(device) {
                    devicesMonitorState.value = it
                }
            )
        }
    }

    fun doClear() {
        // Stops the monitor started in init; the settings fragment calls it when going back.
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Runs once, from init; the result replaces the Unknown start value.
     */
    private fun readBatteryLevel() = viewModelScope.launch {
        batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
    }
}
