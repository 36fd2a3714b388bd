/*
 * Drives a Bluetooth device's play screen: it keeps the connection, battery, page, level and
 * motor-mode state as observable values and turns user actions into motor commands on the
 * repository. initFromDevice must run first, because every other call reads the lateinit
 * targetDevice. It starts connection monitoring, which reads the battery first, and opens remote
 * control. start reads the level of the selected page and sends mode and speed after a 100 ms wait
 * that drops superseded requests. stop and allFunctionsOff clear pending orders before sending
 * their off commands.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.MotorParameters
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage.IndexPageViewModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtherDevicePlayViewModel @Inject constructor(
    private val monitorDeviceUseCase: MonitorDeviceUseCase,
    private val devicesRepository: DevicesRepository,
    val tianiCommonRepository: TianiCommonRepository
) : ViewModel() {

    /**
     * Time of the latest start request, used for debouncing: with starts at t=0 and t=50, the
     * first wakes at 100, sees 100-50=50<100 and quits, and the second wakes at 150, sees 100 and
     * sends.
     */
    var lastStratTimeMillis = 0L

    /**
     * Starts as DeviceReady and not scanning; after that only the monitor callback changes its
     * connectionState.
     */
    val connectionState =
        MyMutableLiveData(
            LeloConnectionViewState(
                scanState = ScanState.NotScanning,
                connectionState = ConnectionState.DeviceReady
            )
        )

    /**
     * Set only by initFromDevice; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var targetDevice: Device

    /**
     * Picks which level start sends: 0 screwing, 1 shaking, 2 boring; any other index gives speed
     * 0, which stops all motors.
     */
    val currentSelectPageModelIndexEvent = MyMutableLiveData(0)

    val currentRunStatusEvent = MyMutableLiveData(false)

    val currentScrewingLevelDataEvent = MyMutableLiveData(0)
    val currentShakingLevelDataEvent = MyMutableLiveData(0)
    val currentBoringLevelDataEvent = MyMutableLiveData(0)


    /**
     * Passed unchanged as the mode argument of the main and small motor commands in start.
     */
    val currentMainMotorModeDataEvent = MyMutableLiveData(8)
    val currentSmallMotorModeDataEvent = MyMutableLiveData(8)

    val batteryLevelDataEvent = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)




    /**
     * The device is stored before monitoring and remote control start, since both read it.
     */
    fun initFromDevice(device: Device) {
        targetDevice = device
        registerDeviceMonitor()
        openRemoteControl()
    }

    /**
     * The battery read is issued before monitoring starts, within the same coroutine.
     */
    private fun registerDeviceMonitor() = viewModelScope.launch {
        val params = MonitorDeviceUseCase.Params(targetDevice) { state ->
            connectionState.mutatePost {
                copy(connectionState = state)
            }
        }
        readBatteryLevel()
        monitorDeviceUseCase(params)
    }


    private suspend fun readBatteryLevel() {
        val executeBatteryLevelRead = object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                refreshBatteryLevel(data)
            }

            // Failures are ignored, so the battery event keeps its previous value.
            override fun onReadFailure(exception: BleException) {}
        }
        devicesRepository.readBatteryLevel(targetDevice, executeBatteryLevelRead)
    }

    /**
     * Writes the shared IndexPageViewModel.batteryLevel, so other screens see the same reading; a
     * null or Unknown parse posts Unknown.
     */
    fun refreshBatteryLevel(data: ByteArray) {
        IndexPageViewModel.batteryLevel = BatteryLevel.from(data)
        if (IndexPageViewModel.batteryLevel != null && IndexPageViewModel.batteryLevel != BatteryLevel.Unknown) {
            batteryLevelDataEvent.mutatePost { IndexPageViewModel.batteryLevel!! }
        } else {
            batteryLevelDataEvent.mutatePost { BatteryLevel.Unknown }
        }
    }

    fun unregisterMonitor() {
        monitorDeviceUseCase.unregisterMonitor()
    }

    fun openRemoteControl() {
        viewModelScope.launch {
            tianiCommonRepository.openRemoteControl(targetDevice, null)
        }
    }

    fun closeRemoteControl() {
        viewModelScope.launch {
            tianiCommonRepository.closeRemoteControl(targetDevice, null)

        }
    }

    /**
     * Upper bound for currentLevelplus; the Int level is compared against this Float.
     */
    var maxLevel = 10f

    /**
     * Changes only the boring level, stops at 0 and does nothing while the value is null.
     */
    fun currentLevelMinus() {

        currentBoringLevelDataEvent.value?.let {
            val targetValue = it - 1
            if (targetValue >= 0) currentBoringLevelDataEvent.value = targetValue
        }
    }

    fun currentLevelplus() {

        currentBoringLevelDataEvent.value?.let {
            val targetValue = it + 1
            // At level 10, 11 > 10, so the value stays 10.
            if (targetValue <= maxLevel) currentBoringLevelDataEvent.value = targetValue
        }
    }

    fun start(has2Motors: Boolean){
        viewModelScope.launch {
            val currentSelectPageModelIndex = currentSelectPageModelIndexEvent.value
            val currentMainMotorModeData = currentMainMotorModeDataEvent.value
            val currentSmallMotorModeData = currentSmallMotorModeDataEvent.value
            val speed = when (currentSelectPageModelIndex) {
                0 -> {
                    currentScrewingLevelDataEvent.value
                }
                1 -> {
                    currentShakingLevelDataEvent.value
                }
                2 -> {
                    currentBoringLevelDataEvent.value
                }
                else -> 0
            }
            // The checks come after the when block so that an unmatched index still yields speed 0
            // rather than an early return.
            if (currentSelectPageModelIndex == null) return@launch
            if (speed == null) return@launch
            if (currentMainMotorModeData == null) return@launch
            if (currentSmallMotorModeData == null) return@launch


            lastStratTimeMillis = System.currentTimeMillis()
            // Queued orders are cleared before the wait, so older commands do not follow the new
            // one.
            tianiCommonRepository.getBleDevice(targetDevice)?.clearOrderFuncUtils()

            // A newer start within the delay supersedes this one
            delay(100)
            if (System.currentTimeMillis() - lastStratTimeMillis < 100) {
                return@launch
            }

            // Speed 0 stops every motor instead of sending a zero speed.
            if (speed ==0) {
                tianiCommonRepository.stopAllMotor(targetDevice, null,has2Motors)
            } else {
                tianiCommonRepository.controlMainMotorModeAndSpeed(targetDevice, currentMainMotorModeData,speed,null)

                // The small motor gets the same speed, but its own mode value.
                if (has2Motors){
                    tianiCommonRepository.controlSmallMotorModeAndSpeed(targetDevice,currentSmallMotorModeData,speed,null)
                }

            }
        }

    }

    fun stop(has2Motors: Boolean) {
        // GlobalScope lets this keep running after the ViewModel is cleared, so motors still stop
        // when the screen closes.
        GlobalScope.launch {
            tianiCommonRepository.getBleDevice(targetDevice)?.clearOrderFuncUtils()
            delay(100)
            tianiCommonRepository.stopAllMotor(targetDevice, null,has2Motors)
        }
    }

    fun allFunctionsOff() {
        GlobalScope.launch {
            tianiCommonRepository.getBleDevice(targetDevice)?.clearOrderFuncUtils()
            delay(100)
            tianiCommonRepository.deviceAllFunctionsOFF(targetDevice,null)
        }
    }

    /**
     * A null argument leaves the repository's parameter map unchanged.
     */
    fun initMotorParameters(otherNeedParams: MotorParameters?) {
        otherNeedParams?.let {
            tianiCommonRepository.setMotorParametersMap(it)
        }
    }
}
