/*
 * Drives a device cleansing screen from a JSON target resource chosen by device and target index.
 * `init` must run first: it stores the device, parses the resource into `targetResource`, starts
 * connection monitoring and launches a battery read. `readCleansingValue` then queries each face
 * zone over Bluetooth and folds the decoded T-Sonic and duration levels into `viewState`.
 * `writeStartCmd` and `writeStopCmd` send the resource's start and stop commands. Run and mirror
 * flags are held as local UI state, and `doClear` ends the monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.startcleaning

import androidx.fragment.app.FragmentActivity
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

import kotlinx.coroutines.launch

class Issa4StartCleaningViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val requestPermissionUseCase: RequestPermissionUseCase,
) : BaseViewModel() {

    /**
     * Set only by `init`; every Bluetooth, monitor and battery call reads it, so calling them
     * before `init` throws `UninitializedPropertyAccessException`.
     */
    lateinit var device: Device
    private var targetIndex: String? = null
    var targetResource: Luna4PlaySmartCleansingTargetResource? = null

    /**
     * Reports `DeviceReady` until the monitor callback pushes its first state.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    var batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    /**
     * Initial value of `viewState`; `readCleansingValue` replaces `viewState` with modified
     * copies, so its fallbacks come from whatever state is current.
     */
    var defaultViewState = StartCleaningViewState()
    var loadingEvent = MyMutableLiveData<Boolean>(false)
    var viewState: MyMutableLiveData<StartCleaningViewState> = MyMutableLiveData(defaultViewState)

    var isMirrorState = MyMutableLiveData<Boolean>(false)
    /**
     * Writable only through `setRunState`; observers get the read-only `isRunState`.
     */
    private val _isRunState = MyMutableLiveData<Boolean>(false)
    val isRunState = _isRunState.asLiveData()

    fun init(device: Device, targetIndex: String? = null) {
        this.device = device
        this.targetIndex = targetIndex
        // The use case returns the resource as a JSON string, which Gson then maps to the
        // cleansing resource type.
        val resourceString = findTargetResourceUseCase(
            FindTargetResourceUseCase.Params(device, targetIndex)
        )
        targetResource = GsonUtil.jsonToBean(
            resourceString,
            Luna4PlaySmartCleansingTargetResource::class.java
        )
        // Both helpers launch in `viewModelScope`, so `init` returns before the monitor registers
        // or the battery value arrives.
        registerConnectMonitor()
        readBatteryLevel()
    }

    /**
     * Writes only when the value changes, so observers see no repeated emissions. For example,
     * calling it with true while the state is already true leaves the LiveData untouched and
     * returns null.
     */
    fun setRunState(isRun: Boolean) = isRun.takeIf { it != _isRunState.value }?.let {
        _isRunState.setValue(it)
    }

    fun isRunning(): Boolean {
        return _isRunState.value == true
    }

    fun setMirrorState(isMirror: Boolean? = null) {
        // Passing null toggles the flag, with an unset value counted as false: false becomes true,
        // then true becomes false. Passing a value sets it directly.
        val newIsMirror = isMirror ?: !(isMirrorState.value ?: false)
        isMirrorState.setValue(newIsMirror)
    }

    fun isMirror(): Boolean {
        return isMirrorState.value == true
    }

    suspend fun readCleansingValue() {
        // Loading is cleared on the early return as well, so the indicator does not stay on when
        // the resource has no cleansing mode.
        loadingEvent.setValue(true)
        val cleansingMode = targetResource?.cleansing_mode
        if (cleansingMode == null) {
            loadingEvent.setValue(false)
            return
        }
        // The four zones are read one after another, each as its own write-and-read round trip, in
        // the order forehead, jaw, left cheek, right cheek.
        val (foreheadTSonicLevel, foreheadDurationLevel) = readValue(cleansingMode.forehead_cmd?.read)
        val (jawTSonicLevel, jawDurationLevel) = readValue(cleansingMode.jaw_cmd?.read)
        val (leftCheekTSonicLevel, leftCheekDurationLevel) = readValue(cleansingMode.leftCheek_cmd?.read)
        val (rightCheekTSonicLevel, rightCheekDurationLevel) = readValue(cleansingMode.rightCheek_cmd?.read)

        // Each hex value is mapped to a level by the resource. When a read returned null or the
        // lookup finds no match, the field keeps its current value. Inside `copy`, the bare names
        // on the right of `?:` resolve to the state's own properties.
        viewState.mutate {
            copy(
                foreheadTsonicLevel = cleansingMode.findTSonicLevel(foreheadTSonicLevel) ?: foreheadTsonicLevel,
                foreheadDurationLevel = cleansingMode.findDurationLevel(foreheadDurationLevel) ?: this.foreheadDurationLevel,
                jawTsonicLevel = cleansingMode.findTSonicLevel(jawTSonicLevel)
                    ?: jawTsonicLevel,
                jawDurationLevel = cleansingMode.findDurationLevel(jawDurationLevel)
                    ?: this.jawDurationLevel,
                leftCheekTsonicLevel = cleansingMode.findTSonicLevel(leftCheekTSonicLevel)
                    ?: leftCheekTsonicLevel,
                leftCheekDurationLevel = cleansingMode.findDurationLevel(leftCheekDurationLevel)
                    ?: this.leftCheekDurationLevel,
                rightCheekTsonicLevel = cleansingMode.findTSonicLevel(rightCheekTSonicLevel) ?: rightCheekTsonicLevel,
                rightCheekDurationLevel = cleansingMode.findDurationLevel(rightCheekDurationLevel)
                    ?: this.rightCheekDurationLevel
            )
        }
        loadingEvent.setValue(false)
    }

    // Returns the T-Sonic value (byte 7) and the duration value (bytes 9..10) as hex strings.
    private suspend fun readValue(command: List<String>? = null): Pair<String?, String?> {
        // All zone reads share the write method and UUID of `cleansing_mode`, not those of
        // `cleansing_mode_cmd`.
        val cleansingMode = targetResource?.cleansing_mode ?: return Pair(null, null)
        val response = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                cleansingMode.write_method,
                cleansingMode.uuid,
                command
            )
        )
        // A null or empty response yields (null, null). When either slice is unavailable, only
        // that half of the pair is null.
        return Pair(
            if (response != null && response.isNotEmpty()) response.safeSlice(7..7)?.joinToHexadecimalString() else null,
            if (response != null && response.isNotEmpty()) response.safeSlice(9..10)?.joinToHexadecimalString() else null
        )
    }

    suspend fun writeStartCmd(): Boolean {
        // Returns false without writing when the resource, its cleansing mode or its command block
        // is missing. Otherwise the result is whatever the write use case reports.
        val cleansingMode = targetResource?.cleansing_mode ?: return false
        val cleansingModeCmd = cleansingMode.cleansing_mode_cmd ?: return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                cleansingModeCmd.write_method,
                cleansingModeCmd.uuid,
                cleansingModeCmd.start
            )
        )
    }

    suspend fun writeStopCmd(): Boolean {
        // Mirrors `writeStartCmd` with the same channel, but sends the `stop` payload.
        val cleansingMode = targetResource?.cleansing_mode ?: return false
        val cleansingModeCmd = cleansingMode.cleansing_mode_cmd ?: return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                cleansingModeCmd.write_method,
                cleansingModeCmd.uuid,
                cleansingModeCmd.stop
            )
        )
    }

    private fun registerConnectMonitor() = viewModelScope.launch {
        // The callback forwards each connection state the use case reports into
        // `devicesMonitorState`.
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(device) { devicesMonitorState.setValue(it) }
        )
    }

    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * The result is posted to `batteryLevelValue` when the coroutine finishes. Until then the
     * value stays `Unknown`.
     */
    private fun readBatteryLevel() = viewModelScope.launch {
        val batteryLevel = readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device))
        batteryLevelValue.setValue(batteryLevel)
    }

    suspend fun checkPermissions(
        activity: FragmentActivity? = null,
        launcher: RequestMultiplePermissionsLauncher,
        permissions: List<String> = listOf(),
        introTitle: CharSequence? = null,
        introMessage: CharSequence? = null
    ): Boolean {
        // Passes every argument unchanged to the permission use case and returns its result.
        return requestPermissionUseCase(
            RequestPermissionUseCase.Params(
                activity,
                launcher,
                permissions,
                introTitle,
                introMessage
            )
        )
    }

    /**
     * Public entry point for stopping the connection monitor that `init` registered.
     */
    fun doClear() {
        unregisterConnectMonitor()
    }

}
