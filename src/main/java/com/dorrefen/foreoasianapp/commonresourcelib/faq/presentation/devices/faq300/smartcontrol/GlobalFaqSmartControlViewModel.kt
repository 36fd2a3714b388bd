/*
 * Drives a device control screen with two settings, read from the resource's smartControl part
 * (ledLevel) and its tSonic part (motorLevel). setup looks up a JSON resource for the device and
 * an optional target index and parses it into SmartControlResource. Only when that yields a
 * resource does it start watching connection state, send the remote-control open command and read
 * the battery. Level changes update viewState, and while isStartState is true they also write
 * start commands over Bluetooth if the connection is ready or getting ready. Stop and close send
 * stop commands, and close also sends an all-functions-off command.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.smartcontrol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SmartControlResource
import com.dorrefen.common.model.faq300.findLevel
import com.dorrefen.common.model.faq300.getUuidStartCmd
import com.dorrefen.common.model.faq300.getUuidStopCmd
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady as isConnectionReadyOrGettingReady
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
import kotlinx.coroutines.launch

class GlobalFaqSmartControlViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val requestPermissionUseCase: RequestPermissionUseCase,
    private val openCloseRemoteControlUseCase: OpenCloseRemoteControlUseCase,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase,
) : BaseViewModel() {

    /**
     * Assigned only in setup; any command, monitor or battery call made before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device
    private var targetIndex: String? = null
    /**
     * Stays null when the lookup or parsing gives nothing; then afterSetup is skipped and every
     * command writer does nothing because of its safe-call let.
     */
    var targetResource: SmartControlResource? = null

    val requestPermissionsEvent = SingleLiveEvent<Boolean>()

    var batteryLevelValue: MyMutableLiveData<BatteryLevel> = MyMutableLiveData(BatteryLevel.Unknown)

    /**
     * Starts as DeviceReady so commands are not blocked before the monitor's first callback
     * arrives.
     */
    val devicesMonitorState: MyMutableLiveData<ConnectionState> = MyMutableLiveData(ConnectionState.DeviceReady)

    var viewState: MyMutableLiveData<GlobalFaqSmartControlViewState> = MyMutableLiveData(GlobalFaqSmartControlViewState())

    fun setup(
        device: Device,
        targetIndex: String? = null,
        onSetupResult: ((SmartControlResource?) -> Unit)? = null,
    ) {
        this.device = device
        this.targetIndex = targetIndex
        val jsonTarget = findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, this.targetIndex))
        targetResource = GsonUtil.jsonToBean(jsonTarget, SmartControlResource::class.java)
        // The caller receives the parsed resource, even null, before afterSetup runs.
        onSetupResult?.invoke(targetResource)
        if (targetResource != null)
            afterSetup()
    }

    fun modifyLedLevel(showLevel: String?) {
        // When findLevel returns null, for example for a null or unmatched label, the current
        // ledLevel is kept.
        mutate(viewState) { copy(ledLevel = targetResource?.smartControl?.findLevel(showLevel) ?: this.ledLevel) }
        if (isStartStateEnabled())
            writeRedLedCmd()
    }

    fun modifyLedLevel(level: Int) {
        mutate(viewState) { copy(ledLevel = level) }
        if (isStartStateEnabled())
            writeRedLedCmd()
    }

    fun modifyMotorLevel(showLevel: String?) {
        // Same rule as for the LED label: a null match keeps the current motorLevel.
        mutate(viewState) { copy(motorLevel = targetResource?.tSonic.findLevel(showLevel) ?: this.motorLevel) }
        if (isStartStateEnabled())
            writeMotorCmd()

    }

    fun modifyMotorLevel(level: Int) {
        mutate(viewState) { copy(motorLevel = level) }
        if (isStartStateEnabled())
            writeMotorCmd()
    }

    /**
     * Has no initial value; a null here counts as not started in both start and
     * isStartStateEnabled.
     */
    var isStartState: MyMutableLiveData<Boolean> = MyMutableLiveData()

    fun start() {
        // Toggles the flag, so null or false becomes true and true becomes false; no command is
        // written here.
        isStartState.value = !(isStartState.value ?: false)
    }

    /**
     * Each writer checks the connection on its own and reads its level from viewState, falling
     * back to 1.
     */
    fun startRunCmd() {
        writeRedLedCmd()
        writeMotorCmd()
    }

    fun launchStopRunCmd() = launch {
        stopRunCmd()
    }

    /**
     * Checks the connection once before both writes, then sends the smartControl stop before the
     * tSonic stop in the same coroutine.
     */
    private suspend fun stopRunCmd() {
        if (!isReadyOrGettingReady())
            return
        targetResource?.smartControl?.let {
            val cmd = it.getUuidStopCmd()
            writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    it.write_method,
                    cmd.first,
                    cmd.second
                )
            )
        }
        targetResource?.tSonic?.let {
            val cmd = it.getUuidStopCmd()
            writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    it.write_method,
                    cmd.first,
                    cmd.second
                )
            )
        }
    }

    fun launchClose() {
        // GlobalScope keeps this work outside the ViewModel's lifetime. The stop commands are sent
        // only if running, but all-functions-off is always sent after them.
        GlobalScope.launch {
            if (isStartStateEnabled()) {
                stopRunCmd()
            }
            writeAllFunctionsOffCmd()
        }
    }

    private fun afterSetup() {
        // Fills in 1 only for levels that are still null, so levels set before setup are kept.
        mutate(viewState) {
            copy(
                ledLevel = ledLevel ?: 1,
                motorLevel = motorLevel ?: 1,
            )
        }
        monitorDeviceState()
        // Runs in order in one coroutine: the battery is read only after the open command call
        // returns.
        launch {
            writRemoteControlCmd(true)
            readBatteryLevel()
        }
    }

    private fun monitorDeviceState() {
        launch {
            // Each state the use case reports replaces devicesMonitorState, which gates every
            // later command write.
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(
                    device
                ) { devicesMonitorState.value = it }
            )
        }
    }

    /**
     * A null connection state counts as not ready.
     */
    private fun isReadyOrGettingReady() = devicesMonitorState.value?.isConnectionReadyOrGettingReady() ?: false

    fun isStartStateEnabled(): Boolean {
        return isStartState.value == true
    }

    private suspend fun readBatteryLevel() {
        batteryLevelValue.value = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
    }

    private fun writeRedLedCmd() {
        // The check runs when this is called, not inside the coroutine. The level is read when the
        // coroutine runs, so it uses whatever viewState holds then, or 1 if it is null.
        if (!isReadyOrGettingReady())
            return
        launch {
            targetResource?.smartControl?.let {
                val cmd = it.getUuidStartCmd(viewState.value?.ledLevel ?: 1)
                writeBluetoothCommandUseCase(
                    WriteBluetoothCommandUseCase.Params(
                        device,
                        it.write_method,
                        cmd.first,
                        cmd.second
                    )
                )
            }

        }
    }

    private fun writeMotorCmd() {
        // Same order as writeRedLedCmd: connection check first, then the level is read from
        // viewState inside the coroutine, with 1 as fallback.
        if (!isReadyOrGettingReady())
            return
        launch {
            targetResource?.tSonic?.let {
                val cmd = it.getUuidStartCmd(viewState.value?.motorLevel ?: 1)
                writeBluetoothCommandUseCase(
                    WriteBluetoothCommandUseCase.Params(
                        device,
                        it.write_method,
                        cmd.first,
                        cmd.second
                    )
                )
            }
        }
    }

    /**
     * true asks the use case to open remote control; this class only ever passes true.
     */
    private suspend fun writRemoteControlCmd(isOpen: Boolean) {
        openCloseRemoteControlUseCase(OpenCloseRemoteControlUseCase.Params(device, isOpen))
    }

    private suspend fun writeAllFunctionsOffCmd() {
        allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
    }

    fun checkPermissions(
        activity: FragmentActivity? = null,
        launcher: RequestMultiplePermissionsLauncher,
        permissions: List<String> = emptyList(),
        introTitle: CharSequence? = null,
        introMessage: CharSequence? = null,
    ) {
        // Each result from the permission use case is posted once through the single-fire event
        // for the screen to act on.
        viewModelScope.launch {
            requestPermissionsEvent.value = requestPermissionUseCase(
                RequestPermissionUseCase.Params(activity, launcher, permissions, introTitle, introMessage)
            )
        }
    }
}
