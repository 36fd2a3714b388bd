/*
 * Loads a BEAR family device's offline settings over Bluetooth into one mutable bean, lets the
 * screen edit that bean, and writes it back to the device. init must run first: it stores the
 * device, parses the action data, starts the connection and battery monitors and launches the
 * read. The same bean instance is posted to deviceDataShowLiveData after the read, then again on
 * battery changes or a lost connection. The monitors post only after the read has posted a value.
 * onCleared unregisters the monitor and stops the battery notifications.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.bear.BearCommon
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.bear.BearSettingsActionData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalBearFamilyOfflineSettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val devicesRepository: DevicesRepository
) : ViewModel() {

    /**
     * Set only by init; any access to bearCommon before that throws, because the property is
     * lateinit.
     */
    private lateinit var device: Device

    /**
     * Parsed from the action data JSON. Its proEmsLevel feeds the pro-mode read, and the whole
     * object is passed to the pro-mode save.
     */
    var settingsDataBean: BearSettingsActionData? = null

    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Defaults shown until the read finishes. The screen edits these fields in place, and
     * saveSetToDevice writes whatever they hold.
     */
    val bean = BearFamilyOfflineSettingsBean(
        isConnection = true,
        isBearSeriesProMode = false,
        motorState = true,
        motorLevel = 1,
        motorLevelRange = listOf(1, 2, 3, 4, 5),
        autoCloseTime = 120,
        isFirstVersion = false,
        isSecondVersion = false,
        batteryLevel = BatteryLevel.Unknown
    )
    val deviceDataShowLiveData = MySingleLiveEvent<BearFamilyOfflineSettingsBean>()

    /**
     * Looked up again on every access, so it follows whatever the repository holds now. It is null
     * when the device has no entry or that entry is not a BearCommon.
     */
    private val bearCommon: BearCommon?
        get() = devicesRepository.getCommonDevice(device) as? BearCommon

    fun init(device: Device, actionData: String?) {
        // device must be set before the monitors and reads below, since they all use it.
        this.device = device
        this.settingsDataBean = GsonUtil.jsonToBean(actionData, BearSettingsActionData::class.java)
        registerConnectMonitor()
        registerBatteryLevelMonitor()
        getDeviceData()
    }

    override fun onCleared() {
        super.onCleared()
        devicesMonitorUseCase.unregisterMonitor()
        // viewModelScope is already cancelled here, so the stop runs in GlobalScope.
        GlobalScope.launch(Dispatchers.IO) {
            bearCommon?.stopBatteryLevelNotifications()
        }
    }

    private fun registerConnectMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase.invoke(DevicesMonitorUseCase.Params(device) {
                // Any state other than DeviceReady counts as not connected. A return to
                // DeviceReady sets the flag but posts nothing; the new value appears with the next
                // post.
                bean.isConnection = it == ConnectionState.DeviceReady
                // Once the data is shown, a lost connection is shown again so the screen can
                // leave.
                if (!bean.isConnection && deviceDataShowLiveData.value != null) {
                    deviceDataShowLiveData.postValue(bean)
                }
            })
        }
    }

    private fun registerBatteryLevelMonitor() {
        viewModelScope.launch(Dispatchers.IO) {
            bearCommon?.batteryLevelNotifications(object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {}

                // May run before the first read finishes; the level is then stored in the bean but
                // not posted until the read has posted.
                override fun onCharacteristicChanged(data: ByteArray?) {
                    bean.batteryLevel = BatteryLevel.from(data)
                    if (deviceDataShowLiveData.value != null) {
                        deviceDataShowLiveData.postValue(bean)
                    }
                }
            })
        }
    }

    private fun getDeviceData() {
        viewModelScope.launch(Dispatchers.IO) {
            val bear = bearCommon
            // With no BearCommon the bean keeps its defaults and nothing is posted, so the two
            // monitors stay silent too.
            if (bear == null) {
                errorMessageEvent.postValue("device not connected")
                return@launch
            }
            // Reads run one after another on the IO dispatcher. The versions are read first
            // because the auto-off read below depends on isFirstVersion.
            bean.isFirstVersion = bear.isFirstVersion()
            bean.isSecondVersion = bear.isSecondVersion()
            bean.motorLevelRange = bear.getCustomMotorLevelRange()
            bean.motorState = bear.readCustomModeMotorMode()
            bean.motorLevel = bear.getMotorLevel()
            // With no action data the check gets an empty list.
            bean.isBearSeriesProMode = bear.isBearSeriesProMode(settingsDataBean?.proEmsLevel ?: emptyList())
            // The first version has no auto-off time.
            if (!bean.isFirstVersion) {
                bean.autoCloseTime = bear.readCustomModeAutoCloseTime()
            }
            // postValue hands the bean to the main thread, since this runs on IO.
            deviceDataShowLiveData.postValue(bean)
        }
    }

    fun saveSetToDevice(block: () -> Unit) {
        // GlobalScope is not cancelled when the ViewModel is cleared, so the writes still finish
        // if the screen closes. block runs on Main only after all writes.
        GlobalScope.launch(Dispatchers.IO) {
            // If no BearCommon is found nothing is written, yet block below still runs.
            bearCommon?.let { bear ->
                bear.saveCustomMotorLevel(bean.motorLevel)
                // Motor mode is written only on the second version, though it is read for every
                // version.
                if (bean.isSecondVersion) {
                    bear.saveCustomModeMotorMode(bean.motorState)
                }
                bear.saveBearSeriesProModeSelected(bean.isBearSeriesProMode, settingsDataBean)
                if (!bean.isFirstVersion) {
                    bear.saveCustomModeAutoCloseTime(bean.autoCloseTime)
                }
            }
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }
}
