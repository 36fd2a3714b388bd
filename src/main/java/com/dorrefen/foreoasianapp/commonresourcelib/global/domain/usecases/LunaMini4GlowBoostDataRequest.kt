/*
 * Reads the auto-off time and massage settings from the device through the use case and corrects
 * both. It combines them with the given cleaning list into a LunaSeries JSON string for block. The
 * reads suspend, so execute must run inside a coroutine.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Cleaning
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.LunaSeries
import com.dorrefen.common.model.Massage
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils

class LunaMini4GlowBoostDataRequest(
    private val device: Device,
    private val useCase: ReadUsageLogUseCase,
    private val cleaningList: List<Cleaning>,
    private val block: (String) -> Unit) {

     suspend fun execute(){
        // Any device where isLunaMini4 is false returns without calling block, so a caller waiting
        // on block hears nothing.
        if (!device.isLunaMini4) return
        val autoOfTime = useCase.getAutoOfTime(device)
        val fixAutoOfTime = useCase.fixWrongAutoOfTime(device, autoOfTime)
        val massageSettingsDataPair = useCase.readMassageSettingsData(
            device, 1
        )
        // Missing entries in the pair's first part default to 0, so a short array still yields a
        // treatment; for example, [5, 3] gives fields 5, 3, 0.
        val treatment1 = GlowBoostTreatment(
            massageSettingsDataPair.first.getOrElse(0) { 0 }.toInt(),
            massageSettingsDataPair.first.getOrElse(1) { 0 }.toInt(),
            massageSettingsDataPair.first.getOrElse(2) { 0 }.toInt(),
            massageSettingsDataPair.second
        )
        val fixWrongData = useCase.fixWrongData(treatment1)
        // The parse result is cast to Int; a non-Int value throws ClassCastException.
        val patternType = Luna4SettingsDataParseUtils().getPattenCodeByPatternString(fixWrongData.patternType) as Int
        // Massage takes the corrected auto-off time and the fixed intensity, not the raw reads.
        val massage = Massage(
            deviceAutoOfTime = fixAutoOfTime,
            intensity = fixWrongData.intensity,
            patternType = patternType
        )
        val series = LunaSeries(
            cleaning = cleaningList,
            massage = listOf(massage)
        )
        val deviceGlowBoostData = GsonUtil.toJsonString(series)

        return block(deviceGlowBoostData)
    }
}
