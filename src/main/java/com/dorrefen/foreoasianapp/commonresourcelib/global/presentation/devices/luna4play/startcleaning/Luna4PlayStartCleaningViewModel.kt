package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.startcleaning

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna4play.Luna4PlayCleansingTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.RequestPermissionUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class Luna4PlayStartCleaningViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val requestPermissionUseCase: RequestPermissionUseCase
) : BaseViewModel() {

    /**
     * Set only by init; every command and read method requires init to have run first.
     */
    lateinit var device: Device

    private var targetIndex: String? = null
    var targetResource: Luna4PlayCleansingTargetResource? = null

    /**
     * Reports DeviceReady until the monitor's listener delivers its first state.
     */
    val devicesMonitorState: MyMutableLiveData<ConnectionState> =
        MyMutableLiveData(ConnectionState.DeviceReady)

    /**
     * Stays Unknown until the battery read finishes.
     */
    var batteryLevelValue: MyMutableLiveData<BatteryLevel> =
        MyMutableLiveData(BatteryLevel.Unknown)

    var viewState: MyMutableLiveData<CleansingModeViewState> =
        MyMutableLiveData(CleansingModeViewState())
    var isRunState: MyMutableLiveData<RunState> =
        MyMutableLiveData(RunState())
    var isMirrorState: MyMutableLiveData<Boolean> = MyMutableLiveData(false)

    /**
     * 1.Get corresponding [Luna4PlayCleansingTargetResource] based on device information;
     * 2.Register connectivity listener;
     * 3.Reads the remaining battery life value of the device.
     * 4.Send a preparation remote control command to the device
     */
    fun init(device: Device, targetIndex: String? = null) {
        // Assign the device and index first: the monitor, the battery read and the remote-control
        // command launched below all read the lateinit device, which throws
        // UninitializedPropertyAccessException if it is not yet set.
        this.device = device
        this.targetIndex = targetIndex
        // Must be set before launchStartRemoteControlCmd, because writeRemoteControlCmd sends
        // nothing and returns false while targetResource is null.
        targetResource = findTargetResourceUseCase.invoke(
            FindTargetResourceUseCase.Params(device, targetIndex)
        ).let { json ->
            GsonUtil.jsonToBean(json, Luna4PlayCleansingTargetResource::class.java)
        }
        registerConnectMonitor()
        readBatteryLevel()
        launchStartRemoteControlCmd()
    }

    /**
     * Set the current operational status (whether to run or interrupt).
     *
     * @param isRun Whether to start running, if null, invert the current operational status.
     * @param writeStopCmd Is a stop command sent when the flag stops running.
     */
    fun setRunState(isRun: Boolean? = null, writeStopCmd: Boolean = true) {
        isRunState.mutate {
            // A null isRun toggles the current value; writeStopCmd is stored with the new state
            // for observers to act on.
            copy(
                isRun = isRun ?: !this.isRun,
                isWriteStopCmd = writeStopCmd
            )
        }
    }

    /**
     * Current running status.
     */
    fun isRunning(): Boolean = isRunState.value?.isRun == true

    /**
     * Set Mirror State
     */
    fun setMirrorState(isMirror: Boolean? = null) {
        // A null argument toggles, and an unset value counts as false, so the first toggle gives
        // true.
        isMirrorState.value = isMirror ?: !(isMirrorState.value == true)
    }

    fun isMirror(): Boolean = isMirrorState.value == true

    /**
     * Read the forehead duration value from the device.
     * Returns bytes 2..3 of the response as a hexadecimal string, or null if there is no response.
     */
    suspend fun readDurationValueCmd(): String? {
        // Uses the write method and uuid of cleansing_mode itself, not those of cleansing_mode_cmd
        // used by startCmd and stopCmd.
        return targetResource?.cleansing_mode?.let {
            writeReadBluetoothCommandUseCase.invoke(
                WriteReadBluetoothCommandUseCase.Params(
                    device = device,
                    writeMethod = it.write_method,
                    uuid = it.uuid,
                    commandList = it.forehead_cmd?.read
                )
            )
        }?.takeUnless {
            // An empty response becomes null instead of being sliced.
            it.isEmpty()
        }?.safeSlice(2..3)
            ?.joinToHexadecimalString()
    }

    /**
     * Send a start cleaning command to the device.
     */
    suspend fun startCmd(): Boolean {
        // Returns false without writing when the resource, its cleansing_mode or its command entry
        // is missing.
        return targetResource?.cleansing_mode?.cleansing_mode_cmd?.let {
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    device = device,
                    writeMethod = it.write_method,
                    uuid = it.uuid,
                    commandList = it.start
                )
            )
        } ?: false
    }

    /**
     * Send an end cleaning command to the device.
     */
    suspend fun stopCmd(): Boolean {
        return targetResource?.cleansing_mode?.cleansing_mode_cmd?.let {
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    device = device,
                    writeMethod = it.write_method,
                    uuid = it.uuid,
                    commandList = it.stop
                )
            )
        } ?: false
    }

    /**
     * Send a command to start remote control from the app to the device.
     */
    private fun launchStartRemoteControlCmd(): Job {
        return viewModelScope.launch {
            writeRemoteControlCmd(isStart = true)
        }
    }

    /**
     * Send an end remote control command from the app to the device.
     */
    private fun launchStopRemoteControlCmd(): Job {
        return viewModelScope.launch {
            writeRemoteControlCmd(isStart = false)
        }
    }

    private suspend fun writeRemoteControlCmd(isStart: Boolean): Boolean {
        // Start and stop share one command entry and differ only in the command list chosen by
        // isStart.
        return targetResource?.remote_control_cmd?.let {
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    device = device,
                    writeMethod = it.write_method,
                    uuid = it.uuid,
                    commandList = if (isStart) it.start else it.stop
                )
            )
        } ?: false
    }

    /**
     * Send an end cleaning command to the device.
     */
    fun launchStopCmd(): Job {
        return viewModelScope.launch {
            // The run state is read when this coroutine runs, so clearing it with
            // setRunState(false) before calling here skips the stop command.
            if (isRunning()) {
                stopCmd()
            }
        }
    }

    /**
     * Set the duration level of all areas.
     * @param level new level; if null, the current levels are kept.
     */
    fun setDurationLevel(level: Int?) {
        // One level is applied to all four areas; null leaves every area unchanged.
        viewState.mutate {
            copy(
                foreheadDurationLevel = level ?: foreheadDurationLevel,
                jawDurationLevel = level ?: jawDurationLevel,
                leftCheekDurationLevel = level ?: leftCheekDurationLevel,
                rightCheekDurationLevel = level ?: rightCheekDurationLevel
            )
        }
    }

    ///////////////////////////////////////////////////////
    //  Register/unregister the device connection status listener
    ///////////////////////////////////////////////////////

    private fun registerConnectMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase.invoke(
                DevicesMonitorUseCase.Params(
                    device = device,
                    onConnectionStateChange = {
                        devicesMonitorState.value = it
                    }
                )
            )
        }
    }

    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    ///////////////////////////////////////////////////////
    //  Read the battery level of the device.
    ///////////////////////////////////////////////////////

    private fun readBatteryLevel() = viewModelScope.launch {
        batteryLevelValue.value = readBatteryLevelUseCase.invoke(
            ReadBatteryLevelUseCase.Params(
                device = device
            )
        )
    }

    ///////////////////////////////////////////////////////
    //  bluetooth related permissions
    ///////////////////////////////////////////////////////

    suspend fun checkPermissions(
        activity: FragmentActivity? = null,
        launcher: RequestMultiplePermissionsLauncher,
        permissions: List<String> = emptyList(),
        introTitle: CharSequence? = null,
        introMessage: CharSequence? = null
    ): Boolean {
        return requestPermissionUseCase.invoke(
            RequestPermissionUseCase.Params(
                activity = activity,
                launcher = launcher,
                permissions = permissions,
                introTitle = introTitle,
                introMessage = introMessage
            )
        )
    }

    /**
     * Clean up data when leaving the current page.
     */
    fun doClear() {
        // Undoes init: stops listening for connection changes and ends the remote control started
        // there.
        unregisterConnectMonitor()
        launchStopRemoteControlCmd()
    }
}
