package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Dot
import com.dorrefen.common.model.FAQ202SettingMetaData
import com.dorrefen.common.model.common.findPatternOrFirst
import com.dorrefen.common.model.issa4.Issa4SettingsTargetResource
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.CircularCleaning
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.CleaningBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.GetIssa4SettingsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.LinearCleaning
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.PostIssa4SettingsLogBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReadUsageLogUseCase(
    private val getIssa4SettingsUseCase: GetIssa4SettingsUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val faqDevicesRepository: Faq202Repository,
) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    companion object {
        /**
         * This map is shared by every instance of the use case and keyed by a String.
         */
        var hasReadUsageLogDevicesMap: HashMap<String, Boolean> = hashMapOf()
    }

    private fun getIssa4SeriesSettingData(device: Device, block: (String) -> Unit) {
        // The block runs on an IO dispatcher thread, not the main thread. It outlives any caller
        // because it is launched in GlobalScope.
        GlobalScope.launch(Dispatchers.IO) {
            val jsonString =
                findTargetResourceUseCase.invoke(FindTargetResourceUseCase.Params(
                    device = device,
                    zone = "page_settings_Issa4"
                ))
            val resourceList = GsonUtil.jsonToList(jsonString, Issa4SettingsTargetResource::class.java)
            // This uses the resource whose fwVersion list contains the current software version,
            // ignoring case. Otherwise it falls back to the first resource, and it is null when
            // the list is empty.
            val currentVersionResource =
                resourceList.firstOrNull { issa4Resource ->
                    (issa4Resource.fwVersion?.firstOrNull {
                        it.equals(getSoftwareVersion(), true)
                    }?.isNotBlank() == true)
                } ?: resourceList.firstOrNull()
            val cleaningCurrentIndex = getIssa4SettingsUseCase.invoke(GetIssa4SettingsUseCase.Params(
                device = device,
                deepCleaningTargetResource = currentVersionResource?.deep_cleaning
            ))
            val whiteningCurrentIndex = getIssa4SettingsUseCase.invoke(GetIssa4SettingsUseCase.Params(
                device = device,
                deepCleaningTargetResource = currentVersionResource?.whitening
            ))
            val sensitiveCareCurrentIndex = getIssa4SettingsUseCase.invoke(GetIssa4SettingsUseCase.Params(
                device = device,
                deepCleaningTargetResource = currentVersionResource?.sensitive_care
            ))
            val cleaningDurationLevels =
                currentVersionResource?.deep_cleaning?.duration?.levels
            val cleaningTonicLevels =
                currentVersionResource?.deep_cleaning?.motor.findPatternOrFirst()?.levels
            val whiteningDurationLevels =
                currentVersionResource?.whitening?.duration?.levels
            val whiteningTonicLevels =
                currentVersionResource?.whitening?.motor.findPatternOrFirst()?.levels
            val sensitiveCareDurationLevels =
                currentVersionResource?.sensitive_care?.duration?.levels
            val sensitiveCareTonicLevels =
                currentVersionResource?.sensitive_care?.motor.findPatternOrFirst()?.levels
            // A missing current setting selects level 0. Each index must lie within its levels
            // list, because List.get throws otherwise. A null levels list leaves that field null.
            val cleaningCircularCleaning = CircularCleaning(
                upperLeft = CleaningBean(
                    time = cleaningDurationLevels?.get(cleaningCurrentIndex?.upperLeftDurationIndex
                        ?: 0)?.show_level,
                    ts = cleaningTonicLevels?.get(cleaningCurrentIndex?.upperLeftTsonicIndex
                        ?: 0)?.show_level,
                ),
                upperRight = CleaningBean(
                    time = cleaningDurationLevels?.get(cleaningCurrentIndex?.upperRightDurationIndex
                        ?: 0)?.show_level,
                    ts = cleaningTonicLevels?.get(cleaningCurrentIndex?.upperRightTsonicIndex
                        ?: 0)?.show_level,
                ),
                lowerLeft = CleaningBean(
                    time = cleaningDurationLevels?.get(cleaningCurrentIndex?.lowerLeftDurationIndex
                        ?: 0)?.show_level,
                    ts = cleaningTonicLevels?.get(cleaningCurrentIndex?.lowerLeftTsonicIndex
                        ?: 0)?.show_level,
                ),
                lowerRight = CleaningBean(
                    time = cleaningDurationLevels?.get(cleaningCurrentIndex?.lowerRightDurationIndex
                        ?: 0)?.show_level,
                    ts = cleaningTonicLevels?.get(cleaningCurrentIndex?.lowerRightTsonicIndex
                        ?: 0)?.show_level,
                )
            )
            // Whitening and sensitive care each carry a single duration and T-Sonic pair, not four
            // zones.
            val cleaningWhiteningCleaning = LinearCleaning(
                CleaningBean(
                    time = whiteningDurationLevels?.get(whiteningCurrentIndex?.durationIndex ?: 0)?.show_level,
                    ts = whiteningTonicLevels?.get(whiteningCurrentIndex?.tsonicIndex
                        ?: 0)?.show_level
                )
            )
            val sensitiveCareCircularCleaning = LinearCleaning(
                CleaningBean(
                    time = sensitiveCareDurationLevels?.get(sensitiveCareCurrentIndex?.durationIndex
                        ?: 0)?.show_level,
                    ts = sensitiveCareTonicLevels?.get(sensitiveCareCurrentIndex?.tsonicIndex
                        ?: 0)?.show_level
                )
            )
            val result = PostIssa4SettingsLogBean(
                cleaning = cleaningCircularCleaning,
                whitening = cleaningWhiteningCleaning,
                sensitive_care = sensitiveCareCircularCleaning
            )
            // The JSON holds only show_level values, never raw indices.
            block.invoke(GsonUtil.toJsonString(result))
        }
    }

    private fun getFaq202SettingData(device: Device, block: (String) -> Unit) {
        // The five reads are chained, so each starts only after the previous callback returns. A
        // read that reports invalid ends the chain, and the later reads are never issued.
        readFaq202LevelAvailable(device) { levelAvailableArray ->
            readFaq202NirAvailable(
                device,
                faq202NirCallback@{ nirAvailable ->
                    readFaq202LightIntensityGear(device) light_intensity_gear_callback@{ lightIntensityGear, invalid ->
                        if (invalid) {
                            // An empty string tells the caller the settings could not be read. No
                            // JSON is produced in that case.
                            block.invoke("")
                            return@light_intensity_gear_callback
                        }
                        readFaq202SlotPercentage(device) faq202_slot_callback@{ slotPercentage ->
                            readFaq202TimeMinutes(device) time_callback@{ timeMinutes, invalid ->
                                if (invalid) {
                                    block.invoke("")
                                    return@time_callback
                                }
                                val result = getFaq202CurrentSettingJsonString(
                                    levelAvailableArray = levelAvailableArray,
                                    nirAvailable = nirAvailable,
                                    lightIntensityGear = lightIntensityGear,
                                    slotPercentage = slotPercentage,
                                    timeMinutes = timeMinutes
                                )
                                block.invoke(result)

                            }
                        }
                    }
                }
            )
        }
    }

    fun getFaq202CurrentSettingJsonString(
        levelAvailableArray: ByteArray,
        nirAvailable: Boolean,
        lightIntensityGear: Int,
        slotPercentage: ByteArray,
        timeMinutes: Int
    ): String {
        val colors = mutableListOf(
            Dot(false, "red"),
            Dot(false, "blue"),
            Dot(false, "green"),
            Dot(false, "orange"),
            Dot(false, "purple"),
            Dot(false, "cyan"),
            Dot(false, "yellow")
        )
        // Each byte maps by position onto the seven dots, and a zero byte disables its dot. An
        // empty array leaves every dot enabled. An array longer than seven would index past the
        // list, so callers pass exactly seven bytes or none.
        levelAvailableArray.forEachIndexed { index, byte ->
            colors[index].disabled = byte == 0.toByte()
        }
        return GsonUtil.toJsonString(
            FAQ202SettingMetaData(
                colors,
                nirAvailable,
                timeMinutes,
                lightIntensityGear,
                slotPercentage.joinToHexadecimalString()
            )
        )
    }

    private fun readFaq202LevelAvailable(
        device: Device,
        callback: (ByteArray) -> Unit
    ) {
        // Launched with no dispatcher, so the callback runs on Dispatchers.Default.
        GlobalScope.launch {
            val levelAvailableArray =
                faqDevicesRepository.readLevelAvailable(device)
            // Only the first 7 bytes (one per color dot) are used; shorter data yields an empty array
            levelAvailableArray?.let {
                if (it.size > 6) {
                    callback(subBytes(it, 0, 7))
                } else {
                    callback(kotlin.ByteArray(0))
                }
            } ?: callback(kotlin.ByteArray(0))
        }
    }
}
