/*
 * Holds the ISSA 4 settings screen's device state. init stores the device and parses its settings
 * target resource from JSON. It then starts a connection monitor and a one-off battery read in
 * viewModelScope. The screen observes connection, battery and loading through read-only LiveData.
 * It reads the target resource and calls resetCommandValue to write the reset commands. init must
 * run before any method that uses the device, and doClear stops the monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.issa4.Issa4SettingsTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The ISSA 4 settings screen: its target resource, loading, battery and connection; the mode pages
 * hold their own settings.
 */
class Issa4SettingsViewModel @Inject constructor(
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
) : ViewModel() {

    /**
     * Set only by init; calling anything else first throws.
     */
    private lateinit var device: Device

    /**
     * Null until init. While it is null, getTargetResource returns null and resetCommandValue
     * writes nothing.
     */
    private var targetResource: Issa4SettingsTargetResource? = null

    /**
     * Starts as DeviceReady, so observers see a ready device until the monitor reports another
     * state.
     */
    private val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    private val batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    /**
     * Changed only through setLoadingState; nothing else here sets it.
     */
    private val loadingEvent = MyMutableLiveData(false)

    /**
     * Calling init again replaces the device and resource, and registers another monitor and
     * battery read.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        // The lookup returns the resource as JSON text for this device and targetIndex. That text
        // is then turned into an Issa4SettingsTargetResource.
        targetResource = GsonUtil.jsonToBean(
            findTargetResourceUseCase.invoke(FindTargetResourceUseCase.Params(device, targetIndex)),
            Issa4SettingsTargetResource::class.java
        )
        // Both launch coroutines that read device, so they must start after the assignment above.
        registerConnectMonitor()
        readBatteryLevel()
    }

    fun getTargetResource(): Issa4SettingsTargetResource? = targetResource

    fun getLoadingEvent(): LiveData<Boolean> = loadingEvent

    fun setLoadingState(isLoading: Boolean) {
        loadingEvent.value = isLoading
    }

    fun getBatteryLevelValue(): LiveData<BatteryLevel> = batteryLevelValue

    fun getDevicesMonitorState(): LiveData<ConnectionState> = devicesMonitorState

    /**
     * Writes the factory reset commands one by one; a failed one does not stop the rest.
     */
    suspend fun resetCommandValue() {
        // Writes in list order and skips null entries. Each entry's write method, UUID and
        // cmd.write value go into one write call, and a null cmd passes a null payload.
        targetResource?.reset?.forEach { resetCommand ->
            resetCommand ?: return@forEach
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    resetCommand.write_method,
                    resetCommand.uuid,
                    resetCommand.cmd?.write,
                ),
            )
        }
    }

    /**
     * The callback pushes every connection state into devicesMonitorState. The launched coroutine
     * ends with viewModelScope, while doClear unregisters the monitor itself.
     */
    private fun registerConnectMonitor() = viewModelScope.launch {
        devicesMonitorUseCase.invoke(
            DevicesMonitorUseCase.Params(device) { devicesMonitorState.value = it },
        )
    }

    /**
     * A single read; batteryLevelValue stays Unknown until it returns.
     */
    private fun readBatteryLevel() = viewModelScope.launch {
        batteryLevelValue.value = readBatteryLevelUseCase.invoke(ReadBatteryLevelUseCase.Params(device))
    }

    /**
     * Stops the connection listener registered in init; the screen calls this when it leaves.
     */
    fun doClear() {
        // Separate from onCleared, so the screen must call it to stop the monitor started by init.
        devicesMonitorUseCase.unregisterMonitor()
    }
}
