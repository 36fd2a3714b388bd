/*
 * Backs a cleansing screen for one device: init stores the device, parses a cleansing target
 * resource from JSON, then starts connection monitoring and a battery read. After that,
 * readCleansingValue queries four face zones over Bluetooth and merges the returned levels into
 * viewState, while writeStartCmd and writeStopCmd send the start and stop payloads. Run and mirror
 * flags are plain LiveData toggles for the UI. init must run before any other call because device
 * is lateinit, and doClear ends the connection monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.startcleaning

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.findDurationLevel
import com.dorrefen.common.model.common.findTSonicLevel
import com.dorrefen.common.model.luna4playsmart.Luna4PlaySmartCleansingTargetResource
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

class Luna4playSmartStartCleaningViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val requestPermissionUseCase: RequestPermissionUseCase
) : BaseViewModel() {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var device: Device

    private var targetIndex: String? = null

    /**
     * When null, readCleansingValue, readValue, writeStartCmd and writeStopCmd return early
     * without any Bluetooth traffic.
     */
    var targetResource: Luna4PlaySmartCleansingTargetResource? = null

    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)

    var batteryLevelValue: MyMutableLiveData<BatteryLevel> = MyMutableLiveData(BatteryLevel.Unknown)

    var defaultViewState = CleansingModeViewState()

    var loadingEvent = MyMutableLiveData(false)

    /**
     * Starts from the same defaultViewState instance, so any zone level the device reply can't
     * resolve keeps this default.
     */
    var viewState = MyMutableLiveData(defaultViewState)

    var isMirrorState = MyMutableLiveData(false)

    private val _isRunState = MyMutableLiveData(false)
    val isRunState: LiveData<Boolean> = _isRunState.asLiveData()

    /**
     * Device must be assigned first, since the resource lookup, the monitor and the battery read
     * all pass it along.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        this.targetIndex = targetIndex
        targetResource = GsonUtil.jsonToBean(
            findTargetResourceUseCase.invoke(
                FindTargetResourceUseCase.Params(
                    device, targetIndex
                )
            ), Luna4PlaySmartCleansingTargetResource::class.java
        )
        registerConnectMonitor()
        readBatteryLevel()
    }

    /**
     * Skips setValue when the value is unchanged, so observers aren't notified twice for the same
     * state.
     */
    fun setRunState(isRun: Boolean) {
        if (isRun != _isRunState.value) {
            _isRunState.setValue(isRun)
        }
    }

    fun isRunning(): Boolean {
        return _isRunState.value == true
    }

    /**
     * Null toggles the current value, treating an unset value as false: current true gives false,
     * unset gives true.
     */
    fun setMirrorState(isMirror: Boolean? = null) {
        isMirrorState.setValue(isMirror ?: !(isMirrorState.value ?: false))
    }

    fun isMirror(): Boolean {
        return isMirrorState.value == true
    }

    /**
     * Runs four write-read round trips one after another, and clears the loading flag on both the
     * early return and the normal path.
     */
    suspend fun readCleansingValue() {
        loadingEvent.setValue(true)
        val res = targetResource?.cleansing_mode
        if (res == null) {
            loadingEvent.setValue(false)
            return
        }

        // Zones are read in the order forehead, jaw, left cheek, right cheek; a missing read
        // command is still passed through as null.
        val (foreheadTSonicValue, foreheadDurationValue) = readValue(res.forehead_cmd?.read)
        val (jawTSonicValue, jawDurationValue) = readValue(res.jaw_cmd?.read)
        val (leftCheekTSonicValue, leftCheekDurationValue) = readValue(res.leftCheek_cmd?.read)
        val (rightCheekTSonicValue, rightCheekDurationValue) = readValue(res.rightCheek_cmd?.read)

        // Each lookup that returns null, such as after an empty reply, falls back to the level
        // already in the view state instead of clearing it.
        viewState.mutate {
            copy(
                foreheadTsonicLevel = res.findTSonicLevel(foreheadTSonicValue)
                    ?: this.foreheadTsonicLevel,
                foreheadDurationLevel = res.findDurationLevel(foreheadDurationValue)
                    ?: this.foreheadDurationLevel,
                jawTsonicLevel = res.findTSonicLevel(jawTSonicValue) ?: this.jawTsonicLevel,
                jawDurationLevel = res.findDurationLevel(jawDurationValue)
                    ?: this.jawDurationLevel,
                leftCheekTsonicLevel = res.findTSonicLevel(leftCheekTSonicValue)
                    ?: this.leftCheekTsonicLevel,
                leftCheekDurationLevel = res.findDurationLevel(leftCheekDurationValue)
                    ?: this.leftCheekDurationLevel,
                rightCheekTsonicLevel = res.findTSonicLevel(rightCheekTSonicValue)
                    ?: this.rightCheekTsonicLevel,
                rightCheekDurationLevel = res.findDurationLevel(rightCheekDurationValue)
                    ?: this.rightCheekDurationLevel,
            )
        }
        loadingEvent.setValue(false)
    }

    /**
     * Returns both values as hex strings; a null or empty reply gives Pair(null, null), and a
     * reply long enough yields one string from index 7 and one from indices 9 and 10 joined.
     */
    private suspend fun readValue(command: List<String>? = null): Pair<String?, String?> {
        val res = targetResource?.cleansing_mode
        if (res == null) {
            return Pair(null, null)
        }
        // Uses the write method and UUID of cleansing_mode itself, while the start and stop
        // commands use those of cleansing_mode_cmd.
        val value = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                res.write_method,
                res.uuid,
                command,
            )
        )
        // Byte 7 holds the T-Sonic value, bytes 9..10 the duration value
        return Pair(
            value?.takeIf { it.isNotEmpty() }?.safeSlice(7..7)?.joinToHexadecimalString(),
            value?.takeIf { it.isNotEmpty() }?.safeSlice(9..10)
                ?.joinToHexadecimalString()
        )
    }

    /**
     * Returns false without writing when either resource level is missing; otherwise returns the
     * use case's result.
     */
    suspend fun writeStartCmd(): Boolean {
        val res = targetResource?.cleansing_mode ?: return false
        val cmdRes = res.cleansing_mode_cmd ?: return false
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device, cmdRes.write_method, cmdRes.uuid, cmdRes.start
            )
        )
    }

    /**
     * Same lookup as writeStartCmd but sends the stop payload.
     */
    suspend fun writeStopCmd(): Boolean {
        val res = targetResource?.cleansing_mode ?: return false
        val cmdRes = res.cleansing_mode_cmd ?: return false
        return writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device, cmdRes.write_method, cmdRes.uuid, cmdRes.stop
            )
        )
    }

    /**
     * Runs in viewModelScope; each ConnectionState from the callback replaces the initial
     * DeviceReady value.
     */
    private fun registerConnectMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase.invoke(DevicesMonitorUseCase.Params(device) {
                devicesMonitorState.setValue(it)
            })
        }
    }

    /**
     * Only reached through doClear.
     */
    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Writes whatever the use case returns into batteryLevelValue, replacing the initial Unknown;
     * init ignores the returned Job.
     */
    private fun readBatteryLevel(): Job = viewModelScope.launch {
        batteryLevelValue.setValue(
            readBatteryLevelUseCase.invoke(
                ReadBatteryLevelUseCase.Params(
                    device
                )
            )
        )
    }

    /**
     * Passes every argument straight into the permission use case and returns its result; the
     * activity is optional and the permission list defaults to empty.
     */
    suspend fun checkPermissions(
        activity: FragmentActivity? = null,
        launcher: RequestMultiplePermissionsLauncher,
        permissions: List<String> = emptyList(),
        introTitle: CharSequence? = null,
        introMessage: CharSequence? = null
    ): Boolean {
        return requestPermissionUseCase.invoke(
            RequestPermissionUseCase.Params(
                activity, launcher, permissions, introTitle, introMessage
            )
        )
    }

    /**
     * The owner calls this when the screen is torn down; it only unregisters the monitor, while
     * coroutines already launched stay tied to viewModelScope.
     */
    fun doClear() {
        unregisterConnectMonitor()
    }
}
