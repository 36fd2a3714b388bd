/*
 * Loads a device's three cleansing-mode motor programs (modes 1, 2 and 3) and its LED/NIR level
 * set, repairs any values that fall outside the allowed ranges, and publishes the result through
 * cleansingViewStateEvent. It also writes edited settings back and drives the motor and the
 * LED/NIR custom mode live. initDevice must run first: it sets the lateinit device, starts the
 * connection monitor that feeds connectionState, and launches the load. The fixWrongData overloads
 * and fixLedNirWrongData share needInitDeviceData and set it to true whenever they replace a bad
 * value. All repository I/O runs in coroutines on Dispatchers.IO, and view-state updates go
 * through mutatePost.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.GlowTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady as isConnectionReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings.LunaFamilySettingsTreatmentViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils.Companion.DEFAULT_LUNA4_PLUS_LED_GEAR
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Dependencies are supplied by constructor injection. luna4Repository does every device read and
 * write, while devicesMonitorUseCase owns connection monitoring and disconnection.
 */
class GlobalLunaFamilySettingsCleansingModeLuna3PlusTempViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val luna4Repository: Luna4Repository
) : ViewModel() {

    /**
     * Any method that touches device before initDevice has assigned it throws
     * UninitializedPropertyAccessException. That includes the fix helpers, because
     * getLuna4MotorLevelAndTimeRange reads device.
     */
    lateinit var device: Device
    /**
     * Supplies the ledLevel table that maps gears to LED level lists, the maxTemperature gear
     * values and the NTC interval and duty. When it is null, each reader falls back to its own
     * default.
     */
    var luna4MassageBean: Luna4MassageBean? = null

    val startTryNowEvent = SingleLiveEvent<Boolean>()
    val errorMessageEvent = SingleLiveEvent<String>()

    val connectionStateEvent = MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    val connectionState = MutableLiveData<ConnectionState>(ConnectionState.DeviceReady)

    /**
     * The NO_DATA placeholders and Pair(-1, -1) stand until the first load posts real values. The
     * non-null initial value is what lets the mutatePost blocks below use this!! safely.
     */
    val cleansingViewStateEvent = MutableLiveData(
        LunaFamilySettingsTreatmentViewState(
            CleansingHeatTreatment.NO_DATA,
            CleansingTreatment.NO_DATA,
            GlowTreatment.NO_DATA,
            CleansingTreatment.NO_DATA,
            CleansingTreatment.NO_DATA,
            Pair(-1, -1)
        )
    )

    /**
     * Set to true by the fix helpers whenever they replace data read from the device. Nothing in
     * this class resets it, so once set it stays true for the life of this instance.
     */
    var needInitDeviceData = false

    var currentPhase = 0

    /**
     * Both fields are assigned before the two calls because registerMonitor and the load coroutine
     * both read device and luna4MassageBean.
     */
    fun initDevice(device: Device, luna4MassageBean: Luna4MassageBean?) {
        this.device = device
        this.luna4MassageBean = luna4MassageBean
        registerMonitor()
        getLuna4OrPlusCleansingData()
    }

    /**
     * The callback writes every reported connection state into connectionState.
     * isReadyOrGettingReady later reads that value.
     */
    private fun registerMonitor() = viewModelScope.launch {
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(
                device,
                { state ->
                    connectionState.mutatePost { state }
                }
            )
        )
    }

    /**
     * Queries modes 1, 2 and 3 one after another, then the LED/NIR set, sends the NTC parameters,
     * and posts a single combined view state at the end.
     */
    private fun getLuna4OrPlusCleansingData() {
        viewModelScope.launch(Dispatchers.IO) {
            val regularCleansingTreatment: CleansingTreatment
            val gentleCleansingTreatment: CleansingTreatment
            val deepCleansingTreatment: CleansingTreatment

            // Only the second element of the returned pair is inspected. A treatment equal to
            // ERROR is replaced by the mode's default without being range-checked and without
            // setting needInitDeviceData.
            val regularCleansingData = queryMotorLevelTime(1)
            if (regularCleansingData.second == CleansingTreatment.ERROR) {
                regularCleansingTreatment = CleansingTreatment.DEFAULT
            } else {
                regularCleansingTreatment = fixWrongData(regularCleansingData.second, 1)
            }

            val gentleCleansingData = queryMotorLevelTime(2)
            if (gentleCleansingData.second == CleansingTreatment.ERROR) {
                gentleCleansingTreatment = CleansingTreatment.DEFAULT_GENTLE
            } else {
                gentleCleansingTreatment = fixWrongData(gentleCleansingData.second, 2)
            }

            val deepCleansingData = queryMotorLevelTime(3)
            if (deepCleansingData.second == CleansingTreatment.ERROR) {
                deepCleansingTreatment = CleansingTreatment.DEFAULT_DEEP
            } else {
                deepCleansingTreatment = fixWrongData(deepCleansingData.second, 3)
            }

            // The two raw level lists are reduced to a gear pair here, for example Pair(2, 2) when
            // the lists match ledLevel[1].
            val ledNirHeatingSet = fixLedNirWrongData(readLedNirHeatingSet())
            // Defaults of 2000 and 90 are used when the bean, or its field, is null.
            val temperatureDetectionInterval = luna4MassageBean?.temperatureDetectionInterval ?: 2000
            val temperatureDuty = luna4MassageBean?.temperatureDuty ?: 90
            luna4Repository.checkNtcSampleIntervalAndDutyData(
                device,
                temperatureDetectionInterval,
                temperatureDuty
            )

            // copy keeps every field not named here, such as the heat, glow and temperature
            // entries, at its current value.
            cleansingViewStateEvent.mutatePost {
                this!!.copy(
                    cleansingTreatment = regularCleansingTreatment,
                    gentleCleansingTreatment = gentleCleansingTreatment,
                    deepCleansingTreatment = deepCleansingTreatment,
                    ledNirHeatingSet = ledNirHeatingSet
                )
            }
        }
    }

    // Maps the LED/NIR level lists read from the device to a gear index (0 = off)
    fun fixLedNirWrongData(ledNirPair: Pair<List<Int>, List<Int>>): Pair<Int, Int> {
        // Returns the default gear without flagging in two cases: the two lists differ, or they
        // are not exactly four long. Empty input also gives the default gear but does set the
        // flag. For matching four-element lists, each ledLevel entry is compared in turn and the
        // last match wins as Pair(index + 1, index + 1). For example, lists equal to ledLevel[2]
        // give Pair(3, 3).
        return if (ledNirPair.first.isNotEmpty() && ledNirPair.second.isNotEmpty()) {
            if (ledNirPair.first != ledNirPair.second) {
                Pair(DEFAULT_LUNA4_PLUS_LED_GEAR, DEFAULT_LUNA4_PLUS_LED_GEAR)
            } else {
                val size = ledNirPair.first.size
                if (size != 4) {
                    Pair(DEFAULT_LUNA4_PLUS_LED_GEAR, DEFAULT_LUNA4_PLUS_LED_GEAR)
                } else {
                    var pair = Pair(DEFAULT_LUNA4_PLUS_LED_GEAR, DEFAULT_LUNA4_PLUS_LED_GEAR)
                    var flag = false
                    luna4MassageBean?.ledLevel?.forEachIndexed { index, list ->
                        if (ledNirPair.first == list) {
                            pair = Pair(index + 1, index + 1)
                            flag = true
                        }
                    }
                    // When no table entry matches, an all-zero reading means LED/NIR is off and
                    // gives gear 0. Any other unmatched reading keeps the default gear and flags
                    // the device.
                    if (!flag) {
                        if (ledNirPair.first == listOf(0, 0, 0, 0)) {
                            pair = Pair(0, 0)
                        } else {
                            needInitDeviceData = true
                        }
                    }
                    pair
                }
            }
        } else {
            needInitDeviceData = true
            Pair(DEFAULT_LUNA4_PLUS_LED_GEAR, DEFAULT_LUNA4_PLUS_LED_GEAR)
        }
    }

    // Replaces out-of-range values with the mode defaults and flags the device for re-initialisation
    fun fixWrongData(cleansingTreatment: CleansingTreatment, modeType: Int = -1): CleansingTreatment {
        // Edits the passed treatment in place and returns the same object. Element [0] of the
        // range list is the inclusive intensity min and max, and element [1] is the inclusive
        // duration min and max.
        val motorLevelAndTime = getLuna4MotorLevelAndTimeRange(modeType)
        val startIntensity = motorLevelAndTime[0].first
        val endIntensity = motorLevelAndTime[0].second
        val startDuration = motorLevelAndTime[1].first
        val endDuration = motorLevelAndTime[1].second
        // Mode-dependent defaults: mode 1 uses intensity 8 and 15 seconds, mode 2 uses intensity 3
        // and 60, and mode 3 or any other value uses 13 and 60. The defaults themselves are not
        // checked against the range.
        var deIntensity = 13
        var deDuration = 60L
        if (modeType == 1) {
            deIntensity = 8
            deDuration = 15L
        } else if (modeType == 2) {
            deIntensity = 3
        }
        if (cleansingTreatment.segment1Intensity < startIntensity ||
            cleansingTreatment.segment1Intensity > endIntensity
        ) {
            cleansingTreatment.segment1Intensity = deIntensity
            needInitDeviceData = true
        }
        // Modes 2 and 3 use only segment 1, so any nonzero intensity in segments 2 to 4 is forced
        // to 0. Mode 1 and other values range-check all four segments.
        if (modeType == 2 || modeType == 3) {
            if (cleansingTreatment.segment2Intensity != 0) {
                cleansingTreatment.segment2Intensity = 0
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment3Intensity != 0) {
                cleansingTreatment.segment3Intensity = 0
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment4Intensity != 0) {
                cleansingTreatment.segment4Intensity = 0
                needInitDeviceData = true
            }
        } else {
            if (cleansingTreatment.segment2Intensity < startIntensity ||
                cleansingTreatment.segment2Intensity > endIntensity
            ) {
                cleansingTreatment.segment2Intensity = deIntensity
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment3Intensity < startIntensity ||
                cleansingTreatment.segment3Intensity > endIntensity
            ) {
                cleansingTreatment.segment3Intensity = deIntensity
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment4Intensity < startIntensity ||
                cleansingTreatment.segment4Intensity > endIntensity
            ) {
                cleansingTreatment.segment4Intensity = deIntensity
                needInitDeviceData = true
            }
        }

        if (cleansingTreatment.segment1Duration < startDuration ||
            cleansingTreatment.segment1Duration > endDuration
        ) {
            cleansingTreatment.segment1Duration = deDuration
            needInitDeviceData = true
        } else {
            // An in-range segment-1 duration must also be on the mode's step: a multiple of 30 for
            // modes 2 and 3, and of 5 otherwise. For example, 45 in mode 2 gives 45 % 30 = 15, so
            // the duration becomes 60.
            if (modeType == 2 || modeType == 3) {
                if (cleansingTreatment.segment1Duration % 30 != 0L) {
                    cleansingTreatment.segment1Duration = deDuration
                    needInitDeviceData = true
                }
            } else {
                if (cleansingTreatment.segment1Duration % 5 != 0L) {
                    cleansingTreatment.segment1Duration = deDuration
                    needInitDeviceData = true
                }
            }
        }
        // Durations follow the same split as intensities: zero for segments 2 to 4 in modes 2 and
        // 3, range-checked with default deDuration otherwise.
        if (modeType == 2 || modeType == 3) {
            if (cleansingTreatment.segment2Duration != 0L) {
                cleansingTreatment.segment2Duration = 0L
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment3Duration != 0L) {
                cleansingTreatment.segment3Duration = 0L
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment4Duration != 0L) {
                cleansingTreatment.segment4Duration = 0L
                needInitDeviceData = true
            }
        } else {
            if (cleansingTreatment.segment2Duration < startDuration ||
                cleansingTreatment.segment2Duration > endDuration
            ) {
                cleansingTreatment.segment2Duration = deDuration
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment3Duration < startDuration ||
                cleansingTreatment.segment3Duration > endDuration
            ) {
                cleansingTreatment.segment3Duration = deDuration
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment4Duration < startDuration ||
                cleansingTreatment.segment4Duration > endDuration
            ) {
                cleansingTreatment.segment4Duration = deDuration
                needInitDeviceData = true
            }
        }
        return cleansingTreatment
    }

    /**
     * Uses fixed limits instead of repository ranges: intensities 1 to 16 with a default of 8, and
     * durations 10 to 60 with a default of 15. Like the other overload, it edits the argument in
     * place.
     */
    fun fixWrongData(cleansingHeatTreatment: CleansingHeatTreatment): CleansingHeatTreatment {
        if (cleansingHeatTreatment.segment1Intensity < 1 ||
            cleansingHeatTreatment.segment1Intensity > 16
        ) {
            cleansingHeatTreatment.segment1Intensity = 8
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment2Intensity < 1 ||
            cleansingHeatTreatment.segment2Intensity > 16
        ) {
            cleansingHeatTreatment.segment2Intensity = 8
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment3Intensity < 1 ||
            cleansingHeatTreatment.segment3Intensity > 16
        ) {
            cleansingHeatTreatment.segment3Intensity = 8
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment4Intensity < 1 ||
            cleansingHeatTreatment.segment4Intensity > 16
        ) {
            cleansingHeatTreatment.segment4Intensity = 8
            needInitDeviceData = true
        }

        // Heat snaps to the nearest listed step: 40–45 becomes 45, 46–50 becomes 50, 51 and above
        // becomes 55, and anything below 40 becomes 45. None of these changes sets
        // needInitDeviceData. For example, 47 becomes 50.
        if (cleansingHeatTreatment.heat in 40..45) {
            cleansingHeatTreatment.heat = 45
        } else if (cleansingHeatTreatment.heat in 46..50) {
            cleansingHeatTreatment.heat = 50
        } else if (cleansingHeatTreatment.heat >= 51) {
            cleansingHeatTreatment.heat = 55
        } else {
            cleansingHeatTreatment.heat = 45
        }

        if (cleansingHeatTreatment.segment1Duration < 10 ||
            cleansingHeatTreatment.segment1Duration > 60
        ) {
            cleansingHeatTreatment.segment1Duration = 15
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment2Duration < 10 ||
            cleansingHeatTreatment.segment2Duration > 60
        ) {
            cleansingHeatTreatment.segment2Duration = 15
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment3Duration < 10 ||
            cleansingHeatTreatment.segment3Duration > 60
        ) {
            cleansingHeatTreatment.segment3Duration = 15
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment4Duration < 10 ||
            cleansingHeatTreatment.segment4Duration > 60
        ) {
            cleansingHeatTreatment.segment4Duration = 15
            needInitDeviceData = true
        }
        return cleansingHeatTreatment
    }

    fun isReadyOrGettingReady(): Boolean {
        // This reads connectionState, which the monitor callback writes.
        connectionState.value?.let {
            return it.isConnectionReadyOrGettingReady()
        }
        // Reached when connectionState holds no value yet.
        return false
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    /**
     * Both steps run in one coroutine, so when requested, the custom LED/NIR mode is stopped
     * before the speed command is sent.
     */
    fun setMotorSpeed(speed: Int, needCloseLedNirHeating: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            if (needCloseLedNirHeating) {
                startOrStopLedNirControl(device, null, false)
            }
            startLuna4OrStopDeviceMotor(speed)
        }
    }

    /**
     * Runs in GlobalScope, so the stop command is not cancelled when viewModelScope is cleared.
     * This lets it still run while the screen is being torn down.
     */
    fun stopMotorControl(needCloseLedNirHeating: Boolean = false) {
        GlobalScope.launch(Dispatchers.IO) {
            if (needCloseLedNirHeating) {
                startOrStopLedNirControl(device, null, false)
            }
            startLuna4OrStopDeviceMotor(0)
        }
    }

    fun startOrStopLedNirHeatingCleanMode(
        isCloseOnlineMotor: Boolean,
        ledNirCleanModeSwitch: Boolean,
        ledNirPair: Pair<Int, Int>? = null,
        temperature: String? = null
    ) {
        // When isCloseOnlineMotor is true, the motor is stopped first so the LED/NIR command
        // follows it in the same coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            if (isCloseOnlineMotor) {
                startLuna4OrStopDeviceMotor(0)
            }
            startOrStopLedNirControl(device, ledNirPair, ledNirCleanModeSwitch)
        }
    }

    private suspend fun startOrStopLedNirControl(
        device: Device,
        ledNirHeatingSet: Pair<Int, Int>?,
        ledNirCleanModeSwitch: Boolean
    ) {
        // A false switch always stops the custom mode. With the switch on: gear 0 writes all-zero
        // levels and then stops the mode. Gear n writes ledLevel[n - 1] to both channels and then
        // starts the mode. A missing bean, table or set, or a gear past the end of the table,
        // starts the mode without writing any levels.
        if (!ledNirCleanModeSwitch) {
            luna4Repository.startOrStopCustomMode(device, false)
        } else {
            luna4MassageBean?.let {
                val ledLevel = it.ledLevel
                if (ledLevel != null) {
                    if (ledNirHeatingSet != null) {
                        val ledGear = ledNirHeatingSet.first
                        if (ledGear != 0) {
                            // For example, gear 3 with a four-entry table passes because 4 > 2,
                            // and uses ledLevel[2] for both LED and NIR.
                            if (ledLevel.size > ledGear - 1) {
                                val ledList = Pair(ledLevel[ledGear - 1], ledLevel[ledGear - 1])
                                // Levels are written only when the requested set differs from the
                                // one in the view state, which avoids rewriting identical data.
                                if (cleansingViewStateEvent.value?.ledNirHeatingSet != ledNirHeatingSet) {
                                    luna4Repository.saveLedNirHeatingData(device, ledList)
                                    // This assigns into the current state object directly instead
                                    // of posting a new one, so observers are not notified of the
                                    // change.
                                    cleansingViewStateEvent.value?.ledNirHeatingSet = ledNirHeatingSet
                                }
                                luna4Repository.startOrStopCustomMode(device, true)
                            } else {
                                luna4Repository.startOrStopCustomMode(device, true)
                            }
                        } else {
                            if (cleansingViewStateEvent.value?.ledNirHeatingSet != ledNirHeatingSet) {
                                luna4Repository.saveLedNirHeatingData(
                                    device,
                                    Pair(listOf(0, 0, 0, 0), listOf(0, 0, 0, 0))
                                )
                                cleansingViewStateEvent.value?.ledNirHeatingSet = ledNirHeatingSet
                            }
                            luna4Repository.startOrStopCustomMode(device, false)
                        }
                    } else {
                        luna4Repository.startOrStopCustomMode(device, true)
                    }
                } else {
                    luna4Repository.startOrStopCustomMode(device, true)
                }
            } ?: kotlin.run { luna4Repository.startOrStopCustomMode(device, true) }
        }
    }

    private suspend fun readLedNirHeatingSet(): Pair<List<Int>, List<Int>> {
        return luna4Repository.readLedNirHeatingSet(device)
    }

    /**
     * Returns a pair whose second element is the treatment or CleansingTreatment.ERROR. The loader
     * ignores the first element.
     */
    private suspend fun queryMotorLevelTime(modeType: Int): Pair<Boolean, CleansingTreatment> {
        return luna4Repository.queryMotorLevelTime(device, modeType)
    }

    private suspend fun saveLuna4MotorLevelTime(dataPair: Pair<Boolean, List<Pair<Int, Int>>>, modeType: Int): Boolean {
        return luna4Repository.saveMotorLevelTime(device, dataPair, modeType)
    }

    /**
     * Returns the two inclusive range pairs, intensity first and then duration, in the order
     * fixWrongData indexes them.
     */
    fun getLuna4MotorLevelAndTimeRange(modeType: Int): List<Pair<Int, Int>> {
        return luna4Repository.getMotorLevelAndTimeRange(device, modeType)
    }

    /**
     * Not a suspend function. Callers invoke it from their IO coroutines, in order with the
     * LED/NIR commands.
     */
    private fun startLuna4OrStopDeviceMotor(speedLevel: Int) {
        luna4Repository.startOrStopDeviceMotor(device, speedLevel)
    }

    fun saveDataToDevice(
        cleansingTreatment: CleansingTreatment,
        gentleCleansingTreatment: CleansingTreatment? = null,
        deepCleansingTreatment: CleansingTreatment? = null,
        glowTreatment: GlowTreatment?,
        ledNirPair: Pair<Int, Int>? = null,
        temperature: String? = null,
        saveCompleteBlock: () -> Unit
    ) {
        // Writes mode 1, then mode 2, then mode 3, skipping any mode passed as null. It then
        // writes the LED/NIR set, falling back to the default gear, and posts the new state.
        // saveCompleteBlock is then invoked on the IO coroutine, not on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // 保存数据至设备
            saveLuna4SettingsData(cleansingTreatment, 1)
            saveLuna4SettingsData(gentleCleansingTreatment, 2)
            saveLuna4SettingsData(deepCleansingTreatment, 3)

            // A null ledNirPair is both written and posted as the default gear pair, so the view
            // state matches what was sent.
            val ledNirHeatingSet = ledNirPair ?: Pair(DEFAULT_LUNA4_PLUS_LED_GEAR, DEFAULT_LUNA4_PLUS_LED_GEAR)
            saveLedNirHeatingData(ledNirHeatingSet)

            cleansingViewStateEvent.mutatePost {
                this!!.copy(
                    cleansingTreatment = cleansingTreatment,
                    gentleCleansingTreatment = gentleCleansingTreatment,
                    deepCleansingTreatment = deepCleansingTreatment,
                    ledNirHeatingSet = ledNirHeatingSet
                )
            }

            saveCompleteBlock()
        }
    }

    fun saveLedNirHeatingAndTemperatureData(ledNirPair: Pair<Int, Int>, temperature: String) {
        // Writes the LED/NIR levels and then records both the gear pair and the temperature string
        // in the view state.
        viewModelScope.launch(Dispatchers.IO) {
            saveLedNirHeatingData(ledNirPair)

            cleansingViewStateEvent.mutatePost {
                this!!.copy(ledNirHeatingSet = ledNirPair, temperature = temperature)
            }
        }
    }

    private suspend fun saveTemperatureData(temperature: String) {
        // Maps the level name to an entry of maxTemperature: index 0 for low, 1 for medium and 2
        // for high. A missing entry, a null list or bean, or an unrecognised name writes 0. For
        // example, with a two-entry list, "TEMPERATURE_HIGH" writes 0.
        when (temperature) {
            "TEMPERATURE_CLOSE" -> {
                luna4Repository.saveTemperature(device, 0)
            }
            "TEMPERATURE_LOW" -> {
                val temperatureGear = (luna4MassageBean?.maxTemperature?.size ?: 0).run {
                    if (this > 0) {
                        luna4MassageBean!!.maxTemperature!![0]
                    } else {
                        0
                    }
                }
                luna4Repository.saveTemperature(device, temperatureGear)
            }
            "TEMPERATURE_MEDIUM" -> {
                val temperatureGear = (luna4MassageBean?.maxTemperature?.size ?: 0).run {
                    if (this > 1) {
                        luna4MassageBean!!.maxTemperature!![1]
                    } else {
                        0
                    }
                }
                luna4Repository.saveTemperature(device, temperatureGear)
            }
            "TEMPERATURE_HIGH" -> {
                val temperatureGear = (luna4MassageBean?.maxTemperature?.size ?: 0).run {
                    if (this > 2) {
                        luna4MassageBean!!.maxTemperature!![2]
                    } else {
                        0
                    }
                }
                luna4Repository.saveTemperature(device, temperatureGear)
            }
            else -> {
                luna4Repository.saveTemperature(device, 0)
            }
        }
    }

    /**
     * Gear 0 writes all-zero lists to both channels. Gear n writes ledLevel[n - 1] to both.
     * Nothing is written when the bean or table is null or the gear is past the end of the table.
     * Unlike startOrStopLedNirControl, this does not compare against the current view state.
     */
    private suspend fun saveLedNirHeatingData(ledNirHeatingSet: Pair<Int, Int>) {
        val closeLedList = Pair(listOf(0, 0, 0, 0), listOf(0, 0, 0, 0))
        luna4MassageBean?.let {
            val ledLevel = it.ledLevel
            if (ledLevel != null) {
                if (ledNirHeatingSet.first == 0) {
                    luna4Repository.saveLedNirHeatingData(device, closeLedList)
                } else {
                    if (ledLevel.size > ledNirHeatingSet.first - 1) {
                        val ledList = Pair(
                            ledLevel[ledNirHeatingSet.first - 1],
                            ledLevel[ledNirHeatingSet.first - 1]
                        )
                        luna4Repository.saveLedNirHeatingData(device, ledList)
                    }
                }
            }
        }
    }

    private suspend fun saveLuna4SettingsData(cleansingTreatment: CleansingTreatment?, modeType: Int) {
        // A null treatment writes nothing. Otherwise the four segments are sent as (intensity,
        // duration) pairs, with the Long durations converted by toInt, for example 60L becoming
        // 60.
        cleansingTreatment?.let {
            val settingDataList = listOf(
                Pair(it.segment1Intensity, it.segment1Duration.toInt()),
                Pair(it.segment2Intensity, it.segment2Duration.toInt()),
                Pair(it.segment3Intensity, it.segment3Duration.toInt()),
                Pair(it.segment4Intensity, it.segment4Duration.toInt())
            )
            val saveData = Pair(false, settingDataList)
            saveLuna4MotorLevelTime(saveData, modeType)
        }
    }

}
