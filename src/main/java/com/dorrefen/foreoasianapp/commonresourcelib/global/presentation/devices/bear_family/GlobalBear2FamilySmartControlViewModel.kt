/*
 * Holds the state and device commands for a smart-control screen of one connected device.
 * initDevice must run first: it sets the lateinit device, starts connection monitoring that posts
 * each new state into connectionViewState, and parses the JSON action data. Start commands look up
 * a pattern and level in actionData using the ids and intensities held in bean, then pass the
 * derived values to Bear2Repository. The battery level comes from a notification callback, and
 * notifications stop once the first known level is stored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.PatternDialogBean
import com.dorrefen.common.model.bear.Bear2SmartControlStatusBean
import com.dorrefen.common.model.bear.BearSmartControlActionData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.toHexString
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Bear2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class GlobalBear2FamilySmartControlViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    private val bear2Repository: Bear2Repository,
    private val devicesRepository: DevicesRepository,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase
) : ViewModel() {
    lateinit var device: Device
    val checkPermissionsEvent = SingleLiveEvent<Boolean>()
    val isStartMotor = MutableLiveData<Boolean>()
    var actionData: BearSmartControlActionData? = null
    /**
     * Shared mutable status: startMotor and startEms choose their pattern by its motorPatternId
     * and emsPatternId, and the speed and EMS level lookups index by its motorIntensity and
     * emsIntensity.
     */
    val bean = Bear2SmartControlStatusBean(1, 0, 1, 0)
    val batteryViewState = MutableLiveData(BatteryViewState(BatteryLevel.Unknown))
    val connectionViewState =
        MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Every other command reads device, so this must be called before them to avoid an
     * uninitialized lateinit access.
     */
    fun initDevice(device: Device, actionData: String) {
        this.device = device
        connectDevice(device)
        this.actionData = GsonUtil.jsonToBean<BearSmartControlActionData>(
            actionData,
            BearSmartControlActionData::class.java
        )
    }

    fun checkPermissions(neededPermissions: List<String>) {
        viewModelScope.launch {
            val checkResult = checkPermissionsGrantedUseCase.invoke(
                CheckPermissionsGrantedUseCase.Params(
                    neededPermissions
                )
            )
            checkPermissionsEvent.postValue(checkResult)
        }
    }

    fun isReadyOrGettingReady(): Boolean {
        // A missing view state or connection state counts as not ready.
        return connectionViewState.value?.connectionState?.isReadyOrGettingReady() ?: false
    }

    private fun connectDevice(device: Device) = viewModelScope.launch {
            // Each state from the monitor is copied into the current view state, so fields other
            // than connectionState keep their values.
            devicesMonitorUseCase.invoke(
                DevicesMonitorUseCase.Params(device) { connectionState ->
                    connectionViewState.mutatePost { copy(connectionState = connectionState) }
                }
            )
    }

    fun disconnectDevice() = devicesMonitorUseCase.disconnect()

    fun startEmsAndMotorControl() {
        // Commands are dropped silently unless the connection is ready or getting ready.
        if (!isReadyOrGettingReady()) return
        viewModelScope.launch {
            startMotor()
            // The motor command goes first, then EMS after a 50 ms pause, in the same coroutine.
            delay(50)
            startEms()
        }
    }

    fun stopEmsAndMotorControl() {
        viewModelScope.launch(Dispatchers.IO) {
            // Motor stops before EMS, one after the other on the IO dispatcher, with no readiness
            // check.
            bear2Repository.stopMotorOnline(device)
            bear2Repository.stopEMSOnline(device)
        }
    }

    suspend fun startEms() {
        val emsPattern =
            actionData?.ems?.pattern?.find { it?.patternId != null && it.patternId == bean.emsPatternId }
        val frequency = emsPattern?.frequency?:0
        // The chosen level list is sent as a hex string produced by toHexString.
        val emsLevel = getEmsLevel(emsPattern).toHexString()
        bear2Repository.startEMSOnline(
            device,
            frequency.toLength2Command(),
            emsLevel,
            (emsPattern?.value ?: 0).toString()
        )
    }

    suspend fun startMotor() {
        // If no motor pattern matches the selected id, or actionData is null, nothing is sent.
        actionData?.motor?.pattern?.find { it.patternId == bean.motorPatternId }?.let {
            val currentSpeedPair = getCurrentSpeedPair(
                bean.motorIntensity,
                it.interval,
                it.patternMaxMotorLevel
            )
            bear2Repository.startMotorOnline(
                device,
                it.value ?: 0,
                it.t1 ?: 0,
                it.t2 ?: 0,
                currentSpeedPair.first,
                currentSpeedPair.second
            )
        }
    }

    /**
     * The returned Job lets callers wait for or cancel the subscription. Results arrive later
     * through the callback, not from this call.
     */
    fun readBatteryLevel(): Job = viewModelScope.launch(Dispatchers.IO) {
        getBatteryLevelUseCase.invoke(
            GetBatteryLevelUseCase.Params(
                device,
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                    }

                    override fun onNotifyFailure(exception: BleException?) {
                    }

                    // Battery level arrives through characteristic notifications
                    override fun onCharacteristicChanged(data: ByteArray?) {
                        refreshBatteryLevel(data)
                    }
                }
            )
        )
    }

    /**
     * Only the first known level is stored. Later known levels are ignored once the state is no
     * longer Unknown, while unreadable data always resets it to Unknown.
     */
    fun refreshBatteryLevel(data: ByteArray?) {
        val batteryLevel = BatteryLevel.from(data)
        if (batteryLevel != BatteryLevel.Unknown) {
            if (batteryViewState.value?.batteryLevel == BatteryLevel.Unknown) {
                batteryViewState.mutatePost { copy(batteryLevel = batteryLevel) }
                //电量通知和read都会尝试更新设备电量，只接受其中一个
                stopBatteryLevelNotifications()
            }
        } else {
            batteryViewState.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
        }
    }

    fun stopBatteryLevelNotifications() = viewModelScope.launch(Dispatchers.IO) {
        stopBatteryLevelNotificationsUseCase.invoke(
            StopBatteryLevelNotificationsUseCase.Params(device)
        )
    }

    /**
     * Sends one analytics event named functionName on the IO dispatcher, with motor and ems as
     * longs and mirror as the string "true" or "false".
     */
    fun firebaseLog(
        functionName: String,
        action: String,
        motor: Int,
        ems: Int,
        mirror: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            Firebase.analytics.logEvent(functionName) {
                param("action", action)
                param("motor", motor.toLong())
                param("ems", ems.toLong())
                param("mirror", mirror.toString())
            }
        }
    }

    /**
     * Launched in GlobalScope, so the request is not cancelled when viewModelScope is cleared.
     */
    fun setRemoteControl(isOpen: Boolean) = GlobalScope.launch(Dispatchers.IO) {
        devicesRepository.openOrCloseRemoteControl(device, isOpen)
    }

    /**
     * Returns the pattern's speed for the current intensity and that speed minus interval, clamped
     * at 0. Example: 40 with interval 15 gives (40, 25), and with interval 50 it gives (40, 0).
     */
    private fun getCurrentSpeedPair(
        speedValue: Int,
        interval: Int?,
        patternMaxMotorLevel: List<Int>?
    ): Pair<Int, Int> {
        val intensityMax = actionData?.motor?.levels?.max ?: 0
        val intensityMin = actionData?.motor?.levels?.min ?: 0
        // Number of intensity steps. For example, min 0 and max 5 give 6.
        val size = intensityMax - intensityMin + 1
        val currentSpeed =
            if (patternMaxMotorLevel?.size == size)
                // When the list has one entry per step, it is indexed from intensityMin. With min
                // 0, intensity 3 reads index 3.
                patternMaxMotorLevel[speedValue - intensityMin]
            else
                if (speedValue != 0) {
                    // Otherwise the list is taken to have no entry for the lowest step: intensity
                    // 3 with min 0 reads index 2, and intensity 0 gives speed 0. An index outside
                    // the list throws.
                    patternMaxMotorLevel?.get(speedValue - intensityMin - 1) ?: 0
                } else
                    0
        val currentSpeedRange = currentSpeed - (interval ?: 0)
        return Pair(currentSpeed, if (currentSpeedRange < 0) 0 else currentSpeedRange)
    }

    /**
     * Uses the same indexing as getCurrentSpeedPair, applied to the EMS level table and
     * bean.emsIntensity. A null pattern, null table or zero intensity gives [0, 0, 0].
     */
    private fun getEmsLevel(emsPattern: EmsPatternX?): List<Int> {
        val levelMax = actionData?.ems?.levels?.max  ?: 0
        val levelMin = actionData?.ems?.levels?.min  ?: 0
        val size = levelMax - levelMin + 1
        val patternEmsLevelSize = emsPattern?.patternEmsLevel?.size
        val currentLevel =
            if (patternEmsLevelSize == size)
                emsPattern?.patternEmsLevel?.get(bean.emsIntensity - levelMin)
            else
                if (bean.emsIntensity != 0)
                    emsPattern?.patternEmsLevel?.get(bean.emsIntensity - levelMin - 1)
                else
                    listOf(0, 0, 0)
        return currentLevel ?: listOf(0, 0, 0)
    }

    fun allFunctionsOff() {
        viewModelScope.launch(Dispatchers.IO) {
            // Delegates one combined off command for the device to the repository on the IO
            // dispatcher.
            bear2Repository.allFunctionsOff(device)
        }
    }

    /**
     * Maps the motor or EMS patterns, in order, to dialog entries. The list is empty when
     * actionData or the chosen pattern list is null. EMS entries may be null, so their fields can
     * be null.
     */
    fun getPatternList(isMotor: Boolean): List<PatternDialogBean> {
        val newList = mutableListOf<PatternDialogBean>()
        if (isMotor) {
            actionData?.motor?.pattern?.forEach {
                newList.add(
                    PatternDialogBean(
                        it.patternId,
                        it.patternTitle,
                        it.patternDesc,
                        it.patternIconUnselected
                    )
                )
            }
        } else {
            actionData?.ems?.pattern?.forEach {
                newList.add(
                    PatternDialogBean(
                        it?.patternId,
                        it?.patternTitle,
                        it?.patternDesc,
                        it?.patternIconUnselected
                    )
                )
            }
        }
        return newList
    }

    /**
     * Returns a motor or EMS pattern object, or null when nothing matches. Callers must cast the
     * result themselves.
     */
    fun findPattern(isMotor: Boolean, patternId: Int): Any? {
        return if (isMotor) actionData?.motor?.pattern?.find { it.patternId == patternId }
        else actionData?.ems?.pattern?.find { it?.patternId == patternId }
    }

    /**
     * Returns minValue to maxValue inclusive in ascending order. For example, 1 and 3 give [1, 2,
     * 3]. It is empty when minValue is not below maxValue, including when they are equal.
     */
    fun getIntensityValueList(minValue: Int, maxValue: Int): List<Int> {
        val intensityList = ArrayList<Int>()
        if (minValue < maxValue) {
            for (i in maxValue downTo minValue) {
                intensityList.add(i)
            }
        }
        // The list is filled from maxValue downward, so reversing it gives ascending order.
        return intensityList.reversed()
    }
}
