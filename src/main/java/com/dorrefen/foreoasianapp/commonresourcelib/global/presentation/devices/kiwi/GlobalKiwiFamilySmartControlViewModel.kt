/*
 * Runs a smart-control screen for one connected device. It parses the JSON action data, starts
 * connection monitoring, and exposes LiveData for connection, battery and permission results.
 * Starting sends the pump command, and the pump's completion callback then starts the
 * motor-or-blue output. Stopping sends the pump stop, waits 50 ms, then stops the other output.
 * initDevice must run before any method that reads device, and the helper functions turn
 * actionData lists into fixed three-item option lists with defaults.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.BlueLight
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.KiwiSmartControlActionData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.KiwiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalKiwiFamilySmartControlViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    private val kiwiRepository: KiwiRepository,
    private val devicesRepository: DevicesRepository,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
) : ViewModel() {

    /**
     * Set only by initDevice; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    /**
     * Stays null until initDevice parses it. While it is null, startPump sends nothing and the
     * option helpers return their defaults.
     */
    var actionData: KiwiSmartControlActionData? = null
    /**
     * Shared settings read when each start command is sent, so changing its fields affects the
     * next startPump or startMotorOrBlue call.
     */
    val bean = KiwiSmartControlStatusBean(85, 50, 0)
    val checkPermissionsEvent = SingleLiveEvent<Boolean>()
    val isStartMotor = MutableLiveData<Boolean>()
    val batteryViewState = MutableLiveData(BatteryViewState(BatteryLevel.Unknown))
    /**
     * Starts as DeviceReady, so isReadyOrGettingReady is true until the monitor posts another
     * state.
     */
    val connectionViewState =
        MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    val errorMessageEvent = SingleLiveEvent<String>()

    fun initDevice(device: Device, actionData: String) {
        this.device = device
        // Monitoring is launched before actionData is parsed, so connection updates can arrive
        // while actionData is still null.
        connectDevice(device)
        this.actionData =
            GsonUtil.jsonToBean(actionData, KiwiSmartControlActionData::class.java)
    }

    fun checkPermissions(neededPermissions: List<String>) {
        viewModelScope.launch {
            checkPermissionsEvent.postValue(
                checkPermissionsGrantedUseCase(
                    CheckPermissionsGrantedUseCase.Params(neededPermissions)
                )
            )
        }
    }

    /**
     * A missing value or a missing state counts as not ready.
     */
    fun isReadyOrGettingReady() =
        connectionViewState.value?.connectionState?.isReadyOrGettingReady() == true

    private fun connectDevice(device: Device) = viewModelScope.launch {
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(
                device = device,
                onConnectionStateChange = { connectionState ->
                    connectionViewState.mutatePost {
                        // Copies the current state, replacing only connectionState and keeping the
                        // other field.
                        copy(connectionState = connectionState)
                    }
                }
            )
        )
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    fun startPUMPAndBlueOrMotor() {
        // Returns silently when the device is neither ready nor getting ready, so nothing is sent.
        if (!isReadyOrGettingReady()) return
        viewModelScope.launch {
            // The Boolean passed to the callback is not checked, so the motor or blue output
            // starts whenever the pump callback fires.
            startPump {
                startMotorOrBlue()
            }
        }
    }

    fun stopPUMPAndBlueOrMotor() {
        viewModelScope.launch(Dispatchers.IO) {
            kiwiRepository.stopPUMP(device)
            // Puts a 50 ms gap between the two stop writes instead of sending them back to back.
            delay(50)
            kiwiRepository.stopBlueOrMotor(device)
        }
    }

    fun startPump(callback: (Boolean) -> Unit) = viewModelScope.launch {
        // If actionData or its pump is null, no command is sent and the callback never runs, so
        // the second output is not started either.
        actionData?.pump?.apply {
            // Uses the literal "01" when the pump uuid or its start value is missing.
            kiwiRepository.startPUMP(device, uuid?.start ?: "01", bean.pumpLevel) {
                callback.invoke(it)
            }
        }
    }

    fun startMotorOrBlue() = viewModelScope.launch {
        kiwiRepository.startBlueOrMotor(device, bean.motorOrBlueLevel, bean.motorOrBluePulse)
    }

    fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        getBatteryLevelUseCase(
            GetBatteryLevelUseCase.Params(
                device,
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                    }

                    override fun onNotifyFailure(exception: BleException?) {
                    }

                    override fun onCharacteristicChanged(data: ByteArray?) {
                        refreshBatteryLevel(data)
                    }
                }
            )
        )
    }

    /**
     * Only the first known level is posted, and it also stops notifications. Later known readings
     * are ignored while the shown level is known. An unknown reading resets the state, so the next
     * known reading is posted and stops notifications again.
     */
    fun refreshBatteryLevel(data: ByteArray?) {
        val batteryLevel = BatteryLevel.from(data)
        if (batteryLevel != BatteryLevel.Unknown) {
            if (batteryViewState.value?.batteryLevel == BatteryLevel.Unknown) {
                batteryViewState.mutatePost { copy(batteryLevel = batteryLevel) }
                stopBatteryLevelNotifications()
            }
        } else {
            batteryViewState.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
        }
    }

    fun stopBatteryLevelNotifications() = viewModelScope.launch(Dispatchers.IO) {
        stopBatteryLevelNotificationsUseCase(
            StopBatteryLevelNotificationsUseCase.Params(device)
        )
    }

    fun firebaseLog(
        functionName: String,
        action: String,
        motor: Int,
        ems: Int,
        mirror: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            logFirebaseEvent(
                functionName = functionName,
                viewModel = this@GlobalKiwiFamilySmartControlViewModel,
                presetNo = action,
                brightness = motor,
                intensity = ems,
                isMirror = mirror
            )
        }
    }

    /**
     * Runs in GlobalScope, so it is not cancelled when the ViewModel is cleared.
     */
    fun setRemoteControl(isOpen: Boolean) = GlobalScope.launch(Dispatchers.IO) {
        devicesRepository.openOrCloseRemoteControl(device, isOpen)
    }

    fun allFunctionsOff() {
        viewModelScope.launch(Dispatchers.IO) {
            kiwiRepository.allFunctionsOff(device)
        }
    }

    fun getIntensityValueList(minValue: Int, maxValue: Int): List<Int> {
        val arr = ArrayList<Int>()
        // Returns an empty list when minValue is greater than or equal to maxValue. For min 1 and
        // max 3, the loop adds 3, 2, 1, and reversing gives [1, 2, 3].
        if (minValue < maxValue && minValue <= maxValue) {
            for (value in maxValue downTo minValue) {
                arr.add(value)
            }
        }
        return arr.reversed()
    }

    /**
     * Pads the configured levels to three entries. For example, [40] becomes [40, 75, 100], and
     * [40, 60] becomes [40, 60, 100]. Lists of three or more are returned unchanged, and a null
     * chain gives [50, 75, 100].
     */
    fun getFixedBlueLevel(): List<Int> {
        return actionData?.blueLight?.level?.run {
            when (size) {
                0 -> {
                    listOf(50, 75, 100)
                }

                1 -> {
                    listOf(first(), 75, 100)
                }

                2 -> {
                    listOf(first(), last(), 100)
                }

                else -> {
                    this
                }
            }
        } ?: listOf(50, 75, 100)
    }

    fun getFixedPulse(): List<Int> {
        // KIWI devices read their pulse options from blueLight, and other devices read them from
        // motor.
        var pulse = if (device.isKIWI()) {
            actionData?.blueLight?.pulse
        } else {
            actionData?.motor?.pulse
        }
        // Pads the list like getFixedBlueLevel. For example, [3] becomes [3, 2, 1], and null or
        // empty gives [0, 2, 1].
        pulse = when (pulse) {
            null -> {
                listOf(0, 2, 1)
            }

            else -> {
                when (pulse.size) {
                    0 -> {
                        listOf(0, 2, 1)
                    }

                    1 -> {
                        listOf(pulse.first(), 2, 1)
                    }

                    2 -> {
                        listOf(pulse.first(), pulse.last(), 1)
                    }

                    else -> {
                        pulse
                    }
                }
            }
        }
        return pulse
    }

    /**
     * Maps an intensity step to a level value, with 85 as the fallback. With levels min 1 and max
     * 3, remainderValue is 3. If level has three entries, intensity 2 gives index 1. If level has
     * two entries, intensity 0 gives 0, intensity 2 gives level[1], and intensity 3 gives 85. A
     * null item or a longer level list also gives 85.
     */
    fun getLevel(actionDataItem: BlueLight?, intensity: Int): Int {
        actionDataItem?.run {
            // 最大值-最小值+1 = actionDataItem.level.size
            val remainderValue = (levels?.max ?: 0) - (levels?.min ?: 0) + 1
            return if (remainderValue == level?.size) {
                val index = intensity - (levels?.min ?: 0)
                // An index that is negative or past the end returns 85 through getOrNull.
                level?.getOrNull(index) ?: 85
            } else if (remainderValue > level?.size ?: 0) {
                when (intensity) {
                    0 -> {
                        0
                    }

                    else -> {
                        level?.run {
                            val levelIndex = intensity - 1
                            if (size > levelIndex) {
                                this[levelIndex]
                            } else {
                                null
                            }
                        } ?: 85
                    }
                }
            } else {
                85
            }
        }
        return 85
    }
}
