package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Cleaning
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.MassageTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Reads settings from Luna 4 family devices through the repository and resets any out-of-range
 * value to a default before use.
 */
class ReadUsageLogUseCase(private val luna4Repository: Luna4Repository) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    /**
     * This map is shared by every instance for the life of the process, so an entry written by one
     * use case is seen by all others.
     */
    companion object {
        // 记录已读取过使用日志的device
        var hasReadUsageLogDevicesMap = HashMap<String, Boolean>()
    }


    // 读取Ems参数配置
    private suspend fun readEmsParams(device: Device, modeType: Int): List<Int> {
        return luna4Repository.readEmsParams(device, modeType)
    }


    private suspend fun getAutoOfTime(device: Device): Int {
        return luna4Repository.queryAutoOfTime(device)
    }

    /**
     * 修复错误的autoOfTime
     */
    private fun fixWrongAutoOfTime(device: Device, getAutoOfTime: Int): Int {
        var autoOfTime = getAutoOfTime
        // For these models autoOfTime is in seconds while the range and default are in minutes, so
        // the bounds are multiplied by 60. A value that is not a whole number of minutes is always
        // replaced by the default.
        if (device.isLuna4 || device.isLuna4Men || device.isLuna4plus) {
            //分钟 = (autoOfTime / 60)

            if ((autoOfTime % 60) == 0) {
                // The pair is (min, max) in minutes, and both bounds are inclusive. For example,
                // an 8-minute maximum allows up to 480 seconds.
                val  transAutoOfTimeRange = getLuna4AutoOfTimeRange(device)
                val autoOfTimeMinRange = transAutoOfTimeRange.first
                val autoOfTimeMaxRange = transAutoOfTimeRange.second

                if (autoOfTime > autoOfTimeMaxRange * 60 || autoOfTime < autoOfTimeMinRange * 60) {
                    autoOfTime = getLuna4AutoOfTimeDefaultTime(device = device) * 60
                }

            } else {
                // For "LUNA 4 F.REV.B" this gives 2 * 60 = 120, and for any other firmware 8 * 60
                // = 480.
                val autoOfTimeMin = getLuna4AutoOfTimeDefaultTime(device = device)
                autoOfTime = autoOfTimeMin * 60
            }
        } else if (device.isLunaMini4) {
            val autoOfTimeRange = getLunaMini4AutoOfTimeRange()
            val autoOfTimeMinRange = autoOfTimeRange.first
            val autoOfTimeMaxRange = autoOfTimeRange.second

            // Unlike the Luna 4 branch, the Mini 4 range is compared without scaling by 60, and
            // the value must be a multiple of 10. For example, 75 is reset to 70.
            if (autoOfTime > autoOfTimeMaxRange || autoOfTime < autoOfTimeMinRange || autoOfTime % 10 != 0) {
                autoOfTime = 70
            }
        }

        // Models matching neither branch are returned unchanged.
        return autoOfTime
    }


    //获取模式电机参数
    private suspend fun readMassageSettingsData(device: Device, modeType: Int): Pair<List<Int>, String> {
        return luna4Repository.readMassageModeMotorPattern(device, modeType)
    }

    private fun fixWrongData(glowBoostTreatment: GlowBoostTreatment): GlowBoostTreatment {
        // 1.电机档位范围
        val motorRange = GlowBoostTreatment.MOTOR_RANGE
        // 2.可用的Pattern列表
        val availablePatternTypeList = Luna4SettingsDataParseUtils().availableSettingsPatternStringList
        // Uses the first available pattern as the default, and the literal name only if the list
        // is empty.
        val defaultPattern = if (availablePatternTypeList.isNotEmpty()) {
            availablePatternTypeList[0]
        } else {
            "LYMPHATIC_DRAINAGE"
        }
        val defaultMotor = GlowBoostTreatment.DEFAULT_MOTOR

        // 3.没值或者值不在可用的Pattern里面,恢复为默认Pattern
        if (glowBoostTreatment.patternType.isEmpty() ||
            !availablePatternTypeList.contains(glowBoostTreatment.patternType)
        ) {
            // The passed object is changed in place, and the same instance is returned.
            glowBoostTreatment.patternType = defaultPattern
        }
        // 电机档位不在motorRange内,恢复为默认motor值
        if (glowBoostTreatment.intensity < motorRange.first ||
            glowBoostTreatment.intensity > motorRange.second
        ) {
            // Both intensity bounds are inclusive.
            glowBoostTreatment.intensity = defaultMotor
        }

        return glowBoostTreatment
    }

    /**
     * 修复数据
     */
    private fun fixWrongData(device: Device, massageTreatment: MassageTreatment): MassageTreatment {
        // regular模式电机
        val regularMotorRangeAndStepAndTime = getLuna4MotorLevelAndTimeRange(device, 1)
        // Only the intensities are checked here. Each mode's range list must be non-empty, because
        // first() throws on an empty list. Its first pair holds the inclusive min and max
        // intensity.
        val defaultRegularGear = Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(1)
        val defaultRegularPattern = Luna4SettingsDataParseUtils().getDefaultPatternByModeType(1)
        // gentle模式电机
        val gentleMotorRangeAndStepAndTime = getLuna4MotorLevelAndTimeRange(device, 2)
        val defaultGentleGear = Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(2)
        val defaultGentlePattern = Luna4SettingsDataParseUtils().getDefaultPatternByModeType(2)
        // deep模式电机
        val deepMotorRangeAndStepAndTime = getLuna4MotorLevelAndTimeRange(device, 3)
        val defaultDeepGear = Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(3)
        val defaultDeepPattern = Luna4SettingsDataParseUtils().getDefaultPatternByModeType(3)

        // 电机档位不在motorRange内,恢复为默认motor值
        if (massageTreatment.regularIntensity < regularMotorRangeAndStepAndTime.first().first ||
            massageTreatment.regularIntensity > regularMotorRangeAndStepAndTime.first().second
        ) {
            massageTreatment.regularIntensity = defaultRegularGear
        }

        if (massageTreatment.gentleIntensity < gentleMotorRangeAndStepAndTime.first().first ||
            massageTreatment.gentleIntensity > gentleMotorRangeAndStepAndTime.first().second
        ) {
            massageTreatment.gentleIntensity = defaultGentleGear
        }

        if (massageTreatment.deepIntensity < deepMotorRangeAndStepAndTime.first().first ||
            massageTreatment.deepIntensity > deepMotorRangeAndStepAndTime.first().second
        ) {
            massageTreatment.deepIntensity = defaultDeepGear
        }

        return massageTreatment
    }


    /**
     * 获取不同型号的范围不一样，用于校验参数范围
     */
    fun getLuna4AutoOfTimeRange(device: Device): Pair<Int, Int> {
        // This needs an exact string match. Any other firmware value gets the 4P/4C range.
        return if (device.firmware == "LUNA 4 F.REV.B") {
            //LUNA 4 F.REV.B
            Luna4SettingsDataParseUtils.LUNA4_AUTO_OF_TIME_RANGE_4B
        } else {
            Luna4SettingsDataParseUtils.LUNA4_AUTO_OF_TIME_RANGE_4P_OR_4C
        }
    }

    /**
     * 返回默认的定时时间 (分钟)
     */
    fun getLuna4AutoOfTimeDefaultTime(device: Device): Int {
        // Returns minutes, so callers multiply by 60 to compare with autoOfTime in seconds.
        return if (device.firmware == "LUNA 4 F.REV.B") {
            //LUNA 4 F.REV.B 默认2分钟
            2
        } else {
            8
        }
    }


    fun getLunaMini4AutoOfTimeRange(): Pair<Int, Int> {
        return Luna4SettingsDataParseUtils.LUNA_MINI4_AUTO_OF_TIME_RANGE
    }


    /**
     * 获取Mini板data
     */
    private fun getLunaMini4CleansingData(device: Device, block: (List<Cleaning?>) -> Unit) {
        // The function returns at once. The block runs later on an IO thread, so callers must
        // switch threads before touching UI.
        GlobalScope.launch(Dispatchers.IO) {
            val readRegularMotorTimePair: Pair<Boolean, CleansingTreatment> =
                queryMotorLevelTime(device, 1) // 1表示Regular
            // ERROR is detected by equality and replaced with the default, so only real reads go
            // through fixWrongData.
            val regularCleansingTreatment: CleansingTreatment =
                if (readRegularMotorTimePair.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT
                } else {
                    fixWrongData(
                        device,
                        readRegularMotorTimePair.second,
                        1
                    ) //1表示Regular
                }

            // This list always holds four entries, regular segments 1 to 4 in order.
            val listData = ArrayList<Cleaning?>()

            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment1Duration,
                    regularCleansingTreatment.segment1Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment2Duration,
                    regularCleansingTreatment.segment2Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment3Duration,
                    regularCleansingTreatment.segment3Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment4Duration,
                    regularCleansingTreatment.segment4Intensity
                )
            )
            block.invoke(listData)
        }
    }

    /**
     * 获取Luna4板data
     */
    private fun getLuna4CleansingData(device: Device, block: (List<Cleaning?>, Int?) -> Unit) {
        // The resulting list is positional, with six entries: regular segments 1 to 4, then gentle
        // segment 1, then deep segment 1. Readers depend on this order.
        GlobalScope.launch(Dispatchers.IO) {

            val readRegularMotorTimePair: Pair<Boolean, CleansingTreatment> =
                queryMotorLevelTime(device, 1)
            val regularCleansingTreatment: CleansingTreatment =
                if (readRegularMotorTimePair.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT
                } else {
                    readRegularMotorTimePair.second
                }

            // Each mode falls back to its own default on ERROR, and the values read here get no
            // range fix.
            val readGentleMotorTimePair: Pair<Boolean, CleansingTreatment> =
                queryMotorLevelTime(device, 2)
            val gentleCleansingTreatment: CleansingTreatment =
                if (readGentleMotorTimePair.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT_GENTLE
                } else {
                    readGentleMotorTimePair.second
                }

            val readDeepMotorTimePair: Pair<Boolean, CleansingTreatment> =
                queryMotorLevelTime(device, 3)
            val deepCleansingTreatment: CleansingTreatment =
                if (readDeepMotorTimePair.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT_DEEP
                } else {
                    readDeepMotorTimePair.second
                }

            var ledNirTime: Pair<Int, Int>? = null
            // The LED/NIR time is read only for Luna 4 plus. Other models pass null to the block.
            if (device.isLuna4plus) {
                val configDataJson =
                    Luna4SettingsDataParseUtils().getLuna4MassageConfig(context, device)
                // A parse failure is ignored, so luna4MassageBean keeps whatever value it held
                // before.
                try {
                    luna4MassageBean = GsonUtil.jsonToBean(
                        configDataJson,
                        Luna4MassageBean::class.java
                    )
                } catch (e: Exception) {
                }
                val ledNirParam: Pair<List<Int>, List<Int>> = readLedNirHeatingSet(device)
                ledNirTime = fixLedNirWrongData(ledNirParam) // 修复数据
            }

            val listData = ArrayList<Cleaning?>()

            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment1Duration,
                    regularCleansingTreatment.segment1Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment2Duration,
                    regularCleansingTreatment.segment2Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment3Duration,
                    regularCleansingTreatment.segment3Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment4Duration,
                    regularCleansingTreatment.segment4Intensity
                )
            )

            listData.add(
                Cleaning(
                    gentleCleansingTreatment.segment1Duration,
                    gentleCleansingTreatment.segment1Intensity
                )
            )

            listData.add(
                Cleaning(
                    deepCleansingTreatment.segment1Duration,
                    deepCleansingTreatment.segment1Intensity
                )
            )

            // Only the first value of the LED/NIR pair is passed on.
            block(listData, ledNirTime?.first)
        }
    }

}
