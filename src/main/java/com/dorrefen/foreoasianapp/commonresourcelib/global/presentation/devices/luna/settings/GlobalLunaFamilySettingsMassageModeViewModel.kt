/*
 * Loads, validates and saves the massage settings of a LUNA-family device for a settings screen.
 * initDevice must be called first: it stores the device and its Luna4MassageBean, starts the
 * connection monitor, and reads the auto-off time, the per-mode motor pattern data and, on Luna 4
 * Plus devices, the EMS parameters. The fixWrongData and fixWrongAutoOfTime helpers replace each
 * out-of-range or mismatched value with a default and set needInitData. The cleaned values are
 * posted to massageViewStateEvent. saveDataToDevice and the start/stop methods write values back
 * through Luna4Repository, and the bean supplies the times, interval and EMS tables for those
 * writes.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.EmsLevelTreatment
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.MassageTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalLunaFamilySettingsMassageModeViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val luna4Repository: Luna4Repository
) : BaseViewModel() {
    /**
     * Set only by initDevice, and read by nearly every other method, so calling any of them before
     * initDevice throws UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    /**
     * Source of the t1/t2 motor times, the interval, the pattern list and the EMS parameter table.
     * When it is null, every lookup falls back to a DEFAULT_TIME constant, an interval of 20 or an
     * empty EMS list.
     */
    var luna4MassageBean: Luna4MassageBean? = null
    /**
     * Becomes true whenever any validation step replaces a value read from the device. Nothing in
     * this class resets it to false.
     */
    var needInitData = false

    val connectionStateEvent =
        MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    /**
     * Starts as DeviceReady and is updated from the callback that registerMonitor passes to the
     * devices monitor.
     */
    val connectionState = MutableLiveData<ConnectionState>(ConnectionState.DeviceReady)

    /**
     * Holds placeholder values (-1 and the ERROR treatments) until initDevice posts the validated
     * device data. If a branch posts nothing, these placeholders stay.
     */
    val massageViewStateEvent = MutableLiveData(
        LunaFamilySettingsMassageViewState(
            -1,
            MassageTreatment.ERROR,
            GlowBoostTreatment.ERROR,
            EmsLevelTreatment.ERROR
        )
    )

    /**
     * The order of these steps matters: device must be assigned before registerMonitor reads it,
     * and the class-level pattern list is set before the coroutine's validators run.
     */
    fun initDevice(device: Device, luna4MassageBean: Luna4MassageBean?) {
        this.device = device
        this.luna4MassageBean = luna4MassageBean
        // This member is accessed on the class itself rather than on an instance, so the
        // assignment is shared with every later Luna4SettingsDataParseUtils user.
        Luna4SettingsDataParseUtils.availableSettingsPatternList = luna4MassageBean?.pattern

        registerMonitor()

        // All device reads run on the IO dispatcher, and results reach the UI only through
        // mutatePost. Device types other than the three Luna 4 types and LunaMini4 produce no
        // reads at all.
        viewModelScope.launch(Dispatchers.IO) {
            when (device.deviceType) {
                DeviceType.Luna4, DeviceType.Luna4Men, DeviceType.Luna4Plus -> {
                    val autoOfTime = getAutoOfTime()
                    val fixedAutoOfTime = fixWrongAutoOfTime(autoOfTime)

                    // Mode types 1, 2 and 3 are read one after another. Each read returns the
                    // numeric settings and the pattern name for its mode.
                    val (regularSettings, regularPatternName) = readMassageSettingsData(1)
                    val (gentleSettings, gentlePatternName) = readMassageSettingsData(2)
                    val (deepSettings, deepPatternName) = readMassageSettingsData(3)

                    // Any list whose size is not exactly 3 is replaced by three zeros. This keeps
                    // the indexing below in bounds and leaves the zeros for fixWrongData to check
                    // against the motor ranges.
                    val regularMassageList = regularSettings.takeIf { it.size == 3 } ?: listOf(0, 0, 0)
                    val gentleMassageList = gentleSettings.takeIf { it.size == 3 } ?: listOf(0, 0, 0)
                    val deepMassageList = deepSettings.takeIf { it.size == 3 } ?: listOf(0, 0, 0)

                    // The arguments are grouped by element position: element 0 of regular, gentle
                    // and deep, then element 1, then element 2, then the three pattern names.
                    val massageTreatment = MassageTreatment(
                        regularMassageList[0], gentleMassageList[0], deepMassageList[0],
                        regularMassageList[1], gentleMassageList[1], deepMassageList[1],
                        regularMassageList[2], gentleMassageList[2], deepMassageList[2],
                        regularPatternName, gentlePatternName, deepPatternName
                    )

                    // EMS parameters are read only when isLuna4plus is true. Otherwise the posted
                    // state keeps whatever emsLevel it already held.
                    if (device.isLuna4plus) {
                        val regularEmsList = readEmsParams(1)
                        val gentleEmsList = readEmsParams(2)
                        val deepEmsList = readEmsParams(3)

                        massageViewStateEvent.mutatePost {
                            copy(
                                autoOfTime = fixedAutoOfTime,
                                massageTreatment = massageTreatment.fixWrongData(),
                                emsLevel = fixWrongData(regularEmsList, gentleEmsList, deepEmsList)
                            )
                        }
                    } else {
                        massageViewStateEvent.mutatePost {
                            copy(
                                autoOfTime = fixedAutoOfTime,
                                massageTreatment = massageTreatment.fixWrongData()
                            )
                        }
                    }
                }

                DeviceType.LunaMini4 -> {
                    val autoOfTime = getAutoOfTime()
                    val fixedAutoOfTime = fixWrongAutoOfTime(autoOfTime)
                    val (glowBoostSettings, glowBoostPatternName) = readMassageSettingsData(1)

                    // With fewer than three values, nothing is posted and the placeholder
                    // glow-boost state remains. The auto-off time read just before is not posted
                    // in that case.
                    if (glowBoostSettings.size >= 3) {
                        val glowBoostTreatment = GlowBoostTreatment(
                            glowBoostSettings[0],
                            glowBoostSettings[1],
                            glowBoostSettings[2],
                            glowBoostPatternName
                        )

                        massageViewStateEvent.mutatePost {
                            copy(
                                autoOfTime = fixedAutoOfTime,
                                glowBoostTreatment = glowBoostTreatment.fixWrongData()
                            )
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Mutates the receiver in place and returns the same object. The high and low times are always
     * forced to the bean's t1/t2 (or DEFAULT_TIME), whatever the device reported.
     */
    private fun GlowBoostTreatment.fixWrongData(): GlowBoostTreatment {
        val motorRange = GlowBoostTreatment.MOTOR_RANGE
        val availablePatternList =
            Luna4SettingsDataParseUtils().getAvailableSettingsPatternStringList()
        // The first available pattern is the default. "LYMPHATIC_DRAINAGE" is used only when the
        // available list is empty.
        val defaultPatternName =
            if (availablePatternList.size > 0) availablePatternList[0] else "LYMPHATIC_DRAINAGE"
        val defaultIntensity = GlowBoostTreatment.DEFAULT_MOTOR
        val defaultHightTime = luna4MassageBean?.t1 ?: GlowBoostTreatment.DEFAULT_TIME
        val defaultLowTime = luna4MassageBean?.t2 ?: GlowBoostTreatment.DEFAULT_TIME

        if (highTime != defaultHightTime) {
            highTime = defaultHightTime
            needInitData = true
        }
        if (lowTime != defaultLowTime) {
            lowTime = defaultLowTime
            needInitData = true
        }
        if (patternType.isEmpty() || !availablePatternList.contains(patternType)) {
            patternType = defaultPatternName
            needInitData = true
        }
        // MOTOR_RANGE is treated as an inclusive pair. For a range of (1, 5), an intensity of 0 or
        // 6 is reset to DEFAULT_MOTOR, while 1 and 5 are kept.
        if (intensity < motorRange.first || intensity > motorRange.second) {
            intensity = defaultIntensity
            needInitData = true
        }

        return this
    }

    /**
     * Works like the glow-boost version but for three modes: each mode has its own intensity
     * range, default intensity and default pattern, looked up by mode type 1, 2 or 3.
     */
    private fun MassageTreatment.fixWrongData(): MassageTreatment {
        val regularMotorRangeList = getLuna4MotorLevelAndTimeRange(1)
        val regularDefaultIntensity =
            Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(1)
        val regularDefaultPatternName =
            Luna4SettingsDataParseUtils().getDefaultPatternByModeType(1)

        val gentleMotorRangeList = getLuna4MotorLevelAndTimeRange(2)
        val gentleDefaultIntensity =
            Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(2)
        val gentleDefaultPatternName =
            Luna4SettingsDataParseUtils().getDefaultPatternByModeType(2)

        val deepMotorRangeList = getLuna4MotorLevelAndTimeRange(3)
        val deepDefaultIntensity =
            Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(3)
        val deepDefaultPatternName =
            Luna4SettingsDataParseUtils().getDefaultPatternByModeType(3)
        // All six high/low times share one pair of defaults from the bean. Any time differing from
        // them is overwritten and flags needInitData.
        val defaultHightTime = luna4MassageBean?.t1 ?: MassageTreatment.DEFAULT_TIME
        val defaultLowTime = luna4MassageBean?.t2 ?: MassageTreatment.DEFAULT_TIME

        if (regularHighTime != defaultHightTime) {
            regularHighTime = defaultHightTime
            needInitData = true
        }
        if (gentleHighTime != defaultHightTime) {
            gentleHighTime = defaultHightTime
            needInitData = true
        }
        if (deepHighTime != defaultHightTime) {
            deepHighTime = defaultHightTime
            needInitData = true
        }
        if (regularLowTime != defaultLowTime) {
            regularLowTime = defaultLowTime
            needInitData = true
        }
        if (gentleLowTime != defaultLowTime) {
            gentleLowTime = defaultLowTime
            needInitData = true
        }
        if (deepLowTime != defaultLowTime) {
            deepLowTime = defaultLowTime
            needInitData = true
        }
        // Only the first pair of each mode's range list serves as the inclusive intensity bounds.
        if (regularIntensity < regularMotorRangeList.first().first ||
            regularIntensity > regularMotorRangeList.first().second
        ) {
            regularIntensity = regularDefaultIntensity
            needInitData = true
        }
        if (gentleIntensity < gentleMotorRangeList.first().first ||
            gentleIntensity > gentleMotorRangeList.first().second
        ) {
            gentleIntensity = gentleDefaultIntensity
            needInitData = true
        }
        if (deepIntensity < deepMotorRangeList.first().first ||
            deepIntensity > deepMotorRangeList.first().second
        ) {
            deepIntensity = deepDefaultIntensity
            needInitData = true
        }
        // A pattern name is kept only if it is non-empty and appears in the shared available list.
        // Otherwise the mode's own default pattern replaces it.
        val availablePatternList =
            Luna4SettingsDataParseUtils().getAvailableSettingsPatternStringList()
        if (regularPatternType.isEmpty() || !availablePatternList.contains(regularPatternType)) {
            regularPatternType = regularDefaultPatternName
            needInitData = true
        }
        if (gentlePatternType.isEmpty() || !availablePatternList.contains(gentlePatternType)) {
            gentlePatternType = gentleDefaultPatternName
            needInitData = true
        }
        if (deepPatternType.isEmpty() || !availablePatternList.contains(deepPatternType)) {
            deepPatternType = deepDefaultPatternName
            needInitData = true
        }
        return this
    }

    // Maps the raw EMS params of each mode to a known level; unknown params fall back to the mode default.
    internal fun fixWrongData(
        regularEmsList: List<Int>,
        gentleEmsList: List<Int>,
        deepEmsList: List<Int>
    ): EmsLevelTreatment {
        // These starting values never reach the result. Each of the three run blocks always
        // assigns its level: zero, a matched table level, or the mode default.
        val emsLevelTreatment = EmsLevelTreatment(8, 5, 11)

        // The labelled run block allows return@regular to skip the default assignment at its end
        // once a level has been chosen.
        run regular@{
            if (regularEmsList.size >= 4) {
                // A list of four zeros maps to level 0 without setting needInitData. Level 0 is
                // later written back as an empty list by saveEmsLevelData.
                if (regularEmsList == listOf(0, 0, 0, 0)) {
                    emsLevelTreatment.regularEmsLevel = 0
                    return@regular
                }
                val range = Luna4SettingsDataParseUtils().getEmsRangeByModeType(1)
                // Levels are 1-based positions in the bean's EMS table and must also fall inside
                // the mode's range. For example, with a table [[1,2,3,4],[5,6,7,8]], a read list
                // [5,6,7,8] and a range (1,5), the result is level 2.
                luna4MassageBean?.emsLevel?.forEachIndexed { index, emsLevel ->
                    val level = index + 1
                    if (regularEmsList == emsLevel && level in range.first..range.second) {
                        emsLevelTreatment.regularEmsLevel = level
                        return@regular
                    }
                }
            }
            // Reached when the list has fewer than four entries, the bean or table is null, or no
            // in-range entry equals the read list.
            emsLevelTreatment.regularEmsLevel =
                Luna4SettingsDataParseUtils().getDefaultEmsByModeType(1)
            needInitData = true
        }

        run gentle@{
            if (gentleEmsList.size >= 4) {
                if (gentleEmsList == listOf(0, 0, 0, 0)) {
                    emsLevelTreatment.gentleEmsLevel = 0
                    return@gentle
                }
                val range = Luna4SettingsDataParseUtils().getEmsRangeByModeType(2)
                luna4MassageBean?.emsLevel?.forEachIndexed { index, emsLevel ->
                    val level = index + 1
                    if (gentleEmsList == emsLevel && level in range.first..range.second) {
                        emsLevelTreatment.gentleEmsLevel = level
                        return@gentle
                    }
                }
            }
            emsLevelTreatment.gentleEmsLevel =
                Luna4SettingsDataParseUtils().getDefaultEmsByModeType(2)
            needInitData = true
        }

        run deep@{
            if (deepEmsList.size >= 4) {
                if (deepEmsList == listOf(0, 0, 0, 0)) {
                    emsLevelTreatment.deepEmsLevel = 0
                    return@deep
                }
                val range = Luna4SettingsDataParseUtils().getEmsRangeByModeType(3)
                luna4MassageBean?.emsLevel?.forEachIndexed { index, emsLevel ->
                    val level = index + 1
                    if (deepEmsList == emsLevel && level in range.first..range.second) {
                        emsLevelTreatment.deepEmsLevel = level
                        return@deep
                    }
                }
            }
            emsLevelTreatment.deepEmsLevel =
                Luna4SettingsDataParseUtils().getDefaultEmsByModeType(3)
            needInitData = true
        }

        return emsLevelTreatment
    }

    /**
     * Launched on viewModelScope, so the monitor coroutine is cancelled when the view model is
     * cleared. unregisterMonitor is a separate call on the use case.
     */
    private fun registerMonitor() = viewModelScope.launch {
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(
                device,
                {
                    connectionState.mutatePost { it }
                })
        )
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Device types not matched below are returned unchanged and leave needInitData untouched.
     */
    internal fun fixWrongAutoOfTime(
        autoOfTime: Int
    ): Int {
        var validatedTime = autoOfTime
        when {
            device.deviceType == DeviceType.Luna4 ||
                device.deviceType == DeviceType.Luna4Men ||
                device.isLuna4plus -> {
                // The range bounds are multiplied by 60 before comparison, and the value must be
                // an exact multiple of 60. For a range of (1, 8), 120 passes, 90 fails the
                // multiple check, and 600 exceeds 480.
                val range = getLuna4AutoOfTimeRange()
                if (validatedTime % 60 != 0 ||
                    validatedTime > range.second * 60 ||
                    validatedTime < range.first * 60
                ) {
                    // The firmware-dependent default is also scaled by 60: 2 * 60 = 120 for the
                    // firmware matched in getLuna4AutoOfTimeDefaultTime, otherwise 8 * 60 = 480.
                    validatedTime = getLuna4AutoOfTimeDefaultTime() * 60
                    needInitData = true
                }
            }

            device.deviceType == DeviceType.LunaMini4 -> {
                // For LunaMini4 the range is used unscaled, and the value must be a multiple of
                // 10. A value outside these rules is replaced by 70.
                if (validatedTime > getLunaMini4AutoOfTimeRange().second || validatedTime < getLunaMini4AutoOfTimeRange().first || validatedTime % 10 != 0) {
                    validatedTime = 70
                    needInitData = true
                }
            }
        }
        return validatedTime
    }

    internal suspend fun getAutoOfTime(): Int {
        return luna4Repository.queryAutoOfTime(device)
    }

    /**
     * Writes happen in order on the IO dispatcher: auto-off time, then each non-null treatment,
     * then the state post. saveCompleteBlock therefore runs on that background coroutine, not on
     * the main thread.
     */
    fun saveDataToDevice(
        autoOfTime: Int,
        massageTreatment: MassageTreatment?,
        glowBoostTreatment: GlowBoostTreatment?,
        emsLevelTreatment: EmsLevelTreatment?,
        saveCompleteBlock: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            saveAutoOfTime(autoOfTime)

            massageTreatment?.let { saveMassageSettingsData(it) }
            glowBoostTreatment?.let { saveGlowBoostSettingsData(it) }
            emsLevelTreatment?.let { saveEmsLevelData(it) }

            // The posted state takes the caller's values as given, including nulls, so a null
            // treatment argument clears that field in the state.
            massageViewStateEvent.mutatePost {
                copy(
                    autoOfTime = autoOfTime,
                    massageTreatment = massageTreatment,
                    glowBoostTreatment = glowBoostTreatment,
                    emsLevel = emsLevelTreatment
                )
            }

            saveCompleteBlock()
        }
    }

    /**
     * Each level L maps to entry L - 1 of the bean's EMS table. Level 0, a null bean, or a level
     * beyond the table size yields an empty list. For example, level 3 with a two-entry table
     * gives an empty list, because 2 > 2 is false.
     */
    private suspend fun saveEmsLevelData(emsLevelTreatment: EmsLevelTreatment) {
        val regularEmsList = if (emsLevelTreatment.regularEmsLevel > 0) {
            val regularEmsListOrEmptyList =
                if ((luna4MassageBean?.emsLevel?.size
                        ?: 0) > emsLevelTreatment.regularEmsLevel - 1
                )
                    luna4MassageBean?.emsLevel?.get(emsLevelTreatment.regularEmsLevel - 1)
                        ?: emptyList()
                else emptyList()
            regularEmsListOrEmptyList
        } else emptyList()

        val gentleEmsList = if (emsLevelTreatment.gentleEmsLevel > 0) {
            val gentleEmsListOrEmptyList =
                if ((luna4MassageBean?.emsLevel?.size
                        ?: 0) > emsLevelTreatment.gentleEmsLevel - 1
                )
                    luna4MassageBean?.emsLevel?.get(emsLevelTreatment.gentleEmsLevel - 1)
                        ?: emptyList()
                else emptyList()
            gentleEmsListOrEmptyList
        } else emptyList()


        val deepEmsList = if (emsLevelTreatment.deepEmsLevel > 0) {
            val deepEmsListOrEmptyList =
                if ((luna4MassageBean?.emsLevel?.size
                        ?: 0) > emsLevelTreatment.deepEmsLevel - 1
                )
                    luna4MassageBean?.emsLevel?.get(emsLevelTreatment.deepEmsLevel - 1)
                        ?: emptyList()
                else emptyList()
            deepEmsListOrEmptyList
        } else emptyList()

        // All three modes are written on every save, even those whose list is empty.
        luna4Repository.writeEmsParams(device, 1, regularEmsList)
        luna4Repository.writeEmsParams(device, 2, gentleEmsList)
        luna4Repository.writeEmsParams(device, 3, deepEmsList)
    }

    /**
     * Returns the numeric motor/pattern settings and the pattern name for mode type 1, 2 or 3,
     * exactly as the repository reports them.
     */
    internal suspend fun readMassageSettingsData(type: Int): Pair<List<Int>, String> {
        val massageSettingsList =
            luna4Repository.readMassageModeMotorPattern(device, type)
        return massageSettingsList
    }

    internal suspend fun readEmsParams(type: Int): List<Int> {
        return luna4Repository.readEmsParams(device, type)
    }

    /**
     * The treatment's own highTime and lowTime are not used here. The times come from the bean or
     * DEFAULT_TIME, matching what fixWrongData forced, and the glow-boost settings are written as
     * mode type 1.
     */
    private suspend fun saveGlowBoostSettingsData(glowBoostTreatment: GlowBoostTreatment) {
        val defaultHightTime = luna4MassageBean?.t1 ?: GlowBoostTreatment.DEFAULT_TIME
        val defaultLowTime = luna4MassageBean?.t2 ?: GlowBoostTreatment.DEFAULT_TIME
        luna4Repository.saveMassageModeMotorPattern(
            device,
            defaultHightTime,
            defaultLowTime,
            glowBoostTreatment.intensity,
            luna4MassageBean?.interval ?: 20,
            glowBoostTreatment.patternType,
            1
        )
    }

    /**
     * Writes modes 1, 2 and 3 in sequence with shared bean times and interval. Only the intensity
     * and pattern type differ between the three writes.
     */
    private suspend fun saveMassageSettingsData(massageTreatment: MassageTreatment) {
        luna4Repository.saveMassageModeMotorPattern(
            device,
            luna4MassageBean?.t1 ?: MassageTreatment.DEFAULT_TIME,
            luna4MassageBean?.t2 ?: MassageTreatment.DEFAULT_TIME,
            massageTreatment.regularIntensity,
            luna4MassageBean?.interval ?: 20,
            massageTreatment.regularPatternType,
            1
        )
        luna4Repository.saveMassageModeMotorPattern(
            device,
            luna4MassageBean?.t1 ?: MassageTreatment.DEFAULT_TIME,
            luna4MassageBean?.t2 ?: MassageTreatment.DEFAULT_TIME,
            massageTreatment.gentleIntensity,
            luna4MassageBean?.interval ?: 20,
            massageTreatment.gentlePatternType,
            2
        )
        luna4Repository.saveMassageModeMotorPattern(
            device,
            luna4MassageBean?.t1 ?: MassageTreatment.DEFAULT_TIME,
            luna4MassageBean?.t2 ?: MassageTreatment.DEFAULT_TIME,
            massageTreatment.deepIntensity,
            luna4MassageBean?.interval ?: 20,
            massageTreatment.deepPatternType,
            3
        )
    }

    private suspend fun saveAutoOfTime(autoOfTime: Int): Boolean {
        return luna4Repository.saveAutoOfTime(device, autoOfTime)
    }

    fun getLuna4AutoOfTimeRange(): Pair<Int, Int> {
        // Only an exact match of this firmware string selects the REV_B range. Every other
        // firmware value, including an empty one, gets the other range.
        return if (device.firmware == "LUNA 4 F.REV.B") {
            Luna4SettingsDataParseUtils.LUNA4_AUTO_OF_TIME_RANGE_4B
        } else {
            Luna4SettingsDataParseUtils.LUNA4_AUTO_OF_TIME_RANGE_4P_OR_4C
        }
    }

    fun getLuna4AutoOfTimeDefaultTime(): Int {
        return if (device.firmware == "LUNA 4 F.REV.B") {
            2
        } else {
            8
        }
    }

    fun getLunaMini4AutoOfTimeRange(): Pair<Int, Int> {
        return Luna4SettingsDataParseUtils.LUNA_MINI4_AUTO_OF_TIME_RANGE
    }

    /**
     * Unlike the save methods, this passes the caller's high and low times straight through. Only
     * the interval comes from the bean (or 20).
     */
    fun startOrStopMotorWithPattern(
        highTime: Int,
        lowTime: Int,
        speed: Int,
        patternType: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            luna4Repository.startOrStopDeviceMotorWithPattern(
                device,
                highTime,
                lowTime,
                speed,
                luna4MassageBean?.interval ?: 20,
                patternType
            )
        }
    }

    /**
     * The motor command is sent before the EMS command. The EMS level is mapped to a table entry
     * in the same way as in saveEmsLevelData, so level 0 or a missing entry sends an empty list.
     */
    fun startOrStopMotorWithPatternAndEms(
        highTime: Int,
        lowTime: Int,
        speed: Int,
        patternType: String,
        emsLevel: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            luna4Repository.startOrStopDeviceMotorWithPattern(
                device,
                highTime,
                lowTime,
                speed,
                luna4MassageBean?.interval ?: 20,
                patternType
            )

            val emsList = if (emsLevel > 0) {
                val emsListOrEmptyList =
                    if ((luna4MassageBean?.emsLevel?.size ?: 0) > emsLevel - 1)
                        luna4MassageBean?.emsLevel?.get(emsLevel - 1)
                            ?: emptyList()
                    else emptyList()
                emsListOrEmptyList
            } else emptyList()
            luna4Repository.startEmsControl(device, emsList)
        }
    }

    /**
     * Synchronous, and called from MassageTreatment.fixWrongData with mode types 1 to 3.
     */
    fun getLuna4MotorLevelAndTimeRange(modeType: Int): List<Pair<Int, Int>> {
        return luna4Repository.getMotorLevelAndTimeRange(device, modeType)
    }

    /**
     * Reads connectionState, which the monitor updates, and reports false when its value is null.
     */
    fun isReadyOrGettingReady(): Boolean {
        return connectionState.value?.isReadyOrGettingReady() ?: false
    }

    fun startOrStopEms() {

    }
}
