/*
 * Holds the live readings for a play screen of an F1s device: connection state, two motor
 * percentages, temperature, pressure, accelerometer state and a strokes-per-minute figure.
 * setF1sDevice must run first, because it stores the device and saved settings, starts the device
 * monitor and starts the depth, temperature/pressure and accelerometer notifications, each handed
 * a callback built around this view model. calculateStrokeNumber turns a series of touched-sensor
 * indices into strokes, timing each pair of strokes with a CountDownTimer. stopNotifications ends
 * the three notification streams and cancels that timer, while unregisterMonitor ends the monitor
 * on its own.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device.GetDepthNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device.StopDepthNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.GetAccelerometerNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.GetMotorSpeedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.GetTempAndPressureUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StopAccelerometerNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StopTempAndPressureUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.AccelerometerState
import com.renbetra.newsapp.presentation.utils.isF1Sv2
import javax.inject.Inject
import kotlinx.coroutines.launch

class LiveDataViewModel @Inject constructor(
        private val deviceMonitorUseCase: MonitorDeviceUseCase,
        private val getDepthNotificationsUseCase: GetDepthNotificationsUseCase,
        private val stopDepthNotificationsUseCase: StopDepthNotificationsUseCase,
        private val getMotorSpeedUseCase: GetMotorSpeedUseCase,
        private val getTempAndPressureUseCase: GetTempAndPressureUseCase,
        private val stopTempAndPressureUseCase: StopTempAndPressureUseCase,
        private val getAccelerometerNotificationsUseCase: GetAccelerometerNotificationsUseCase,
        private val stopAccelerometerNotificationsUseCase: StopAccelerometerNotificationsUseCase
) : ViewModel() {

    /**
     * Starts as DeviceReady and not scanning; the device monitor then overwrites only connectionState.
     */
    val connectionState = MyMutableLiveData(LeloConnectionViewState(scanState = ScanState.NotScanning, connectionState = ConnectionState.DeviceReady))
    /**
     * Written only by setF1sDevice, from the saved LiveDataValues.
     */
    var isTempInCelsius: Boolean = true
        private set

    /**
     * Read only when depth notifications start, so changing it later neither starts nor stops
     * them.
     */
    var isDepthSensorEnabled: Boolean = false
    /**
     * Together with lastTouchedMinSensor this tracks the current rising run of sensor indices;
     * equal values mean nothing has risen since the last drop.
     */
    private var lastTouchedMaxSensor: Int = 0
    private var lastTouchedMinSensor: Int = 0
    /**
     * Is 0 or 1 between calls, because the second stroke of a pair resets it to 0.
     */
    private var strokeCounter: Int = 0
    private var strokeCountDownTimer: CountDownTimer? = null
    /**
     * Updated only by the timer's ticks, so it holds the time at the last tick rather than the
     * exact moment of a stroke.
     */
    private var currentStrokeTimeInterval: Long = 0
    private var strokeStartTime: Long = 0
    /**
     * Reading it before setF1sDevice throws UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    val strokeNumber = MutableLiveData<Int>()
    val errorMessageEvent = MySingleLiveEvent<String>()
    val firstMotorPercentage = MutableLiveData<Int>()
    val secondMotorPercentage = MutableLiveData<Int>()
    val temperature = MutableLiveData<Float>()
    val pressure = MutableLiveData<Float>()
    val accelerometerState = MutableLiveData<AccelerometerState>()


    /**
     * The device is assigned before the monitor and notification coroutines are launched, because
     * they all read it.
     */
    fun setF1sDevice(
            device: Device,
            liveData: LiveDataValues
    ) {
        this.device = device
        isTempInCelsius = liveData.isTempInCelsius
        isDepthSensorEnabled = liveData.isDepthSensorEnabled
        // Uses setValue, so this call must happen on the main thread, unlike the postValue calls
        // elsewhere.
        strokeNumber.value = liveData.strokeNumber
        registerDeviceMonitor()
        listenForNotifications()
        // If the device name is null neither branch runs and both motor percentages stay unset.
        device.name?.let {
            if (it.isF1Sv2()) {
                // For the v2 model the saved modes are converted locally; other models have their
                // speeds read from the device instead.
                firstMotorPercentage.postValue(getPercentageFromMode(liveData.firstMotorSpeed))
                secondMotorPercentage.postValue(getPercentageFromMode(liveData.secondMotorSpeed))
            } else {
                getMotorSpeed()
            }
        }
    }

    // Maps a motor mode to a percentage: mode 0 is off, each further mode adds 10% starting at 30%.
    private fun getPercentageFromMode(value: Int): Int {
        // For example, mode 1 gives 30, mode 3 gives (3 - 1) * 10 + 30 = 50, and mode 0 gives 0.
        return when (value) {
            0 -> 0
            else -> (value - 1) * 10 + 30
        }
    }

    /**
     * Each state from the monitor replaces only connectionState in a copy, so the scanState set at
     * creation is kept.
     */
    private fun registerDeviceMonitor() = viewModelScope.launch {
        deviceMonitorUseCase.invoke(MonitorDeviceUseCase.Params(
                device
        ) { state -> connectionState.mutatePost { copy(connectionState = state) } })
    }

    fun unregisterMonitor() {
        deviceMonitorUseCase.unregisterMonitor()
    }

    private fun getMotorSpeed() = viewModelScope.launch {
        val data = getMotorSpeedUseCase.invoke(GetMotorSpeedUseCase.Params(
            device
        ))

        // These values are posted as returned, without getPercentageFromMode.
        firstMotorPercentage.postValue(data.firstMotorSpeed)
        secondMotorPercentage.postValue(data.secondMotorSpeed)
    }

    private fun getAccelerometerNotifications() = viewModelScope.launch {
        getAccelerometerNotificationsUseCase.invoke(GetAccelerometerNotificationsUseCase.Params(
                device,
                AccelerometerNotifyCallback(this@LiveDataViewModel)
        ))
    }

    private fun stopAccelerometerNotifications() = viewModelScope.launch {
        stopAccelerometerNotificationsUseCase.invoke(StopAccelerometerNotificationsUseCase.Params(
                device
        ))
    }

    private fun getTemperatureAndPressure() = viewModelScope.launch {
        getTempAndPressureUseCase.invoke(GetTempAndPressureUseCase.Params(
                device,
                TemperatureAndPressureNotifyCallback(this@LiveDataViewModel)
        ))
    }

    private fun stopTemperatureAndPressure() = viewModelScope.launch {
        stopTempAndPressureUseCase.invoke(StopTempAndPressureUseCase.Params(
                device
        ))
    }

    private fun getDepthNotifications() {
        // Stroke tracking is reset even when the depth sensor is disabled.
        setStrokeDefaultValues()
        if (isDepthSensorEnabled) {
            viewModelScope.launch {
                getDepthNotificationsUseCase.invoke(GetDepthNotificationsUseCase.Params(
                        device,
                        DepthNotifyCallback(this@LiveDataViewModel)
                ))
            }
        }
    }

    private fun stopDepthNotifications() = viewModelScope.launch {
        stopDepthNotificationsUseCase.invoke(StopDepthNotificationsUseCase.Params(
                device
        ))
    }

    // A stroke is counted when the touched sensor drops below the highest one reached since the last minimum.
    internal fun calculateStrokeNumber(touchedSensor: Int) {
        // Trace from a reset: readings 1, 3, 5 raise the max to 5; reading 2 is below 5 while min
        // 0 differs from max 5, so a stroke counts and min and max both become 2. A following 1
        // counts nothing, since min equals max.
        if (touchedSensor < lastTouchedMaxSensor && lastTouchedMinSensor != lastTouchedMaxSensor) {
            strokeCounter++
            if (strokeCounter == 1) {
                currentStrokeTimeInterval = 0
                startTimer()
            } else {
                calculateStrokeResult()
            }
        }

        if (touchedSensor >= lastTouchedMaxSensor) {
            lastTouchedMaxSensor = touchedSensor
        } else {
            lastTouchedMinSensor = touchedSensor
            lastTouchedMaxSensor = touchedSensor
        }
    }

    private fun startTimer() {
        // Cancelling first keeps a single timer writing currentStrokeTimeInterval.
        strokeCountDownTimer?.cancel()
        strokeStartTime = SystemClock.elapsedRealtime()
        // A 60-second countdown ticking every millisecond; onFinish restarts it without resetting
        // strokeStartTime, so the measured interval keeps growing past a minute.
        strokeCountDownTimer = object : CountDownTimer(60 * 1000, 1) {
            override fun onFinish() {
                start()
            }

            override fun onTick(millisecondsLeft: Long) {
                // Records the elapsed milliseconds since the first stroke of the pair.
                currentStrokeTimeInterval = SystemClock.elapsedRealtime() - strokeStartTime
            }
        }.start()
    }

    private fun calculateStrokeResult() {
        strokeCounter = 0
        // For example, 500 ms between strokes gives 60000 / 500 = 120 strokes per minute; 0
        // ms gives 0 instead of dividing by zero.
        val strokePerMinute = if (currentStrokeTimeInterval != 0L) (60 * 1000 / currentStrokeTimeInterval).toInt() else 0
        // postValue lets this run off the main thread.
        strokeNumber.postValue(strokePerMinute)
    }

    private fun setStrokeDefaultValues() {
        lastTouchedMaxSensor = 0
        lastTouchedMinSensor = 0
        strokeCounter = 0
        currentStrokeTimeInterval = 0
    }

    private fun listenForNotifications() {
        getDepthNotifications()
        getTemperatureAndPressure()
        getAccelerometerNotifications()
    }

    /**
     * Stroke counters are not reset here; that happens the next time depth notifications start.
     */
    fun stopNotifications() {
        stopTemperatureAndPressure()
        stopAccelerometerNotifications()
        stopDepthNotifications()
        strokeCountDownTimer?.cancel()
    }
}
