package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.smartcontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq411.Faq411SmartControlTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Smart control of an ISSA 4: starts and stops the T-Sonic with its try commands, with the
 * mirror on or off.
 */
class Issa4SmartControlViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
) : ViewModel() {

    /**
     * Set only by init; every command requires init to have run first.
     */
    private lateinit var device: Device

    var targetResource: Faq411SmartControlTargetResource? = null
        private set

    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)
    val isMirrorState = MyMutableLiveData(false)
    val isRunningState = MyMutableLiveData(false)
    val viewState = SmartControlViewState()

    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        targetResource = GsonUtil.jsonToBean(
            findTargetResourceUseCase.invoke(FindTargetResourceUseCase.Params(device, targetIndex)),
            Faq411SmartControlTargetResource::class.java
        )
        viewModelScope.launch {
            devicesMonitorUseCase.invoke(DevicesMonitorUseCase.Params(device) { devicesMonitorState.value = it })
        }
        viewModelScope.launch {
            batteryLevelValue.value = readBatteryLevelUseCase.invoke(ReadBatteryLevelUseCase.Params(device))
        }
    }

    /**
     * Toggles the mirror.
     */
    fun setMirrorState() {
        isMirrorState.value = isMirrorState.value != true
    }

    /**
     * Called once the camera is open and allowed: the mirror stays on.
     */
    fun startMirror() {
        if (isMirrorState.value != true) isMirrorState.value = true
    }

    /**
     * Toggles running.
     */
    fun setRunningState() {
        isRunningState.value = isRunningState.value != true
    }

    suspend fun startCmd(): Boolean = writeTryCmd(targetResource?.motor?.try_cmd?.cmd?.start)

    suspend fun stopCmd(): Boolean = writeTryCmd(targetResource?.motor?.try_cmd?.cmd?.stop)

    private suspend fun writeTryCmd(commands: List<String>?): Boolean {
        val tryCmd = targetResource?.motor?.try_cmd ?: return false
        if (commands.isNullOrEmpty()) return false
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(device, tryCmd.write_method, tryCmd.uuid, commands)
        )
    }

    /**
     * Leaving the screen stops the device if it runs, and stops following its connection. The
     * stop is sent outside viewModelScope so it is not cancelled with the screen.
     */
    fun launchClear() {
        devicesMonitorUseCase.unregisterMonitor()
        if (isRunningState.value == true) {
            GlobalScope.launch { stopCmd() }
        }
    }
}
