/*
 * Holds the observable state of a settings screen for one device: connection state, battery level,
 * a treatment view state and one-shot error messages. initDevice must run first: it stores the
 * device and starts the monitor, whose callback copies each new connection state into
 * connectionStateEvent. readBatteryLevel subscribes to battery notifications, and every
 * notification or failure goes through refreshBatteryLevel into batteryViewState. Launched work
 * uses viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.GlowTreatment
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings.LunaFamilySettingsTreatmentViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalLunaFamilySettingsLuna3PlusTempViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val luna3Repository: Luna3Repository
) : ViewModel() {

    /**
     * Every method that reads this throws UninitializedPropertyAccessException if initDevice has
     * not run yet.
     */
    lateinit var device: Device

    val errorMessageEvent = SingleLiveEvent<String>()
    /**
     * Starts as DeviceReady until the monitor reports a real state.
     */
    val connectionStateEvent = MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    /**
     * Every treatment field starts as NO_DATA.
     */
    val cleansingViewStateEvent = MutableLiveData(
        LunaFamilySettingsTreatmentViewState(
            CleansingHeatTreatment.NO_DATA,
            CleansingTreatment.NO_DATA,
            GlowTreatment.NO_DATA,
            CleansingTreatment.NO_DATA,
            CleansingTreatment.NO_DATA
        )
    )
    val batteryViewState = MutableLiveData(BatteryViewState(BatteryLevel.Unknown))

    /**
     * Call this once per device, because each call registers another monitor.
     */
    fun initDevice(device: Device) {
        this.device = device
        registerMonitor()
    }

    /**
     * Returns false when the value or its connection state is null.
     */
    fun isReadyOrGettingReady(): Boolean = connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() ?: false

    private fun registerMonitor() {
        // Runs on the IO dispatcher, so the callback can fire off the main thread. This is why it
        // uses mutatePost.
        viewModelScope.launch(Dispatchers.IO) {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(
                device,
                { connectionStateEvent.mutatePost { copy(connectionState = it) } }
            ))
        }
    }

    /**
     * The returned Job lets the caller cancel or wait for the subscription call.
     */
    fun readBatteryLevel(): Job = viewModelScope.launch(Dispatchers.IO) {
        luna3Repository.batteryLevelNotifications(
            device,
            object : BleNotifyCallback() {

                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {
                    // On failure, an empty array is passed to refreshBatteryLevel, so a failed
                    // subscription is handled the same way as an unreadable reading.
                    refreshBatteryLevel(byteArrayOf())
                }

                override fun onCharacteristicChanged(data: ByteArray?) {
                    // A null payload is dropped and leaves the current level unchanged.
                    data?.let { refreshBatteryLevel(data) }
                }
            }
        )
    }

    // A known level is applied whenever it differs from the current one; an unknown reading resets it.
    fun refreshBatteryLevel(data: ByteArray?) {
        BatteryLevel.from(data).also {
            if (it != BatteryLevel.Unknown) {
                // Skips the post when the level is unchanged, so repeated equal readings don't
                // notify observers again.
                if (batteryViewState.value?.batteryLevel != it) {
                    batteryViewState.mutatePost { copy(batteryLevel = it) }
                }
            } else {
                // Unlike a known level, Unknown is posted even when it is already the current
                // value.
                batteryViewState.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
            }
        }
    }

    fun stopBatteryLevelNotifications(): Job = viewModelScope.launch(Dispatchers.IO) {
        luna3Repository.stopBatteryLevelNotifications(device)
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }
}
