/*
 * Drives the CN remote control screen for one UFO device. initDevice must run first: it stores the
 * device, which the battery stop and onDestroy read, and starts the connection monitor and the
 * battery-level listener. Each command method takes its own Device, picks the UFO, UFO2 or UFO3
 * repository by series and launches the write on the IO dispatcher without waiting for it.
 * onDestroy stops battery notifications and unregisters the connection monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol.writePtcControl as writePtcControlToDevice
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol.writeTemperatureSet as writeTemperatureSetToDevice
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Remote control of a UFO on the CN pages: light colour, T-Sonic speed and the heating or
 * cooling gear, written to the device as the user changes them.
 */
class GlobalCNRemoteControlViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val devicesRepository: DevicesRepository,
    val ufoRepository: UFORepository,
    val ufo2Repository: UFO2Repository,
    val ufo3Repository: UFO3Repository,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
) : ViewModel() {

    /**
     * Set by initDevice; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var device: Device

    /**
     * Starts as DeviceReady until the monitor reports a state; the monitor replaces only
     * connectionState and keeps the other fields.
     */
    val connectionStateEvent = MutableLiveData(
        ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    )
    /**
     * Unknown until the battery callback reports a level.
     */
    val batteryLevelLiveData = MutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    val errorMessageEvent = SingleLiveEvent<String>()

    fun initDevice(device: Device) {
        this.device = device
        viewModelScope.launch {
            // The callback builds a copy of the current view state with only connectionState
            // changed.
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) {
                connectionStateEvent.mutatePost { copy(connectionState = it) }
            })
        }
        // The battery read runs on IO, separately from the monitor launch above, so their order is
        // not fixed; the callback object is built with this view model.
        viewModelScope.launch(Dispatchers.IO) {
            getBatteryLevelUseCase(GetBatteryLevelUseCase.Params(device, BatteryLevelNoticeCallback(this@GlobalCNRemoteControlViewModel)))
        }
    }

    /**
     * Any null along the chain counts as not ready.
     */
    fun isReadyOrGettingReady(): Boolean =
        connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true

    fun stopDeviceBatteryLevelNotice() {
        viewModelScope.launch(Dispatchers.IO) {
            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
        }
    }

    /**
     * value is the motor command [motor id, mode, speed].
     */
    fun setMotorModeAndSpeed(device: Device, value: ByteArray) {
        // One branch runs, chosen by series; a device of none of the three series gets no write
        // and no error.
        viewModelScope.launch(Dispatchers.IO) {
            when {
                device.isUFO1Series() -> ufoRepository.writeMotorControl(device, value)
                device.isUFO2Series() -> ufo2Repository.writeMotorControl(device, value)
                device.isUFO3Series() -> ufo3Repository.writeMotorControl(device, value)
            }
        }
    }

    /**
     * Each channel is a level from 0 to 100; callback hears how the write went.
     */
    fun setWhiteLightLevel(device: Device, red: Byte, green: Byte, blue: Byte, callback: BleWriteCallback?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Command bytes are LED_1 then red, green, blue; levels 100, 50 and 0 give 01 64 32
            // 00.
            val value = byteArrayOf(LED_1, red, green, blue)
            when {
                device.isUFO1Series() -> ufoRepository.writeLedControl(device, value, callback)
                device.isUFO2Series() -> ufo2Repository.writeLedControl(device, value, callback)
                device.isUFO3Series() -> ufo3Repository.writeLedControl(device, value, callback)
            }
        }
    }

    /**
     * value is the PTC command [motor id, temperature selector, state].
     */
    fun writePtcControl(device: Device, value: ByteArray) {
        // The alias makes this call reach the top-level writePtcControl instead of this member of
        // the same name, which would call itself.
        viewModelScope.launch(Dispatchers.IO) { writePtcControlToDevice(device, value) }
    }

    fun writeTemperatureSet(device: Device, temperatureHeatingMax: Int, temperatureCoolingMin: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both limits go out in one call on IO; this method returns before the write is done.
            writeTemperatureSetToDevice(device, temperatureHeatingMax, temperatureCoolingMin)
        }
    }

    /**
     * Drops the commands still queued for the device, then runs block.
     */
    fun clearOrderFuncUtils(device: Device, block: () -> Unit) {
        // If the repository has no common device for it, nothing is cleared but block still runs.
        devicesRepository.getCommonDevice(device)?.clearOrderFuncUtils()
        // block runs on the caller's thread right after the clear, not in a coroutine.
        block()
    }

    fun firebaseLog(functionName: String, temperature: String, motor: Int, light: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // functionName is used as the event name; motor is widened to Long because the
            // analytics parameter builder takes numbers as Long.
            Firebase.analytics.logEvent(functionName) {
                param("temperature", temperature)
                param("motor", motor.toLong())
                param("light", light)
            }
        }
    }

    /**
     * Runs outside viewModelScope so the battery notice still stops after the screen is gone.
     */
    fun onDestroy() {
        GlobalScope.launch(Dispatchers.IO) {
            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
        }
        // Unregisters right away, without waiting for the stop launched above.
        devicesMonitorUseCase.unregisterMonitor()
    }

    companion object {
        /**
         * First byte of the LED command, the light the levels are for.
         */
        private const val LED_1: Byte = 0x01
    }
}
