/*
 * Drives a smart-control screen for one Bluetooth device. setup decodes a JSON resource into a
 * SmartControlResource, then watches the connection, opens remote control and reads the battery
 * level. Level changes update viewState and, while the start flag is on, rewrite the red-light
 * (smartControl) or motor (tSonic) start command at once. Start and stop writes are skipped unless
 * the monitored connection is ready or getting ready. setup must run before any command, monitor
 * or close method, because device is assigned only there.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.smartcontrol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SmartControlResource
import com.dorrefen.common.model.faq300.findLevel
import com.dorrefen.common.model.faq300.getUuidStartCmd
import com.dorrefen.common.model.faq300.getUuidStopCmd
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.OpenCloseRemoteControlUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.RequestPermissionUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Luna 4 hair
 *   1. 加载成长数据：FAQ300
 *   2. 状态：是否开始运行
 *   3. 然后下发红光，再下发振动
 *
 */
class Luna4HairSmartControlViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val requestPermissionUseCase: RequestPermissionUseCase,
    private val openCloseRemoteControlUseCase: OpenCloseRemoteControlUseCase,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase
) : BaseViewModel() {

    /**
     * lateinit and set only in setup, so any method that reads it before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device
    private var targetIndex: String? = null


    val requestPermissionsEvent = SingleLiveEvent<Boolean>()

    //电量
    var batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    /**
     * Starts as DeviceReady, so command writes are allowed before the monitor reports its first
     * state.
     */
    val devicesMonitorState =
        MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    /**
     * Has no initial value; isStartState() reads null as false, so the first start() sets it to
     * true.
     */
    var isStartState = MyMutableLiveData<Boolean>()


    var viewState = MyMutableLiveData(Luna4HairSmartControlViewState())

    /**
     * Stays null when setup decodes nothing; every command path then does nothing, because
     * smartControl and tSonic are reached through safe calls.
     */
    var targetResource: SmartControlResource? = null

    fun setup(
        device: Device,
        targetIndex: String? = null,
        onSetupResult: ((SmartControlResource) -> Unit)? = null
    ) {
        this.device = device
        this.targetIndex = targetIndex
        val resourceJson =
            findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex))
        val bean = GsonUtil.jsonToBean(resourceJson, SmartControlResource::class.java)
        targetResource = bean
        onSetupResult?.invoke(bean)
        // Monitoring, opening remote control and the battery read happen only when decoding
        // produced a resource.
        if (targetResource != null) {
            afterSetup()
        }
    }

    /**
     * 是否开始
     */
    fun start() {
        // Only flips the flag; the commands themselves are sent through startRunCmd and
        // launchStopRunCmd.
        isStartState.value = !(isStartState.value ?: false)
    }

    /**
     * 当前红光模式
     */
    fun modifyLedLevel(showLevel: String?) {
        // showLevel is mapped through the red-light resource's findLevel; when that gives null (no
        // resource or no match), the previous ledLevel is kept.
        viewState.mutate {
            copy(
                ledLevel = targetResource?.smartControl?.findLevel(showLevel)
                    ?: ledLevel
            )
        }
        // Before start, level changes only sit in viewState until startRunCmd sends them.
        if (isStartState()) {
            writeRedLedCmd()
        }
    }

    fun modifyLedLevel(level: Int) {
        viewState.mutate { copy(ledLevel = level) }
        if (isStartState()) {
            writeRedLedCmd()
        }
    }

    /**
     * 当前马达模式
     */
    fun modifyMotorLevel(level: Int) {
        viewState.mutate { copy(motorLevel = level) }
        if (isStartState()) {
            writeMotorCmd()
        }
    }

    /**
     * Same lookup as the LED variant, but against tSonic; an unmatched label keeps the current
     * motorLevel.
     */
    fun modifyMotorLevel(showLevel: String?) {
        viewState.mutate {
            copy(
                motorLevel = targetResource?.tSonic.findLevel(showLevel)
                    ?: motorLevel
            )
        }
        if (isStartState()) {
            writeMotorCmd()
        }
    }


    /**
     * 开始执行命令
     */
    fun startRunCmd() {
        // Each write launches its own coroutine, so the red-light and motor writes are not
        // guaranteed to finish in this order.
        writeRedLedCmd()
        writeMotorCmd()
    }

    /**
     * 停止命令
     */
    fun launchStopRunCmd(): Job = launch { stopRunCmd() }

    private suspend fun stopRunCmd() {
        // When the connection is not ready, nothing is sent; otherwise both stop commands run in
        // sequence in one coroutine, red light first and then motor.
        if (!isReadyOrGettingReady()) return

        targetResource?.smartControl?.run {
            val (uuid, cmds) = getUuidStopCmd()
            writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    write_method,
                    uuid,
                    cmds
                )
            )
        }

        targetResource?.tSonic?.run {
            val (uuid, cmds) = getUuidStopCmd()
            writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    write_method,
                    uuid,
                    cmds
                )
            )
        }
    }

    /**
     * 关闭
     */
    fun launchClose() {
        // GlobalScope is not cancelled with the view model, so these shutdown writes keep running
        // after the screen's scope ends.
        GlobalScope.launch {
            if (isStartState()) {
                stopRunCmd()
            }
            // Sent whatever the connection state and start flag are, after the stop commands when
            // the device was running.
            writeAllFunctionsOffCmd()
        }

    }

    private fun afterSetup() {
        viewState.mutate {
            copy(ledLevel = ledLevel, motorLevel = motorLevel)
        }
        monitorDeviceState()
        // Remote control is opened before the battery is read, in sequence within one coroutine.
        launch {
            writRemoteControlCmd(true)
            readBatteryLevel()
        }

    }

    private fun monitorDeviceState() {
        launch {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(device) {
                    // Each reported state replaces the value that isReadyOrGettingReady checks
                    // before start and stop writes.
                    devicesMonitorState.value = it
                }
            )
        }
    }


    private fun isReadyOrGettingReady(): Boolean {
        // A null state counts as not ready.
        return devicesMonitorState.value?.isReadyOrGettingReady() ?: false
    }

    fun isStartState(): Boolean = isStartState.value ?: false

    private suspend fun readBatteryLevel() {
        val batteryLevel = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
        batteryLevelValue.value = batteryLevel
    }

    private fun writeRedLedCmd() {
        if (!isReadyOrGettingReady()) return

        launch {
            targetResource?.smartControl?.run {
                // The level is read when the coroutine runs, not when it is launched, so the
                // latest level is sent; it falls back to 1 if viewState has no value.
                val lightLevel = viewState.value?.ledLevel ?: 1
                val uuidStartCmd = getUuidStartCmd(lightLevel)
                writeBluetoothCommandUseCase(
                    WriteBluetoothCommandUseCase.Params(
                        device,
                        write_method,
                        uuidStartCmd.first,
                        uuidStartCmd.second
                    )
                )
            }
        }
    }

    private fun writeMotorCmd() {
        // Same gate as the red-light write: with no ready connection the motor level change stays
        // only in viewState.
        if (!isReadyOrGettingReady()) return

        launch {
            targetResource?.tSonic?.run {
                // Falls back to motor level 1 when viewState holds no value.
                val value = viewState.value?.motorLevel ?: 1
                val uuidStartCmd = getUuidStartCmd(value)
                writeBluetoothCommandUseCase(
                    WriteBluetoothCommandUseCase.Params(
                        device,
                        write_method,
                        uuidStartCmd.first,
                        uuidStartCmd.second
                    )
                )
            }
        }
    }


    private suspend fun writRemoteControlCmd(isOpen: Boolean) {
        openCloseRemoteControlUseCase(OpenCloseRemoteControlUseCase.Params(device, isOpen))
    }

    private suspend fun writeAllFunctionsOffCmd() {
        allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
    }

    fun checkPermissions(
        activity: FragmentActivity? = null,
        launcher: RequestMultiplePermissionsLauncher,
        permissions: List<String> = listOf(),
        introTitle: CharSequence? = null,
        introMessage: CharSequence? = null
    ) {
        // Uses viewModelScope directly rather than BaseViewModel's launch; the use case's Boolean
        // result is delivered once through the SingleLiveEvent.
        viewModelScope.launch {
            requestPermissionsEvent.value =
                requestPermissionUseCase(
                    RequestPermissionUseCase.Params(
                        activity,
                        launcher,
                        permissions,
                        introTitle,
                        introMessage
                    )
                )
        }
    }

}
