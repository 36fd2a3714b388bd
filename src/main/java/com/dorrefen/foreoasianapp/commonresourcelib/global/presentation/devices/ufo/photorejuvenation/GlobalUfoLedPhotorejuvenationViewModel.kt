/*
 * Drives a screen for one UFO-series device: initDevice stores the device, sends a stop-treatment,
 * subscribes to connection updates and starts battery notifications. Connection updates from the
 * monitor use case are copied into connectionStateEvent. Battery notifications are parsed in
 * refreshBatteryLevel and posted to batteryViewState, and the subscription ends at the first known
 * level. LED and PTC commands go through the repository as fixed byte values, and each reports
 * through a Boolean callback, with failures also posted to errorMessageEvent. Every method reads
 * device, so initDevice must run first, and onDestroy unregisters the monitor, stops notifications
 * and sends the LED stop command.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.photorejuvenation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/** 展示「UFO-LED」相关设备连接状态的类 */

class GlobalUfoLedPhotorejuvenationViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val ufo3Repository: UFO3Repository,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase
) : ViewModel() {
    /**
     * Assigned only in initDevice; because it is lateinit, reading it through any other method
     * before then throws.
     */
    lateinit var device: Device

    /**
     * Carries the granted result of each checkPermissions call.
     */
    val checkPermissionsEvent = SingleLiveEvent<Boolean>()

    /**
     * Receives the exception description from any failed LED or PTC write.
     */
    val errorMessageEvent: SingleLiveEvent<String> = SingleLiveEvent()

    //开始做面部护理的状态值
    val startTreatmentEvent = MutableLiveData(false)

    /**
     * Starts as DeviceReady with no device; registerMonitor afterwards replaces only its
     * connectionState field.
     */
    val connectionStateEvent = MutableLiveData(createInitialViewState())

    //电量数据显示
    val batteryViewState = MutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    private fun createInitialViewState(): ConnectionViewState {
        return ConnectionViewState(
            null,
            ConnectionState.DeviceReady,
            false,
            false
        )
    }

    //初始化设备状态
    fun initDevice(device: Device) {
        // Must be assigned before the three calls below, since each of them reads device.
        this.device = device
        stopTreatment()//确保进来后每个状态都是stop
        registerMonitor()//监测设备连接情况
        readBatteryLevel()
    }


    //确保进来后每个状态都是stop
    fun stopTreatment() {

        // The UFO1 and UFO2 branches are empty, so only a UFO3-series device is sent a stop; a
        // device matching no series does nothing.
        viewModelScope.launch(Dispatchers.IO){
            when {
                device.isUFO1Series -> {
                }
                device.isUFO2Series -> {
                }
                device.isUFO3Series -> {
                    ufo3Repository.stopTreatment(device)
                }

            }
        }
    }

    fun checkPermissions(neededPermissions: List<String>) {
        viewModelScope.launch {
            // Runs on viewModelScope's default dispatcher, and the use case's answer is posted for
            // observers.
            val granted = checkPermissionsGrantedUseCase(CheckPermissionsGrantedUseCase.Params(neededPermissions))
            checkPermissionsEvent.postValue(granted)
        }
    }

    /** FOREO设备是否处于就绪状态 */
    fun isReadyOrGettingReady(): Boolean {
        // Yields false when there is no view state or no connection state, otherwise the result of
        // the state's isReadyOrGettingReady check.
        return (connectionStateEvent.value?.connectionState?.isReadyOrGettingReady()) ?: return false
    }

    private fun registerMonitor() = viewModelScope.launch {
        devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) {
            // Each new state replaces only connectionState and keeps the other fields; the !!
            // relies on the value never being null, which holds because the LiveData starts from
            // createInitialViewState.
            connectionStateEvent.mutatePost { this!!.copy(connectionState = it) }
        })
    }

    //开启电量通知
    fun readBatteryLevel() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only UFO3-series devices subscribe, so for other series batteryViewState stays
            // Unknown.
            if (device.isUFO3Series) {
                ufo3Repository.batteryLevelNotifications(device, object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                    }

                    override fun onNotifyFailure(exception: BleException?) {
                    }

                    override fun onCharacteristicChanged(data: ByteArray?) {
                        // Every notification payload, including null, goes through
                        // refreshBatteryLevel.
                        refreshBatteryLevel(data)
                    }
                })
            }
        }
    }

    fun refreshBatteryLevel(data:ByteArray?){
        batteryViewState.run {
            // If parsing yields Unknown, that is posted and notifications keep running; any other
            // level is posted and notifications are stopped, so the first known reading ends the
            // subscription.
            BatteryLevel.from(data).apply {
                if (this == BatteryLevel.Unknown) {
                    mutatePost { BatteryLevel.Unknown }
                } else {
                    mutatePost { this@apply }
                    // Later battery changes are not shown unless readBatteryLevel is called again.
                    stopBatteryLevelNotifications()
                }
            }
        }
    }

    private fun stopBatteryLevelNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            if (device.isUFO3Series) {
                ufo3Repository.stopBatteryLevelNotifications(device)
            }
        }
    }

    fun disconnectDevice() {
        // Delegates to the monitor use case; connection updates then arrive through the callback
        // set in registerMonitor.
        devicesMonitorUseCase.disconnect()
    }

    fun onDestroy() {
        unregisterMonitor()
        // Battery notifications may still be running if no known level arrived yet.
        GlobalScope.launch(Dispatchers.IO) {
            if (device.isUFO3Series) {
                ufo3Repository.stopBatteryLevelNotifications(device)
            }
        }
        // The callback ignores the result, but a failed write still posts its description to
        // errorMessageEvent.
        stopCleansingTreatment{}
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor() // 注销当前monitor
    }

    fun firebaseLog(functionName:String,action:String,mirror:Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            // The device held at this point is passed along with the caller's labels to the
            // analytics helper.
            firebaseLogTask( functionName,device, action,mirror)
        }
    }



    // 清洁LED
    fun startCleansingTreatment(successCallback:( Boolean)->Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // On success the callback receives true; on failure the exception description is
            // posted and the callback receives false. The other three command methods follow the
            // same pattern.
            ufo3Repository.writeLedControl(device = device, controlValue =  hexStringToByteArray("01FF0000"), callback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    successCallback(true)
                }

                override fun onWriteFailure(exception: BleException?) {
                    errorMessageEvent.postValue(exception?.description)
                    successCallback(false)
                }
            })
        }
    }

    // 美容仪启动
    fun startPtcControl(successCallback:( Boolean)->Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Writes to the PTC control rather than the LED control, with its own fixed value.
            ufo3Repository.writePtcControl(device = device, controlValue =  hexStringToByteArray("010201"), callback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    successCallback(true)
                }

                override fun onWriteFailure(exception: BleException?) {
                    errorMessageEvent.postValue(exception?.description)
                    successCallback(false)
                }
            })
        }
    }

    //清洁LED停止
    fun stopCleansingTreatment(successCallback: (Boolean) -> Unit) {
        // GlobalScope keeps this write from being cancelled along with viewModelScope, which
        // onDestroy relies on when it calls this method.
        GlobalScope.launch(Dispatchers.IO) {
            ufo3Repository.writeLedControl(device = device, controlValue =  hexStringToByteArray("01FFFFFF"), callback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    successCallback(true)
                }

                override fun onWriteFailure(exception: BleException?) {
                    errorMessageEvent.postValue(exception?.description)
                    successCallback(false)
                }
            })
        }
    }

    //美容仪停止
    fun stopPtcControl(successCallback: (Boolean) -> Unit) {
        // Uses GlobalScope like the LED stop, so a pending stop is not tied to this ViewModel's
        // scope.
        GlobalScope.launch(Dispatchers.IO) {
            ufo3Repository.writePtcControl(device = device, controlValue =  hexStringToByteArray("010203"), callback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    successCallback(true)
                }

                override fun onWriteFailure(exception: BleException?) {
                    errorMessageEvent.postValue(exception?.description)
                    successCallback(false)
                }
            })
        }
    }

}

/**
 * Logs a use of the LED function with the device it ran on and whether mirror mode was on.
 */
private fun firebaseLogTask(functionName: String, device: Device, action: String, mirror: Boolean) {
    // A null device name is logged as an empty string, and mirror is logged as the text "true" or
    // "false".
    Firebase.analytics.logEvent(functionName) {
        param("device", device.name ?: "")
        param("action", action)
        param("mirror", mirror.toString())
    }
}
