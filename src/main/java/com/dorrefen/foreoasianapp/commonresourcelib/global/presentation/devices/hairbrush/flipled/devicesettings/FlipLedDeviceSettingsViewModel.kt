/*
 * Backs the LED hairbrush settings screen. It holds the device, the settings resource parsed from
 * JSON, and the live data for loading, connection state and battery level. init stores the device,
 * looks up the JSON for the target index, parses it into targetResource, then starts a battery
 * read and a connection monitor in viewModelScope. The mode methods send the change_mode_cmd of
 * targetResource over Bluetooth, while the page getters and isSubscriptionActive read its regular
 * and premium parts. onCleared unregisters the monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.hairbrush.HairbrushSettingsTargetResource
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.launch

class FlipLedDeviceSettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private var commonEventDisposeUtils: CommonEventDisposeUtils
) : ViewModel() {

    /**
     * init must run before anything else, since device is lateinit.
     */
    private lateinit var device: Device

    /**
     * Null before init, and null after init when jsonToBean gives null; then both page getters
     * return null, readChangeMode returns 0 and writeChangeMode returns true.
     */
    private var targetResource: FlipLedSettingsTargetResource? = null

    val loadingEvent = MyMutableLiveData<Boolean>()
    /**
     * Starts as DeviceReady, so the screen sees a ready device until the monitor reports another
     * state.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    /**
     * Stays Unknown until the first battery read finishes.
     */
    val batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    fun init(device: Device, targetIndex: String?) {
        this.device = device
        val json = findTargetResourceUseCase.invoke(FindTargetResourceUseCase.Params(device, targetIndex))
        targetResource = GsonUtil.jsonToBean(json, FlipLedSettingsTargetResource::class.java)
        // Both calls launch coroutines and return at once, and both use device, so device must be
        // assigned before them.
        readBatteryLevel()
        registerConnectMonitor()
    }

    fun getRegularTargetResource(): HairbrushSettingsTargetResource? = targetResource?.regular

    fun getPremiumTargetResource(): HairbrushSettingsTargetResource? = targetResource?.premium

    /**
     * premium_setting_available 1 always unlocks the premium mode, 2 needs an active subscription
     * or a testing device; null without a premium mode.
     */
    fun isSubscriptionActive(): Boolean? = when (getPremiumTargetResource()?.premium_setting_available) {
        null -> null
        1 -> true
        // Example: with premium_setting_available 2 and a device that has no active subscription
        // and is not a testing device, the result is false, and pagerSelectTask then writes
        // nothing for page 1.
        2 -> device.isSubscriptionActive || device.isTesting
        else -> false
    }

    fun setLoadingState(isLoading: Boolean) {
        loadingEvent.value = isLoading
    }

    /**
     * Returns the page of the mode the device is in: 0 regular, 1 premium, or -1 when the device
     * gives no answer. Without a mode command the device is taken to be in the regular mode.
     */
    suspend fun readChangeMode(): Int {
        // Without targetResource or without a mode command, page 0 is returned and no Bluetooth
        // traffic is sent.
        val command = targetResource?.change_mode_cmd ?: return 0
        // The read command is written and the reply read back; a null or empty reply ends the
        // method with -1.
        val value = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device, command.write_method, command.uuid, command.cmd?.read
            )
        )?.takeIf { it.isNotEmpty() } ?: return -1
        // Only the first byte is looked at, and its hexadecimal text is compared with "01"
        // ignoring case, so any other first byte gives 0.
        return if (value.safeSlice(0..0).joinToHexadecimalString().equals("01", true)) 1 else 0
    }

    /**
     * Switches the device to the mode of the page: 0 regular, 1 premium. Without a mode command
     * there is nothing to write, which counts as success.
     */
    suspend fun writeChangeMode(index: Int): Boolean {
        val command = targetResource?.change_mode_cmd ?: return true
        // In each write command the _value_ placeholder is replaced by "01" for index 1 and by
        // "00" for any other index. Example: "AA_value_" for page 1 becomes "AA01".
        val cmdList = command.cmd?.write?.map { it.replace("_value_", if (index == 1) "01" else "00") }
        // A null or empty write list counts as success, so pagerSelectTask goes on to read the
        // page.
        if (cmdList.isNullOrEmpty()) return true
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(device, command.write_method, command.uuid, cmdList)
        )
    }

    /**
     * Refreshes the device's subscription and plans from the server.
     */
    suspend fun getRecurlyList() {
        // A device without a serial number is skipped, and no request is sent.
        if (device.serialNumber.isNullOrEmpty()) return
        val devices = listOf(device)
        getRecurlyListUseCase.invoke(
            GetRecurlyListUseCase.Params(
                commonEventDisposeUtils.commonUserInterface?.userid.toString(), devices, true
            )
        )
    }

    private fun registerConnectMonitor() {
        // Each state that the monitor reports replaces the value of devicesMonitorState.
        viewModelScope.launch {
            devicesMonitorUseCase.invoke(
                DevicesMonitorUseCase.Params(
                    device,
                    { state: ConnectionState -> devicesMonitorState.value = state },
                )
            )
        }
    }

    private fun readBatteryLevel() {
        viewModelScope.launch {
            // The result of the read replaces Unknown once the coroutine finishes.
            batteryLevelValue.value =
                readBatteryLevelUseCase.invoke(ReadBatteryLevelUseCase.Params(device = device))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled when the ViewModel is cleared, but the monitor registered in
        // registerConnectMonitor is released here explicitly.
        devicesMonitorUseCase.unregisterMonitor()
    }
}
