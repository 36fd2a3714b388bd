/*
 * Converts Luna 4 massage pattern codes to pattern names and back, and maps those names to
 * drawables and title or description strings. It also supplies per-mode defaults and ranges for
 * EMS, intensity and duration, and converts between glow-boost modes and motor levels. The shared
 * companion field availableSettingsPatternList drives getAvailableSettingsPatternStringList and
 * both glow-boost pattern methods. Until that field is set, those three methods return only their
 * fallbacks. getLuna4MassageConfig reads the locally stored product functions, keeps the newest
 * version of each function key, and returns the "data" resource of the first entry that targets a
 * Luna 4 settings page.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils

import android.content.Context
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.VersionUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal

class Luna4SettingsDataParseUtils {

    /**
     * Keys are typed Any because a code is either an Int or a String. A lookup matches only on
     * equals, so a Long 1 or the string "1" will not find the Int key 1.
     */
    private val patternCodeToPatternString = mapOf<Any, String>(
        1 to "LYMPHATIC_DRAINAGE",
        2 to "DEEP_TISSUE",
        4 to "TRIGGER_POINT",
        6 to "SHIATSU",
        7 to "REFLEXOLOGY",
        "Advanced" to "ADVANCED",
        "Lifting" to "LIFTING",
        "Tapping" to "TAPPING",
        "Sculpting" to "SCULPTING",
    )

    /**
     * This is the exact inverse of patternCodeToPatternString, so any pattern added to one map
     * must be added to the other.
     */
    private val patternPatternStringToCode = mapOf<String, Any>(
        "LYMPHATIC_DRAINAGE" to 1,
        "DEEP_TISSUE" to 2,
        "TRIGGER_POINT" to 4,
        "SHIATSU" to 6,
        "REFLEXOLOGY" to 7,
        "ADVANCED" to "Advanced",
        "LIFTING" to "Lifting",
        "TAPPING" to "Tapping",
        "SCULPTING" to "Sculpting",
    )

    fun getPattenCodeByPatternString(patternString: String): Any {
        // An unknown name falls back to code 2, which is DEEP_TISSUE in the forward map.
        return patternPatternStringToCode[patternString] ?: 2
    }

    fun getPatternStringByPattenCode(code: Any): String {
        // An unknown code falls back to "DEEP_TISSUE", the same pattern as the reverse fallback,
        // so both directions agree on the default.
        return patternCodeToPatternString[code] ?: "DEEP_TISSUE"
    }

    fun getAvailableSettingsPatternStringList(): List<String> {
        // The result keeps the order of the shared list. Codes missing from the map are dropped,
        // and a null list gives an empty list. For example, [2, 9, "Lifting"] gives
        // ["DEEP_TISSUE", "LIFTING"].
        return availableSettingsPatternList?.mapNotNull {
            patternCodeToPatternString[it]?.let { patternName ->
                if (patternName.isEmpty()) {
                    null
                } else {
                    patternName
                }
            }
        } ?: listOf()
    }


    /**
     * Any unrecognised pattern name gets the lymphatic drainage image.
     */
    fun getPatternImageResByPatternType(patternType: String): Int {
        return when (patternType) {
            "SHIATSU" -> R.drawable.ic_img_shiatsu_massage
            "TRIGGER_POINT" -> R.drawable.ic_img_trigger_point_massage
            "REFLEXOLOGY" -> R.drawable.ic_img_reflexology_massage
            "TAPPING" -> R.drawable.icon_tapping
            "ADVANCED" -> R.drawable.icon_advanced_microcurrent
            "DEEP_TISSUE" -> R.drawable.ic_img_deep_tissue_massage
            "LIFTING" -> R.drawable.icon_lifting_microcurrent
            "LYMPHATIC_DRAINAGE" -> R.drawable.ic_img_lymphatic_drainage_massage
            "SCULPTING" -> R.drawable.icon_sculpting_microcurrent
            else -> R.drawable.ic_img_lymphatic_drainage_massage
        }
    }

    /**
     * Bear2-series devices use bear2 titles for every pattern. Other devices use luna4 massage
     * names for the five massage patterns but still use bear2 titles for TAPPING, ADVANCED,
     * LIFTING and SCULPTING. Unknown names fall back to the lymphatic title on both paths.
     */
    fun getPatternTitleResByPatternType(patternType: String, device: Device): Int {
        return if (device.isBear2Series) {
            when (patternType) {
                "SHIATSU" -> R.string.bear2_shiatsu_title
                "TRIGGER_POINT" -> R.string.bear2_trigger_title
                "REFLEXOLOGY" -> R.string.bear2_reflexlogy_title
                "TAPPING" -> R.string.bear2_tapping_title
                "ADVANCED" -> R.string.bear2_advanced_title
                "DEEP_TISSUE" -> R.string.bear2_deeptissue_title
                "LIFTING" -> R.string.bear2_lifting_title
                "LYMPHATIC_DRAINAGE" -> R.string.bear2_lymphtic_title
                "SCULPTING" -> R.string.bear2_sculpting_title
                else -> R.string.bear2_lymphtic_title
            }
        } else {
            when (patternType) {
                "SHIATSU" -> R.string.luna4_massage_shiatsu_name
                "TRIGGER_POINT" -> R.string.luna4_massage_trigger_name
                "REFLEXOLOGY" -> R.string.luna4_massage_reflexology_name
                "TAPPING" -> R.string.bear2_tapping_title
                "ADVANCED" -> R.string.bear2_advanced_title
                "DEEP_TISSUE" -> R.string.luna4_massage_deep_name
                "LIFTING" -> R.string.bear2_lifting_title
                "LYMPHATIC_DRAINAGE" -> R.string.luna4_massage_lymphatic_name
                "SCULPTING" -> R.string.bear2_sculpting_title
                else -> R.string.luna4_massage_lymphatic_name
            }
        }
    }

    /**
     * Only the five massage patterns have their own description. TAPPING, ADVANCED, LIFTING,
     * SCULPTING and unknown names all get the lymphatic drainage description.
     */
    fun getPatternDescResByPatternType(patternType: String): Int {
        return when (patternType) {
            "SHIATSU" -> R.string.luna4_massage_shiatsu_description
            "TRIGGER_POINT" -> R.string.luna4_massage_trigger_description
            "REFLEXOLOGY" -> R.string.luna4_massage_reflexology_description
            "DEEP_TISSUE" -> R.string.luna4_massage_deep_description
            "LYMPHATIC_DRAINAGE" -> R.string.luna4_massage_lymphatic_description
            else -> R.string.luna4_massage_lymphatic_description
        }
    }
    /**
     * modeType is ignored, so every mode gets "DEEP_TISSUE".
     */
    fun getDefaultPatternByModeType(modeType: Int): String {
        return when (modeType) {
            else -> "DEEP_TISSUE"
        }
    }

    /**
     * Mode 1 gives 8, mode 2 gives 5 and any other mode gives 11. Each default lies inside the
     * range that getEmsRangeByModeType returns for the same mode: 6..10, 1..5 and 11..16.
     */
    fun getDefaultEmsByModeType(modeType: Int): Int {
        return when (modeType) {
            1 -> DEFAULT_EMS_REGULAR
            2 -> DEFAULT_EMS_GENTLE
            else -> DEFAULT_EMS_DEEP
        }
    }

    /**
     * These defaults do not follow the EMS defaults. For example, mode 2 gives 3 here but 5 from
     * getDefaultEmsByModeType.
     */
    fun getDefaultIntensityByModeType(modeType: Int): Int {
        return when (modeType) {
            1 -> 8
            2 -> 3
            else -> 13
        }
    }

    /**
     * Each Pair holds (min, max). The three ranges do not overlap and together cover 1 to 16.
     */
    fun getEmsRangeByModeType(modeType: Int): Pair<Int, Int> {
        return when (modeType) {
            1 -> LUNA_4_PLUS_EMS_RANGE_REGULAR
            2 -> LUNA_4_PLUS_EMS_RANGE_GENTLE
            else -> LUNA_4_PLUS_EMS_RANGE_DEEP
        }
    }

    /**
     * "GLOW_MODE_HIGH" and any unrecognised mode both map to level 15.
     */
    fun getMotorLevelByGlowBoostMode(glowBoostMode: String): Int {
        return when (glowBoostMode) {
            "GLOW_MODE_LOW" -> 13
            "GLOW_MODE_MEDIUM" -> 14
            else -> 15
        }
    }

    /**
     * Any level other than 13 or 14 maps to HIGH. So 15 round-trips unchanged, but a level such as
     * 0 also becomes "GLOW_MODE_HIGH".
     */
    fun getGlowBoostModeByMotorLevel(motorLevel: Int): String {
        return when (motorLevel) {
            13 -> "GLOW_MODE_LOW"
            14 -> "GLOW_MODE_MEDIUM"
            else -> "GLOW_MODE_HIGH"
        }
    }

    /**
     * The first available pattern counts as constant and any later available pattern counts as
     * pulse. A name missing from the list, or an empty list, also gives constant. With
     * ["LYMPHATIC_DRAINAGE", "DEEP_TISSUE"], DEEP_TISSUE sits at index 1 and gives
     * "PATTERN_PULSE".
     */
    fun getGlowBoostPatternModeByPatternType(patternType: String): String {
        val patternList = getAvailableSettingsPatternStringList()
        return if (patternList.size <= 0 || !patternList.contains(patternType) || patternList.indexOf(
                patternType
            ) == 0
        ) {
            "PATTERN_CONSTANT"
        } else {
            "PATTERN_PULSE"
        }
    }

    /**
     * Constant maps to the first available pattern. Any other mode maps to the second entry only,
     * whatever later entries exist. A one-item list gives "DEEP_TISSUE" for pulse, and an empty
     * list falls back to fixed names.
     */
    fun getGlowBoostPatternTypeByPatternMode(patternMode: String): String {
        val startIndex = 1
        val patternList = getAvailableSettingsPatternStringList()
        return if (patternList.isNotEmpty()) {
            if (patternMode == "PATTERN_CONSTANT") {
                patternList[0]
            } else if (patternList.size > 1) {
                patternList[startIndex]
            } else {
                "DEEP_TISSUE"
            }
        } else {
            if (patternMode == "PATTERN_CONSTANT") {
                "LYMPHATIC_DRAINAGE"
            } else {
                "DEEP_TISSUE"
            }
        }
    }

    /**
     * Mode 1 gives 15 and every other mode gives 60.
     */
    fun getDefaultDurationByModeType(modeType: Int): Long {
        return when (modeType) {
            1 -> 15L
            else -> 60L
        }
    }

    fun getLuna4MassageConfig(context: Context, device: Device): String? {
        val productFunctionsList = context.readProductFunctionsListFromLocal(device.osProductId)

        // 按 key 和版本去重
        val set = hashSetOf<Pair<String?, String?>>()
        val arrayList = ArrayList<NewProductFunctions>()
        // Only the first entry for each (key, version) pair is kept, in source order. A null list
        // leaves nothing to process, and the method returns null.
        productFunctionsList?.forEach {
            if (set.add(Pair(it.functionNameKey, it.appVersionStartFromAndroid))) {
                arrayList.add(it)
            }
        }
        val mappingFunctions = arrayList.toMutableList()

        // 筛选出需要剔除的数据
        val functionsFliterList = mutableListOf<NewProductFunctions>()
        // Each entry is compared with every same-key entry that has a different version, and the
        // older of each pair is collected. For versions 1.0, 2.0 and 3.0 of one key, 1.0 and 2.0
        // are collected and only 3.0 survives.
        for (functions in mappingFunctions) {
            // 同key但是版本不同的
            val filterList = mappingFunctions.filter {
                it.functionNameKey == functions.functionNameKey
                        && it.appVersionStartFromAndroid != functions.appVersionStartFromAndroid
            }

            // 找到同key数据中，版本号较低的 剔除
            filterList.forEach {
                // A positive result means the other entry's version is higher, so the current
                // entry is the one to drop. Otherwise the other entry is dropped.
                val resultList = if (VersionUtil.compareVersion(
                        it.appVersionStartFromAndroid,
                        functions.appVersionStartFromAndroid
                    ) > 0
                ) {
                    functions
                } else {
                    it
                }

                // 过滤重复数据
                if (!functionsFliterList.contains(resultList)) {
                    functionsFliterList.add(resultList)
                }
            }
        }

        // 将需要剔除的数据从原始数据中剔除
        if (functionsFliterList.isNotEmpty()) {
            mappingFunctions.removeAll(functionsFliterList)
        }

        if (mappingFunctions.size > 0) {
            // 返回对应的配置信息
            for (functions in mappingFunctions) {
                // The first surviving entry in list order that targets any of the four Luna 4
                // settings pages decides the result.
                if (functions.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4 ||
                    functions.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_MINI ||
                    functions.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_PLUS ||
                    functions.targetPageIndexAndroid == DeviceNavigateUtils.page_settings_luna_4_men
                ) {
                    val targetPageResources = functions.targetPageResources
                    if (targetPageResources != null) {
                        for (resource in targetPageResources) {
                            // Only a resource keyed "data" is returned. A matching entry without
                            // one is passed over, and the scan moves on to later entries.
                            if (resource.key == "data") {
                                return resource.value
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    companion object {

        /**
         * This field is mutable and shared by all instances. Callers must fill it with raw codes
         * of the same kinds as the patternCodeToPatternString keys.
         */
        var availableSettingsPatternList: List<Any>? = null

        const val DEFAULT_PATTERN_INTERVAL = 20
        const val DEFAULT_NTC_SAMPLE_INTERVAL = 2000
        const val DEFAULT_NTC_DUTY = 90

        /**
         * Each range is (min, max), and each default sits inside its range: 2 in 1..4, 8 in 1..15
         * and 70 in 30..120.
         */
        val LUNA4_AUTO_OF_TIME_RANGE_4B = Pair(1, 4)
        val LUNA4_AUTO_OF_TIME_RANGE_4P_OR_4C = Pair(1, 15)
        const val DEFAULT_AUTO_OF_TIME_LUNA4_B = 2
        const val DEFAULT_AUTO_OF_TIME_LUNA4P_OR_4C = 8

        val LUNA_MINI4_AUTO_OF_TIME_RANGE = Pair(30, 120)
        const val DEFAULT_AUTO_OF_TIME_LUNA_MINI_4 = 70

        val LUNA4_PLUS_LED_NIR_RANGE = Pair(0, 10)
        val DEFAULT_LUNA4_PLUS_LED_GEAR = 1
        val DEFAULT_LUNA4_PLUS_TEMPERATURE = "TEMPERATURE_LOW"

        /**
         * These ranges are returned by getEmsRangeByModeType for mode 1, mode 2 and every other
         * mode.
         */
        val LUNA_4_PLUS_EMS_RANGE_REGULAR = Pair(6, 10)
        val LUNA_4_PLUS_EMS_RANGE_GENTLE = Pair(1, 5)
        val LUNA_4_PLUS_EMS_RANGE_DEEP = Pair(11, 16)

        const val DEFAULT_EMS_REGULAR = 8
        const val DEFAULT_EMS_GENTLE = 5
        const val DEFAULT_EMS_DEEP = 11
    }
}
