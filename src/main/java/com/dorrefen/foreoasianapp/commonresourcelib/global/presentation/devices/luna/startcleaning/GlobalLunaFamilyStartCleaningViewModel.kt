/*
 * Runs the Luna family start cleaning screen for whichever device type initDevice receives.
 * initDevice stores the device, starts the connection monitor and a battery read, then reads the
 * cleansing settings on IO. Each read value passes through fixWrongData or a sibling check, which
 * corrects it in place and sets needInitDeviceData, and is then posted into
 * cleansingViewStateEvent. The save functions write to the device what the screen holds, most of
 * them by reading cleansingViewStateEvent back. The control functions start and stop the motors,
 * and motorRunning records whether this screen started the regular cleansing. Every call after
 * initDevice reads device, so initDevice must come first.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.GlowBoostTreatment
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo.GetLunaFofoCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo.SaveLunaFofoCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusLedNirHeatingSetUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusSoftVersionTypeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.ResetDefaultBleStateLuna3PlusUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.SaveLuna3PlusCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.SaveLuna3PlusLedNirHeatingSetUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.SaveLuna3PlusMotorLevelTimeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing.StartLuna4CleansingUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing.StartLuna4PlusCleansingUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing.StartLunaMini4CleansingUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2.GetLunaSmart2CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2.SaveLunaSmart2CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning.startOrStopLunaMini4GlowBoostCleansingTreatment as startOrStopGlowBoost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The start cleaning screen of the Luna family: reads the cleansing settings the device holds,
 * writes them back when they had to be corrected, and runs and stops the regular, gentle/deep and
 * glow boost cleansing.
 */
class GlobalLunaFamilyStartCleaningViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    private val luna3Repository: Luna3Repository,
    private val luna3PlusRepository: Luna3PlusRepository,
    private val lunafofoRepository: LUNAfofoRepository,
    private val lunaSmart2Repository: LUNASmart2Repository,
    private val luna4Repository: Luna4Repository,
    private val getLuna3PlusCleansingDataUseCase: GetLuna3PlusCleansingDataUseCase,
    private val getLuna3PlusLedNirHeatingSetUseCase: GetLuna3PlusLedNirHeatingSetUseCase,
    private val saveLuna3PlusCleansingDataUseCase: SaveLuna3PlusCleansingDataUseCase,
    private val saveLuna3PlusMotorLevelTimeUseCase: SaveLuna3PlusMotorLevelTimeUseCase,
    private val saveLuna3PlusLedNirHeatingSetUseCase: SaveLuna3PlusLedNirHeatingSetUseCase,
    private val resetDefaultBleStateLuna3PlusUseCase: ResetDefaultBleStateLuna3PlusUseCase,
    private val getLunaFofoCleansingDataUseCase: GetLunaFofoCleansingDataUseCase,
    private val saveLunaFofoCleansingDataUseCase: SaveLunaFofoCleansingDataUseCase,
    private val getLunaSmart2CleansingDataUseCase: GetLunaSmart2CleansingDataUseCase,
    private val saveLunaSmart2CleansingDataUseCase: SaveLunaSmart2CleansingDataUseCase,
    val startLuna4CleansingUseCase: StartLuna4CleansingUseCase,
    val startLuna4PlusCleansingUseCase: StartLuna4PlusCleansingUseCase,
    val startLunaMini4CleansingUseCase: StartLunaMini4CleansingUseCase,
    val getLuna3PlusSoftVersionTypeUseCase: GetLuna3PlusSoftVersionTypeUseCase,
) : ViewModel() {

    /**
     * Set by initDevice; every other call reads it.
     */
    lateinit var device: Device
    // Supplies the LED levels, temperatures and pattern interval used below. When it is null, LED
    // levels cannot be matched or saved, and the interval falls back to DEFAULT_PATTERN_INTERVAL.
    var luna4MassageBean: Luna4MassageBean? = null

    /**
     * Set when a value read from the device was out of range and replaced, so the screen writes
     * the corrected settings back once.
     */
    var needInitDeviceData = false

    /**
     * Whether the regular cleansing motor was started from this screen.
     */
    private var motorRunning = false

    /**
     * Empty until the first start; true while the regular cleansing runs.
     */
    val startTreatMentEvent = MutableLiveData<Boolean>()
    // Receives the result of checkPermissions, posted from a coroutine.
    val checkPermissionsEvent = SingleLiveEvent<Boolean>()
    // Receives a user-facing message when the Luna 3 plus read returns an unexpected type.
    val errorMessageEvent = SingleLiveEvent<String>()
    // Starts as DeviceReady, so isReadyOrGettingReady is true before the monitor reports anything.
    val connectionStateEvent = MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    // Holds the empty state until a read posts. The save functions and Start read it back, so they
    // see only updates that have already been delivered.
    val cleansingViewStateEvent = MutableLiveData(LunaFamilyStartCleaningViewState())
    // Stays Unknown until a notification carries a known level.
    val batteryViewState = MutableLiveData(BatteryViewState(BatteryLevel.Unknown))

    // A read that fails returns the ERROR sentinel, which becomes the mode's default. A value
    // actually read still goes through fixWrongData, which may set needInitDeviceData.
    fun initDevice(device: Device, luna4MassageBean: Luna4MassageBean?) {
        this.device = device
        this.luna4MassageBean = luna4MassageBean
        // The monitor, the battery read and the settings read each run in their own coroutine, so
        // the order in which they finish is not fixed.
        registerMonitor()
        readBatteryLevel()
        viewModelScope.launch(Dispatchers.IO) {
            when (device.deviceType) {
                DeviceType.Luna3, DeviceType.Luna3Men, DeviceType.LunaMini3 -> {
                    // Only the treatment (second) of the returned pair is used; the first value is
                    // dropped.
                    val treatment = luna3Repository.queryMotorLevelTimeAndHeatSwitchState(device).second
                    cleansingViewStateEvent.mutatePost(
                        InitDeviceCleansingTreatmentUpdate(
                            if (treatment == CleansingTreatment.ERROR) CleansingTreatment.DEFAULT else fixWrongData(treatment)
                        )
                    )
                }
                // The soft version decides whether a heat treatment or a regular treatment with
                // LED/NIR is read; see readLuna3PlusCleansingData.
                DeviceType.Luna3Plus -> readLuna3PlusCleansingData()
                DeviceType.LunaFofo -> {
                    // FOFO and Smart 2 correct against intensity range 1..10 in fixWrongData.
                    val treatment = getLunaFofoCleansingDataUseCase(GetLunaFofoCleansingDataUseCase.Params(device))
                    val cleansingTreatment =
                        if (treatment == CleansingTreatment.ERROR) CleansingTreatment.DEFAULT else fixWrongData(treatment)
                    cleansingViewStateEvent.mutatePost { copy(cleansingTreatment = cleansingTreatment) }
                }
                DeviceType.LunaSmart2 -> {
                    val treatment = getLunaSmart2CleansingDataUseCase(GetLunaSmart2CleansingDataUseCase.Params(device))
                    val cleansingTreatment =
                        if (treatment == CleansingTreatment.ERROR) CleansingTreatment.DEFAULT else fixWrongData(treatment)
                    cleansingViewStateEvent.mutatePost { copy(cleansingTreatment = cleansingTreatment) }
                }
                // Luna 4, Luna 4 men and Luna 4 plus read three modes; only Luna 4 plus also reads
                // LED/NIR and temperature.
                DeviceType.Luna4, DeviceType.Luna4Men, DeviceType.Luna4Plus -> readLuna4OrPlusCleansingData()
                // LUNA mini 4 reads the regular mode, the auto-off time and the glow boost
                // pattern. Any device type not listed reads nothing, and the view state stays as
                // it was.
                DeviceType.LunaMini4 -> readLunaMini4CleansingData()
                else -> {}
            }
        }
    }

    // The coroutine lives in viewModelScope, and the handler receives this view model itself.
    private fun registerMonitor() = viewModelScope.launch {
        devicesMonitorUseCase(DevicesMonitorUseCase.Params(device, ConnectionStateHandler(this@GlobalLunaFamilyStartCleaningViewModel)))
    }

    // Returns false while connectionStateEvent holds null; otherwise the state itself decides.
    fun isReadyOrGettingReady(): Boolean =
        connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() ?: false

    // Nothing else in this class stops the monitor that initDevice started, so the screen calls
    // this when it leaves.
    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    // The result arrives on checkPermissionsEvent rather than as a return value.
    fun checkPermissions(neededPermissions: List<String>) {
        viewModelScope.launch {
            checkPermissionsEvent.postValue(
                checkPermissionsGrantedUseCase(CheckPermissionsGrantedUseCase.Params(neededPermissions))
            )
        }
    }

    // Subscribes to battery notifications; the callbacks below run once for each notification.
    private fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        getBatteryLevelUseCase(
            GetBatteryLevelUseCase.Params(device, object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {}

                // An Unknown reading resets the shown level and keeps the subscription open for
                // the next notification.
                override fun onCharacteristicChanged(data: ByteArray?) {
                    val batteryLevel = BatteryLevel.from(data)
                    // Notifications stop after the first known level.
                    if (batteryLevel != BatteryLevel.Unknown) {
                        batteryViewState.mutatePost(BatteryLevelUpdate(batteryLevel))
                        // The stop is launched in a new coroutine because this callback is not a
                        // suspend context.
                        viewModelScope.launch(Dispatchers.IO) {
                            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
                        }
                    } else {
                        batteryViewState.mutatePost(ResetBatteryLevelUpdate)
                    }
                }
            })
        )
    }

    // -------------------------------- Reading --------------------------------

    /**
     * Soft version types 0 and 1 hold a heat treatment; type 2 holds a regular treatment and an
     * LED/NIR setting.
     */
    private suspend fun readLuna3PlusCleansingData() {
        // The result type depends on the device: a CleansingHeatTreatment, a CleansingTreatment,
        // or anything else, which is reported as an error.
        val result = getLuna3PlusCleansingDataUseCase(GetLuna3PlusCleansingDataUseCase.Params(device))
        if (result is CleansingHeatTreatment) {
            val cleansingHeatTreatment =
                if (result == CleansingHeatTreatment.ERROR) CleansingHeatTreatment.DEFAULT else fixWrongData(result)
            // Type 0 does not report its heat, which is kept on the phone per device.
            if (getLuna3PlusSoftVersionTypeUseCase(GetLuna3PlusSoftVersionTypeUseCase.Params(device)) == 0) {
                // The key joins a fixed prefix with the MAC, so each device keeps its own heat.
                // The value just read stays when nothing is stored, and a stored value replaces it
                // as it is.
                cleansingHeatTreatment.heat = CommonPreferencesUtil.getInt(
                    "luna3plus.temperature.settings.localData" + device.mac, cleansingHeatTreatment.heat
                )
            }
            cleansingViewStateEvent.mutatePost(Luna3PlusHeatTreatmentUpdate(cleansingHeatTreatment))
        } else if (result is CleansingTreatment) {
            // The pair's first is a Boolean and is stored as 1 (true) or 0. The second is kept
            // unchanged as the second level.
            val ledNirPair = getLuna3PlusLedNirHeatingSetUseCase(
                GetLuna3PlusLedNirHeatingSetUseCase.Params(device, luna4MassageBean)
            )
            cleansingViewStateEvent.mutatePost(
                Luna3PlusCleansingTreatmentUpdate(
                    if (result == CleansingTreatment.ERROR) CleansingTreatment.DEFAULT else fixWrongData(result),
                    Pair(if (ledNirPair.first) 1 else 0, ledNirPair.second)
                )
            )
        } else {
            // Nothing is posted here, so the view state keeps whatever it held before.
            errorMessageEvent.postValue(context.getString(R.string.an_error_occurred))
        }
    }

    private suspend fun readLuna4OrPlusCleansingData() {
        // Reads modes 1, 2 and 3 in sequence, and each failed read falls back to that mode's own
        // default. For example, a failed gentle read gives DEFAULT_GENTLE, not DEFAULT.
        val regular = readLuna4CleansingTreatment(1, CleansingTreatment.DEFAULT)
        val gentle = readLuna4CleansingTreatment(2, CleansingTreatment.DEFAULT_GENTLE)
        val deep = readLuna4CleansingTreatment(3, CleansingTreatment.DEFAULT_DEEP)
        if (!device.isLuna4plus()) {
            // Luna 4 and Luna 4 men stop here, leaving the LED/NIR and temperature fields
            // untouched.
            cleansingViewStateEvent.mutatePost(Luna4Or4PlusCleansingTreatmentsUpdate(regular, gentle, deep))
            return
        }
        // The two level lists are reduced to a (LED, NIR) level pair. For example, two lists equal
        // to ledLevel[1] give (2, 2), and two all-zero lists give (0, 0).
        val ledNirPair = fixLedNirWrongData(luna4Repository.readLedNirHeatingSet(device))
        // The temperature is read even at level 0; the label then ignores it and gives
        // TEMPERATURE_CLOSE.
        val temperature = fixTemperatureData(ledNirPair.first, luna4Repository.readTemperature(device))
        // One post: a second mutatePost would read the value before this one landed and post the
        // empty state over it, which the first save (needInitDeviceData) and Start then use.
        val update = Luna4Or4PlusCleansingDataUpdate(regular, gentle, deep, ledNirPair)
        cleansingViewStateEvent.mutatePost { update(this).copy(temperatureData = temperature) }
    }

    private suspend fun readLunaMini4CleansingData() {
        val regular = readLuna4CleansingTreatment(1, CleansingTreatment.DEFAULT)
        // A value outside the range or off the 10-second step comes back as the default and marks
        // the data for writing back.
        val autoOfTime = fixWrongAutoOfTime(luna4Repository.queryAutoOfTime(device))
        // Massage mode 1 holds the glow boost pattern. Entries missing from the first list become
        // 0; for example, a two-entry list gives 0 as the third value.
        val glowBoostData = luna4Repository.readMassageModeMotorPattern(device, 1)
        val glowBoostTreatment = GlowBoostTreatment(
            glowBoostData.first.getOrElse(0) { 0 },
            glowBoostData.first.getOrElse(1) { 0 },
            glowBoostData.first.getOrElse(2) { 0 },
            glowBoostData.second
        )
        cleansingViewStateEvent.mutatePost(
            LunaMini4CleansingDataUpdate(regular, autoOfTime, this, glowBoostTreatment)
        )
    }

    /**
     * @param modeType 1 cleansing, 2 gentle, 3 deep; a failed read gives defaultTreatment.
     */
    private suspend fun readLuna4CleansingTreatment(modeType: Int, defaultTreatment: CleansingTreatment): CleansingTreatment {
        // Only the treatment (second) of the returned pair is used.
        val treatment = luna4Repository.queryMotorLevelTime(device, modeType).second
        // modeType is passed on so the device's own ranges for that mode, and the gentle and deep
        // defaults, apply.
        return if (treatment == CleansingTreatment.ERROR) defaultTreatment else fixWrongData(treatment, modeType)
    }

    // -------------------------------- Correcting --------------------------------

    /**
     * Out-of-range intensities and durations take the mode's default; gentle and deep (modeType 2
     * and 3) use segment 1 only. Corrects in place and returns the same instance.
     */
    fun fixWrongData(cleansingTreatment: CleansingTreatment, modeType: Int = -1): CleansingTreatment {
        // These defaults apply to every device. Luna 3 types replace only the intensity range,
        // FOFO and Smart 2 use 1..10, and Luna 4 types take both ranges from the device.
        var defaultIntensity = 8
        var defaultDuration = 15L
        var durationRange = 10L..60L
        var intensityRange = 1..16
        if (device.deviceType == DeviceType.Luna3 || device.deviceType == DeviceType.Luna3Men || device.deviceType == DeviceType.LunaMini3) {
            // Luna 3 types use only the first range, for intensity; the duration range stays at
            // 10..60.
            luna3Repository.getMotorLevelAndTimeRange(device)[0].let { intensityRange = it.first..it.second }
        } else if (device.deviceType == DeviceType.LunaFofo || device.deviceType == DeviceType.LunaSmart2) {
            intensityRange = 1..10
        } else if (device.isLuna4() || device.isLunaMini4() || device.isLuna4plus()) {
            // The device gives ranges per mode: [0] for intensity and [1] for duration. The
            // duration range is widened to Long so it compares with the Long durations.
            luna4Repository.getMotorLevelAndTimeRange(device, modeType).let {
                intensityRange = it[0].first..it[0].second
                durationRange = it[1].first.toLong()..it[1].second.toLong()
            }
            // Gentle defaults to intensity 3 and deep to 13, both with duration 60.
            if (modeType == 2 || modeType == 3) {
                defaultDuration = 60L
                defaultIntensity = if (modeType == 2) 3 else 13
            }
        }
        // With the default modeType -1, or 1, all four segments are checked.
        val singleSegment = modeType == 2 || modeType == 3
        val intensities = mutableListOf(
            cleansingTreatment.segment1Intensity, cleansingTreatment.segment2Intensity,
            cleansingTreatment.segment3Intensity, cleansingTreatment.segment4Intensity
        )
        val durations = mutableListOf(
            cleansingTreatment.segment1Duration, cleansingTreatment.segment2Duration,
            cleansingTreatment.segment3Duration, cleansingTreatment.segment4Duration
        )
        for (index in 0..3) {
            val intensity = when {
                // Single-segment modes set segments 2 to 4 to 0, whatever they held.
                index > 0 && singleSegment -> 0
                intensities[index] in intensityRange -> intensities[index]
                else -> defaultIntensity
            }
            // Segment 1 must also sit on a step: 30 s for gentle and deep, 5 s otherwise.
            val duration = when {
                index > 0 && singleSegment -> 0L
                durations[index] !in durationRange -> defaultDuration
                // Example for a regular mode with range 10..60: a segment 1 duration of 22 is in
                // range but 22 % 5 is 2, so it becomes 15. For gentle, 45 (if in range) gives 45 %
                // 30 = 15, so it becomes 60. Segments 2 to 4 only need to be in range.
                index == 0 && durations[index] % (if (singleSegment) 30L else 5L) != 0L -> defaultDuration
                else -> durations[index]
            }
            // A change to either value of a segment sets needInitDeviceData. This class only ever
            // sets it to true, so one fix anywhere keeps it set.
            if (intensity != intensities[index] || duration != durations[index]) {
                intensities[index] = intensity
                durations[index] = duration
                needInitDeviceData = true
            }
        }
        // The values are written back into the caller's object, so any holder of that object sees
        // the corrected values.
        cleansingTreatment.segment1Intensity = intensities[0]
        cleansingTreatment.segment2Intensity = intensities[1]
        cleansingTreatment.segment3Intensity = intensities[2]
        cleansingTreatment.segment4Intensity = intensities[3]
        cleansingTreatment.segment1Duration = durations[0]
        cleansingTreatment.segment2Duration = durations[1]
        cleansingTreatment.segment3Duration = durations[2]
        cleansingTreatment.segment4Duration = durations[3]
        return cleansingTreatment
    }

    /**
     * Intensities outside 1..16 become 8 and heat snaps to 45, 50 or 55. Corrects in place.
     */
    fun fixWrongData(cleansingHeatTreatment: CleansingHeatTreatment): CleansingHeatTreatment {
        cleansingHeatTreatment.apply {
            if (segment1Intensity !in 1..16) { segment1Intensity = 8; needInitDeviceData = true }
            if (segment2Intensity !in 1..16) { segment2Intensity = 8; needInitDeviceData = true }
            if (segment3Intensity !in 1..16) { segment3Intensity = 8; needInitDeviceData = true }
            if (segment4Intensity !in 1..16) { segment4Intensity = 8; needInitDeviceData = true }
            // For example, 47 gives 50, 51 and above give 55, and 30 gives 45. The heat snap alone
            // does not touch needInitDeviceData.
            heat = when {
                heat in 46..50 -> 50
                heat >= 51 -> 55
                else -> 45
            }
        }
        return cleansingHeatTreatment
    }

    /**
     * A pattern that is not available takes the first available one, and an intensity outside
     * GlowBoostTreatment.MOTOR_RANGE the default motor. Corrects in place.
     */
    fun fixWrongData(glowBoostTreatment: GlowBoostTreatment): GlowBoostTreatment {
        // A fresh utils instance is used to read the available pattern names.
        val availablePatterns = Luna4SettingsDataParseUtils().getAvailableSettingsPatternStringList()
        // An empty name or a name missing from the list counts as wrong.
        if (glowBoostTreatment.patternType.isEmpty() || !availablePatterns.contains(glowBoostTreatment.patternType)) {
            // The literal name is used only when no pattern is available at all.
            glowBoostTreatment.patternType = availablePatterns.firstOrNull() ?: "LYMPHATIC_DRAINAGE"
            needInitDeviceData = true
        }
        // MOTOR_RANGE is a Pair, so both inclusive bounds are compared by hand.
        if (glowBoostTreatment.intensity < GlowBoostTreatment.MOTOR_RANGE.first ||
            glowBoostTreatment.intensity > GlowBoostTreatment.MOTOR_RANGE.second
        ) {
            glowBoostTreatment.intensity = GlowBoostTreatment.DEFAULT_MOTOR
            needInitDeviceData = true
        }
        return glowBoostTreatment
    }

    /**
     * The LUNA mini 4 auto-off time must be a multiple of 10 seconds in its range.
     */
    private fun fixWrongAutoOfTime(autoOfTime: Int): Int {
        val range = Luna4SettingsDataParseUtils.LUNA_MINI4_AUTO_OF_TIME_RANGE
        // For example, 125 is off the 10-second step and gives the default even if it lies in the
        // range.
        if (autoOfTime < range.first || autoOfTime > range.second || autoOfTime % 10 != 0) {
            needInitDeviceData = true
            return Luna4SettingsDataParseUtils.DEFAULT_AUTO_OF_TIME_LUNA_MINI_4
        }
        return autoOfTime
    }

    /**
     * Both LED/NIR lists must be equal and match a level of luna4MassageBean, or be all zeros (off);
     * anything else takes the default level.
     */
    private fun fixLedNirWrongData(ledNirPair: Pair<List<Int>, List<Int>>): Pair<Int, Int> {
        // LED and NIR both take the same default level.
        val default = Pair(
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR,
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR
        )
        // Both lists need four entries and must be equal. For example, ([1,2,3,4],[1,2,3,4])
        // passes this check, while ([1,2,3,4],[1,2,3,5]) or a three-entry list does not.
        if (ledNirPair.first.size != 4 || ledNirPair.first != ledNirPair.second) {
            needInitDeviceData = true
            return default
        }
        // Levels count from 1: a match at ledLevel[0] gives (1, 1). With no bean, or no match, the
        // index is -1.
        val index = luna4MassageBean?.ledLevel?.indexOfFirst { it == ledNirPair.first } ?: -1
        if (index >= 0) return Pair(index + 1, index + 1)
        // This check comes after the level match, so an all-zero entry in ledLevel would be
        // returned as its numbered level rather than 0.
        if (ledNirPair.first == listOf(0, 0, 0, 0)) return Pair(0, 0)
        needInitDeviceData = true
        return default
    }

    /**
     * The label of a temperature by its place in luna4MassageBean.maxTemperature; LED/NIR level 0
     * means the heating is off.
     */
    private fun fixTemperatureData(ledNirLevel: Int, temperature: Int): String {
        // Level 0 returns the off label before the temperature is looked at.
        if (ledNirLevel == 0) return "TEMPERATURE_CLOSE"
        // With no bean or an unlisted temperature, the index is null or -1, and those fall to
        // TEMPERATURE_LOW.
        return when (luna4MassageBean?.maxTemperature?.indexOf(temperature)) {
            0 -> "TEMPERATURE_LOW"
            1 -> "TEMPERATURE_MEDIUM"
            2 -> "TEMPERATURE_HIGH"
            else -> "TEMPERATURE_LOW"
        }
    }

    // -------------------------------- Saving --------------------------------

    /**
     * LUNA 3, LUNA 3 men and LUNA mini 3: writes the four areas, and the glow setting as the boost
     * speed and time, then calls saveCompleteBlock whatever the writes returned.
     */
    fun saveDataToDevice(
        cleansingTreatment: CleansingTreatment,
        glowTreatment: GlowTreatment?,
        saveCompleteBlock: () -> Unit
    ) {
        // saveCompleteBlock runs on the IO thread, here and in the other saves, so a caller that
        // touches views must switch threads itself.
        viewModelScope.launch(Dispatchers.IO) {
            luna3Repository.saveMotorLevelTimeAndHeatSwitchState(device, Pair(false, cleansingTreatment.toSegmentList()))
            glowTreatment?.let {
                // The glow duration is narrowed to Int for the write.
                luna3Repository.saveBoostMotorSpeedAndTime(device, it.intensity, it.duration.toInt())
            }
            // The saved treatment is posted back so that later reads of the view state match what
            // was written.
            cleansingViewStateEvent.mutatePost(InitDeviceCleansingTreatmentUpdate(cleansingTreatment))
            saveCompleteBlock()
        }
    }

    // Runs in GlobalScope, so the write is not tied to this view model's lifetime. The view state
    // is posted before the write, and the write result goes only to callback.
    fun saveLuna3PlusSoftVersionType01CleansingData(cleansingHeatTreatment: CleansingHeatTreatment, callback: BleWriteCallback?) =
        GlobalScope.launch(Dispatchers.IO) {
            cleansingViewStateEvent.mutatePost(Luna3PlusHeatTreatmentUpdate(cleansingHeatTreatment))
            saveLuna3PlusCleansingDataUseCase(SaveLuna3PlusCleansingDataUseCase.Params(device, cleansingHeatTreatment, callback))
        }

    /**
     * Soft version type 2 takes the regular treatment and the LED/NIR level held in the view state.
     */
    fun saveLuna3PlusSoftVersionType2CleansingData(saveCompleteBlock: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // value reflects only posts already delivered on the main thread, so a save started
            // right after a read may see older data. With no value at all, a fresh empty state is
            // written.
            val viewState = cleansingViewStateEvent.value ?: LunaFamilyStartCleaningViewState()
            saveLuna3PlusMotorLevelTimeUseCase(
                SaveLuna3PlusMotorLevelTimeUseCase.Params(device, Pair(false, viewState.cleansingTreatment.toSegmentList()))
            )
            // Only the second level of the pair is sent, together with the bean.
            saveLuna3PlusLedNirHeatingSetUseCase(
                SaveLuna3PlusLedNirHeatingSetUseCase.Params(device, viewState.ledNirHeatingSet.second, luna4MassageBean)
            )
            cleansingViewStateEvent.mutatePost(Luna3PlusSoftVersionType2CleansingUpdate)
            saveCompleteBlock()
        }
    }

    // The view state is posted before the write, as in the type 0/1 save; the result arrives on
    // callback.
    fun saveFoFoCleansingData(cleansingTreatment: CleansingTreatment, callback: BleWriteCallback?) =
        GlobalScope.launch(Dispatchers.IO) {
            cleansingViewStateEvent.mutatePost(SaveFoFoCleansingDataUpdate(cleansingTreatment))
            saveLunaFofoCleansingDataUseCase(SaveLunaFofoCleansingDataUseCase.Params(device, cleansingTreatment, callback))
        }

    // Unlike the FOFO save, this one does not post to the view state.
    fun saveLunaSmart2CleansingData(cleansingTreatment: CleansingTreatment, callback: BleWriteCallback?) =
        GlobalScope.launch(Dispatchers.IO) {
            saveLunaSmart2CleansingDataUseCase(SaveLunaSmart2CleansingDataUseCase.Params(device, cleansingTreatment, callback))
        }

    /**
     * Writes the three cleansing modes held in the view state, and on Luna 4 plus the LED/NIR
     * level, then calls saveCompleteBlock.
     */
    fun saveLuna4Or4PlusDataToDevice(saveCompleteBlock: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val viewState = cleansingViewStateEvent.value ?: LunaFamilyStartCleaningViewState()
            // Mode numbers match readLuna4CleansingTreatment: 1 regular, 2 gentle, 3 deep. A
            // gentle or deep mode that is null is not written.
            luna4Repository.saveMotorLevelTime(device, Pair(false, viewState.cleansingTreatment.toSegmentList()), 1)
            viewState.gentleCleansingTreatment?.let {
                luna4Repository.saveMotorLevelTime(device, Pair(false, it.toSegmentList()), 2)
            }
            viewState.deepCleansingTreatment?.let {
                luna4Repository.saveMotorLevelTime(device, Pair(false, it.toSegmentList()), 3)
            }
            if (device.isLuna4plus()) {
                // Only Luna 4 plus writes LED/NIR; the pair comes from the same view state
                // snapshot.
                saveLedNirHeatingData(viewState.ledNirHeatingSet)
            }
            // Posted after the writes, before saveCompleteBlock.
            cleansingViewStateEvent.mutatePost(Luna4Or4PlusDataToDeviceUpdate)
            saveCompleteBlock()
        }
    }

    /**
     * Writes the regular mode, the auto-off time and the glow boost pattern held in the view
     * state, then calls saveCompleteBlock.
     */
    fun saveLunaMini4DataToDevice(saveCompleteBlock: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val viewState = cleansingViewStateEvent.value ?: LunaFamilyStartCleaningViewState()
            luna4Repository.saveMotorLevelTime(device, Pair(false, viewState.cleansingTreatment.toSegmentList()), 1)
            // autoOfTime is written as the view state holds it; the mini 4 read has already
            // corrected it.
            luna4Repository.saveAutoOfTime(device, viewState.autoOfTime)
            viewState.glowBoostTreatment.let {
                // The bean's interval is used when there is one, otherwise
                // DEFAULT_PATTERN_INTERVAL. The pattern goes to massage mode 1, the same mode the
                // glow boost read used.
                luna4Repository.saveMassageModeMotorPattern(
                    device, it.highTime, it.lowTime, it.intensity,
                    luna4MassageBean?.interval ?: Luna4SettingsDataParseUtils.DEFAULT_PATTERN_INTERVAL,
                    it.patternType, 1
                )
            }
            saveCompleteBlock()
        }
    }

    /**
     * Level 0 writes two all-zero lists; level n writes luna4MassageBean.ledLevel[n - 1].
     */
    private suspend fun saveLedNirHeatingData(ledNirPair: Pair<Int, Int>) {
        // Without a bean nothing is written, not even the all-zero lists for level 0.
        val ledLevel = luna4MassageBean?.ledLevel ?: return
        if (ledNirPair.first == 0) {
            luna4Repository.saveLedNirHeatingData(device, Pair(listOf(0, 0, 0, 0), listOf(0, 0, 0, 0)))
        } else if (ledNirPair.first > 0 && ledLevel.size > ledNirPair.first - 1) {
            val level = ledLevel[ledNirPair.first - 1]
            luna4Repository.saveLedNirHeatingData(device, Pair(level, level))
        }
    }

    // Builds segments 1 to 4 in order, each as (intensity, duration), with the duration narrowed
    // from Long to Int.
    private fun CleansingTreatment.toSegmentList() = listOf(
        Pair(segment1Intensity, segment1Duration.toInt()),
        Pair(segment2Intensity, segment2Duration.toInt()),
        Pair(segment3Intensity, segment3Duration.toInt()),
        Pair(segment4Intensity, segment4Duration.toInt()),
    )

    // -------------------------------- Control --------------------------------

    /**
     * Starts the regular cleansing at the intensity of its first area; the device runs the areas.
     */
    fun startCleansingTreatment() {
        // Without a view state nothing starts. motorRunning is set before the launch, so a stop
        // issued right away is not skipped.
        val viewState = cleansingViewStateEvent.value ?: return
        motorRunning = true
        viewModelScope.launch(Dispatchers.IO) {
            when (device.deviceType) {
                DeviceType.Luna3, DeviceType.Luna3Men, DeviceType.LunaMini3 ->
                    luna3Repository.startOrStopDeviceMotor(device, viewState.cleansingTreatment.segment1Intensity)
                // Luna 3 plus uses the heat treatment's intensity when one was read, otherwise the
                // regular treatment's.
                DeviceType.Luna3Plus -> luna3PlusRepository.startMotorControlVersion(
                    device, 0,
                    if (viewState.cleansingHeatTreatment != CleansingHeatTreatment.NO_DATA) viewState.cleansingHeatTreatment.segment1Intensity
                    else viewState.cleansingTreatment.segment1Intensity
                )
                // The third byte carries segment 1's intensity, cast to Byte.
                DeviceType.LunaFofo -> lunafofoRepository.setMotorModeAndSpeed(
                    device, byteArrayOf(0x01, 0x01, viewState.cleansingTreatment.segment1Intensity.toByte())
                )
                DeviceType.LunaSmart2 -> lunaSmart2Repository.startCleansingTreatment(device)
                DeviceType.Luna4, DeviceType.Luna4Men, DeviceType.LunaMini4, DeviceType.Luna4Plus ->
                    luna4Repository.startOrStopDeviceMotor(device, viewState.cleansingTreatment.segment1Intensity)
                else -> {}
            }
        }
    }

    /**
     * Starts the regular cleansing motor once the settings are on the device.
     */
    fun motorStart() {
        startCleansingTreatment()
    }

    /**
     * Stops the regular cleansing. Without forceStop only a motor started from this screen is
     * stopped.
     */
    fun stopLuna3CleansingTreatment(forceStop: Boolean) {
        // For example, leaving the screen without Start sends nothing, while forceStop sends the
        // stop anyway and also clears motorRunning.
        if (!forceStop && !motorRunning) return
        motorRunning = false
        // Runs in GlobalScope, so the stop is not tied to this view model's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            when (device.deviceType) {
                DeviceType.Luna3, DeviceType.Luna3Men, DeviceType.LunaMini3 -> luna3Repository.startOrStopDeviceMotor(device, 0)
                DeviceType.Luna3Plus -> resetDefaultBleStateLuna3PlusUseCase(ResetDefaultBleStateLuna3PlusUseCase.Params(device))
                DeviceType.LunaFofo -> lunafofoRepository.setMotorModeAndSpeed(device, byteArrayOf(0x01, 0x01, 0))
                DeviceType.LunaSmart2 -> lunaSmart2Repository.stopCleansingTreatment(device)
                DeviceType.Luna4, DeviceType.Luna4Men, DeviceType.LunaMini4, DeviceType.Luna4Plus ->
                    luna4Repository.startOrStopDeviceMotor(device, 0)
                else -> {}
            }
        }
    }

    /**
     * Starts (isStart) or stops the gentle or deep mode (pRESSURE, the mode type: 2 gentle, 3
     * deep) as the device holds it: the motor runs at the intensity of the mode's area at
     * location (0, the first; the screen read the modes from the device). isDeep asks the device
     * to close the regular motor first.
     */
    fun startOfStopLuna4GentleDeepCleansingTreatment(location: Int, pRESSURE: Int, isDeep: Boolean, isStart: Boolean) {
        val viewState = cleansingViewStateEvent.value
        // Any pRESSURE other than 2 takes the deep mode.
        val mode = if (pRESSURE == 2) viewState?.gentleCleansingTreatment else viewState?.deepCleansingTreatment
        // A missing state, a missing mode or a location outside 0..3 gives speed 0; for example,
        // location 4 gives 0.
        val speedLevel = mode?.run {
            listOf(segment1Intensity, segment2Intensity, segment3Intensity, segment4Intensity).getOrNull(location)
        } ?: 0
        viewModelScope.launch(Dispatchers.IO) {
            // Resolves to another overload that takes isStart first, not to this method.
            startOfStopLuna4GentleDeepCleansingTreatment(isStart, speedLevel, pRESSURE, isDeep)
        }
    }

    fun startOrStopLunaMini4GlowBoostCleansingTreatment(switchOn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Calls the imported function under its alias, not this method.
            startOrStopGlowBoost(switchOn)
        }
    }

    fun lunaSmart2closeRemoteControl() {
        // GlobalScope keeps the close from being tied to this view model's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            lunaSmart2Repository.closeRemoteControl(device)
        }
    }

    fun firebaseLog(function: String, label: String, mirrorMode: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call logs one event named by function, with the label and the mirror flag as
            // string parameters.
            Firebase.analytics.logEvent(function) {
                param("action", label)
                param("mirror", mirrorMode.toString())
            }
        }
    }
}
