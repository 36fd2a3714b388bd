/*
 * Holds the BLE-backed state of the LUNA fofo measuring flow for one device. init stores the
 * device, loads an optional measure-page resource and registers a connection monitor; every later
 * call depends on it. The fragment then starts skin analysis, whose completed readings arrive in
 * sensorSkinResult, and battery notifications, which update batteryViewState. Phase routines are
 * stored one at a time, each moving currentPhaseNumber on, and the combined results stay null
 * until all four exist. Writes to the device pick a repository or use case by device type, or read
 * their commands from the loaded resource.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.common.findDurationShowLevel
import com.dorrefen.common.model.common.findTSonicShowLevel
import com.dorrefen.common.model.common.foreheadCmd
import com.dorrefen.common.model.common.jawCmd
import com.dorrefen.common.model.common.leftCheekCmd
import com.dorrefen.common.model.common.rightCheekCmd
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNAfofoRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo.SaveLunaFofoCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2.SaveLunaSmart2CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.Luna4PlaySmartMeasureData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.Luna4PlaySmartMeasureTargetResource
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoMeasurementResults
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoRecommendedRoutine
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.recordMoistureSensorSequence
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shared by the skin measuring screens of the LUNA fofo family (full-face measurement, LUNA 4 play
 * smart measurement) and the recommended-routine screen: skin analysis, the four phase results,
 * connection and battery state, try-now motor control and saving the routine to the device.
 */
class GlobalLunaFofoMeasureViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val luna3Repository: Luna3Repository,
    private val lunafofoRepository: LUNAfofoRepository,
    private val lunaSmart2Repository: LUNASmart2Repository,
    private val saveLunaFofoCleansingDataUseCase: SaveLunaFofoCleansingDataUseCase,
    private val saveLunaSmart2CleansingDataUseCase: SaveLunaSmart2CleansingDataUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase
) : ViewModel() {

    /**
     * Set by init; every other call reads it.
     */
    lateinit var userDevice: Device
    /**
     * Parsed from the JSON that the find-resource use case returns, and null when it returns
     * nothing. In that case getMeasureData returns null and saveLuna4PlaySmartCleansingData
     * reports false.
     */
    private var targetResource: Luna4PlaySmartMeasureTargetResource? = null

    val errorMessageEvent = SingleLiveEvent<String>()
    val startTryNowEvent = SingleLiveEvent<Boolean>()

    /**
     * Starts as DeviceReady with no progress, so observers act on a ready device before the
     * monitor reports anything.
     */
    val connectionViewState = MutableLiveData(
        ConnectionViewState(
            connectionState = ConnectionState.DeviceReady,
            showProgress = false
        )
    )
    /**
     * Starts as Unknown; refreshBatteryLevel replaces it on each notification.
     */
    val batteryViewState = MutableLiveData(
        BatteryViewState(
            batteryLevel = BatteryLevel.Unknown
        )
    )

    /**
     * Each completed reading of the skin moisture sensor.
     */
    val sensorSkinResult = MutableLiveData<Float?>()

    /**
     * The phase setters write these with setValue, so those setters must be called on the main
     * thread.
     */
    val firstPhaseRecommendedRoutine = MutableLiveData<LunaFofoRecommendedRoutine?>()
    val secondPhaseRecommendedRoutine = MutableLiveData<LunaFofoRecommendedRoutine?>()
    val thirdPhaseRecommendedRoutine = MutableLiveData<LunaFofoRecommendedRoutine?>()
    val fourthPhaseRecommendedRoutine = MutableLiveData<LunaFofoRecommendedRoutine?>()

    /**
     * Starts with a default LunaFofoMeasurementResults; setRecommendedRoutineData replaces it.
     */
    val recommendedRoutineViewState = MutableLiveData(LunaFofoMeasurementResults())

    /**
     * The phase being measured, 1 to 4. Each stored phase routine moves it on by one.
     */
    var currentPhaseNumber = 1

    /**
     * Zero-based area shown on the recommended-routine screen.
     */
    var currentPhase = 0

    /**
     * Never assigned in this class; measurementResults copies whatever the caller stored here.
     */
    var skinScoreStringValue: String? = null
    var skinScorePercentage: Int? = null

    /**
     * The routine of the recommended-routine screen, built from the four phase routines.
     */
    var cleansingTreatment: CleansingTreatment? = null

    /**
     * Mean of the four phase values, or null until all four phases are measured.
     */
    val finalSkinScoreResult: Float?
        get() {
            // The "return null" inside map leaves the getter itself, so one missing phase gives
            // null. Example: phase values 20, 30, 40 and 50 give 140 / 4 = 35.
            val values = listOf(
                firstPhaseRecommendedRoutine.value,
                secondPhaseRecommendedRoutine.value,
                thirdPhaseRecommendedRoutine.value,
                fourthPhaseRecommendedRoutine.value
            ).map { it?.value ?: return null }
            return values.sum() / values.size
        }

    /**
     * The results of all four phases with the skin score, or null until all four are measured.
     */
    val measurementResults: LunaFofoMeasurementResults?
        get() {
            // Each "?: return null" exits before the object is built, so partial results are never
            // returned.
            return LunaFofoMeasurementResults(
                firstPhaseRecommendedRoutine = firstPhaseRecommendedRoutine.value ?: return null,
                secondPhaseRecommendedRoutine = secondPhaseRecommendedRoutine.value ?: return null,
                thirdPhaseRecommendedRoutine = thirdPhaseRecommendedRoutine.value ?: return null,
                fourthPhaseRecommendedRoutine = fourthPhaseRecommendedRoutine.value ?: return null,
                skinScoreStringValue = skinScoreStringValue,
                skinScorePercentage = skinScorePercentage
            )
        }

    /**
     * Must run first: stores the device, reads the measure page resource (when a target index is
     * given) and starts connection monitoring.
     */
    fun init(device: Device, targetIndex: String? = null) {
        this.userDevice = device
        // Reset so that a repeated init counts phases from 1 again; the stored phase routines are
        // not cleared.
        currentPhaseNumber = 1
        targetResource = findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex))?.let {
            GsonUtil.jsonToBean(it, Luna4PlaySmartMeasureTargetResource::class.java)
        }
        // Runs after userDevice is set, because the monitor parameters read that device.
        registerMonitor()
    }

    fun isReadyOrGettingReady(): Boolean =
        connectionViewState.value?.connectionState?.isReadyOrGettingReady() ?: false

    private fun registerMonitor() {
        // Runs on IO within viewModelScope, so it is cancelled when the view model is cleared;
        // unregisterMonitor is a separate call that the fragment makes itself.
        viewModelScope.launch(Dispatchers.IO) {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(userDevice, GlobalLunaFofoMeasureViewModelDevicesMonitorHandler(this@GlobalLunaFofoMeasureViewModel))
            )
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        // Each characteristic change refreshes the battery level; subscription success and failure
        // are both ignored.
        luna3Repository.batteryLevelNotifications(
            device = userDevice,
            callback = object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {}

                override fun onCharacteristicChanged(data: ByteArray?) {
                    refreshBatteryLevel(data)
                }
            }
        )
    }

    private fun refreshBatteryLevel(data: ByteArray?) {
        // BatteryLevel.from parses the raw notification. Unknown is posted as its own update,
        // while any other level is copied into the state.
        val level = BatteryLevel.from(data)
        if (level == BatteryLevel.Unknown) {
            batteryViewState.mutatePost(GlobalLunaFofoMeasureViewModelRefreshBatteryLevelUnknown)
        } else {
            batteryViewState.mutatePost(GlobalLunaFofoMeasureViewModelRefreshBatteryLevelCopy(level))
        }
    }

    fun stopBatteryLevelNotifications() = viewModelScope.launch(Dispatchers.IO) {
        luna3Repository.stopBatteryLevelNotifications(userDevice)
    }

    /**
     * Enables the moisture sensor and posts each completed reading to [sensorSkinResult].
     */
    fun startSkinAnalysis() = viewModelScope.launch(Dispatchers.IO) {
        // Uses the LUNA smart 2 repository for every device type this view model handles.
        lunaSmart2Repository.startSkinAnalysis(userDevice, object : BleNotifyCallback() {
            override fun onNotifySuccess() {}

            override fun onNotifyFailure(exception: BleException?) {}

            override fun onCharacteristicChanged(data: ByteArray?) {
                data ?: return
                val result = recordMoistureSensorSequence(data)
                // -1 means the reading is not complete yet.
                if (result >= 0f) {
                    // postValue accepts calls from any thread, but readings posted faster than the
                    // main thread handles them collapse to the latest one.
                    sensorSkinResult.postValue(result)
                }
            }
        })
    }

    /**
     * Runs in GlobalScope so it still reaches the device when called while the screen closes.
     */
    fun stopSkinAnalysis() = GlobalScope.launch(Dispatchers.IO) {
        lunaSmart2Repository.stopSkinAnalysis(userDevice)
    }

    fun closeRemoteControl() = GlobalScope.launch(Dispatchers.IO) {
        lunaSmart2Repository.closeRemoteControl(userDevice)
    }

    fun setFirstPhaseRecommendedRoutine(routine: LunaFofoRecommendedRoutine) {
        firstPhaseRecommendedRoutine.value = routine
        // Calling a setter twice still advances the count; after init and one call of each setter,
        // currentPhaseNumber is 5.
        currentPhaseNumber++
    }

    fun setSecondPhaseRecommendedRoutine(routine: LunaFofoRecommendedRoutine) {
        secondPhaseRecommendedRoutine.value = routine
        currentPhaseNumber++
    }

    fun setThirdPhaseRecommendedRoutine(routine: LunaFofoRecommendedRoutine) {
        thirdPhaseRecommendedRoutine.value = routine
        currentPhaseNumber++
    }

    fun setFourthPhaseRecommendedRoutine(routine: LunaFofoRecommendedRoutine) {
        fourthPhaseRecommendedRoutine.value = routine
        currentPhaseNumber++
    }

    /**
     * Takes the results of a measurement for the recommended-routine screen. The routine shown
     * uses each phase's recommended pulsation and duration.
     */
    fun setRecommendedRoutineData(measurementResults: LunaFofoMeasurementResults) {
        // If any phase is null, cleansingTreatment keeps its previous value, while the view state
        // is still updated below.
        val first = measurementResults.firstPhaseRecommendedRoutine
        val second = measurementResults.secondPhaseRecommendedRoutine
        val third = measurementResults.thirdPhaseRecommendedRoutine
        val fourth = measurementResults.fourthPhaseRecommendedRoutine
        if (first != null && second != null && third != null && fourth != null) {
            cleansingTreatment = CleansingTreatment(
                first.duration.toLong(),
                second.duration.toLong(),
                third.duration.toLong(),
                fourth.duration.toLong(),
                first.pulsation,
                second.pulsation,
                third.pulsation,
                fourth.pulsation
            )
        }
        recommendedRoutineViewState.mutatePost(GlobalLunaFofoMeasureViewModelSetRecommendedRoutineData(measurementResults))
    }

    fun setMotorSpeed(speed: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only LunaFofo and LunaSmart2 get a command; other device types send nothing.
            if (userDevice.deviceType == DeviceType.LunaFofo) {
                // speed.toByte() keeps the low 8 bits, so a speed of 300 is sent as 44.
                val config = byteArrayOf(0x01.toByte(), 0x01.toByte(), speed.toByte())
                lunafofoRepository.setMotorModeAndSpeed(userDevice, config)
            } else if (userDevice.deviceType == DeviceType.LunaSmart2) {
                lunaSmart2Repository.setMotorModeAndSpeed(userDevice, speed)
            }
        }
    }

    fun stopMotorControl() {
        // Stops the motor by sending speed 0 through the same device-type branches.
        setMotorSpeed(0)
    }

    /**
     * LunaSmart2 uses its own use case, and every other type uses the fofo one. GlobalScope keeps
     * the write going after the view model is cleared, and the caller's callback reports the
     * outcome.
     */
    fun saveCleansingData(cleansingTreatment: CleansingTreatment, callback: BleWriteCallback?) = GlobalScope.launch(Dispatchers.IO) {
        if (userDevice.deviceType == DeviceType.LunaSmart2) {
            saveLunaSmart2CleansingDataUseCase(SaveLunaSmart2CleansingDataUseCase.Params(userDevice, cleansingTreatment, callback))
        } else {
            saveLunaFofoCleansingDataUseCase(SaveLunaFofoCleansingDataUseCase.Params(userDevice, cleansingTreatment, callback))
        }
    }

    /**
     * The levels the measure page recommends for a result step, or null when it has none.
     */
    fun getMeasureData(result: Int): Luna4PlaySmartMeasureData? =
        targetResource?.measure_data?.firstOrNull { it.result == result }

    /**
     * Passes cleansing_mode even when targetResource is null, leaving that case to the extension.
     */
    fun findTSonicShowLevel(level: Int): String? = targetResource?.cleansing_mode.findTSonicShowLevel(level)

    fun findDurationShowLevel(level: Int): String? = targetResource?.cleansing_mode.findDurationShowLevel(level)

    /**
     * Writes the levels recommended for [result] to all four areas, in the order forehead, jaw,
     * left cheek, right cheek. onDone gets false when anything is missing or a write fails.
     */
    fun saveLuna4PlaySmartCleansingData(result: Int, onDone: (Boolean) -> Unit) = viewModelScope.launch {
        // Launched on viewModelScope's main dispatcher, so onDone runs on the main thread.
        val cleansingMode = targetResource?.cleansing_mode
        val measureData = getMeasureData(result)
        if (cleansingMode == null || measureData == null) {
            onDone(false)
            return@launch
        }
        val tSonicLevel = measureData.tSonicLevel
        val durationLevel = measureData.durationLevel
        // Each command is built from the same two levels for its area of the face.
        val commands = listOf(
            cleansingMode.foreheadCmd(tSonicLevel, durationLevel),
            cleansingMode.jawCmd(tSonicLevel, durationLevel),
            cleansingMode.leftCheekCmd(tSonicLevel, durationLevel),
            cleansingMode.rightCheekCmd(tSonicLevel, durationLevel)
        )
        var success = true
        for (command in commands) {
            // The write comes before "&&", so every command is sent even after a failure, and any
            // false leaves success false. For example, results of true, false, true, true give
            // false.
            success = writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    userDevice,
                    cleansingMode.write_method,
                    cleansingMode.uuid,
                    command
                )
            ) && success
        }
        onDone(success)
    }
}
