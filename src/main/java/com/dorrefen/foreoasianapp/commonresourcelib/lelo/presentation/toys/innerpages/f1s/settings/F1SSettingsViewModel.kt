/*
 * Drives a settings screen for an F1S device. Once setConnectedDevice stores the device, a
 * connection monitor starts and data loads in a chain: slots and patterns first, then the cap
 * sensor, then depth notifications, with each step launched only after the previous one succeeds.
 * Slot patterns and per-slot intensities are edited in memory. The motor runs through online mode
 * using the selected slot's two patterns and the current intensity, and it is restarted on every
 * intensity change while running. Saving writes the cap sensor setting and then every slot's
 * offline mode, and every slot lookup uses selectedMode - 1.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.bluetooth.f1s.Slot
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device.GetDepthNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device.StopDepthNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.GetCapSensorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.GetSlotsAndPatternsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.SaveOfflineModeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.SetCapSensorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.StartOnlineModeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.StopOnlineModeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class F1SSettingsViewModel @Inject constructor(
    private val monitorDeviceUseCase: MonitorDeviceUseCase,
    private val getDepthNotificationsUseCase: GetDepthNotificationsUseCase,
    private val stopDepthNotificationsUseCase: StopDepthNotificationsUseCase,
    private val getSlotsAndPatternsUseCase: GetSlotsAndPatternsUseCase,
    private val getCapSensorUseCase: GetCapSensorUseCase,
    private val setCapSensorUseCase: SetCapSensorUseCase,
    private val saveOfflineModeUseCase: SaveOfflineModeUseCase,
    private val startOnlineModeUseCase: StartOnlineModeUseCase,
    private val stopOnlineModeUseCase: StopOnlineModeUseCase,
) : ViewModel() {

    companion object {
        /**
         * Intensity bounds: increaseMotorIntensity stops at 8, and decreaseMotorIntensity stops at
         * the literal 1.
         */
        const val MOTOR_MAX = 8
        const val MOTOR_MIN = 1
        /**
         * Serves as the starting slot number, the starting intensity of every slot, and the value
         * getMotorPattern returns before any slots load.
         */
        const val DEFAULT_MODE_SELECTED = 1
    }

    /**
     * Stays null until the cap sensor is read or set. setIsSwitchOn uses the null to tell a first
     * value from a change, and saveOfflineMode skips the cap sensor write while it is null.
     */
    private var isSwitchOn: Boolean? = null
    /**
     * A 1-based slot number, so slot lists are indexed with selectedMode - 1.
     */
    private var selectedMode = DEFAULT_MODE_SELECTED
    var motorMode = MutableLiveData<Int>().apply { value = DEFAULT_MODE_SELECTED }
    val state: MutableLiveData<F1SSettingsViewState> = MutableLiveData(F1SSettingsViewState(device = null, slots = null))
    /**
     * startMotor sets this true and stopMotor sets it false, and turnOnOffDevice and the intensity
     * methods branch on it.
     */
    private var isDeviceWorking = false
    val motorStateEvent = MyMutableLiveData(false)
    val connectionStateEvent = MyMutableLiveData(LeloConnectionViewState(scanState = ScanState.NotScanning, connectionState = ConnectionState.DeviceReady))
    val errorMessageEvent = MySingleLiveEvent<String>()
    val dataSavedMessageEvent = MySingleLiveEvent<Boolean>()
    var getDeviceDataCount = 0
    /**
     * Pattern edits and later switch changes set this. Nothing in this class clears it.
     */
    private var isSettingChanged = false
    val depth = MutableLiveData<Int>()
    val capSensor = MutableLiveData<Boolean>()
    var isBackButtonClicked = false

    /**
     * Stored intensity for slots 1 to 4. setSelectedMode copies one into motorMode, and
     * setModeIntensity writes motorMode back into it.
     */
    private var firstSlotMode = DEFAULT_MODE_SELECTED
    private var secondSlotMode = DEFAULT_MODE_SELECTED
    private var thirdSlotMode = DEFAULT_MODE_SELECTED
    private var fourthSlotMode = DEFAULT_MODE_SELECTED

    /**
     * The device must be in state first, because the monitor and the data load read it from there
     * and return silently without it.
     */
    fun setConnectedDevice(connectedDevice: Device){
        state.mutate{ copy(device = connectedDevice)}
        registerDeviceMonitor()
        getDeviceData()
    }

    private fun registerDeviceMonitor(){
        viewModelScope.launch {
            val device = state.value?.device ?: return@launch
            val params = MonitorDeviceUseCase.Params(
                device = device,
                connectionStateBlock = { connectionStateEvent.mutatePost{ copy(connectionState = it)} }
            )
            monitorDeviceUseCase.invoke(params)
        }
    }

    fun getDeviceData() = viewModelScope.launch {
        // Slots already loaded: only the cap sensor read is started
        if (state.value?.slots != null && loadCapSensor() != null) return@launch
        val device = state.value?.device ?: return@launch
        val params = GetSlotsAndPatternsUseCase.Params(
            device = device
        )
        when (val result = getSlotsAndPatternsUseCase.invoke(params)) {
            is Result.Success -> {
                // Only a successful read resets this counter.
                getDeviceDataCount = 0
                state.mutatePost{ copy(slots = result.data.slots)}
                loadCapSensor()
            }
            is Result.Failure -> {
                // On failure this waits 500 ms, then posts the error. Nothing here retries.
                delay(500)
                errorMessageEvent.postValue("Cannot read data from the device.")
            }
        }
    }

    /**
     * Only F1SException failures post an error. Other failures are silent, which leaves isSwitchOn
     * null and skips depth notifications.
     */
    private fun loadCapSensor() = viewModelScope.launch {
        val device = state.value?.device ?: return@launch
        val params = GetCapSensorUseCase.Params(device)
        when (val result = getCapSensorUseCase.invoke(params)) {
            is Result.Success -> {
                // Assigned directly rather than through setIsSwitchOn, so reading the device
                // neither marks a change nor writes the value back.
                isSwitchOn = result.data
                capSensor.value = result.data
                startDepthNotifications()
            }
            is Result.Failure -> when (result.error) {
                is com.dorrefen.common.Error.F1SException -> {
                    errorMessageEvent.postValue("Cannot read data from the device.")
                }
                else -> {}
            }
        }
    }

    private fun startDepthNotifications() {
        viewModelScope.launch {
            val device = state.value?.device ?: return@launch
            val params = GetDepthNotificationsUseCase.Params(
                device = device,
                notifyCallback = DepthNotifyCallback(viewModel = this@F1SSettingsViewModel)
            )
            getDepthNotificationsUseCase(params)
        }
    }

    private fun stopDepthNotifications() {
        viewModelScope.launch {
            val device = state.value?.device ?: return@launch
            val params = StopDepthNotificationsUseCase.Params(device = device)
            stopDepthNotificationsUseCase(params)
        }
    }

    /**
     * Takes the intensity from motorMode and both patterns from the slot at selectedMode - 1. The
     * elvis operator only guards a null element, so an index outside the list throws.
     */
    private fun startMotor() {
        viewModelScope.launch {
            val device = state.value?.device ?: return@launch
            val selectedModeForMotor = motorMode.value ?: return@launch
            val slotsList = state.value?.slots ?: return@launch
            val slot = slotsList[selectedMode - 1] ?: return@launch
            // The running flag and event are set before the start request, whatever its outcome.
            isDeviceWorking = true
            motorStateEvent.postValue(isDeviceWorking)
            val params = StartOnlineModeUseCase.Params(
                device = device,
                mode1 = slot.motorMode1,
                mode2 = slot.motorMode2,
                intensity = selectedModeForMotor,
            )
            startOnlineModeUseCase(params)
        }
    }

    /**
     * Launched in GlobalScope on Dispatchers.Main.immediate, so viewModelScope cancellation does
     * not cancel it, and it starts at once when called on the main thread.
     */
    fun stopMotor() = GlobalScope.launch(Dispatchers.Main.immediate) {
        val device = state.value?.device ?: return@launch
        isDeviceWorking = false
        motorStateEvent.postValue(isDeviceWorking)
        val params = StopOnlineModeUseCase.Params(
            device = device
        )
        stopOnlineModeUseCase(params)
    }

    /**
     * Changes the slot object in place and then copies the same list into state so observers are
     * notified. Any motorNumber other than 1 sets motorMode2. For example, with selectedMode 2,
     * motorNumber 1 and pattern 3, slots[1].motorMode1 becomes 3.
     */
    fun setModeMotor(motorNumber: Int, pattern: Int) {
        val slotsList = state.value?.slots ?: return
        if (motorNumber == 1) {
            slotsList[selectedMode - 1].motorMode1 = pattern
            state.mutate{ copy(slots = slotsList)}
        } else {
            slotsList[selectedMode - 1].motorMode2 = pattern
            state.mutate{ copy(slots = slotsList)}
        }
        isSettingChanged = true
    }

    /**
     * The cap sensor write runs in its own coroutine and is not awaited before the slot writes
     * begin.
     */
    fun saveOfflineMode() = viewModelScope.launch {
        val isSwitchOnValue = isSwitchOn
        if (isSwitchOnValue != null) setCapSensor(isSwitchOnValue)
        val device = state.value?.device ?: return@launch
        saveAllSlotsOfflineMode(device)
    }

    private suspend fun saveAllSlotsOfflineMode(device: Device) {
        state.value?.slots?.indices?.forEach{ index ->
            val slot = state.value?.slots?.get(index) ?: return@forEach
            val slots = state.value?.slots
            // Only the write of the last slot gets a completion callback
            val isLastSlot = slots != null && index + 1 == slots.size
            val callback = if (!isLastSlot) null else {
                Log.i("AAA", "")
                SaveAllSlotsWriteCallback(viewModel = this)
            }
            val params = SaveOfflineModeUseCase.Params(device = device, slot = slot, callback = callback)
            saveOfflineModeUseCase.invoke(params)
        }
        state.value?.slots?.get(selectedMode - 1)
    }

    private fun setCapSensor(capSensorOn: Boolean) = viewModelScope.launch {
        val device = state.value?.device ?: return@launch
        val params = SetCapSensorUseCase.Params(device = device, capSensor = capSensorOn)
        setCapSensorUseCase.invoke(params)
    }

    /**
     * Returns 1 before slots load. Any motorNumber other than 1 reads motorMode2.
     */
    fun getMotorPattern(motorNumber: Int): Int {
        val slot = state.value?.slots ?: return DEFAULT_MODE_SELECTED
        return if (motorNumber == 1) slot[selectedMode - 1].motorMode1 else slot[selectedMode - 1].motorMode2
    }

    fun unregisterMonitor(){
        monitorDeviceUseCase.unregisterMonitor()
    }

    fun stopAllNotifications() {
        stopDepthNotifications()
    }

    fun getIsSwitchOn(): Boolean? = isSwitchOn

    fun setIsSwitchOn(checked: Boolean) {
        // When the value is null, the first call only records it. A later change, such as true to
        // false, marks the settings changed, and every call also writes the value to the device.
        if (isSwitchOn != null && isSwitchOn != checked) isSettingChanged = true
        isSwitchOn = checked
        capSensor.value = checked
        setCapSensor(checked)
    }

    fun getIsDeviceWorking(): Boolean = isDeviceWorking

    fun getIsSettingChanged(): Boolean = isSettingChanged

    fun getSelectedMode(): Int = selectedMode

    /**
     * Values outside 1 to 4 still become selectedMode but leave motorMode unchanged.
     */
    fun setSelectedMode(value: Int) {
        selectedMode = value
        when (selectedMode) {
            1 -> motorMode.value = firstSlotMode
            2 -> motorMode.value = secondSlotMode
            3 -> motorMode.value = thirdSlotMode
            4 -> motorMode.value = fourthSlotMode
        }
    }

    private fun setModeIntensity() {
        val intensity = motorMode.value ?: return
        when (selectedMode) {
            1 -> firstSlotMode = intensity
            2 -> secondSlotMode = intensity
            3 -> thirdSlotMode = intensity
            4 -> fourthSlotMode = intensity
        }
    }

    /**
     * At 8 the intensity stays 8, but it is still stored, and a running motor is sent the start
     * request again. Going from 3 to 4 on slot 2 stores 4 in secondSlotMode.
     */
    fun increaseMotorIntensity() {
        val mode = motorMode.value ?: return
        if (mode < MOTOR_MAX) motorMode.value = (mode + 1)
        setModeIntensity()
        if (isDeviceWorking) startMotor()
    }

    /**
     * Mirrors increaseMotorIntensity, with a floor of 1.
     */
    fun decreaseMotorIntensity() {
        val mode = motorMode.value ?: return
        if (mode > 1) motorMode.value = (mode - 1)
        setModeIntensity()
        if (isDeviceWorking) startMotor()
    }

    /**
     * Toggles between startMotor and stopMotor based on the running flag.
     */
    fun turnOnOffDevice() {
        if (!isDeviceWorking) startMotor() else stopMotor()
    }

    /**
     * Replaces the slots with four fixed Slot objects and sets the switch off without marking a
     * change. saveOfflineMode then writes the cap sensor as false and saves all four slots.
     */
    fun resetSettings() {
        val slots = arrayListOf(Slot(1, 1, 1), Slot(2, 2, 2), Slot(3, 2, 3), Slot(4, 4, 5))
        state.value?.slots = slots
        state.mutatePost{ copy(slots = slots)}
        isSwitchOn = false
        capSensor.value = false
        saveOfflineMode()
    }
}
