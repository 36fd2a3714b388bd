package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Cleaning
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.EmsLevelTreatment
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.LunaSeries
import com.dorrefen.common.model.Massage
import com.dorrefen.common.model.MassageTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReadUsageLogUseCase(private val tianiCommonRepository: TianiCommonRepository) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    companion object {
        var hasReadUsageLogDevicesMap: HashMap<String, Boolean> = HashMap()
    }

    /**
     * While this is null, every EMS lookup falls through to the mode's default level.
     */
    private var luna4MassageBean: Luna4MassageBean? = null

    private fun readValidModes(device: Device, deviceSettingType: Int?, unit: (BooleanArray) -> Unit) {
        GlobalScope.launch {
            tianiCommonRepository.readValidModes(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    // each byte becomes eight binary digits
                    val binaryString = data?.joinToString("") {
                        // Masking with 0xFF stops sign extension, so byte -1 becomes "11111111"
                        // and not 32 ones; padding turns 5 into "00000101".
                        Integer.toBinaryString(it.toInt() and 0xFF).padStart(8, '0')
                    } ?: return
                    unit(binStr8ToBool(binaryString))
                }

                // On a read failure unit is never called either.
                override fun onReadFailure(exception: BleException?) {
                }
            })
        }
    }

    internal fun binStr8ToBool(input: String): BooleanArray {
        // The output has one slot per input character, so skipped characters leave trailing false
        // slots, e.g. "1x0" gives [true, false, false].
        val output = BooleanArray(input.length)
        // characters other than '0' and '1' are skipped without taking an output slot
        var outputIndex = 0

        for (i in input.indices) {
            when (input[i]) {
                '1' -> output[outputIndex] = true
                '0' -> output[outputIndex] = false
                else -> outputIndex--
            }
            outputIndex++
        }
        return output
    }

    private fun getLunaMini4GlowBoostData(device: Device, cleaningList: List<Cleaning>, block: (String) -> Unit) {
        // The block runs on an IO thread, not the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            val autoOfTime = fixWrongAutoOfTime(device, getAutoOfTime(device))
            val glowBoostTreatment = fixWrongData(GlowBoostTreatment(autoOfTime))
            block(GsonUtil.toJsonString(LunaSeries(cleaningList, glowBoostTreatment)))
        }
    }

    private fun getLuna4MassageData(device: Device, cleaningList: List<Cleaning>, nirLevel: Int?, block: (String) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val autoOfTime = fixWrongAutoOfTime(device, getAutoOfTime(device))
            val regularSettings = readMassageSettingsData(device, 1)
            val gentleSettings = readMassageSettingsData(device, 2)
            val deepSettings = readMassageSettingsData(device, 3)

            // the intensity is the third settings value
            val regularIntensity = if (regularSettings.first.size == 3) regularSettings.first[2] else 0
            val gentleIntensity = if (gentleSettings.first.size == 3) gentleSettings.first[2] else 0
            val deepIntensity = if (deepSettings.first.size == 3) deepSettings.first[2] else 0

            val massageTreatment = fixWrongData(
                device,
                MassageTreatment(
                    0, 0, 0, 0, 0, 0,
                    regularIntensity, gentleIntensity, deepIntensity,
                    regularSettings.second, gentleSettings.second, deepSettings.second
                )
            )

            // EMS levels are only read on Luna 4 plus
            val emsLevelTreatment = if (device.isLuna4plus) {
                // The reads run in gentle, regular, deep order, but fixWrongData takes them as
                // regular, gentle, deep.
                val gentleEmsParams = readEmsParams(device, 2)
                val regularEmsParams = readEmsParams(device, 1)
                val deepEmsParams = readEmsParams(device, 3)
                fixWrongData(regularEmsParams, gentleEmsParams, deepEmsParams)
            } else {
                null
            }

            // The list is built in gentle, regular, deep order, unlike the regular, gentle, deep
            // order of the treatment fields.
            val massageList = ArrayList<Massage>()
            massageList.add(
                Massage(
                    autoOfTime,
                    massageTreatment.gentleIntensity,
                    Luna4SettingsDataParseUtils().getPattenCodeByPatternString(massageTreatment.gentlePatternType) as Int,
                    emsLevelTreatment?.gentleEmsLevel
                )
            )
            massageList.add(
                Massage(
                    autoOfTime,
                    massageTreatment.regularIntensity,
                    Luna4SettingsDataParseUtils().getPattenCodeByPatternString(massageTreatment.regularPatternType) as Int,
                    emsLevelTreatment?.regularEmsLevel
                )
            )
            massageList.add(
                Massage(
                    autoOfTime,
                    massageTreatment.deepIntensity,
                    Luna4SettingsDataParseUtils().getPattenCodeByPatternString(massageTreatment.deepPatternType) as Int,
                    emsLevelTreatment?.deepEmsLevel
                )
            )

            block(GsonUtil.toJsonString(LunaSeries(cleaningList, massage = massageList, nirLevel = nirLevel)))
        }
    }

    /**
     * Mode types 1, 2 and 3 are regular, gentle and deep, as in the settings reads.
     */
    private fun fixWrongData(regularEmsParams: List<Int>, gentleEmsParams: List<Int>, deepEmsParams: List<Int>): EmsLevelTreatment {
        // Every path below assigns all three levels, so these starting values are never returned.
        val emsLevelTreatment = EmsLevelTreatment(8, 5, 11)

        run regular@{
            // Fewer than four params skip the lookup and give the mode's default, not 0.
            if (regularEmsParams.size >= 4) {
                // all-zero EMS params map to level 0
                if (regularEmsParams == listOf(0, 0, 0, 0)) {
                    emsLevelTreatment.regularEmsLevel = 0
                    return@regular
                }
                val emsLevelRange = Luna4SettingsDataParseUtils().getEmsRangeByModeType(1)
                luna4MassageBean?.emsLevel?.forEachIndexed { index, dest ->
                    val emsLevel = index + 1
                    // take the first known level with these params that lies in the mode's range
                    if (regularEmsParams == dest && emsLevel in emsLevelRange.first..emsLevelRange.second) {
                        emsLevelTreatment.regularEmsLevel = emsLevel
                        return@regular
                    }
                }
            }
            emsLevelTreatment.regularEmsLevel = Luna4SettingsDataParseUtils().getDefaultEmsByModeType(1)
        }

        run gentle@{
            if (gentleEmsParams.size >= 4) {
                // all-zero EMS params map to level 0
                if (gentleEmsParams == listOf(0, 0, 0, 0)) {
                    emsLevelTreatment.gentleEmsLevel = 0
                    return@gentle
                }
                val emsLevelRange = Luna4SettingsDataParseUtils().getEmsRangeByModeType(2)
                luna4MassageBean?.emsLevel?.forEachIndexed { index, dest ->
                    val emsLevel = index + 1
                    // take the first known level with these params that lies in the mode's range
                    if (gentleEmsParams == dest && emsLevel in emsLevelRange.first..emsLevelRange.second) {
                        emsLevelTreatment.gentleEmsLevel = emsLevel
                        return@gentle
                    }
                }
            }
            emsLevelTreatment.gentleEmsLevel = Luna4SettingsDataParseUtils().getDefaultEmsByModeType(2)
        }

        // Deep is handled last, so its early exits return the finished treatment directly.
        if (deepEmsParams.size >= 4) {
            // all-zero EMS params map to level 0
            if (deepEmsParams == listOf(0, 0, 0, 0)) {
                emsLevelTreatment.deepEmsLevel = 0
                return emsLevelTreatment
            }
            val emsLevelRange = Luna4SettingsDataParseUtils().getEmsRangeByModeType(3)
            luna4MassageBean?.emsLevel?.forEachIndexed { index, dest ->
                val emsLevel = index + 1
                // take the first known level with these params that lies in the mode's range
                if (deepEmsParams == dest && emsLevel in emsLevelRange.first..emsLevelRange.second) {
                    emsLevelTreatment.deepEmsLevel = emsLevel
                    return emsLevelTreatment
                }
            }
        }
        emsLevelTreatment.deepEmsLevel = Luna4SettingsDataParseUtils().getDefaultEmsByModeType(3)

        return emsLevelTreatment
    }

}
