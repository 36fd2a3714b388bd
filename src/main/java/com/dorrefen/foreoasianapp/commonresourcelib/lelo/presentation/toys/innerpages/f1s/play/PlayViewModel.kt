/*
 * Drives a connected toy's two motors from the play screen and turns its sensor notifications into
 * screen data. Device, motor speeds and modes live in the PlayViewState inside state. Each command
 * coroutine reads that state when it runs and does nothing while no device is set, so setDevice
 * must come first. setDevice starts the device monitor and the button, hall, accelerometer,
 * temperature/pressure and depth subscriptions through use cases, handing this view model to
 * callback factories. Depth readings feed calculateStrokeNumber, which times two strokes with a
 * CountDownTimer; getLiveDataValues turns that into strokes per minute.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.bluetooth.f1s.ButtonPress
import com.dorrefen.bluetooth.f1s.Motor
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device.GetDepthNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device.StopDepthNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.GetAccelerometerNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.GetDeviceButtonPressNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.GetHallNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.GetTempAndPressureUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.SetMotorSpeedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StartOnlineMotorModeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StopAccelerometerNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StopDeviceButtonPressNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StopHallNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StopTempAndPressureUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.StopOnlineModeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.StopTurnoffMainMotorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.StopTurnoffSmallMotorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata.LiveDataValues
import com.renbetra.newsapp.presentation.utils.isF1Sv2
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Motor commands come in two styles chosen by isF1sV2. One style sends both speeds together
 * through setMotorSpeedUseCase. The other sends mode and speed per motor, or a stop command for a
 * motor whose speed is 0.
 */
class PlayViewModel @Inject constructor(
    private val monitorDeviceUseCase: MonitorDeviceUseCase,
    private val setMotorSpeedUseCase: SetMotorSpeedUseCase,
    private val getHallNotificationsUseCase: GetHallNotificationsUseCase,
    private val stopHallNotificationsUseCase: StopHallNotificationsUseCase,
    private val getTempAndPressureUseCase: GetTempAndPressureUseCase,
    private val stopTempAndPressureUseCase: StopTempAndPressureUseCase,
    private val getDepthNotificationsUseCase: GetDepthNotificationsUseCase,
    private val stopDepthNotificationsUseCase: StopDepthNotificationsUseCase,
    private val getAccelerometerNotificationsUseCase: GetAccelerometerNotificationsUseCase,
    private val stopAccelerometerNotificationsUseCase: StopAccelerometerNotificationsUseCase,
    private val getDeviceButtonPressNotificationsUseCase: GetDeviceButtonPressNotificationsUseCase,
    private val stopDeviceButtonPressNotificationsUseCase: StopDeviceButtonPressNotificationsUseCase,
    private val startOnlineMotorModeUseCase: StartOnlineMotorModeUseCase,
    private val stopOnlineModeUseCase: StopOnlineModeUseCase,
    private val stopTurnoffMainMotorUseCase: StopTurnoffMainMotorUseCase,
    private val stopTurnoffSmallMotorUseCase: StopTurnoffSmallMotorUseCase
) : ViewModel() {

    /**
     * Single holder of device, speeds and modes; commands read it at run time, so they send the
     * latest values.
     */
    val state: MutableLiveData<PlayViewState> = MutableLiveData(createInitialViewState())
    /**
     * Starts as not scanning and DeviceReady; in this class nothing changes it after that.
     */
    val connectionState = MyMutableLiveData<LeloConnectionViewState>(
        LeloConnectionViewState(
            ScanState.NotScanning,
            ConnectionState.DeviceReady
        )
    )
    /**
     * None of these readings is written inside this class; they stay unset until code outside it
     * posts values.
     */
    val temperature: MutableLiveData<Float> = MutableLiveData()
    val pressure: MutableLiveData<Float> = MutableLiveData()
    val depth: MutableLiveData<Int> = MutableLiveData()
    val accelerometerState: MutableLiveData<AccelerometerState> = MutableLiveData()
    val errorMessageEvent: MySingleLiveEvent<String> = MySingleLiveEvent()
    val hall: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts false and is only changed with postValue, so a read right after a change still sees
     * the old value until the main thread handles the post. Button handling, turnOnDevice and
     * getLiveDataValues all check it.
     */
    val isDeviceTurnedOn: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts false only when Locale.toString() is exactly "en_US"; changeTemperatureUnit flips it
     * afterwards.
     */
    var isTempInCelsius =
        Locale.getDefault().toString() != EN_US //check if the default country is US and if it is change temp to F
        private set

    /**
     * The highest and lowest depth sensor index in the current run; when they are equal, the next
     * drop is not counted as a stroke.
     */
    private var lastTouchedMaxSensor: Int = 0
    private var lastTouchedMinSensor: Int = 0
    /**
     * Counts downward turns within one timing cycle; only 0 and 1 are kept, because a second turn
     * ends the cycle.
     */
    private var strokeCounter = 0

    private var strokeCountDownTimer: CountDownTimer? = null
    /**
     * Filled by the timer ticks, and read as the length of one stroke cycle.
     */
    private var currentStrokeTimeInterval = 0L // The value is in mls

    /**
     * Set on press and consumed on release, so a speed step happens once per press-and-release.
     */
    private var isPlusButtonPressed = false
    private var isMinusButtonPressed = false

    private var isDepthSensorEnabled = true

    /**
     * False until setDevice gets a named device; picks the speed ceiling (15 or 8) and the command
     * style.
     */
    private var isF1sV2 = false

    /**
     * The device goes into state before the monitor and listeners start, since each reads it from
     * there. isF1sV2 is assigned before turnOffDevice, whose command choice depends on it. A new
     * view model has isDeviceTurnedOn false, so the first setDevice sends a stop to the toy.
     */
    fun setDevice(device: Device) {
        state.mutate {
            copy(device = device)
        }
        registerDeviceMonitor()
        listenForNotifications()
        if (device.name != null) {
            isF1sV2 = device.name!!.isF1Sv2()
        }

        if (isDeviceTurnedOn.value == false) {
            turnOffDevice()
        }
    }

    fun isDeviceF1sV2() = isF1sV2

    /**
     * Enabling subscribes again and resets the stroke tracking; disabling only unsubscribes and
     * leaves the last stroke values in place.
     */
    fun enableDepthSensor(enable: Boolean) {
        isDepthSensorEnabled = enable
        if (isDepthSensorEnabled) {
            getDepthNotifications()
        } else {
            stopDepthNotifications()
        }

    }

    private fun registerDeviceMonitor() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        monitorDeviceUseCase(
            MonitorDeviceUseCase.Params(
                device,
                registerDeviceMonitorListener(this@PlayViewModel)
            )
        )
    }

    fun unregisterMonitor() {
        monitorDeviceUseCase.unregisterMonitor()
    }

    private fun getButtonPressNotifications() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        getDeviceButtonPressNotificationsUseCase(
            GetDeviceButtonPressNotificationsUseCase.Params(
                device,
                buttonPressCallback(this@PlayViewModel)
            )
        )
    }

    /**
     * Presses are ignored while the device is off, and the speed changes only on release. If plus
     * and minus were both pressed, a release applies the plus step and leaves the minus flag set.
     * The next release then steps down. Only the first motor is affected.
     */
    internal fun handleDeviceButtonPress(pressedButton: ButtonPress) {
        if (isDeviceTurnedOn.value == true) {
            if (pressedButton == ButtonPress.PlusButtonPressed) {
                isPlusButtonPressed = true
            } else if (pressedButton == ButtonPress.MinusButtonPressed) {
                isMinusButtonPressed = true
            } else if (pressedButton == ButtonPress.ButtonReleased || pressedButton == ButtonPress.ButtonReleasedV2) {
                if (isPlusButtonPressed) {
                    isPlusButtonPressed = false
                    increaseFirstMotorSpeed()
                } else if (isMinusButtonPressed) {
                    isMinusButtonPressed = false
                    decreaseFirstMotorSpeed()
                }
            }
        }
    }

    private fun stopButtonPressNotifications() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        stopDeviceButtonPressNotificationsUseCase(
            StopDeviceButtonPressNotificationsUseCase.Params(
                device
            )
        )
    }

    private fun getHallNotifications() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        getHallNotificationsUseCase(
            GetHallNotificationsUseCase.Params(
                device,
                hallCallback(this@PlayViewModel)
            )
        )
    }

    private fun stopHallNotifications() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        stopHallNotificationsUseCase(
            StopHallNotificationsUseCase.Params(
                device
            )
        )
    }

    private fun getAccelerometerNotifications() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        getAccelerometerNotificationsUseCase(
            GetAccelerometerNotificationsUseCase.Params(
                device,
                accelerometerCallback(this@PlayViewModel)
            )
        )
    }

    private fun stopAccelerometerNotifications() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        stopAccelerometerNotificationsUseCase(
            StopAccelerometerNotificationsUseCase.Params(
                device
            )
        )
    }

    private fun getTemperatureAndPressure() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        getTempAndPressureUseCase(
            GetTempAndPressureUseCase.Params(
                device,
                temperatureAndPressureCallback(this@PlayViewModel)
            )
        )
    }

    private fun stopTemperatureAndPressure() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        stopTempAndPressureUseCase(
            StopTempAndPressureUseCase.Params(
                device
            )
        )
    }

    /**
     * Stroke state is reset even when the sensor is disabled, so a re-subscribe never counts
     * strokes across the gap.
     */
    private fun getDepthNotifications() {
        setStrokeDefaultValues()
        if (isDepthSensorEnabled) {
            viewModelScope.launch {
                val device =
                    state.value?.device ?: return@launch //todo handle the result properly
                getDepthNotificationsUseCase(
                    GetDepthNotificationsUseCase.Params(
                        device,
                        depthCallback(this@PlayViewModel)
                    )
                )
            }
        }
    }

    /**
     * Counts a stroke each time the sensor index falls after having risen. Example from 0/0:
     * readings 1 and 3 raise max to 3. Reading 2 falls with min 0 ≠ max 3, so counter=1 and the
     * timer starts; min and max become 2. Reading 1 falls with min = max, so it is ignored and
     * both become 1. Readings 2, 3 and 4 raise max to 4. Reading 3 falls, so counter=2: the timer
     * is cancelled and calculateStrokeResult resets the counter. currentStrokeTimeInterval then
     * holds the time between the two counted drops.
     */
    internal fun calculateStrokeNumber(touchedSensor: Int) {
        if (touchedSensor < lastTouchedMaxSensor) {
            if (lastTouchedMinSensor == lastTouchedMaxSensor) {
                // Ignore because we just started or touching in 1 sensor
            } else {
                strokeCounter++

                if (strokeCounter == 1) {
                    // A new cycle starts from zero so the earlier interval isn't mixed in.
                    currentStrokeTimeInterval = 0L
                    startTimer()
                } else {
                    strokeCountDownTimer?.cancel()
                    // Its return value isn't used here; the call resets strokeCounter and leaves
                    // the measured interval for getLiveDataValues.
                    calculateStrokeResult()
                }
            }
        }

        // A rise only moves max. A fall collapses min and max to the new reading, so another rise
        // is needed before the next stroke can count.
        if (touchedSensor >= lastTouchedMaxSensor) {
            lastTouchedMaxSensor = touchedSensor
        } else {
            lastTouchedMinSensor = touchedSensor
            lastTouchedMaxSensor = touchedSensor
        }
    }

    /**
     * A running timer is cancelled first, so only one timer ever writes the interval.
     */
    private fun startTimer() {
        strokeCountDownTimer?.cancel()
        val startTime = SystemClock.elapsedRealtime()
        strokeCountDownTimer = object : CountDownTimer(COUNTDOWN_TIME, INTERVAL_COUNT) {
            // Stores the milliseconds elapsed since the timer was started, read from the clock on
            // each tick rather than counted from the ticks themselves.
            override fun onTick(millisUntilFinished: Long) {
                currentStrokeTimeInterval = SystemClock.elapsedRealtime() - startTime
            }

            // Restarting on finish keeps timing past 60 s. currentStrokeTimeInterval is not reset
            // here, so it keeps growing until the timer is cancelled, the next first stroke or
            // setStrokeDefaultValues. Only the cancel calls stop it.
            override fun onFinish() {
                start()
            }
        }
        strokeCountDownTimer!!.start()
    }

    /**
     * Converts the interval to strokes per minute with integer division. Example: 1500 ms gives
     * 60000/1500 = 40, and any interval over 60000 ms gives 0. A zero interval returns 0 and
     * avoids dividing by zero. It also resets strokeCounter, so calling it mid-cycle makes the
     * next drop start a new timing cycle.
     */
    private fun calculateStrokeResult(): Int {
        strokeCounter = 0
        return if (currentStrokeTimeInterval != 0L) {
            (COUNTDOWN_TIME / currentStrokeTimeInterval).toInt()
        } else {
            0
        }
    }

    /**
     * Does not cancel the timer; a timer already running keeps writing currentStrokeTimeInterval.
     */
    private fun setStrokeDefaultValues() {
        lastTouchedMaxSensor = 0
        lastTouchedMinSensor = 0
        strokeCounter = 0
        currentStrokeTimeInterval = 0L
    }

    private fun stopDepthNotifications() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        stopDepthNotificationsUseCase(
            StopDepthNotificationsUseCase.Params(
                device
            )
        )
    }

    /**
     * Steps the first motor up to 15 on the older model and up to 8 on F1S v2. At the ceiling
     * nothing changes and no command is sent. isDeviceTurnedOn is not checked here.
     */
    fun increaseFirstMotorSpeed() {
        state.value?.let {
            val motorSpeed = it.firstMotorSpeed
            if (!isF1sV2) {
                if (motorSpeed < 15) {
                    state.mutate {
                        copy(firstMotorSpeed = motorSpeed + 1)
                    }
                    updateMotorSpeed()
                }
            } else if (isF1sV2) {
                if (motorSpeed < 8) {
                    state.mutate {
                        copy(firstMotorSpeed = motorSpeed + 1)
                    }
                    updateFirstMotorSpeedAndMode()
                }
            }
        }
    }

    /**
     * Floor is 0 for both models. On v2, reaching 0 makes updateFirstMotorSpeedAndMode send a stop
     * instead of a mode command.
     */
    fun decreaseFirstMotorSpeed() {
        state.value?.let {
            val firstMotorSpeed = it.firstMotorSpeed
            if (!isF1sV2) {
                if (firstMotorSpeed > 0) {
                    state.mutate {
                        copy(firstMotorSpeed = firstMotorSpeed - 1)
                    }
                    updateMotorSpeed()
                }
            } else if (isF1sV2) {
                if (firstMotorSpeed > 0) {
                    state.mutate {
                        copy(firstMotorSpeed = firstMotorSpeed - 1)
                    }
                    updateFirstMotorSpeedAndMode()
                }
            }
        }
    }

    /**
     * Same ceilings as the first motor: 15 on the older model and 8 on v2.
     */
    fun increaseSecondMotorSpeed() {
        state.value?.let {
            val motorSpeed = it.secondMotorSpeed
            if (!isF1sV2) {
                if (motorSpeed < 15) {
                    state.mutate {
                        copy(secondMotorSpeed = motorSpeed + 1)
                    }
                    updateMotorSpeed()
                }
            } else if (isF1sV2) {
                if (motorSpeed < 8) {
                    state.mutate {
                        copy(secondMotorSpeed = motorSpeed + 1)
                    }
                    updateSecondMotorSpeedAndMode()
                }
            }
        }
    }

    /**
     * Floor is 0; on v2, reaching 0 sends the small-motor stop.
     */
    fun decreaseSecondMotorSpeed() {
        state.value?.let {
            val motorSpeed = it.secondMotorSpeed

            if (!isF1sV2) {
                if (motorSpeed > 0) {
                    state.mutate {
                        copy(secondMotorSpeed = motorSpeed - 1)
                    }
                    updateMotorSpeed()
                }
            } else if (isF1sV2) {
                if (motorSpeed > 0) {
                    state.mutate {
                        copy(secondMotorSpeed = motorSpeed - 1)
                    }
                    updateSecondMotorSpeedAndMode()
                }
            }
        }
    }

    /**
     * Sends both speeds in one command, so changing either motor resends the other's current speed
     * too.
     */
    private fun updateMotorSpeed() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        val firstMotorSpeed =
            state.value?.firstMotorSpeed ?: return@launch //todo handle the result properly
        val secondMotorSpeed =
            state.value?.secondMotorSpeed ?: return@launch //todo handle the result properly
        setMotorSpeedUseCase(
            SetMotorSpeedUseCase.Params(device, firstMotorSpeed, secondMotorSpeed)
        )
    }

    /**
     * Motor numbers other than 1 and 2 are ignored. The per-motor command style is used whatever
     * isF1sV2 and isDeviceTurnedOn are.
     */
    fun setMotorMode(motorNumber: Int = 1, mode: Int = 1) {
        when (motorNumber) {
            1 -> {
                state.mutate {
                    copy(firstMotorMode = mode)
                }
                updateFirstMotorSpeedAndMode()
            }

            2 -> {
                state.mutate {
                    copy(secondMotorMode = mode)
                }
                updateSecondMotorSpeedAndMode()
            }
        }
    }

    /**
     * A speed of 0 sends the main-motor stop instead of a mode with speed 0; any other speed goes
     * out together with the stored mode.
     */
    private fun updateFirstMotorSpeedAndMode() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        val motorSpeed =
            state.value?.firstMotorSpeed ?: return@launch //todo handle the result properly
        val motorMode =
            state.value?.firstMotorMode ?: return@launch //todo handle the result properly
        //the first motor here is the big one - main motor

        if (motorSpeed == 0) stopTurnoffMainMotorUseCase(StopTurnoffMainMotorUseCase.Params(device))
        else startOnlineMotorModeUseCase(
            StartOnlineMotorModeUseCase.Params(
                device,
                Motor.MotorMain,
                motorMode,
                motorSpeed
            )
        )
    }

    /**
     * Same rule as updateFirstMotorSpeedAndMode, but for Motor.MotorSmall and its stop use case.
     */
    private fun updateSecondMotorSpeedAndMode() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        val motorSpeed =
            state.value?.secondMotorSpeed ?: return@launch //todo handle the result properly
        val motorMode =
            state.value?.secondMotorMode ?: return@launch //todo handle the result properly
        //the second motor is the small one
        if (motorSpeed == 0) stopTurnoffSmallMotorUseCase(
            StopTurnoffSmallMotorUseCase.Params(
                device
            )
        )
        else startOnlineMotorModeUseCase(
            StartOnlineMotorModeUseCase.Params(
                device,
                Motor.MotorSmall,
                motorMode,
                motorSpeed
            )
        )
    }

    /**
     * The stored speeds are resent only when the device was reported off; they were kept in state
     * while it was off. Because postValue is asynchronous, two quick calls can both see false and
     * send twice.
     */
    fun turnOnDevice() {
        if (isDeviceTurnedOn.value == false) {
            if (!isF1sV2) {
                updateMotorSpeed()
            } else if (isF1sV2) {
                updateFirstMotorSpeedAndMode()
                updateSecondMotorSpeedAndMode()
            }
        }
        isDeviceTurnedOn.postValue(true)
    }

    /**
     * Speeds in state are left unchanged, so turnOnDevice can restore them. With no device set,
     * nothing is sent and isDeviceTurnedOn is not changed.
     */
    fun turnOffDevice() = viewModelScope.launch {
        val device =
            state.value?.device ?: return@launch //todo handle the result properly
        isDeviceTurnedOn.postValue(false)
        if (!isF1sV2) {
            setMotorSpeedUseCase(
                SetMotorSpeedUseCase.Params(
                    device,
                    mainMotorSpeed = 0,
                    smallMotorSpeed = 0
                )
            )
        } else if (isF1sV2) {
            stopOnlineModeUseCase(StopOnlineModeUseCase.Params(device))
        }
    }

    fun getDevice() = state.value?.device

    /**
     * Only flips the flag, which getLiveDataValues reports; no stored reading is converted here.
     */
    fun changeTemperatureUnit() {
        isTempInCelsius = !isTempInCelsius
    }

    /**
     * Each subscription runs in its own coroutine, so no order between them is guaranteed. Depth
     * is subscribed only while the sensor is enabled, and stroke tracking is reset either way.
     */
    fun listenForNotifications() {
        getButtonPressNotifications()
        getHallNotifications()
        getAccelerometerNotifications()
        getTemperatureAndPressure()
        getDepthNotifications()
    }

    /**
     * The timer is cancelled as well, so currentStrokeTimeInterval stops growing once
     * notifications end.
     */
    fun stopNotifications() {
        stopButtonPressNotifications()
        stopHallNotifications()
        stopAccelerometerNotifications()
        stopTemperatureAndPressure()
        stopDepthNotifications()
        strokeCountDownTimer?.cancel()
    }

    /**
     * Speeds are reported as 0 while the device is off, even though state keeps the real values.
     * The stroke rate comes from calculateStrokeResult, so each call also resets strokeCounter.
     */
    fun getLiveDataValues(): LiveDataValues {
        return LiveDataValues(
            if (isDeviceTurnedOn.value == true) {
                state.value?.firstMotorSpeed ?: 0
            } else 0,
            if (isDeviceTurnedOn.value == true) {
                state.value?.secondMotorSpeed ?: 0
            } else 0,
            isTempInCelsius,
            isDepthSensorEnabled,
            calculateStrokeResult()
        )
    }

    /**
     * Starts with no device; the four numbers are positional, so PlayViewState's constructor order
     * decides which speed or mode each one sets.
     */
    private fun createInitialViewState(): PlayViewState {
        return PlayViewState(
            null, 0, 0, 1, 1
        )
    }

    /**
     * All messages use the tag "PlayViewModel".
     */
    internal fun logDebug(message: String) {
        Log.d("PlayViewModel", message)
    }

    /**
     * COUNTDOWN_TIME is both the timer length in milliseconds and the one-minute numerator for
     * strokes per minute. INTERVAL_COUNT is the tick interval in milliseconds. EN_US is compared
     * with Locale.toString().
     */
    companion object {
        const val COUNTDOWN_TIME = 60000L
        const val INTERVAL_COUNT = 1L

        const val EN_US = "en_US"
    }

}
