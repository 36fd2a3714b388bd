/*
 * Drives a connected device's play screen. initFromDevice must run first: it sets the lateinit
 * targetDevice that every command reads, then starts connection monitoring, a battery read and
 * remote control. Screen state is held in observable MyMutableLiveData fields: the selected page
 * index, one level per page, the motor modes and the battery level. start turns the selected
 * page's level and modes into motor commands. start, stop and allFunctionsOff each clear the
 * device's queued orders and wait 100 ms before sending.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ModeMotorEntity
import com.dorrefen.common.model.ModesAndLevelsEntity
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

class LeloCommonDevicePlayViewModel @Inject constructor(
    private val monitorDeviceUseCase: MonitorDeviceUseCase,
    private val devicesRepository: DevicesRepository,
    val tianiCommonRepository: TianiCommonRepository
) :ViewModel(){
    /**
     * Set only by initFromDevice; any method that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var targetDevice: Device
    /**
     * Only the connectionState part is changed later, by the monitor callback; scanState stays
     * NotScanning.
     */
    val connectionState = MyMutableLiveData(
        LeloConnectionViewState(
            scanState = ScanState.NotScanning,
            connectionState = ConnectionState.DeviceReady
        )
    )

    /**
     * targetDevice is assigned before the two launches because both coroutines read it.
     */
    fun initFromDevice(device: Device){
        targetDevice = device
        registerDeviceMonitor()
        openRemoteControl()
    }

    private fun registerDeviceMonitor() = viewModelScope.launch {

        val currentDevice = targetDevice
        // The battery read is issued before the monitor is registered, inside the same coroutine.
        readBatteryLevel()

        monitorDeviceUseCase.invoke(
            MonitorDeviceUseCase.Params(
                device = currentDevice,
                connectionStateBlock = { newState ->
                    this@LeloCommonDevicePlayViewModel.connectionState.mutatePost { copy(connectionState = newState) }
                }
            )
        )
    }

    private suspend fun readBatteryLevel() {
        devicesRepository.readBatteryLevel(targetDevice, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                refreshBatteryLevel(data)
            }
            // Failures are dropped, so batteryLevelDataEvent keeps its previous value, which
            // starts as Unknown.
            override fun onReadFailure(exception: BleException) {
            }
        })

    }

    fun refreshBatteryLevel(data: ByteArray) {

        // The parsed level is stored on IndexPageViewModel at class level, so it is visible
        // outside this instance, and then mirrored here. Null and Unknown both post Unknown.
        IndexPageViewModel.batteryLevel = BatteryLevel.from(data)
        if(IndexPageViewModel.batteryLevel == null||IndexPageViewModel.batteryLevel == BatteryLevel.Unknown) {
            batteryLevelDataEvent.mutatePost { BatteryLevel.Unknown }
        } else {
            batteryLevelDataEvent.mutatePost { IndexPageViewModel.batteryLevel!! }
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

    fun closeRemoteControl(){
        viewModelScope.launch {
            tianiCommonRepository.closeRemoteControl(targetDevice, null)
        }
    }

    /**
     * Timestamp of the latest start call, used by start's 100 ms debounce.
     */
    var lastStratTimeMillis:Long = 0

    /**
     * Selects which level start reads: 0 screwing, 1 shaking, 2 boring. Any other index gives
     * level 0, which stops the motors.
     */
    val currentSelectPageModelIndexEvent = MyMutableLiveData(0)

    val currentRunStatusEvent = MyMutableLiveData(false)

    val currentScrewingLevelDataEvent = MyMutableLiveData(0)
    val currentShakingLevelDataEvent = MyMutableLiveData(0)
    val currentBoringLevelDataEvent = MyMutableLiveData(0)

    val currentMainMotorModeDataEvent = MyMutableLiveData<ModeMotorEntity>()
    val currentSmallMotorModeDataEvent = MyMutableLiveData<ModeMotorEntity>()

    val batteryLevelDataEvent = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    /**
     * Only the boring level is adjusted. It never drops below 0, so a call at 0 returns unchanged.
     */
    fun currentLevelMinus(){
        currentBoringLevelDataEvent.value?.apply {
            if(this<1)return
            currentBoringLevelDataEvent.value = this-1
        }
    }

    /**
     * Upper bound for currentLevelplus, compared as a float: from 9 the check 9 > 9 fails, so the
     * level becomes 10; from 10 the check 10 > 9 returns, so the cap is 10.
     */
    var maxLevel = 10f

    fun currentLevelplus(){
        currentBoringLevelDataEvent.value?.apply {
            if(this>maxLevel-1)return
            currentBoringLevelDataEvent.value = this+1
        }
    }

    fun start(has2Motor:Boolean){
        viewModelScope.launch {
            currentSelectPageModelIndexEvent.value?.apply {
                val currentMainMotorMode = currentMainMotorModeDataEvent.value
                val currentSmMotorData = currentSmallMotorModeDataEvent.value
                val currentData = when(this){
                    0 -> currentScrewingLevelDataEvent.value
                    1 -> currentShakingLevelDataEvent.value
                    2 -> currentBoringLevelDataEvent.value
                    else -> 0
                }
                // The main motor mode is required, but the small motor mode is optional.
                if(currentData == null || currentMainMotorMode == null){
                    return@launch
                }
                val level = currentData

                // Debounce trace: call A stamps t=0 and call B stamps t=50. When A wakes at t=100,
                // only 50 ms have passed since B's stamp, so A returns. B wakes at t=150, finds
                // 100 ms elapsed and sends its commands.
                lastStratTimeMillis = System.currentTimeMillis()

                // Clears orders already queued on the BLE device so they are not sent ahead of the
                // new command. This is skipped when no BLE device is found.
                tianiCommonRepository.getBleDevice(targetDevice)?.clearOrderFuncUtils()
                //防抖准备
                delay(100)

                //100ms内有新的启动调用则直接return
                if(System.currentTimeMillis()-lastStratTimeMillis<100){
                    return@launch
                }

                // Level 0 sends stopAllMotor rather than a zero speed.
                if (level == 0) {
                    tianiCommonRepository.stopAllMotor(targetDevice, null,has2Motor)
                } else {
                    tianiCommonRepository.controlMainMotorModeAndSpeed(targetDevice,
                        currentMainMotorMode,
                        level,
                            null
                        )
                    // The small motor is driven at the same level as the main motor.
                    if(has2Motor&&currentSmMotorData!=null) {
                        tianiCommonRepository.controlSmallMotorModeAndSpeed(targetDevice,
                            currentSmMotorData,
                            level,
                            null
                        )
                    }
                }
            }
        }
    }

    fun stop(has2Motor:Boolean){
        // GlobalScope is not cancelled when the ViewModel is cleared, so the stop still reaches
        // the device after the screen closes.
        GlobalScope.launch {
            tianiCommonRepository.getBleDevice(targetDevice)?.clearOrderFuncUtils()
            //清空指令队列后延迟100ms再发送
            delay(100)
            tianiCommonRepository.stopAllMotor(targetDevice, null, has2Motor)
        }
    }

    fun allFunctionsOff(){
        GlobalScope.launch {
            tianiCommonRepository.getBleDevice(targetDevice)?.clearOrderFuncUtils()
            //清空指令队列后延迟100ms再发送
            delay(100)
            tianiCommonRepository.deviceAllFunctionsOFF(targetDevice, null)
        }
    }

    /**
     * Passes the entity, possibly null, straight to the repository.
     */
    fun setModesAndLevels(modesAndLevelsEntity: ModesAndLevelsEntity?){
        tianiCommonRepository.setModesAndLevels(modesAndLevelsEntity)
    }

}
