package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.massage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.bear.BearCommon
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.luna3.Luan3menMessageBean
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The massage screen of the Luna and Bear families: motor, pattern and microcurrent (EMS) of the
 * device are driven from here while the massage runs.
 */
class GlobalMassagesViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    private val devicesRepository: DevicesRepository,
    private val commonDeviceRepository: CommonDeviceRepository,
    private val luna3Repository: Luna3Repository,
    private val luna3PlusRepository: Luna3PlusRepository,
    private val luna4Repository: Luna4Repository,
) : ViewModel() {

    /**
     * Set by initDevice; every device call reads it.
     */
    private lateinit var device: Device
    var luna4MassageBean: Luna4MassageBean? = null

    /**
     * Whether the screen has switched the device to remote control.
     */
    var isRemoteControl = false

    /**
     * The Luna 4 massage pattern the motor runs with.
     */
    var currentPatternString: String = Luna4SettingsDataParseUtils().getDefaultPatternByModeType(1)

    private val startMotor = MutableLiveData(false)

    // Bear family: the EMS setting of the selected level, and the motor switch and level.
    private var emsLevel = 0
    private var emsNewLevelList: List<Int> = listOf(0, 0, 0, 0)
    private var motorState = true
    private var motorLevel = 1

    val connectionViewState = MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    val batteryViewState = MutableLiveData(BatteryViewState(BatteryLevel.Unknown))
    val errorMessageEvent = SingleLiveEvent<String>()
    val checkPermissionsEvent = SingleLiveEvent<Boolean>()

    fun initDevice(device: Device) {
        this.device = device
        registerMonitor()
    }

    private fun registerMonitor() = viewModelScope.launch {
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(device) { connectionState ->
                connectionViewState.mutatePost { copy(connectionState = connectionState) }
            }
        )
    }

    fun isReadyOrGettingReady(): Boolean =
        connectionViewState.value?.connectionState?.isReadyOrGettingReady() ?: false

    /**
     * True while the massage runs; the screen starts and stops the device by flipping it.
     */
    fun isStartMotor(): MutableLiveData<Boolean> = startMotor

    fun checkPermissions(neededPermissions: List<String>) {
        viewModelScope.launch {
            checkPermissionsEvent.postValue(
                checkPermissionsGrantedUseCase(CheckPermissionsGrantedUseCase.Params(neededPermissions))
            )
        }
    }

    fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        getBatteryLevelUseCase(
            GetBatteryLevelUseCase.Params(device, object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {}

                override fun onCharacteristicChanged(data: ByteArray?) {
                    val batteryLevel = BatteryLevel.from(data)
                    batteryViewState.mutatePost { copy(batteryLevel = batteryLevel) }
                    // Notifications stop after the first known level.
                    if (batteryLevel != BatteryLevel.Unknown) {
                        viewModelScope.launch(Dispatchers.IO) {
                            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
                        }
                    }
                }
            })
        )
    }

    /**
     * Luna devices. Launched outside viewModelScope, so closing still reaches the device when the
     * screen goes.
     */
    fun setRemoteControl(isOpen: Boolean) = GlobalScope.launch(Dispatchers.IO) {
        isRemoteControl = isOpen
        devicesRepository.openOrCloseRemoteControl(device, isOpen)
    }

    /**
     * Bear family devices.
     */
    fun openOrCloseRemoteControl(isOpen: Boolean) {
        bearDevice()?.openOrCloseRemoteControl(isOpen)
    }

    // -------------------------------- Luna --------------------------------

    /**
     * Runs the motor at speedLevel, 0 stopping it. A Luna 4 runs it in the current pattern.
     */
    fun startOrStopDevice(speedLevel: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (device.isLuna4() || device.isLuna4plus() || device.isLunaMini4()) {
                startLuna4Motor(speedLevel)
            } else {
                luna3Repository.startOrStopDeviceMotor(device, speedLevel)
            }
        }
    }

    /**
     * The motor takes the pattern with its next command.
     */
    fun switchPattern(patternString: String) {
        currentPatternString = patternString
    }

    private fun startLuna4Motor(speedLevel: Int) {
        luna4Repository.startOrStopDeviceMotorWithPattern(
            device,
            luna4MassageBean?.t1 ?: GlowBoostTreatment.DEFAULT_TIME,
            luna4MassageBean?.t2 ?: GlowBoostTreatment.DEFAULT_TIME,
            speedLevel,
            luna4MassageBean?.interval ?: Luna4SettingsDataParseUtils.DEFAULT_PATTERN_INTERVAL,
            currentPatternString
        )
    }

    /**
     * LUNA 3 plus massage: the motor runs at motorStep and the microcurrent is on while emsStep is
     * above 0.
     */
    fun startMotorControlLuna3Plus(device: Device, emsStep: Int, motorStep: Int, massageLunaBean: Luan3menMessageBean?) {
        viewModelScope.launch(Dispatchers.IO) {
            luna3PlusRepository.startMotorControlVersion(device, MASSAGE_MODE, motorStep)
            luna3PlusRepository.treatmentEmsSwitchControl(device, emsStep > 0 && massageLunaBean?.ems != 0)
        }
    }

    fun stopMotorControlLuna3(device: Device) {
        viewModelScope.launch(Dispatchers.IO) {
            luna3PlusRepository.resetDefaultBleState(device)
        }
    }

    fun startMotorControlLuna4Plus(device: Device, motorStep: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            startLuna4Motor(motorStep)
        }
    }

    /**
     * Level n sends luna4MassageBean.emsLevel[n - 1]; level 0 sends four zeros, which stops the
     * microcurrent.
     */
    fun startEmsControlLuna4Plus(device: Device, emsStep: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            luna4Repository.startEmsControl(device, getLuna4EmsParams(emsStep))
        }
    }

    /**
     * Sends the microcurrent (when it is switched on) and the motor together; zeros stop both.
     */
    fun startOrStopEmsAndMotorControlLuna4Plus(device: Device, emsStep: Int, motorStep: Int, emsOn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (emsOn) {
                luna4Repository.startEmsControl(device, getLuna4EmsParams(emsStep))
            }
            startLuna4Motor(motorStep)
        }
    }

    private fun getLuna4EmsParams(emsStep: Int): List<Int> =
        luna4MassageBean?.emsLevel?.getOrNull(emsStep - 1) ?: listOf(0, 0, 0, 0)

    // -------------------------------- Bear --------------------------------

    private fun bearDevice(): BearCommon? = commonDeviceRepository.getBleDevice(device) as? BearCommon

    fun isFirstVersion(): Boolean = bearDevice()?.isFirstVersion() ?: false

    fun getCustomMotorLevelRange(): List<Int> = bearDevice()?.getCustomMotorLevelRange() ?: listOf(1, 2, 3, 4, 5)

    fun setEmsLevel(emsLevel: Int) {
        this.emsLevel = emsLevel
    }

    fun setEmsNewLevelList(emsNewLevelList: List<Int>) {
        this.emsNewLevelList = emsNewLevelList
    }

    fun setMotorState(motorState: Boolean) {
        this.motorState = motorState
    }

    fun getMotorState(): Boolean = motorState

    fun setMotorLevel(motorLevel: Int) {
        this.motorLevel = motorLevel
    }

    fun getBearMotorLevel(): Int = motorLevel

    /**
     * buttonIndex 0 sends the EMS, 1 the motor, 2 both; the motor level is passed as its
     * position in the level list.
     */
    fun startBearMotorAndEms(buttonIndex: Int) {
        bearDevice()?.startBearMotorAndEms(emsLevel, emsNewLevelList, motorState, motorLevel - 1, buttonIndex)
    }

    fun stopBearMotorAndEms() {
        bearDevice()?.stopBearMotorAndEms(null)
    }

    fun firebaseLog(functionName: String, action: String, motor: Int, ems: Int, mirror: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            Firebase.analytics.logEvent(functionName) {
                param("action", action)
                param("motor", motor.toLong())
                param("ems", ems.toLong())
                param("mirror", mirror.toString())
            }
        }
    }

    companion object {
        /**
         * Mode type of the LUNA 3 plus motor command in the massage; 0 is cleansing.
         */
        private const val MASSAGE_MODE = 1
    }
}
