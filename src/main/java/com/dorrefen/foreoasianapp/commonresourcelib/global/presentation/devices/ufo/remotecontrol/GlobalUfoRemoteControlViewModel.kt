/*
 * Drives the UFO remote control screen for one device and reads its temperatures. initDevice
 * stores the device and its heating and cooling limits, then launches the connection monitor, a
 * battery read that stops itself, and the PTC temperature notifications, whose bytes are posted as
 * text. The light goes out as one four-byte command, and the red, green and blue setters keep each
 * channel's last level here so that moving one bar resends the other two unchanged.
 * readSoftVersionAndRecordErrLog chains a firmware read into an error-log upload, and onDestroy
 * stops the battery and temperature notifications and the monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.RequestRecordErrLogModel
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.byte2String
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
 * Remote control of a UFO: light colour (UFO: one level per channel), T-Sonic speed and heating
 * or cooling, written to the device as the user changes them, with the temperature readings.
 */
class GlobalUfoRemoteControlViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val devicesRepository: DevicesRepository,
    private val ufoRepository: UFORepository,
    private val ufo2Repository: UFO2Repository,
    private val ufo3Repository: UFO3Repository,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    private val recordErrLogUseCase: RecordErrLogUseCase,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {

    /**
     * Set by initDevice; the temperature subscription, the error log and onDestroy read it and
     * throw if it was never set.
     */
    lateinit var device: Device

    /**
     * Starts as DeviceReady until the monitor posts a state; only connectionState is ever
     * replaced.
     */
    val connectionStateEvent = MutableLiveData(
        ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    )
    /**
     * Unknown until the first battery reading arrives.
     */
    val batteryLevelLiveData = MutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * The temperature notifications as hex text.
     */
    val notifyTemperatureEvent = MutableLiveData<String>()

    /**
     * The highest heating and lowest cooling temperature shown.
     */
    var topHot: Int = 0
    /**
     * Both stay 0 until initDevice reads them from a repository.
     */
    var topCool: Int = 0

    /**
     * The channel levels of the UFO light, all 100 until the user moves a bar.
     */
    private var redLevel = 100
    private var greenLevel = 100
    private var blueLevel = 100

    fun initDevice(device: Device) {
        this.device = device
        // Only UFO3 has its own limits; every other UFO uses those of the UFO2.
        val (hot, cool) = if (device.isUFO3Series()) ufo3Repository.getSetHotAndCoolTemperature()
        else ufo2Repository.getSetHotAndCoolTemperature()
        // The pair is taken by position: first the heating limit, then the cooling limit.
        topHot = hot
        topCool = cool
        // The monitor's callback copies the current view state with only connectionState changed.
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) {
                connectionStateEvent.mutatePost { copy(connectionState = it) }
            })
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Success and failure of the subscription are ignored; only changed data is handled.
            getBatteryLevelUseCase(GetBatteryLevelUseCase.Params(device, object : BleNotifyCallback() {
                override fun onNotifySuccess() {}
                override fun onNotifyFailure(exception: BleException?) {}
                override fun onCharacteristicChanged(data: ByteArray?) {
                    val level = BatteryLevel.from(data)
                    // Every reading is posted, Unknown included.
                    batteryLevelLiveData.mutatePost { level }
                    // The first known level stops the notifications, so the battery is read once
                    // per initDevice.
                    if (level != BatteryLevel.Unknown) stopDeviceBatteryLevelNotice()
                }
            }))
        }
        // Runs on IO next to the other two launches; the order in which the three start is not
        // fixed.
        viewModelScope.launch(Dispatchers.IO) { ptcTemperatureNotify() }
    }

    /**
     * Subscribes through the repository of the device's series; a device of none of the three gets
     * no subscription and nothing is posted.
     */
    private suspend fun ptcTemperatureNotify() {
        val callback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {}

            override fun onNotifyFailure(exception: BleException?) {
                // A null exception posts the text "null", since toString is called on a null
                // description.
                errorMessageEvent.postValue(exception?.description.toString())
            }

            override fun onCharacteristicChanged(data: ByteArray?) {
                // Null data posts an empty string instead of being skipped.
                notifyTemperatureEvent.postValue(data?.byte2String() ?: "")
            }
        }
        when {
            device.isUFO1Series() -> ufoRepository.ptcTemperatureNotify(device, callback)
            device.isUFO2Series() -> ufo2Repository.ptcTemperatureNotify(device, callback)
            device.isUFO3Series() -> ufo3Repository.ptcTemperatureNotify(device, callback)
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
        // One branch runs by series; a device outside the three series gets no write.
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
            // Bytes are LED_1, red, green, blue; levels 100, 100 and 40 give 01 64 64 28.
            val value = byteArrayOf(LED_1, red, green, blue)
            when {
                device.isUFO1Series() -> ufoRepository.writeLedControl(device, value, callback)
                device.isUFO2Series() -> ufo2Repository.writeLedControl(device, value, callback)
                device.isUFO3Series() -> ufo3Repository.writeLedControl(device, value, callback)
            }
        }
    }

    fun setRedLightLevel(device: Device, level: Int) {
        // The level is kept before sending so the other setters reuse it; toByte keeps the low
        // eight bits, so 100 becomes 0x64.
        redLevel = level
        // No write callback is passed, so the outcome of these writes is not reported.
        setWhiteLightLevel(device, redLevel.toByte(), greenLevel.toByte(), blueLevel.toByte(), null)
    }

    fun setGreenLightLevel(device: Device, level: Int) {
        greenLevel = level
        // Red and blue go as last set, which is 100 for a channel never moved.
        setWhiteLightLevel(device, redLevel.toByte(), greenLevel.toByte(), blueLevel.toByte(), null)
    }

    fun setBlueLightLevel(device: Device, level: Int) {
        blueLevel = level
        // Same pattern as the other two setters, for the blue channel.
        setWhiteLightLevel(device, redLevel.toByte(), greenLevel.toByte(), blueLevel.toByte(), null)
    }

    /**
     * value is the PTC command [motor id, temperature selector, state].
     */
    fun writePtcControl(device: Device, value: ByteArray) {
        // The PTC command goes straight to the repository of the device's series; none matching
        // means no write.
        viewModelScope.launch(Dispatchers.IO) {
            when {
                device.isUFO1Series() -> ufoRepository.writePtcControl(device, value)
                device.isUFO2Series() -> ufo2Repository.writePtcControl(device, value)
                device.isUFO3Series() -> ufo3Repository.writePtcControl(device, value)
            }
        }
    }

    /**
     * Reads the firmware version, then records the two temperature readings with it; a reading
     * outside 1..59 is recorded as a fault.
     */
    fun readSoftVersionAndRecordErrLog(ntc1: Int, ntc2: Int) {
        // The log is sent only after a successful read; the read goes through the device
        // repository, not a series repository.
        devicesRepository.readSoftVersion(device, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                // The version bytes become a string in the platform charset; null data gives an
                // empty version.
                val softVersion = data?.let { String(it) } ?: ""
                // The upload runs on IO; the read callback itself returns at once.
                viewModelScope.launch(Dispatchers.IO) {
                    // Argument order must match the model: each reading is followed by its flag,
                    // so a reading of 25 gives "0" and 0 or 60 gives "1"; a missing group version
                    // is sent as an empty string.
                    val param = RequestRecordErrLogModel(
                        CommonLibConfig.groupVersion.value ?: "",
                        device.name,
                        softVersion,
                        device.mac,
                        ntc1.toString(),
                        if (ntc1 in 1..59) "0" else "1",
                        ntc2.toString(),
                        if (ntc2 in 1..59) "0" else "1",
                        device.osProductId,
                        device.serialNumber,
                        commonEventDisposeUtils.commonUserInterface?.userid
                    )
                    recordErrLogUseCase(RecordErrLogUseCase.Params(param))
                    // The flag is set only after the upload call returns and is not reached if
                    // that call throws.
                    RecordErrLogUseCase.setErrLogFlag(1)
                }
            }

            // A failed read sends no log and reports nothing to the screen.
            override fun onReadFailure(exception: BleException?) {}
        })
    }

    /**
     * Drops the commands still queued for the device, then runs block.
     */
    fun clearOrderFuncUtils(device: Device, block: () -> Unit) {
        // With no common device found nothing is cleared, but block still runs right away on the
        // caller's thread.
        devicesRepository.getCommonDevice(device)?.clearOrderFuncUtils()
        block()
    }

    fun firebaseLog(functionName: String, temperature: String, motor: Int, light: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // functionName is the event name; motor is widened to Long for the analytics parameter
            // builder.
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
            // The temperature notifications stop in the same coroutine, after the battery stop; a
            // device of none of the three series skips this step.
            when {
                device.isUFO1Series() -> ufoRepository.stopPtcTemperatureNotify(device)
                device.isUFO2Series() -> ufo2Repository.stopPtcTemperatureNotify(device)
                device.isUFO3Series() -> ufo3Repository.stopPtcTemperatureNotify(device)
            }
        }
        // Unregisters at once, without waiting for the stops launched above.
        devicesMonitorUseCase.unregisterMonitor()
    }

    companion object {
        /**
         * First byte of the LED command, the light the levels are for.
         */
        private const val LED_1: Byte = 0x01
    }
}
