/*
 * Holds the settings-screen state for one device and drives its connection and battery reads.
 * initDevice copies the treatment inputs into state, loads the device's saved pulsation flag and
 * intensity level, then registers a connection monitor. Each DeviceReady report from the monitor
 * starts battery notifications, and the first recognized reading is stored in state before
 * notifications are stopped. getBearFamilyTreatmentSettings collects the chosen values, saves
 * pulsation and intensity for the device, and returns them as one settings bundle. initDevice must
 * run first, because every device-dependent method returns without doing anything while the device
 * in state is null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.GetBearFamilyBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.GetBearFamilyMotorStateAndEMSLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.SaveBearFamilyMotorStateAndEmsLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.StopBearFamilyBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalBearFamilySettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getBearFamilyBatteryLevelUseCase: GetBearFamilyBatteryLevelUseCase,
    private val stopBearFamilyBatteryLevelNotificationsUseCase: StopBearFamilyBatteryLevelNotificationsUseCase,
    private val getBearFamilyMotorStateAndEMSLevelUseCase: GetBearFamilyMotorStateAndEMSLevelUseCase,
    private val saveBearFamilyMotorStateAndEmsLevelUseCase: SaveBearFamilyMotorStateAndEmsLevelUseCase
) : ViewModel() {
    /**
     * Starts with no device, a null pulsation flag and intensity level 1, so settings cannot be
     * built until saved data or setIsPulsationEnabled supplies the flag.
     */
    val state: MutableLiveData<BearFamilySettingsViewState> = MutableLiveData(createInitialViewState())
    /**
     * Starts as DeviceReady before the monitor has reported anything, so isDeviceConnectedAndReady
     * returns true until the first callback says otherwise.
     */
    val connectionState = MutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val errorMessageEvent = SingleLiveEvent<String>()
    val batteryViewState = MutableLiveData(BatteryViewState(batteryLevel = BatteryLevel.Unknown))


    /**
     * The state copy comes first because getSavedData and registerMonitor both read the device
     * back out of state rather than taking it as an argument.
     */
    fun initDevice(device: Device, treatmentTitle: String, mediaContent: MediaContent, actionDataItem: CommonTreatmentActionDataItem?, preflightEMSLevels:  CommonTreatmentEmsData?) {
        state.mutate {
            copy(
                device = device,
                preflightEMSLevels = preflightEMSLevels,
                treatmentTitle = treatmentTitle,
                mediaContent = mediaContent,
                actionDataItem = actionDataItem
            )
        }
        getSavedData()
        registerMonitor()
    }

    private fun getSavedData() {
        state.value?.apply {
            device?.let {
                // The saved values come back as a pair: first is the pulsation flag, second is the
                // intensity level. Both replace whatever the state held before.
                val savedMotorStateAndEMSLevel = getBearFamilyMotorStateAndEMSLevelUseCase.invoke(
                    GetBearFamilyMotorStateAndEMSLevelUseCase.Params(it)
                )
                state.mutate {
                    copy(
                        isPulsationEnabled = savedMotorStateAndEMSLevel.first,
                        microcurrentIntensityLevel = savedMotorStateAndEMSLevel.second)
                }
            }
        }
    }

    /**
     * Runs on viewModelScope, so the monitor registration is tied to this ViewModel's lifetime.
     * Each time the connection state becomes DeviceReady, a new battery read is started.
     */
    private fun registerMonitor() = viewModelScope.launch {
        val currentState = state.value ?: return@launch
        currentState.device?.let {
            val params = DevicesMonitorUseCase.Params(
                device = it,
                onConnectionStateChange = { connectionStateValue ->
                    connectionState.mutatePost { connectionStateValue }
                    if (connectionStateValue == ConnectionState.DeviceReady) readBatteryLevel()
                }
            )
            devicesMonitorUseCase.invoke(params)
        } ?: return@launch
    }


    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Returns false when no connection state has been recorded yet.
     */
    fun isDeviceConnectedAndReady(): Boolean {
        connectionState.value?.let {
            return it == ConnectionState.DeviceReady
        }
        return false
    }

    /**
     * Runs on the IO dispatcher. Success and failure of enabling notifications are ignored, so a
     * failed subscription leaves batteryLevel at its previous value.
     */
    fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        val currentState = state.value ?: return@launch
        val device = currentState.device ?: return@launch
        val params = GetBearFamilyBatteryLevelUseCase.Params(
            device,
            callback = object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {}

                // Battery data arrives through characteristic notifications
                override fun onCharacteristicChanged(data: ByteArray?) {
                    refreshBatteryLevel(data)
                }
            }
        )

        getBearFamilyBatteryLevelUseCase.invoke(params)
    }

    /**
     * A recognized level is stored and notifications are stopped, so one good reading ends the
     * subscription until the next DeviceReady. Unrecognized or null data stores Unknown and keeps
     * listening. Values are posted because this is reached from the notification callback.
     */
    internal fun refreshBatteryLevel(data: ByteArray?) {
        val batteryStatus = BatteryLevel.from(data)
        if (batteryStatus != BatteryLevel.Unknown) {
            state.mutatePost { copy(batteryLevel = batteryStatus) }
            stopBatteryLevelNotifications()
        } else {
            state.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
        }
    }

    /**
     * Like readBatteryLevel, this does nothing when no device has been set.
     */
    fun stopBatteryLevelNotifications() = viewModelScope.launch(Dispatchers.IO) {
        val currentState = state.value ?: return@launch
        val device = currentState.device ?: return@launch
        val params = StopBearFamilyBatteryLevelNotificationsUseCase.Params(device)
        stopBearFamilyBatteryLevelNotificationsUseCase.invoke(params)
    }

    fun getIsPulsationEnabled(): Boolean? = state.value?.isPulsationEnabled

    fun setIsPulsationEnabled(isPulsationEnabled: Boolean) {
        state.mutate { copy(isPulsationEnabled = isPulsationEnabled) }
    }

    fun getEMSValue(): Int? = state.value?.microcurrentIntensityLevel

    /**
     * Changes the field on the current state object in place instead of emitting a new copy. The
     * new level is still picked up by getEMSValue and getBearFamilyTreatmentSettings. Nothing
     * happens if state has no value.
     */
    fun changeEMSLevelData(value: Int) {
        state.value?.apply {
            microcurrentIntensityLevel = value
        }
    }

    /**
     * Returns null if any of title, media, pulsation flag, intensity, preflight levels or action
     * item is null; for example, with no saved data and no setter call, the null pulsation flag
     * ends the call before anything is saved. When all six are present, it saves pulsation and
     * intensity as a side effect before returning the bundle.
     */
    fun getBearFamilyTreatmentSettings(): BearFamilyTreatmentSettings? {
        return state.value?.let {
            val treatmentTitle = it.treatmentTitle ?: return null
            val mediaContent = it.mediaContent ?: return null
            val isPulsationEnabled = state.value?.isPulsationEnabled ?: return null
            val microcurrentIntensity = state.value?.microcurrentIntensityLevel ?: return null
            val preflightEMSLevels = state.value?.preflightEMSLevels ?: return null
            val actionDataItem = state.value?.actionDataItem ?: return null
            saveBearFamilyTreatmentSettings(
                isPulsationEnabled = isPulsationEnabled,
                microcurrentIntensityLevel = microcurrentIntensity
            )
            return BearFamilyTreatmentSettings(
                isPulsationEnabled,
                microcurrentIntensity,
                preflightEMSLevels,
                treatmentTitle,
                mediaContent,
                actionDataItem
            )
        } ?: run {
            null
        }
    }

    /**
     * Saves the last pulsation flag and intensity for this device, which getSavedData reads back
     * on the next initDevice for the same device.
     */
    private fun saveBearFamilyTreatmentSettings(isPulsationEnabled: Boolean, microcurrentIntensityLevel: Int) {
        val currentState = state.value ?: return
        val device = currentState.device ?: return
        saveBearFamilyMotorStateAndEmsLevelUseCase.invoke(
            SaveBearFamilyMotorStateAndEmsLevelUseCase.Params(
                device = device,
                isPulsationEnabledLast = isPulsationEnabled,
                microcurrentIntensityLevelLast = microcurrentIntensityLevel
            )
        )
    }

    /**
     * The treatment title starts as an empty string rather than null, so only initDevice's other
     * inputs can block getBearFamilyTreatmentSettings at first.
     */
    private fun createInitialViewState(): BearFamilySettingsViewState {
        return BearFamilySettingsViewState(
            device = null,
            batteryLevel = BatteryLevel.Unknown,
            isPulsationEnabled = null,
            microcurrentIntensityLevel = 1,
            preflightEMSLevels = null,
            treatmentTitle = "",
            mediaContent = null,
            actionDataItem = null
        )
    }
}
