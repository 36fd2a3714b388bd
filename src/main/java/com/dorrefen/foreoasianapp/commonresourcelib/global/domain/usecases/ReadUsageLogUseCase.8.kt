package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.bluetooth.luna3.luna3plus.Heat
import com.dorrefen.common.model.BearSeries
import com.dorrefen.common.model.Cleaning
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.LunaSeries
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.BearRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo.GetLunaFofoCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusLedNirHeatingSetUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2.GetLunaSmart2CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each fetch runs in GlobalScope on the IO dispatcher and returns its Job. The callback runs on
 * that IO thread with a JSON string, or an empty string when the read fails.
 */
class ReadUsageLogUseCase(
    val bearRepository: BearRepository,
    private val getLuna3PlusLedNirHeatingSetUseCase: GetLuna3PlusLedNirHeatingSetUseCase,
    private val getLuna3PlusCleansingDataUseCase: GetLuna3PlusCleansingDataUseCase,
    private val getLunaFofoCleansingDataUseCase: GetLunaFofoCleansingDataUseCase,
    private val getLunaSmart2CleansingDataUseCase: GetLunaSmart2CleansingDataUseCase,
    val luna4MassageBean: Luna4MassageBean
) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    companion object {
        /**
         * Prefix of a per-device preference key; the device MAC is appended to it.
         */
        private const val LUNA3PLUS_STATE_DURATION = "luna3plus.temperature.settings.localData"

        /**
         * Shared by every instance for the life of the process.
         */
        var hasReadUsageLogDevicesMap: HashMap<String, Boolean> = HashMap()
    }

    /**
     * 获取bear设备的模式
     */
    private fun getBearMode(device: Device, block: (data: String) -> Unit) = GlobalScope.launch(Dispatchers.IO) {
        // The serialized mode is "Pro" when the repository reports pro mode, otherwise "Basic".
        val isPro = bearRepository.isBearSeriesProMode(device)
        val mode = if (isPro) "Pro" else "Basic"
        block(GsonUtil.toJsonString(BearSeries(mode)))
    }

    /**
     * 获取luna smart 2 设备的数据
     */
    fun getLunaSmart2CleansingData(device: Device, block: (data: String) -> Unit) = GlobalScope.launch(Dispatchers.IO) {
        val param = GetLunaSmart2CleansingDataUseCase.Params(device)
        val treatment = getLunaSmart2CleansingDataUseCase.invoke(param)
        // On the ERROR result the callback gets an empty string at once, without the one-second
        // wait.
        if (treatment == CleansingTreatment.ERROR) {
            block("")
            return@launch
        }
        // A successful read delays the callback by one second.
        delay(1000)
        // Always four entries, in segment order 1 to 4, each holding that segment's duration and
        // intensity.
        val cleaningList = ArrayList<Cleaning>()
        cleaningList.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
        cleaningList.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
        cleaningList.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
        cleaningList.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
        block(
            GsonUtil.toJsonString(
                LunaSeries(
                    cleaning = cleaningList
                )
            )
        )
    }

    /**
     * 获取luna fofo设备的数据
     */
    fun getLunaFofoCleansingData(device: Device, block: (data: String) -> Unit) = GlobalScope.launch(Dispatchers.IO) {
        val param = GetLunaFofoCleansingDataUseCase.Params(device)
        val treatment = getLunaFofoCleansingDataUseCase.invoke(param)

        if (treatment == CleansingTreatment.ERROR) {
            block("")
            return@launch
        }
        delay(1000)
        val cleaningList = ArrayList<Cleaning>()
        cleaningList.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
        cleaningList.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
        cleaningList.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
        cleaningList.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
        block(
            GsonUtil.toJsonString(
                LunaSeries(
                    cleaning = cleaningList
                )
            )
        )
    }

    /**
     * 获取luna 3 plus 设备的数据
     */
    fun getLuna3PlusCleansingData(device: Device, block: (data: String) -> Unit) = GlobalScope.launch(Dispatchers.IO) {
        val param = GetLuna3PlusCleansingDataUseCase.Params(device)
        val treatment = getLuna3PlusCleansingDataUseCase.invoke(param)

        // The heat-capable result is tested before the plain cleansing result; any other type
        // falls through to the empty-string branch.
        if (treatment is CleansingHeatTreatment) {
            if (treatment == CleansingHeatTreatment.ERROR) {
                block("")
                return@launch
            }
            // Heat switched off on the device means no heat, otherwise prefer the locally stored setting
            val cacheHeat = if (treatment.heatSwitchState) {
                // If nothing is stored for this MAC, the heat value reported by the device is
                // kept.
                CommonPreferencesUtil.getInt("$LUNA3PLUS_STATE_DURATION${device.mac}", treatment.heat)
            } else {
                0
            }
            // This overwrites the heat field on the returned treatment object itself, not on a
            // copy.
            treatment.heat = cacheHeat
            delay(1000)
            val cleaningList = ArrayList<Cleaning>()
            cleaningList.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
            cleaningList.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
            cleaningList.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
            cleaningList.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
            block(
                GsonUtil.toJsonString(
                    LunaSeries(
                        cleaning = cleaningList,
                        heat = treatment.heat
                    )
                )
            )
        } else if (treatment is CleansingTreatment) {
            if (treatment == CleansingTreatment.ERROR) {
                block("")
                return@launch
            }
            val param = GetLuna3PlusLedNirHeatingSetUseCase.Params(device, luna4MassageBean)
            val ledNirHeatingSet = getLuna3PlusLedNirHeatingSetUseCase.invoke(param)
            // Only the first element of the returned pair is used; it maps to Heat.On or Heat.Off,
            // which is converted to Int for the JSON.
            val cacheHeat = if (ledNirHeatingSet.first) Heat.On.value else Heat.Off.value
            delay(1000)
            val cleaningList = ArrayList<Cleaning>()
            cleaningList.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
            cleaningList.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
            cleaningList.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
            cleaningList.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
            block(
                GsonUtil.toJsonString(
                    LunaSeries(
                        cleaning = cleaningList,
                        heat = cacheHeat.toInt()
                    )
                )
            )
        } else {
            // Any result that is neither treatment type is reported as an empty string.
            block("")
        }
    }
}
