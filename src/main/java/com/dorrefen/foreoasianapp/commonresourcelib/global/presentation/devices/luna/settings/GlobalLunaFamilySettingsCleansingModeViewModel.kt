/*
 * A ViewModel that reads the cleansing settings of a LUNA-family device at startup, repairs
 * out-of-range values and publishes them in cleansingViewStateEvent. It later writes user edits
 * back and drives the motor and the LED/NIR heating live. initDevice must run first: it sets the
 * lateinit device that every other method reads, starts connection monitoring and picks a read
 * path by DeviceType. Reads and writes run on Dispatchers.IO and post partial copies into the one
 * shared view state, so each path replaces only the fields it owns. The repair functions set
 * needInitDeviceData whenever they replace device data with defaults, and writes go to the
 * family-specific repository or use case chosen by the same DeviceType branches.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.luna3.GlowTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNAfofoRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo.GetLunaFofoCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo.SaveLunaFofoCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.ChangeLuna3PlusTemperatureUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusLedNirHeatingSetUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusSoftVersionTypeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.ResetDefaultBleStateLuna3PlusUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.SaveLuna3PlusCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.SaveLuna3PlusLedNirHeatingSetUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.SaveLuna3PlusMotorLevelTimeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2.GetLunaSmart2CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2.SaveLunaSmart2CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each device family has its own repository. Luna3Plus reads and writes mostly go through the
 * injected use cases, while the other families call their repositories directly.
 */
class GlobalLunaFamilySettingsCleansingModeViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getLuna3PlusCleansingDataUseCase: GetLuna3PlusCleansingDataUseCase,
    private val saveLuna3PlusMotorLevelTimeUseCase: SaveLuna3PlusMotorLevelTimeUseCase,
    private val getLuna3PlusLedNirHeatingSetUseCase: GetLuna3PlusLedNirHeatingSetUseCase,
    private val saveLuna3PlusLedNirHeatingSetUseCase: SaveLuna3PlusLedNirHeatingSetUseCase,
    private val getLunaFofoCleansingDataUseCase: GetLunaFofoCleansingDataUseCase,
    private val getLunaSmart2CleansingDataUseCase: GetLunaSmart2CleansingDataUseCase,
    private val saveLuna3PlusCleansingDataUseCase: SaveLuna3PlusCleansingDataUseCase,
    private val saveLunaFofoCleansingDataUseCase: SaveLunaFofoCleansingDataUseCase,
    private val saveLunaSmart2CleansingDataUseCase: SaveLunaSmart2CleansingDataUseCase,
    private val resetDefaultBleStateLuna3PlusUseCase: ResetDefaultBleStateLuna3PlusUseCase,
    private val changeLuna3PlusTemperatureUseCase: ChangeLuna3PlusTemperatureUseCase,
    private val luna3Repository: Luna3Repository,
    private val luna3PlusRepository: Luna3PlusRepository,
    private val lunafofoRepository: LUNAfofoRepository,
    private val lunaSmart2Repository: LUNASmart2Repository,
    private val luna4Repository: Luna4Repository,
    private val context: Context,
    val getLuna3PlusSoftVersionTypeUseCase: GetLuna3PlusSoftVersionTypeUseCase
) : ViewModel() {
    /**
     * Every method dereferences this, so calling anything before initDevice throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    val startTryNowEvent = SingleLiveEvent<Boolean>()
    /**
     * Receives the localized generic error string when a Luna3Plus read returns neither treatment
     * type, or when a Luna3Plus save finds a soft version other than 2.
     */
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Starts as DeviceReady with a false flag until the monitor posts a real state.
     * isReadyOrGettingReady reads this LiveData, not connectionState.
     */
    val connectionStateEvent = MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    val connectionState = MutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    var currentPhase = 0
    /**
     * Only ever assigned true in this class, by fixTemperatureData, fixLedNirWrongData and the
     * fixWrongData overloads. Nothing here resets it, so once a repair flags it, it stays set for
     * the ViewModel's lifetime.
     */
    var needInitDeviceData = false

    /**
     * Supplies the ledLevel gear table, the maxTemperature table and the NTC sampling values. When
     * it is null, gear lookups fall back to defaults or skip the write, and temperature saves send
     * 0.
     */
    var luna4MassageBean: Luna4MassageBean? = null
    /**
     * Holds NO_DATA placeholders and a Pair(-1, -1) LED/NIR gear until a read path replaces the
     * fields it owns.
     */
    val cleansingViewStateEvent = MutableLiveData<LunaFamilySettingsTreatmentViewState>(
        LunaFamilySettingsTreatmentViewState(
            CleansingHeatTreatment.NO_DATA,
            CleansingTreatment.NO_DATA,
            GlowTreatment.NO_DATA,
            CleansingTreatment.NO_DATA,
            CleansingTreatment.NO_DATA,
            Pair(-1, -1)
        )
    )

    fun initDevice(device: Device, luna4MassageBean: Luna4MassageBean?) {
        this.device = device
        this.luna4MassageBean = luna4MassageBean
        // Monitoring is launched before any read, so connection changes that happen during the
        // slower BLE reads still reach the LiveData.
        registerMonitor()
        if (device.deviceType == DeviceType.Luna3 || device.deviceType == DeviceType.Luna3Men) {
            viewModelScope.launch(Dispatchers.IO) {
                // The pair's first element, the heat switch state, is ignored; only the treatment
                // is used. ERROR means the query failed, and DEFAULT is then posted without
                // repair, so needInitDeviceData is not touched.
                val treatment = queryMotorLevelTimeAndHeatSwitchState()
                val cleansingTreatment = if (treatment.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT
                } else {
                    // Called without modeType (-1), so the Luna3 branch of fixWrongData takes its
                    // intensity bounds from luna3Repository.getMotorLevelAndTimeRange and checks
                    // durations against 10..60 in steps of 5.
                    fixWrongData(treatment.second)
                }
                cleansingViewStateEvent.mutatePost {
                    copy(
                        cleansingTreatment = cleansingTreatment
                    )
                }
            }
        } else if (device.deviceType == DeviceType.LunaMini3) {
            viewModelScope.launch(Dispatchers.IO) {
                val treatment = queryMotorLevelTimeAndHeatSwitchState()
                val cleansingTreatment = if (treatment.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT
                } else {
                    fixWrongData(treatment.second)
                }
                // The boost query is awaited only after the cleansing query, so the two BLE reads
                // never overlap. Its pair is (speed level, duration), matching the order that
                // saveDataToDevice writes back through saveBoostMotorSpeedAndTime.
                val boostTreatment = queryBoostMotorSpeedAndTime()
                cleansingViewStateEvent.mutatePost {
                    copy(
                        cleansingTreatment = cleansingTreatment,
                        glowTreatment = GlowTreatment(
                            0,
                            boostTreatment.second.toLong(),
                            if (boostTreatment.first < 1 || boostTreatment.first > 16) {
                                // A speed level outside 1..16 is replaced by 9; for example 0 or
                                // 20 becomes 9, while 12 stays 12. The duration is passed through
                                // as read and only widened to Long.
                                9
                            } else {
                                boostTreatment.first
                            }
                        )
                    )
                }
            }
        } else if (device.deviceType == DeviceType.Luna3Plus) {
            getLuna3PlusCleansingData()
        } else if (device.deviceType == DeviceType.LunaFofo) {
            getLunaFofoCleansingData()
        } else if (device.deviceType == DeviceType.LunaSmart2) {
            getLunaSmart2CleansingData()
        } else if (device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men) {
            // Luna4 and Luna4Men share this path with Luna4Plus; the function itself checks
            // isLuna4plus to decide whether LED/NIR data is read.
            getLuna4OrPlusCleansingData()
        } else if (device.deviceType == DeviceType.LunaMini4) {
            getLunaMini4CleansingData()
        } else if (device.deviceType == DeviceType.Luna4Plus) {
            getLuna4OrPlusCleansingData()
        }
    }

    // Keeps the connection state of the device in sync with the LiveData
    private fun registerMonitor() = viewModelScope.launch {
        // Each state the monitor reports goes to both LiveData, the event version wrapped with a
        // false flag. postValue is used because the callback may arrive off the main thread.
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(device) { state ->
                connectionState.postValue(state)
                connectionStateEvent.postValue(ConnectionViewState(state, false))
            }
        )
    }

    /**
     * Reads the three modes one after another in the order 1 cleansing, 2 gentle, 3 deep. A failed
     * read falls back to that mode's own default constant, and every other result is repaired
     * against the mode's own ranges.
     */
    private fun getLuna4OrPlusCleansingData() {
        viewModelScope.launch(Dispatchers.IO) {
            val cleansingPair = queryMotorLevelTime(1)
            val cleansingTreatment = if (cleansingPair.second == CleansingTreatment.ERROR) {
                CleansingTreatment.DEFAULT
            } else {
                fixWrongData(cleansingPair.second, 1)
            }

            val gentlePair = queryMotorLevelTime(2)
            val gentleCleansingTreatment = if (gentlePair.second == CleansingTreatment.ERROR) {
                CleansingTreatment.DEFAULT_GENTLE
            } else {
                fixWrongData(gentlePair.second, 2)
            }
            val deepPair = queryMotorLevelTime(3)
            val deepCleansingTreatment = if (deepPair.second == CleansingTreatment.ERROR) {
                CleansingTreatment.DEFAULT_DEEP
            } else {
                fixWrongData(deepPair.second, 3)
            }
            // Non-Plus devices post only the three treatments and leave the LED/NIR gear at
            // whatever it was.
            if (!device.isLuna4plus()) {
                cleansingViewStateEvent.mutatePost {
                    copy(
                        cleansingTreatment = cleansingTreatment,
                        gentleCleansingTreatment = gentleCleansingTreatment,
                        deepCleansingTreatment = deepCleansingTreatment,
                    )
                }
                return@launch
            }
            // The device returns two four-value lists; fixLedNirWrongData turns them into a (gear,
            // gear) pair, with 0 meaning off.
            val ledNirPair = fixLedNirWrongData(readLedNirHeatingSet())
            val temperatureDetectionInterval = luna4MassageBean?.temperatureDetectionInterval ?: 2000
            val temperatureDuty = luna4MassageBean?.temperatureDuty ?: 90
            // This call is awaited before the state is posted, so the UI sees the Plus settings
            // only after the NTC check returns. Without a massage bean, the fixed values 2000 and
            // 90 are passed instead.
            luna4Repository.checkNtcSampleIntervalAndDutyData(
                device, temperatureDetectionInterval, temperatureDuty
            )
            cleansingViewStateEvent.mutatePost {
                copy(
                    cleansingTreatment = cleansingTreatment,
                    gentleCleansingTreatment = gentleCleansingTreatment,
                    deepCleansingTreatment = deepCleansingTreatment,
                    ledNirHeatingSet = ledNirPair
                )
            }
        }
    }

    /**
     * LUNA mini4 has only the cleansing mode, so gentle and deep stay as they were.
     */
    private fun getLunaMini4CleansingData() {
        viewModelScope.launch(Dispatchers.IO) {
            val cleansingPair = queryMotorLevelTime(1)
            val cleansingTreatment = if (cleansingPair.second == CleansingTreatment.ERROR) {
                CleansingTreatment.DEFAULT
            } else {
                fixWrongData(cleansingPair.second, 1)
            }
            cleansingViewStateEvent.mutatePost {
                copy(
                    cleansingTreatment = cleansingTreatment
                )
            }
        }
    }

    private suspend fun readTemperature(): Int {
        return luna4Repository.readTemperature(device)
    }

    /**
     * Turns a raw device temperature into a label by its position in maxTemperature: index 0 is
     * low, 1 is medium and 2 is high. With maxTemperature listOf(40, 45, 50), 45 gives
     * TEMPERATURE_MEDIUM, while 47 is not found, so needInitDeviceData is set and TEMPERATURE_LOW
     * is returned. Gear 0 yields TEMPERATURE_CLOSE whatever the temperature. A missing bean or
     * table gives TEMPERATURE_LOW without setting the flag.
     */
    fun fixTemperatureData(ledNirLevel: Int, temperature: Int): String {
        if (ledNirLevel == 0) {
            return "TEMPERATURE_CLOSE"
        } else {
            luna4MassageBean?.maxTemperature?.let {
                if (it.indexOf(temperature) == 0) {
                    return "TEMPERATURE_LOW"
                } else if (it.indexOf(temperature) == 1) {
                    return "TEMPERATURE_MEDIUM"
                } else if (it.indexOf(temperature) == 2) {
                    return "TEMPERATURE_HIGH"
                } else {
                    needInitDeviceData = true
                    return "TEMPERATURE_LOW"
                }
            }
        }
        return "TEMPERATURE_LOW"
    }

    /**
     * The Boolean becomes 1 or 0, and the second value passes through with no range check, unlike
     * fixLedNirWrongData.
     */
    fun fixLuna3PlusType2LedNirWrongData(pair: Pair<Boolean, Int>): Pair<Int, Int> {
        val switch = if (pair.first) 1 else 0 // 0 - 不开启, 1 - 开启
        return Pair(switch, pair.second)
    }

    /**
     * The checks run in a fixed order. Empty lists return the default gear and set the flag. Lists
     * that differ from each other, or are not four long, return the default without the flag. A
     * match in ledLevel returns its 1-based position, all zeros returns (0, 0), and anything else
     * returns the default with the flag.
     */
    fun fixLedNirWrongData(ledNirPair: Pair<List<Int>, List<Int>>): Pair<Int, Int> {
        val result = Pair(
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR,
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR
        )
        if (ledNirPair.first.isEmpty() || ledNirPair.second.isEmpty()) {
            needInitDeviceData = true
            return result
        }
        if (ledNirPair.first != ledNirPair.second) {
            return result
        }
        if (ledNirPair.first.size != 4) {
            return result
        }
        // indexOfFirst returns -1 when nothing matches, which the it >= 0 test filters out. If
        // ledLevel[2] equals the list read, the result is Pair(3, 3).
        luna4MassageBean?.ledLevel?.indexOfFirst { it == ledNirPair.first }?.let {
            if (it >= 0) {
                val ledNirLevel = it + 1
                return Pair(ledNirLevel, ledNirLevel)
            }
        }
        // 判断是否0
        if (ledNirPair.first == listOf(0, 0, 0, 0)) {
            // The ledLevel lookup runs first, so an all-zero entry in ledLevel would be reported
            // as its gear rather than as 0. Otherwise four zeros mean the output is off, and this
            // is not flagged.
            return Pair(
                0, 0
            )
        }
        // Four equal non-zero values that match no entry in the gear table count as bad data.
        needInitDeviceData = true
        return result
    }

    /**
     * @param modeType Luna4, LUNA mini4, Luna4 Plus: 1-cleansing, 2-gentle, 3-deep
     */
    fun fixWrongData(cleansingTreatment: CleansingTreatment, modeType: Int = -1): CleansingTreatment {
        // Starts from the fallback bounds: intensity 1..16 with default 8, and duration 10..60
        // with default 15. motorSpeedMin and motorSpeedMax bound the segment durations, not the
        // intensities. The object passed in is changed in place and returned, so the caller's
        // reference sees the repairs too.
        var defaultIntensity = 8
        var defaultDuration = 15L
        var motorSpeedMin = 10
        var motorSpeedMax = 60
        var minimum = 1
        var maximum = 16

        // For the Luna3 family only the intensity bounds come from the repository (it[0]);
        // durations keep 10..60.
        if (device.deviceType == DeviceType.Luna3 || device.deviceType == DeviceType.Luna3Men || device.deviceType == DeviceType.LunaMini3) {
            getMotorLevelAndTimeRange().let {
                minimum = it[0].first
                maximum = it[0].second
            }
        } else if (device.deviceType == DeviceType.LunaFofo || device.deviceType == DeviceType.LunaSmart2) {
            // LunaFofo and LunaSmart2 narrow intensity to 1..10, so a read intensity of 12 becomes
            // 8 and sets the flag.
            maximum = 10
        } else if (device.isLuna4() || device.isLunaMini4() || device.isLuna4plus()) {
            // For the Luna4 family, it[0] gives the intensity bounds and it[1] the duration bounds
            // of the requested mode. Any other device type keeps the initial bounds.
            getLuna4MotorLevelAndTimeRange(modeType).let {
                minimum = it[0].first
                maximum = it[0].second
                motorSpeedMin = it[1].first
                motorSpeedMax = it[1].second
            }
            // Gentle (2) and deep (3) default to a duration of 60, with intensity 3 for gentle and
            // 13 for deep. Cleansing (1) keeps 8 and 15.
            if (modeType != 1) {
                defaultDuration = 60L
                defaultIntensity = if (modeType == 2) 3 else 13
            }
        }

        if (cleansingTreatment.segment1Intensity < minimum || cleansingTreatment.segment1Intensity > maximum) {
            cleansingTreatment.segment1Intensity = defaultIntensity
            needInitDeviceData = true
        }
        // Gentle and deep use only segment 1, so every other segment intensity must be zero; any
        // non-zero value is cleared and flagged.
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
            if (cleansingTreatment.segment2Intensity < minimum || cleansingTreatment.segment2Intensity > maximum) {
                cleansingTreatment.segment2Intensity = defaultIntensity
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment3Intensity < minimum || cleansingTreatment.segment3Intensity > maximum) {
                cleansingTreatment.segment3Intensity = defaultIntensity
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment4Intensity < minimum || cleansingTreatment.segment4Intensity > maximum) {
                cleansingTreatment.segment4Intensity = defaultIntensity
                needInitDeviceData = true
            }
        }
        // An in-range duration must also fall on a step: 30 for gentle and deep, 5 otherwise. For
        // example, a cleansing duration of 23 lies in 10..60, but 23 % 5 = 3, so it becomes 15. A
        // deep duration of 45 is not a multiple of 30, so it becomes 60, provided 45 is inside the
        // range reported for deep.
        if (cleansingTreatment.segment1Duration < motorSpeedMin || cleansingTreatment.segment1Duration > motorSpeedMax) {
            cleansingTreatment.segment1Duration = defaultDuration
            needInitDeviceData = true
        } else {
            if (modeType == 2 || modeType == 3) {
                if (cleansingTreatment.segment1Duration % 30 != 0L) {
                    cleansingTreatment.segment1Duration = defaultDuration
                    needInitDeviceData = true
                }
            } else {
                if (cleansingTreatment.segment1Duration % 5 != 0L) {
                    cleansingTreatment.segment1Duration = defaultDuration
                    needInitDeviceData = true
                }
            }
        }
        // Segments 2 to 4 get the same treatment as the intensities: zeroed for gentle and deep,
        // and range-checked without the step test for the other modes.
        if (modeType == 2 || modeType == 3) {
            if (cleansingTreatment.segment2Duration != 0L) {
                cleansingTreatment.segment2Duration = 0
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment3Duration != 0L) {
                cleansingTreatment.segment3Duration = 0
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment4Duration != 0L) {
                cleansingTreatment.segment4Duration = 0
                needInitDeviceData = true
            }
        } else {
            if (cleansingTreatment.segment2Duration < motorSpeedMin || cleansingTreatment.segment2Duration > motorSpeedMax) {
                cleansingTreatment.segment2Duration = defaultDuration
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment3Duration < motorSpeedMin || cleansingTreatment.segment3Duration > motorSpeedMax) {
                cleansingTreatment.segment3Duration = defaultDuration
                needInitDeviceData = true
            }
            if (cleansingTreatment.segment4Duration < motorSpeedMin || cleansingTreatment.segment4Duration > motorSpeedMax) {
                cleansingTreatment.segment4Duration = defaultDuration
                needInitDeviceData = true
            }
        }
        return cleansingTreatment
    }

    /**
     * Used for the Luna3Plus heat format, with fixed bounds: intensity 1..16 (default 8) and
     * duration 10..60 (default 15), each out-of-range value setting the flag.
     */
    fun fixWrongData(cleansingHeatTreatment: CleansingHeatTreatment): CleansingHeatTreatment {
        if (cleansingHeatTreatment.segment1Intensity < 1 || cleansingHeatTreatment.segment1Intensity > 16) {
            cleansingHeatTreatment.segment1Intensity = 8
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment2Intensity < 1 || cleansingHeatTreatment.segment2Intensity > 16) {
            cleansingHeatTreatment.segment2Intensity = 8
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment3Intensity < 1 || cleansingHeatTreatment.segment3Intensity > 16) {
            cleansingHeatTreatment.segment3Intensity = 8
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment4Intensity < 1 || cleansingHeatTreatment.segment4Intensity > 16) {
            cleansingHeatTreatment.segment4Intensity = 8
            needInitDeviceData = true
        }
        // Heat is snapped to one of three values without setting the flag: 40..45 gives 45, 46..50
        // gives 50, 51 and above give 55, and anything below 40 gives 45. For example, 48 becomes
        // 50 and 30 becomes 45.
        if (cleansingHeatTreatment.heat in 40..45) {
            cleansingHeatTreatment.heat = 45
        } else if (cleansingHeatTreatment.heat in 46..50) {
            cleansingHeatTreatment.heat = 50
        } else if (cleansingHeatTreatment.heat >= 51) {
            cleansingHeatTreatment.heat = 55
        } else {
            cleansingHeatTreatment.heat = 45
        }
        if (cleansingHeatTreatment.segment1Duration < 10 || cleansingHeatTreatment.segment1Duration > 60) {
            cleansingHeatTreatment.segment1Duration = 15
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment2Duration < 10 || cleansingHeatTreatment.segment2Duration > 60) {
            cleansingHeatTreatment.segment2Duration = 15
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment3Duration < 10 || cleansingHeatTreatment.segment3Duration > 60) {
            cleansingHeatTreatment.segment3Duration = 15
            needInitDeviceData = true
        }
        if (cleansingHeatTreatment.segment4Duration < 10 || cleansingHeatTreatment.segment4Duration > 60) {
            cleansingHeatTreatment.segment4Duration = 15
            needInitDeviceData = true
        }
        return cleansingHeatTreatment
    }

    /**
     * Remote control exists only on Luna3, Luna3Men and LunaMini3; any other type returns without
     * doing anything.
     */
    fun startOrStopRemoteControl(isOpen: Boolean) {
        if (device.deviceType != DeviceType.Luna3 && device.deviceType != DeviceType.Luna3Men && device.deviceType != DeviceType.LunaMini3) {
            return
        }
        viewModelScope.launch {
            luna3Repository.startOrStopRemoteControl(device, isOpen)
        }
    }

    fun isReadyOrGettingReady(): Boolean {
        // Returns false while no state value is present.
        return connectionStateEvent.value?.connectionState?.let { it.isReadyOrGettingReady() } ?: false;
    }

    /**
     * The use case returns a different type depending on the device. A CleansingHeatTreatment is
     * repaired and published. A CleansingTreatment is published unrepaired, together with the
     * LED/NIR switch and gear. Any other result posts the error message instead.
     */
    fun getLuna3PlusCleansingData() = viewModelScope.launch(Dispatchers.IO) {
        val result = getLuna3PlusCleansingDataUseCase(GetLuna3PlusCleansingDataUseCase.Params(device))
        if (result is CleansingHeatTreatment) {
            val cleansingHeatTreatment = if (result == CleansingHeatTreatment.ERROR) {
                CleansingHeatTreatment.DEFAULT
            } else {
                fixWrongData(result)
            }
            // With soft version 0, the heat comes from preferences keyed by the device MAC and
            // falls back to the repaired device value if nothing is stored. The override happens
            // after fixWrongData, so a stored value is not snapped to 45/50/55.
            val softVersionType = getLuna3PlusSoftVersionTypeUseCase(GetLuna3PlusSoftVersionTypeUseCase.Params(device))
            if (softVersionType == 0) {
                cleansingHeatTreatment.heat = CommonPreferencesUtil.getInt("luna3plus.temperature.settings.localData" + device.mac, cleansingHeatTreatment.heat)
            }
            delay(1000)
            cleansingViewStateEvent.mutatePost {
                copy(
                    cleansingHeatTreatment = cleansingHeatTreatment
                )
            }
        } else if (result is CleansingTreatment) {
            // The bean is passed so the use case can look up the gear, and the Boolean in the
            // result becomes the 1/0 switch.
            val ledNirPair = getLuna3PlusLedNirHeatingSetUseCase(GetLuna3PlusLedNirHeatingSetUseCase.Params(device, luna4MassageBean))
            val ledNirHeatingSet = fixLuna3PlusType2LedNirWrongData(ledNirPair)
            cleansingViewStateEvent.mutatePost {
                copy(
                    cleansingTreatment = result,
                    ledNirHeatingSet = ledNirHeatingSet
                )
            }
        } else {
            errorMessageEvent.postValue(context.getString(R.string.an_error_occurred))
        }
    }

    /**
     * Only LunaSmart2 reads glow data; LunaMini3 returns early, and every other type falls through
     * and does nothing. Being suspend, it finishes before the caller's next step.
     */
    suspend fun getGlowData() {
        if (device.deviceType == DeviceType.LunaMini3) {
            return
        }
        if (device.deviceType == DeviceType.LunaSmart2) {
            // A failed read leaves the glow state as it is.
            val glowTreatment = runCatching { lunaSmart2Repository.getGlowData(device) }.getOrElse { return }
            delay(1000)
            cleansingViewStateEvent.mutatePost {
                copy(
                    glowTreatment = glowTreatment
                )
            }
        }
    }

    /**
     * ERROR falls back to DEFAULT. Otherwise the treatment is repaired with the LunaFofo range of
     * 1..10 intensity and 10..60 duration.
     */
    fun getLunaFofoCleansingData() = viewModelScope.launch(Dispatchers.IO) {
        var cleansingTreatment = getLunaFofoCleansingDataUseCase(GetLunaFofoCleansingDataUseCase.Params(device))
        cleansingTreatment = if (cleansingTreatment == CleansingTreatment.ERROR) {
            CleansingTreatment.DEFAULT
        } else {
            fixWrongData(cleansingTreatment)
        }
        delay(1000)
        cleansingViewStateEvent.mutatePost {
            copy(
                cleansingTreatment = cleansingTreatment
            )
        }
    }

    /**
     * The glow read, a one-second pause and then the cleansing read run strictly in sequence
     * inside one coroutine. The cleansing result is repaired with the same 1..10 intensity range
     * as LunaFofo.
     */
    fun getLunaSmart2CleansingData() = viewModelScope.launch(Dispatchers.IO) {
        getGlowData()
        delay(1000)
        var cleansingTreatment = getLunaSmart2CleansingDataUseCase(GetLunaSmart2CleansingDataUseCase.Params(device))
        cleansingTreatment = if (cleansingTreatment == CleansingTreatment.ERROR) {
            CleansingTreatment.DEFAULT
        } else {
            fixWrongData(cleansingTreatment)
        }
        cleansingViewStateEvent.mutatePost {
            copy(
                cleansingTreatment = cleansingTreatment
            )
        }
    }

    /**
     * Runs in GlobalScope, so it keeps going after the ViewModel is cleared. The view state is
     * posted before the write, so it shows the new values whether or not the write succeeds. Any
     * outcome reaches the caller only through the optional callback.
     */
    fun saveFoFoCleansingData(cleansingTreatment: CleansingTreatment, callback: BleWriteCallback?) = GlobalScope.launch(Dispatchers.IO) {
        delay(1000)
        cleansingViewStateEvent.mutatePost {
            copy(
                cleansingTreatment = cleansingTreatment
            )
        }
        saveLunaFofoCleansingDataUseCase(SaveLunaFofoCleansingDataUseCase.Params(device, cleansingTreatment, callback))
    }

    /**
     * Unlike the LunaFofo save, this neither waits nor updates the view state.
     */
    fun saveLunaSmart2CleansingData(cleansingTreatment: CleansingTreatment, callback: BleWriteCallback?) = GlobalScope.launch(Dispatchers.IO) {
        saveLunaSmart2CleansingDataUseCase(SaveLunaSmart2CleansingDataUseCase.Params(device, cleansingTreatment, callback))
    }

    /**
     * Follows the same order as saveFoFoCleansingData: wait one second, post the new treatment to
     * the state, then write it to the device.
     */
    fun saveLuna3PlusCleansingData(cleansingHeatTreatment: CleansingHeatTreatment, callback: BleWriteCallback?) = GlobalScope.launch(Dispatchers.IO) {
        delay(1000)
        cleansingViewStateEvent.mutatePost {
            copy(
                cleansingHeatTreatment = cleansingHeatTreatment
            )
        }
        saveLuna3PlusCleansingDataUseCase(SaveLuna3PlusCleansingDataUseCase.Params(device, cleansingHeatTreatment, callback))
    }

    /**
     * Glow writes exist only for LunaSmart2 and run in GlobalScope; every other type writes
     * nothing here.
     */
    fun saveGlowData(glowTreatment: GlowTreatment, bleWriteCallback: BleWriteCallback) {
        if (device.deviceType == DeviceType.LunaMini3) {
            return
        }
        if (device.deviceType == DeviceType.LunaSmart2) {
            GlobalScope.launch(Dispatchers.IO) {
                lunaSmart2Repository.saveGlowData(device, glowTreatment, bleWriteCallback)
            }
        }
    }

    /**
     * Always goes through luna3Repository, whatever the device type.
     */
    fun stopBatteryLevelNotifications() = viewModelScope.launch(Dispatchers.IO) {
        luna3Repository.stopBatteryLevelNotifications(device)
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Disconnect device
     */
    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

// -------------------------------- Control Logic --------------------------------

    fun setMotorSpeed(speed: Int, needCloseLedNirHeating: Boolean = false, scope: CoroutineScope = viewModelScope) {
        scope.launch(Dispatchers.IO) {
            if (device.deviceType == DeviceType.Luna3 || device.deviceType == DeviceType.Luna3Men || device.deviceType == DeviceType.LunaMini3) {
                startOrStopDeviceMotor(speed)
            } else if (device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men || device.deviceType == DeviceType.LunaMini4 || device.deviceType == DeviceType.Luna4Plus) {
                if (needCloseLedNirHeating) {
                    // With the switch false, startOrStopLedNirControl only turns custom mode off
                    // before the motor command is sent.
                    startOrStopLedNirControl(device, null, false)
                }
                startLuna4OrStopDeviceMotor(speed)
            } else if (device.deviceType == DeviceType.Luna3Plus) {
                // Luna3Plus passes 0 as the second argument, ahead of the speed.
                luna3PlusRepository.startMotorControlVersion(device, 0, speed)
            } else if (device.deviceType == DeviceType.LunaFofo) {
                // LunaFofo takes a three-byte config that ends with the speed. toByte keeps only
                // the low 8 bits, so a speed of 200 arrives as -56.
                val config = byteArrayOf(0x01.toByte(), 0x01.toByte(), speed.toByte())
                lunafofoRepository.setMotorModeAndSpeed(device, config)
            } else if (device.deviceType == DeviceType.LunaSmart2) {
                lunaSmart2Repository.setMotorModeAndSpeed(device, speed)
            }
        }
    }

    /**
     * Every type stops with speed 0 except Luna3Plus, which resets its BLE state instead.
     * setMotorSpeed is given this GlobalScope coroutine as its scope, so the stop write still runs
     * when the ViewModel is cleared first.
     */
    fun stopMotorControl(needCloseLedNirHeating: Boolean = false) {
        GlobalScope.launch(Dispatchers.IO) {
            if (device.deviceType == DeviceType.Luna3 || device.deviceType == DeviceType.Luna3Men) {
                setMotorSpeed(0, scope = this)
            } else if (device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men || device.deviceType == DeviceType.LunaMini4 || device.deviceType == DeviceType.Luna4Plus) {
                setMotorSpeed(0, needCloseLedNirHeating, this)
            } else if (device.deviceType == DeviceType.Luna3Plus) {
                resetDefaultBleStateLuna3PlusUseCase(ResetDefaultBleStateLuna3PlusUseCase.Params(device))
            } else if (device.deviceType == DeviceType.LunaMini3) {
                setMotorSpeed(0, scope = this)
            } else if (device.deviceType == DeviceType.LunaFofo || device.deviceType == DeviceType.LunaSmart2) {
                setMotorSpeed(0, scope = this)
            }
        }
    }

    /**
     * The motor, if asked, is stopped with speed 0 before the LED/NIR command, so the two writes
     * happen in that order.
     */
    fun startOrStopLedNirHeatingCleanMode(isCloseOnlineMotor: Boolean, ledNirCleanModeSwitch: Boolean, ledNirPair: Pair<Int, Int>? = null, temperature: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isCloseOnlineMotor) {
                startLuna4OrStopDeviceMotor(0)
            }
            startOrStopLedNirControl(device, ledNirPair, ledNirCleanModeSwitch)
        }
    }

    // Writes the selected LED/NIR gear when it changed and switches the custom mode on or off
    private suspend fun startOrStopLedNirControl(device: Device, ledNirPair: Pair<Int, Int>?, ledNirCleanModeSwitch: Boolean) {
        // Switching off needs no gear: custom mode is turned off, and the stored gear and view
        // state are left alone.
        if (!ledNirCleanModeSwitch) {
            luna4Repository.startOrStopCustomMode(device, false)
            return
        }
        // Gear g maps to ledLevel[g - 1], and that four-value list is sent as both halves of the
        // pair. For example, gear 2 sends ledLevel[1] twice.
        val ledLevel = luna4MassageBean?.ledLevel
        if (ledLevel != null && ledNirPair != null) {
            if (ledNirPair.first != 0) {
                // A gear beyond the end of the table skips the write, but custom mode is still
                // switched on below.
                if (ledLevel.size > ledNirPair.first - 1) {
                    ledLevel[ledNirPair.first - 1].let {
                        // Comparing with the current state skips a write of the same gear. After a
                        // write, the gear is stored straight into the current state object rather
                        // than posted, so the next identical call is skipped too.
                        if (cleansingViewStateEvent.value?.ledNirHeatingSet != ledNirPair) {
                            luna4Repository.saveLedNirHeatingData(
                                device,
                                Pair(it, it)
                            )
                            cleansingViewStateEvent.value?.ledNirHeatingSet = ledNirPair
                        }
                    }
                }
                luna4Repository.startOrStopCustomMode(device, true)
            } else {
                // Gear 0 writes four zeros to both lists, but only if the gear changed, and then
                // switches custom mode off.
                val pair = Pair(listOf(0, 0, 0, 0), listOf(0, 0, 0, 0))
                if (cleansingViewStateEvent.value?.ledNirHeatingSet != ledNirPair) {
                    luna4Repository.saveLedNirHeatingData(device, pair)
                    cleansingViewStateEvent.value?.ledNirHeatingSet = ledNirPair
                }
                luna4Repository.startOrStopCustomMode(device, false)
            }
        } else {
            // Without a gear table or a requested gear, custom mode is switched on with no gear
            // written.
            luna4Repository.startOrStopCustomMode(device, true)
        }
    }

    fun changeTemperature(temperature: Int) = viewModelScope.launch(Dispatchers.IO) {
        // Only Luna3Plus supports a direct temperature change; for other types the launched
        // coroutine does nothing.
        if (device.isLuna3plus()) {
            changeLuna3PlusTemperatureUseCase(ChangeLuna3PlusTemperatureUseCase.Params(device, temperature))
        }
    }

// -------------------------------- Payload --------------------------------
    private suspend fun readLedNirHeatingSet(): Pair<List<Int>, List<Int>> {
        return luna4Repository.readLedNirHeatingSet(device)
    }

    private suspend fun queryMotorLevelTimeAndHeatSwitchState(): Pair<Boolean, CleansingTreatment> {
        // Returns (heat switch state, treatment); the treatment equals CleansingTreatment.ERROR
        // when the read failed.
        return luna3Repository.queryMotorLevelTimeAndHeatSwitchState(device)
    }

    // Luna 4, LUNA mini4, Luna4 Plus
    private suspend fun queryMotorLevelTime(modeType: Int): Pair<Boolean, CleansingTreatment> {
        return luna4Repository.queryMotorLevelTime(device, modeType)
    }

    // Luna 4, LUNA mini4, Luna4 Plus
    private suspend fun saveLuna4MotorLevelTime(data: Pair<Boolean, List<Pair<Int, Int>>>, modeType: Int): Boolean {
        return luna4Repository.saveMotorLevelTime(device, data, modeType)
    }

    /**
     * @param modeType 1-cleansing, 2-gentle, 3-deep
     */
    fun getLuna4MotorLevelAndTimeRange(modeType: Int) = luna4Repository.getMotorLevelAndTimeRange(device, modeType)

    private suspend fun saveMotorLevelTimeAndHeatSwitchState(data: Pair<Boolean, List<Pair<Int, Int>>>): Boolean {
        return luna3Repository.saveMotorLevelTimeAndHeatSwitchState(device, data)
    }

    /**
     * fixWrongData reads only it[0] from this, as the intensity bounds for the Luna3 family.
     */
    fun getMotorLevelAndTimeRange() = luna3Repository.getMotorLevelAndTimeRange(device)

    /**
     * The pair is (speed level, duration), the same order saveBoostMotorSpeedAndTime takes.
     */
    private suspend fun queryBoostMotorSpeedAndTime(): Pair<Int, Int> {
        return luna3Repository.queryBoostMotorSpeedAndTime(device)
    }

    private suspend fun saveBoostMotorSpeedAndTime(speedLevel: Int, duration: Int): Boolean {
        return luna3Repository.saveBoostMotorSpeedAndTime(device, speedLevel, duration)
    }

    private fun startOrStopDeviceMotor(speedLevel: Int) {
        // stopMotorControl reaches this with speed level 0 to stop the Luna3-family motor.
        luna3Repository.startOrStopDeviceMotor(device, speedLevel)
    }

    // Luna 4, LUNA mini4, Luna4 Plus
    private fun startLuna4OrStopDeviceMotor(speedLevel: Int) {
        luna4Repository.startOrStopDeviceMotor(device, speedLevel)
    }

    /**
     * Writes the edited settings by device type. saveCompleteBlock runs on the IO thread after
     * whichever branch ran, including the Luna3Plus error branch. For LunaFofo and LunaSmart2 no
     * branch matches, so only the block runs. The temperature parameter is not read here.
     */
    fun saveDataToDevice(
        cleansingTreatment: CleansingTreatment,
        gentleCleansingTreatment: CleansingTreatment? = null,
        deepCleansingTreatment: CleansingTreatment? = null,
        glowTreatment: GlowTreatment?,
        ledNirPair: Pair<Int, Int>? = null,
        temperature: String? = null,
        saveCompleteBlock: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (device.deviceType == DeviceType.Luna3 || device.deviceType == DeviceType.Luna3Men) {
                // The LiveData is created with a value, so the !! holds. The current state object
                // is changed in place instead of posted, and that is done before the device write.
                cleansingViewStateEvent.value!!.cleansingTreatment = cleansingTreatment
                // Each segment is written as (intensity, duration in whole seconds), with the
                // leading flag false.
                saveMotorLevelTimeAndHeatSwitchState(
                    Pair(
                        false,
                        listOf(
                            Pair(cleansingTreatment.segment1Intensity, cleansingTreatment.segment1Duration.toInt()),
                            Pair(cleansingTreatment.segment2Intensity, cleansingTreatment.segment2Duration.toInt()),
                            Pair(cleansingTreatment.segment3Intensity, cleansingTreatment.segment3Duration.toInt()),
                            Pair(cleansingTreatment.segment4Intensity, cleansingTreatment.segment4Duration.toInt()),
                        )
                    )
                )
            } else if (device.deviceType == DeviceType.LunaMini3) {
                cleansingViewStateEvent.value!!.cleansingTreatment = cleansingTreatment
                saveMotorLevelTimeAndHeatSwitchState(
                    Pair(
                        false,
                        listOf(
                            Pair(cleansingTreatment.segment1Intensity, cleansingTreatment.segment1Duration.toInt()),
                            Pair(cleansingTreatment.segment2Intensity, cleansingTreatment.segment2Duration.toInt()),
                            Pair(cleansingTreatment.segment3Intensity, cleansingTreatment.segment3Duration.toInt()),
                            Pair(cleansingTreatment.segment4Intensity, cleansingTreatment.segment4Duration.toInt()),
                        )
                    )
                )
                // On LUNA mini3 the glow setting is the boost motor: its intensity is written as
                // the speed level, and its duration is converted to Int.
                glowTreatment?.let {
                    cleansingViewStateEvent.value!!.glowTreatment = it
                    saveBoostMotorSpeedAndTime(it.intensity, it.duration.toInt())
                }
            } else if (device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men) {
                // The three mode writes run one after another. A null gentle or deep treatment is
                // skipped inside the helper, but the post below still copies it into the state as
                // given.
                saveLuna4AndLuna3PlusType2SettingsData(cleansingTreatment, 1)
                saveLuna4AndLuna3PlusType2SettingsData(gentleCleansingTreatment, 2)
                saveLuna4AndLuna3PlusType2SettingsData(deepCleansingTreatment, 3)
                cleansingViewStateEvent.mutatePost {
                    copy(
                        cleansingTreatment = cleansingTreatment,
                        gentleCleansingTreatment = gentleCleansingTreatment,
                        deepCleansingTreatment = deepCleansingTreatment,
                    )
                }
            } else if (device.deviceType == DeviceType.LunaMini4) {
                saveLuna4AndLuna3PlusType2SettingsData(cleansingTreatment, 1)
                cleansingViewStateEvent.mutatePost {
                    copy(
                        cleansingTreatment = cleansingTreatment
                    )
                }
            } else if (device.deviceType == DeviceType.Luna4Plus) {
                saveLuna4AndLuna3PlusType2SettingsData(cleansingTreatment, 1)
                saveLuna4AndLuna3PlusType2SettingsData(gentleCleansingTreatment, 2)
                saveLuna4AndLuna3PlusType2SettingsData(deepCleansingTreatment, 3)
                // With no gear given, the default LED gear is written and posted for both halves.
                val ledNirPairValue = ledNirPair ?: Pair(
                    Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR,
                    Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR
                )
                saveLedNirHeatingData(ledNirPairValue)
                cleansingViewStateEvent.mutatePost {
                    copy(
                        cleansingTreatment = cleansingTreatment,
                        gentleCleansingTreatment = gentleCleansingTreatment,
                        deepCleansingTreatment = deepCleansingTreatment,
                        ledNirHeatingSet = ledNirPairValue
                    )
                }
            } else if (device.deviceType == DeviceType.Luna3Plus) {
                // Only soft version 2 accepts these settings; any other version posts the error
                // message and leaves the state unchanged.
                val softVersion = getLuna3PlusSoftVersionTypeUseCase(GetLuna3PlusSoftVersionTypeUseCase.Params(device))
                if (softVersion == 2) {
                    // Only the cleansing mode is written for Luna3Plus, yet gentle and deep are
                    // still copied into the state. The helper reads the soft version again before
                    // writing.
                    saveLuna4AndLuna3PlusType2SettingsData(cleansingTreatment, 1)
                    val ledNirPairValue = ledNirPair ?: Pair(
                        Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR,
                        Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR
                    )
                    saveLuna3PlusLedNirHeatingSetUseCase(
                        SaveLuna3PlusLedNirHeatingSetUseCase.Params(
                            device, ledNirPair?.second, luna4MassageBean
                        )
                    )
                    cleansingViewStateEvent.mutatePost {
                        copy(
                            cleansingTreatment = cleansingTreatment,
                            gentleCleansingTreatment = gentleCleansingTreatment,
                            deepCleansingTreatment = deepCleansingTreatment,
                            ledNirHeatingSet = ledNirPairValue
                        )
                    }
                } else {
                    errorMessageEvent.postValue(context.getString(R.string.an_error_occurred))
                }
            }
            saveCompleteBlock()
        }
    }

    /**
     * Writes the LED/NIR gear and the temperature to the device, then records both the gear and the
     * temperature label in the view state.
     */
    fun saveLedNirHeatingAndTemperatureData(ledNirPair: Pair<Int, Int>, temperature: String) {
        viewModelScope.launch(Dispatchers.IO) {
            saveLedNirHeatingData(ledNirPair)
            saveTemperatureData(temperature)
            cleansingViewStateEvent.mutatePost {
                copy(
                    temperature = temperature,
                    ledNirHeatingSet = ledNirPair
                )
            }
        }
    }

    /**
     * Reverses fixTemperatureData: each label picks index 0, 1 or 2 of maxTemperature.
     * TEMPERATURE_CLOSE, an unknown label, a missing bean or a table that is too short all send 0.
     */
    private suspend fun saveTemperatureData(temperature: String) {
        luna4Repository.saveTemperature(
            device,
            when (temperature) {
                "TEMPERATURE_LOW" -> {
                    luna4MassageBean?.maxTemperature?.getOrNull(0) ?: 0
                }

                "TEMPERATURE_CLOSE" -> {
                    0
                }

                "TEMPERATURE_MEDIUM" -> {
                    luna4MassageBean?.maxTemperature?.getOrNull(1) ?: 0
                }

                "TEMPERATURE_HIGH" -> {
                    luna4MassageBean?.maxTemperature?.getOrNull(2) ?: 0
                }

                else -> {
                    0
                }
            }
        )
    }

    /**
     * With no gear table, nothing is written, not even the all-zero pattern for gear 0.
     */
    private suspend fun saveLedNirHeatingData(ledNirPair: Pair<Int, Int>) {
        val emptyPair = Pair(listOf(0, 0, 0, 0), listOf(0, 0, 0, 0))
        val ledLevel = luna4MassageBean?.ledLevel ?: return
        // Gear 0 sends four zeros to both lists; gear g sends ledLevel[g - 1] to both. A gear past
        // the end of the table sends nothing.
        if (ledNirPair.first == 0) {
            luna4Repository.saveLedNirHeatingData(
                device,
                emptyPair
            )
        } else if (ledLevel.size > ledNirPair.first - 1) {
            val pair = Pair(
                ledLevel[ledNirPair.first - 1],
                ledLevel[ledNirPair.first - 1]
            )
            luna4Repository.saveLedNirHeatingData(
                device,
                pair
            )
        }
    }

    /**
     * @param modeType 1-cleansing, 2-gentle, 3-deep
     */
    private suspend fun saveLuna4AndLuna3PlusType2SettingsData(cleansingTreatment: CleansingTreatment?, modeType: Int) {
        // A null treatment writes nothing, which is how saveDataToDevice skips gentle or deep when
        // they are not supplied.
        if (cleansingTreatment != null) {
            // The Luna3Plus branch ignores modeType and writes through its own use case only on
            // soft version 2; any other version posts the error message.
            if (device.isLuna3plus()) {
                val softVersion = getLuna3PlusSoftVersionTypeUseCase(GetLuna3PlusSoftVersionTypeUseCase.Params(device))
                if (softVersion == 2) {
                    saveLuna3PlusMotorLevelTimeUseCase(
                        SaveLuna3PlusMotorLevelTimeUseCase.Params(
                            device, Pair(
                                false,
                                listOf(
                                    Pair(
                                        cleansingTreatment.segment1Intensity, cleansingTreatment.segment1Duration.toInt()
                                    ),
                                    Pair(
                                        cleansingTreatment.segment2Intensity, cleansingTreatment.segment2Duration.toInt()
                                    ),
                                    Pair(
                                        cleansingTreatment.segment3Intensity, cleansingTreatment.segment3Duration.toInt()
                                    ),
                                    Pair(
                                        cleansingTreatment.segment4Intensity, cleansingTreatment.segment4Duration.toInt()
                                    ),
                                )
                            )
                        )
                    )
                } else {
                    errorMessageEvent.postValue(context.getString(R.string.an_error_occurred))
                }
            } else {
                // All other types write the four (intensity, duration) pairs for the given mode,
                // and the Boolean result is discarded.
                saveLuna4MotorLevelTime(
                    Pair(
                        false,
                        listOf(
                            Pair(
                                cleansingTreatment.segment1Intensity, cleansingTreatment.segment1Duration.toInt()
                            ), Pair(
                                cleansingTreatment.segment2Intensity, cleansingTreatment.segment2Duration.toInt()
                            ), Pair(
                                cleansingTreatment.segment3Intensity, cleansingTreatment.segment3Duration.toInt()
                            ), Pair(
                                cleansingTreatment.segment4Intensity, cleansingTreatment.segment4Duration.toInt()
                            )
                        )
                    ), modeType
                )
            }
        }
    }
}
