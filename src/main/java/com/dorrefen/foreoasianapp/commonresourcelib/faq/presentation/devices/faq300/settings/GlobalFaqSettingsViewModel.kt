package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.Faq300SettingsResource
import com.dorrefen.common.model.faq300.getUuidReadChangeModeCmd
import com.dorrefen.common.model.faq300.getUuidWriteChangeModeCmd
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Host view model of the settings screen with a regular and a premium mode: loads the settings
 * resource, reads which mode the device is in, switches the mode, and watches the connection and
 * battery.
 */
class GlobalFaqSettingsViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
) : BaseViewModel() {

    lateinit var device: Device

    var targetResource: Faq300SettingsResource? = null

    var batteryLevelValue: MyMutableLiveData<BatteryLevel> = MyMutableLiveData(BatteryLevel.Unknown)

    val devicesMonitorState: MyMutableLiveData<ConnectionState> = MyMutableLiveData(ConnectionState.DeviceReady)

    /**
     * Loads the resource and starts monitoring and the battery read, then reports the resource
     * (null when missing) with the index of the mode the device is in (0 regular, 1 premium).
     */
    fun setup(
        device: Device,
        targetIndex: String?,
        onSetupResult: (targetResource: Faq300SettingsResource?, selectIndex: Int) -> Unit
    ) {
        this.device = device
        targetResource = GsonUtil.jsonToBean(
            findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex)),
            Faq300SettingsResource::class.java
        )
        monitorDeviceState()
        launch {
            batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
            onSetupResult(targetResource, readSelectIndex())
        }
    }

    /**
     * The first reply byte of the change-mode read command is "01" in premium mode; anything else,
     * including a missing command or reply, counts as regular.
     */
    private suspend fun readSelectIndex(): Int {
        val resource = targetResource ?: return 0
        val (writeMethod, uuid, read) = resource.getUuidReadChangeModeCmd()
        val reply = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(device, writeMethod, uuid, read)
        )?.takeIf { it.isNotEmpty() } ?: return 0
        return if (reply.safeSlice(0..0).joinToHexadecimalString() == "01") 1 else 0
    }

    /**
     * Writes the command that switches the device to the regular or premium mode; null when there
     * is no resource.
     */
    suspend fun writeChangeModeCmd(isRegular: Boolean): Boolean? {
        val resource = targetResource ?: return null
        val (writeMethod, uuid, write) = resource.getUuidWriteChangeModeCmd(isRegular)
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(device, writeMethod, uuid, write)
        )
    }

    /**
     * Refreshes the subscription data of the given devices (the current device when null).
     * showLoading runs first; finish runs on the main thread when done, or at once when no device
     * has a serial number.
     */
    fun getRecurlyList(
        deviceList: List<Device>?,
        showLoading: () -> Unit,
        finish: () -> Unit
    ) {
        val devices = (deviceList ?: listOf(device)).filter { it.serialNumber.isNullOrEmpty().not() }
        if (devices.isEmpty()) {
            finish()
            return
        }
        showLoading()
        launch(Dispatchers.IO) {
            getRecurlyListUseCase(
                GetRecurlyListUseCase.Params(
                    "${commonEventDisposeUtils.commonUserInterface?.userid}", devices, true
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

    private fun monitorDeviceState() {
        launch {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(device) { devicesMonitorState.value = it }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        devicesMonitorUseCase.unregisterMonitor()
    }
}
