/*
 * Controls one paired device over Bluetooth LE. It keeps the device in a view state, relays its
 * connection changes, subscribes to its accelerometer notifications and switches its motors on and
 * off. setDevice has to run first: every coroutine below reads the device back from state and
 * quietly returns when it is null. A model flag taken from the device name chooses between one
 * combined speed command and separate per-motor mode commands. isDeviceTurnedOn stops turnOnDevice
 * from sending commands twice.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.game

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.f1s.Motor
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.GetAccelerometerNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.SetMotorSpeedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StartOnlineMotorModeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote.StopAccelerometerNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.StopOnlineModeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.StopTurnoffMainMotorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings.StopTurnoffSmallMotorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.AccelerometerState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.PlayViewState
import com.renbetra.newsapp.presentation.utils.isF1Sv2

import javax.inject.Inject

import kotlinx.coroutines.launch

class GameViewModel @Inject constructor(
    private val monitorDeviceUseCase: MonitorDeviceUseCase,
    private val getAccelerometerNotificationsUseCase: GetAccelerometerNotificationsUseCase,
    private val stopAccelerometerNotificationsUseCase: StopAccelerometerNotificationsUseCase,
    private val setMotorSpeedUseCase: SetMotorSpeedUseCase,
    private val stopOnlineModeUseCase: StopOnlineModeUseCase,
    private val stopTurnoffMainMotorUseCase: StopTurnoffMainMotorUseCase,
    private val startOnlineMotorModeUseCase: StartOnlineMotorModeUseCase,
    private val stopTurnoffSmallMotorUseCase: StopTurnoffSmallMotorUseCase
) : ViewModel(){

    /**
     * Starts with a null device, so any action launched before setDevice does nothing.
     */
    val state = MutableLiveData(createInitialViewState())
    /**
     * Starts as not scanning and device ready. Only the monitor callback in registerDeviceMonitor
     * changes it later.
     */
    val connectionState: MyMutableLiveData<LeloConnectionViewState> = MyMutableLiveData(
        LeloConnectionViewState(
            scanState = ScanState.NotScanning,
            connectionState = ConnectionState.DeviceReady
        )
    )
    val accelerometerState = MutableLiveData<AccelerometerState>()
    val isDeviceTurnedOn = MutableLiveData(false)
    /**
     * Chooses the command path in turnOnDevice and turnOffDevice. It stays false until setDevice
     * sees a device name that matches.
     */
    private var isF1sV2 = false


    /**
     * Stores the device before starting the monitor and notifications, because both read it from
     * state. The model flag is set after those calls, and a null name leaves it unchanged.
     */
    fun setDevice(device: Device) {
        state.mutate {
            copy(device = device)
        }
        registerDeviceMonitor()
        listenForNotifications()
        device.name?.run {
            isF1sV2 = this.isF1Sv2()
        }
    }

    private fun createInitialViewState() = PlayViewState(null, 0, 0, 1, 1)

    /**
     * The callback copies the current connection view state with only its connection state
     * replaced, so the scan state is kept.
     */
    private fun registerDeviceMonitor() = viewModelScope.launch {
        val viewState = state.value ?: return@launch
        val dorrefenDevice = viewState.device ?: return@launch

        monitorDeviceUseCase.invoke(MonitorDeviceUseCase.Params(dorrefenDevice,
            connectionStateBlock = {
                connectionState.mutatePost {
                    copy(connectionState = it)
                }
            }
        ))
    }

    fun listenForNotifications(){
        getAccelerometerNotifications()
    }

    /**
     * Acts through the use case directly and does not need the stored device.
     */
    fun unregisterMonitor(){
        monitorDeviceUseCase.unregisterMonitor()
    }

    fun stopNotifications(){
        stopAccelerometerNotifications()
    }

    /**
     * Sends commands only when the flag is exactly false, and posts true in every case. Example:
     * on the second model with first speed 0 and second speed 3, the main motor gets a
     * stop/turn-off request and the small motor is started at speed 3 in its stored mode.
     */
    fun turnOnDevice() {
        if(isDeviceTurnedOn.value == false){
            // The else branch below rechecks the flag, so exactly one path runs.
            if (!isF1sV2){
                updateMotorSpeed()
            }
            else if (isF1sV2){
                updateFirstMotorSpeedAndMode()
                updateSecondMotorSpeedAndMode()
            }
        }
        // postValue is asynchronous, so the new value is only visible once the main thread has
        // handled it.
        isDeviceTurnedOn.postValue(true)
    }

    /**
     * Marks the device off before sending the stop command. The first model gets both speeds set
     * to 0, and the second model leaves online mode with a single request.
     */
    fun turnOffDevice() = viewModelScope.launch {
        val viewState = state.value ?: return@launch
        val dorrefenDevice = viewState.device ?: return@launch
        isDeviceTurnedOn.postValue(false)
        if (!isF1sV2){
            setMotorSpeedUseCase.invoke(SetMotorSpeedUseCase.Params(dorrefenDevice, mainMotorSpeed = 0, smallMotorSpeed = 0))
        }
        else if (isF1sV2){
            stopOnlineModeUseCase.invoke(StopOnlineModeUseCase.Params(dorrefenDevice))
        }
    }

    /**
     * Sends both stored speeds in one command. The command is used only for the first model.
     */
    private fun updateMotorSpeed() = viewModelScope.launch  {
        val viewState = state.value ?: return@launch
        val dorrefenDevice = viewState.device ?: return@launch
        val mainMotorSpeed = state.value?.firstMotorSpeed ?: return@launch
        val smallMotorSpeed = state.value?.secondMotorSpeed ?: return@launch

        setMotorSpeedUseCase.invoke(SetMotorSpeedUseCase.Params(
            device = dorrefenDevice,
            mainMotorSpeed = mainMotorSpeed,
            smallMotorSpeed = smallMotorSpeed
        ))
    }

    /**
     * A speed of 0 means the main motor is turned off rather than started at speed 0. Any other
     * speed starts online mode with the stored main motor mode.
     */
    private fun updateFirstMotorSpeedAndMode() = viewModelScope.launch  {
        val viewState = state.value ?: return@launch
        val dorrefenDevice = viewState.device ?: return@launch
        val mainMotorSpeed = state.value?.firstMotorSpeed ?: return@launch
        val mainMotorMode = state.value?.firstMotorMode ?: return@launch

        if (mainMotorSpeed == 0){
            stopTurnoffMainMotorUseCase.invoke(StopTurnoffMainMotorUseCase.Params(dorrefenDevice))
        } else{
            startOnlineMotorModeUseCase.invoke(StartOnlineMotorModeUseCase.Params(
                device = dorrefenDevice,
                motorType = Motor.MotorMain,
                motorMode = mainMotorMode,
                motorSpeed = mainMotorSpeed
            ))
        }
    }

    /**
     * Mirrors the main motor logic, using the second speed and mode and the small motor.
     */
    private fun updateSecondMotorSpeedAndMode() = viewModelScope.launch  {
        val viewState = state.value ?: return@launch
        val dorrefenDevice = viewState.device ?: return@launch
        val smallMotorSpeed = state.value?.secondMotorSpeed ?: return@launch
        val smallMotorMode = state.value?.secondMotorMode ?: return@launch

        if (smallMotorSpeed == 0){
            stopTurnoffSmallMotorUseCase.invoke(StopTurnoffSmallMotorUseCase.Params(dorrefenDevice))
        } else{
            startOnlineMotorModeUseCase.invoke(StartOnlineMotorModeUseCase.Params(
                device = dorrefenDevice,
                motorType = Motor.MotorSmall,
                motorMode = smallMotorMode,
                motorSpeed = smallMotorSpeed
            ))
        }
    }

    /**
     * Each callback only writes a debug log entry. Success, failure and changed data all end up in
     * the log only.
     */
    private fun getAccelerometerNotifications() = viewModelScope.launch {
        val viewState = state.value ?: return@launch
        val dorrefenDevice = viewState.device ?: return@launch

        getAccelerometerNotificationsUseCase.invoke(GetAccelerometerNotificationsUseCase.Params(dorrefenDevice, callback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                logDebug("onNotifySuccess")
            }

            override fun onNotifyFailure(exception: BleException?) {
                logDebug("onNotifyFailure: $exception")
            }

            override fun onCharacteristicChanged(data: ByteArray?) {
                logDebug("onCharacteristicChanged")
            }
        }))
    }

    /**
     * Needs the stored device, so it does nothing if setDevice was never called.
     */
    private fun stopAccelerometerNotifications() = viewModelScope.launch {
        val viewState = state.value ?: return@launch
        val dorrefenDevice = viewState.device ?: return@launch
        stopAccelerometerNotificationsUseCase.invoke(StopAccelerometerNotificationsUseCase.Params(dorrefenDevice))
    }

    /**
     * All entries use the tag "GameViewModel".
     */
    private fun logDebug(message: String) {
        Log.d("GameViewModel", message)
    }
}
