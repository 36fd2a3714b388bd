/*
 * Holds the LiveData state for a Luna family device settings screen and fills it from coroutines
 * on the IO dispatcher. initDevice must run first: it stores the device that later calls read and
 * starts the connection monitor, whose callback writes each reported state into
 * connectionStateEvent through mutatePost. readBatteryLevel subscribes to battery notifications
 * through the repository and sends each changed characteristic to refreshBatteryLevel, which
 * updates batteryViewState. stopBatteryLevelNotifications ends that subscription, and
 * unregisterMonitor and disconnectDevice hand off to the monitor use case.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalLunaFamilySettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val luna3Repository: Luna3Repository,
) : ViewModel() {

    /**
     * Assigned by initDevice; reading it earlier, as the monitor, battery and stop calls do,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var device: Device

    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Starts as DeviceReady without progress, so isReadyOrGettingReady evaluates this initial
     * value until the monitor reports a state.
     */
    val connectionStateEvent = MutableLiveData(
        ConnectionViewState(
            connectionState = ConnectionState.DeviceReady,
            showProgress = false
        )
    )
    /**
     * All five treatment slots start as NO_DATA.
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
    val batteryViewState = MutableLiveData(
        BatteryViewState(
            batteryLevel = BatteryLevel.Unknown
        )
    )

    fun initDevice(device: Device) {
        this.device = device

        registerMonitor()
    }

    fun isReadyOrGettingReady(): Boolean {
        // Falls back to false when the LiveData holds no value.
        return connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() ?: false
    }

    private fun registerMonitor() {
        // The coroutine is cancelled when the ViewModel is cleared; each reported state replaces
        // only connectionState and keeps the current showProgress.
        viewModelScope.launch(Dispatchers.IO) {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { connectionState ->
                connectionStateEvent.mutatePost {
                    copy(connectionState = connectionState)
                }
            })
        }
    }

    /**
     * Returns the launched Job; the subscription success and failure handlers are empty, so only
     * characteristic changes reach refreshBatteryLevel.
     */
    fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        luna3Repository.batteryLevelNotifications(
            device = device,
            callback = object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {}

                override fun onCharacteristicChanged(data: ByteArray?) {
                    refreshBatteryLevel(data)
                }
            }
        )
    }

    fun refreshBatteryLevel(data: ByteArray?) {
        // A known level is written only when it differs from the current one, so repeated
        // identical readings cause one update; an Unknown parse is written every time, even when
        // the state is already Unknown.
        BatteryLevel.from(data).also { from ->
            if (from != BatteryLevel.Unknown) {
                if (batteryViewState.value?.batteryLevel != from) {
                    batteryViewState.mutatePost {
                        copy(batteryLevel = from)
                    }
                }
            } else {
                batteryViewState.mutatePost {
                    copy(batteryLevel = BatteryLevel.Unknown)
                }
            }
        }
    }

    fun stopBatteryLevelNotifications() =
        viewModelScope.launch(context = Dispatchers.IO) {
            luna3Repository.stopBatteryLevelNotifications(
                device = device
            )
        }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }
}
