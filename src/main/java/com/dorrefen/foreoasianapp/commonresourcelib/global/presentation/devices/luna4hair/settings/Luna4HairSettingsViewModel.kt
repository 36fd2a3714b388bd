package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings

import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna4.Luna4HairSettingsResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Host view model of the LUNA 4 hair settings: loads the settings resource, finds the mode the
 * device is in, and watches the connection and battery.
 */
class Luna4HairSettingsViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
) : BaseViewModel() {

    /**
     * Set by setup; every other member that talks to the device needs it.
     */
    lateinit var device: Device

    var targetResource: Luna4HairSettingsResource? = null
        private set

    val devicesMonitorState: MyMutableLiveData<ConnectionState> =
        MyMutableLiveData(ConnectionState.DeviceReady)

    var batteryLevelValue: MyMutableLiveData<BatteryLevel> = MyMutableLiveData(BatteryLevel.Unknown)

    /**
     * Loads the resource, starts monitoring and the battery read, then reads the device's current
     * mode into [currentMode] and reports the resource (null when missing) with that mode.
     */
    fun setup(
        device: Device,
        targetIndex: String?,
        onSetupResult: (targetResource: Luna4HairSettingsResource?, mode: CurrentMode) -> Unit
    ) {
        this.device = device
        targetResource = GsonUtil.jsonToBean(
            findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex)),
            Luna4HairSettingsResource::class.java
        )
        registerConnectMonitor()
        readBatteryLevel()
        viewModelScope.launch {
            currentMode = readCurrentMode()
            onSetupResult(targetResource, currentMode)
        }
    }

    /**
     * The first reply byte of the change-mode read command is "01" in premium mode; anything else,
     * including a missing command or reply, counts as regular.
     */
    private suspend fun readCurrentMode(): CurrentMode {
        val command = targetResource?.regular?.change_mode_cmd
            ?: targetResource?.premium?.change_mode_cmd
            ?: return CurrentMode.Regular
        val reply = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device, command.write_method, command.uuid, command.cmd?.read
            )
        )?.takeIf { it.isNotEmpty() } ?: return CurrentMode.Regular
        val value = reply.safeSlice(0..0).joinToHexadecimalString()
        return if (value == "01") CurrentMode.Premium else CurrentMode.Regular
    }

    /**
     * Refreshes the subscription data of the given devices (the current device when null).
     * loadingShow runs first; finish runs on the main thread when done, or at once when no device
     * has a serial number.
     */
    fun getRecurlyList(
        resource: List<Device>? = null,
        loadingShow: (() -> Unit)? = null,
        finish: () -> Unit
    ) {
        val devices = (resource ?: listOf(device)).filter { it.serialNumber.isNullOrEmpty().not() }
        if (devices.isEmpty()) {
            finish()
            return
        }
        loadingShow?.invoke()
        viewModelScope.launch(Dispatchers.IO) {
            getRecurlyListUseCase(
                GetRecurlyListUseCase.Params(
                    commonEventDisposeUtils.commonUserInterface?.userid.toString(), devices, true
                )
            )
            devices.find { it.serialNumber == device.serialNumber }?.let {
                device.isSubscription = it.isSubscription
                device.subscription = it.subscription
                device.plans = it.plans
            }
            launch(Dispatchers.Main) { finish() }
        }
    }

    private fun registerConnectMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(device) { state -> devicesMonitorState.value = state }
            )
        }
    }

    private fun readBatteryLevel() {
        viewModelScope.launch {
            batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
        }
    }

    override fun onCleared() {
        super.onCleared()
        devicesMonitorUseCase.unregisterMonitor()
    }
}
