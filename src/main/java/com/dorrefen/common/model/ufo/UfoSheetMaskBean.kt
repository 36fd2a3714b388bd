/*
 * Converts a server mask-sheet record for UFO devices into a `UfoTreatmentsItem` built from text,
 * file names, device names and step lists. The nested DTO classes mirror the record: `maskDto`
 * holds product-level data, `multiMaskFieldDataDto` holds per-language text and lists, and two
 * audio DTOs each supply one file value. All DTO properties are either `val`s with non-null
 * defaults or `var`s with private setters, so only the class itself or a reflective reader can
 * fill them. The companion object maps `DeviceType` values to compatibility strings. The converter
 * reads each DTO part only when it is present and otherwise keeps fixed defaults.
 */
package com.dorrefen.common.model.ufo

import androidx.annotation.Keep
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ProductFunction

/**
 * Root of the record; any of its four parts may be null, and the converter checks each one
 * separately. A bean with only `maskDto` therefore still yields an item, with empty text, no steps
 * and the full default device list.
 */
@Keep
class UfoSheetMaskBean {
    /**
     * Source of sort order, usage flag, color, common files, express id, mask type, icon, key and
     * video URL.
     */
    var maskDto: MaskDtoDTO? = null
        private set
    /**
     * Source of the language-specific text, the device type list, phases, ingredients, features
     * and steps.
     */
    var multiMaskFieldDataDto: MultiMaskFieldDataDtoDTO? = null
        private set
    /**
     * Only `appValue` is read by the converter; it becomes `maskAudioAlt`.
     */
    var specificKeyAudioDto: SpecificKeyAudioDtoDTO? = null
        private set
    /**
     * Same type as `specificKeyAudioDto`; its `appValue` becomes `maskBottomAudioAlt`.
     */
    var specificKeyBottomAudioDto: SpecificKeyAudioDtoDTO? = null
        private set

    /**
     * Nullable `var`s are replaced by defaults in the converter, while the `val`s already default
     * to non-null values. `drupalProductId` defaults to "0", the same value the converter uses for
     * `expressId` when `maskDto` is absent.
     */
    class MaskDtoDTO {
        var createTime: Long? = null
            private set
        var groupVersion: String? = null
            private set
        var id: String? = null
            private set
        var isDeleted: Int? = null
            private set
        var isUsed: Int? = null
            private set
        /**
         * Each entry's `keyTag` decides which image, video or music slot its `keyValue` fills.
         */
        var maskCommonFiles: List<MaskCommonFilesDTO>? = null
            private set
        var maskProductId: String? = null
            private set
        /**
         * Only the exact, case-sensitive value "sheetMask" makes the item a sheet mask.
         */
        var maskType: String? = null
            private set
        var maskVideoUrl: String? = null
            private set
        /**
         * A null sort becomes `Int.MAX_VALUE` in the converter.
         */
        var sort: Int? = null
            private set
        val maskKey: String = ""
        val drupalProductId: String = "0"
        val maskIcon: String = ""
        val maskPieceImage: String = ""
        val maskColor: String = ""

        /**
         * `keyType` is not read by the converter; only `keyTag` and `keyValue` are used.
         */
        class MaskCommonFilesDTO {
            var keyType: String? = null
                private set
            val keyTag: String = ""
            val keyValue: String = ""
        }
    }

    /**
     * One language version of a mask's text and lists. `id` identifies this record, while `maskId`
     * is shared by all records of the same mask.
     */
    class MultiMaskFieldDataDtoDTO {
        // id 唯一标识一条记录的ID
        val id: String = ""

        // maskId 同一个面膜的ID
        var maskId: String? = null
            private set

        // 包含的设备类型
        var productTypeList: List<String>? = null
            private set

        /**
         * Milliseconds; the converter divides by 1000 with integer division, so 12345678 becomes
         * "12345".
         */
        var createTime: Long = 0
            private set

        var isDefault: Int? = null
            private set

        // 语言全称
        var languageCode: String? = null
            private set

        // 语言缩写
        val languageShortCode: String = ""

        var maskDesc: String? = null
            private set
        /**
         * These text fields default to "" and are copied to the item unchanged.
         */
        val maskTitle: String = ""
        val maskSubTitle: String = ""
        val maskHeader: String = ""
        val maskShortDesc: String = ""

        /**
         * Features, ingredients and phases are each sorted by `index` before conversion. With
         * `sortedBy`, entries whose index is null come before any numbered entry.
         */
        var maskFeatures: List<MaskFeaturesDTO>? = null
            private set
        var maskKeyIngredients: List<MaskKeyIngredientsDTO>? = null
            private set
        var maskPhases: List<MaskPhasesDTO>? = null
            private set
        /**
         * Steps are not sorted; they keep the order in which they were received.
         */
        var maskSteps: List<MaskStepsDTO>? = null
            private set

        /**
         * Not read by the converter in this file.
         */
        var productTypeExchangeDtoList: List<ProductTypeDto>? = null
            private set

        /**
         * The converter keeps only `description` and the first icon URL; `title` is not carried
         * over.
         */
        class MaskFeaturesDTO {
            val description: String = ""
            var iconsFileUrl: List<String>? = null
                private set
            var index: Int? = null
                private set
            var title: String? = null
                private set
        }

        /**
         * Only `description` and `title` reach `KeyIngredient`; icons are dropped.
         */
        class MaskKeyIngredientsDTO {
            val description: String = ""
            var iconsFileUrl: List<String>? = null
                private set
            var index: Int? = null
                private set
            val title: String = ""
        }

        /**
         * All icon URLs are passed to `TreatmentPhase` as they are; a null list becomes an empty
         * list.
         */
        class MaskPhasesDTO {
            val description: String = ""
            var iconsFileUrl: List<String>? = null
                private set
            var index: Int? = null
                private set
            val title: String = ""
        }

        /**
         * `stepNumber` is a string that the converter parses to an Int, so it must hold a plain
         * integer.
         */
        class MaskStepsDTO {
            val color: String = ""
            val description: String = ""
            val header: String = ""
            val rgb: String = ""
            val speed: String = ""
            val stepNumber: String = "0"
            val temperature: String = ""
            /**
             * Passed through unchanged as the step's time value.
             */
            var time: Int = 0
                private set
            var voiceFileUrl: List<String>? = null
                private set
        }

        /**
         * Constructor-only data class whose parameters are all non-null; nothing in this file
         * reads it.
         */
        @Keep
        data class ProductTypeDto(
            val activeVideo: String,
            val createTime: Long,
            val id: String,
            val isBluetooth: String,
            val isDeleted: Int,
            val powerOnVideo: String,
            val productBluetoothName: List<String>,
            val productFunctions: List<ProductFunction>,
            val productGroupId: String,
            val productIndexPageSymbol: String,
            val productPropertyList: List<Any>,
            val productTypeImage: String,
            val productTypeName: String,
            val productTypeRegistrationImage: String,
            val typeShortKey: String
        )
    }

    /**
     * Only `appValue` is used; the other fields are not read here.
     */
    class SpecificKeyAudioDtoDTO {
        val appValue: String = ""
        var appKey: String? = null
            private set
        var createTime: Long? = null
            private set
        var groupVersion: String? = null
            private set
        var id: String? = null
            private set
        var isDefault: Int? = null
            private set
        var keyType: String? = null
            private set
        var languageCode: String? = null
            private set
        var languageShortCode: String? = null
            private set
    }

    /**
     * Both functions use the same eight device name strings, so a new UFO model has to be added to
     * each chain and to the default list in the converter.
     */
    companion object {

        /**
         * UFO的设备名称
         */
        fun convertCompatibleDeviceNameByDeviceType(deviceType: DeviceType): String? {
            // Each UFO `DeviceType` maps to one fixed string, e.g. `DeviceType.Ufo3go` to
            // "ufo_3_go".
            return if (deviceType == DeviceType.Ufo) {
                "ufo"
            } else if (deviceType == DeviceType.UfoMini) {
                "ufo_mini"
            } else if (deviceType == DeviceType.Ufo2) {
                "ufo_2"
            } else if (deviceType == DeviceType.UfoMini2) {
                "ufo_mini_2"
            } else if (deviceType == DeviceType.Ufo3) {
                "ufo_3"
            } else if (deviceType == DeviceType.Ufo3mini) {
                "ufo_3_mini"
            } else if (deviceType == DeviceType.Ufo3go) {
                "ufo_3_go"
            } else if (deviceType == DeviceType.Ufo3led) {
                "ufo_3_led"
            } else {
                // Any non-UFO device type has no compatible name.
                null
            }
        }

        /**
         * 将UfoSheetMaskBean转换为UfoTreatmentsItem
         */
        fun ufoSheetMaskBeanToUfoTreatmentsItem(
            ufoSheetMaskBean: UfoSheetMaskBean,
            transformFun: (String) -> String?
        ): UfoTreatmentsItem {
            // 领域模型集合
            val ufoTreatmentsItemList = ArrayList<UfoTreatmentStep>()
            // These lists are filled only inside the `multiMaskFieldDataDto` block; if that part
            // is null, they reach the item empty.
            val maskFeatureList = ArrayList<MaskFeature>()
            val keyIngredientList = ArrayList<KeyIngredient>()
            val phaseList = ArrayList<TreatmentPhase>()

            // These defaults (`expressId` "0", sort last, `isUsed` 1) remain whenever `maskDto` is
            // null.
            var expressId: String = "0"
            var sort: Int = Int.MAX_VALUE
            var isUsed: Int = 1
            var maskColor: String = ""
            var masksAndTreatmentsShortDesc: String = ""
            var masksAndTreatmentsShortDescAlt: String = ""
            var maskHeader: String = ""
            var createdTimeText: String = ""
            var createDateAlt: String = ""
            var id: String = ""
            var language: String = ""
            var masksAndTreatmentsMaskTitle: String = ""
            var masksAndTreatmentsMaskSubTitle: String = ""
            var maskIconAlt: String = ""
            var maskVideoAlt: String = ""
            var maskBackgroundAlt: String = ""
            // False unless `maskDto` exists and its type matches exactly.
            var isSheetMask: Boolean = false
            var baseUrl: String = ""

            val compatibleDeviceNames: ArrayList<String>
            var musicUrl: String = ""
            var maskFamilyImage: String = ""
            var backgroundImage: String = ""
            var maskKey: String = ""
            var maskIcon: String = ""
            var maskVideo: String = ""

            // By default, the item is compatible with all eight UFO names. This list is replaced
            // only when `productTypeList` is non-null.
            compatibleDeviceNames = arrayListOf(
                "ufo",
                "ufo_mini",
                "ufo_2",
                "ufo_mini_2",
                "ufo_3",
                "ufo_3_mini",
                "ufo_3_go",
                "ufo_3_led"
            )
            // `maskDto` is a mutable property, so the `!!` reads below assume it stays unchanged
            // for the rest of the call.
            if (ufoSheetMaskBean.maskDto != null) {
                // A missing usage flag counts as 1.
                isUsed = if (ufoSheetMaskBean.maskDto!!.isUsed != null) {
                    ufoSheetMaskBean.maskDto!!.isUsed!!
                } else {
                    1
                }
                // A missing sort value becomes `Int.MAX_VALUE`.
                sort = if (ufoSheetMaskBean.maskDto!!.sort != null) {
                    ufoSheetMaskBean.maskDto!!.sort!!
                } else {
                    Int.MAX_VALUE
                }
                maskColor = ufoSheetMaskBean.maskDto!!.maskColor

                // Tags are matched by case-insensitive substring in branch order, so
                // "x_background.PNG" fills the background slots. A tag matching several names
                // takes only the first branch. A later entry with the same role overwrites an
                // earlier one.
                if (ufoSheetMaskBean.maskDto!!.maskCommonFiles != null && ufoSheetMaskBean.maskDto!!.maskCommonFiles!!.isNotEmpty()) {
                    ufoSheetMaskBean.maskDto!!.maskCommonFiles!!.forEach { maskCommonFilesDTO ->
                        if (maskCommonFilesDTO.keyTag.contains("MaskFamily.png", true)) {
                            maskFamilyImage = getFileNameWithSuffix(maskCommonFilesDTO.keyValue)
                        } else if (maskCommonFilesDTO.keyTag.contains(
                                "Background.png",
                                true
                            )
                        ) {
                            // The same file value fills both the background image and its
                            // alternate field.
                            backgroundImage = getFileNameWithSuffix(maskCommonFilesDTO.keyValue)
                            maskBackgroundAlt = getFileNameWithSuffix(maskCommonFilesDTO.keyValue)
                        } else if (maskCommonFilesDTO.keyTag.contains(
                                "treatment_video.mp4",
                                true
                            )
                        ) {
                            // The same file value fills both the video and its alternate field.
                            maskVideo = getFileNameWithSuffix(maskCommonFilesDTO.keyValue)
                            maskVideoAlt = getFileNameWithSuffix(maskCommonFilesDTO.keyValue)
                        } else if (maskCommonFilesDTO.keyTag.contains(
                                "bgMusic.mp3",
                                true
                            )
                        ) {
                            musicUrl = getFileNameWithSuffix(maskCommonFilesDTO.keyValue)
                        } else if (maskCommonFilesDTO.keyTag.contains(
                                "Box.png",
                                true
                            )
                        ) {
                            getFileNameWithSuffix("")
                        }
                    }
                }

                // Overrides the default "0" with the DTO's value, which itself defaults to "0".
                expressId = ufoSheetMaskBean.maskDto!!.drupalProductId
                isSheetMask = ufoSheetMaskBean.maskDto!!.maskType == "sheetMask"
                // The base URL is a fixed constant, set only when `maskDto` is present; otherwise
                // it stays "".
                baseUrl = "https://www.brand.example"
            }

            // Icon and key come from `maskDto`; without it they stay "".
            if (ufoSheetMaskBean.maskDto != null) {
                maskIconAlt = ufoSheetMaskBean.maskDto!!.maskIcon
                maskIcon = ufoSheetMaskBean.maskDto!!.maskIcon
                maskKey = ufoSheetMaskBean.maskDto!!.maskKey
            }

            // All text, time and list fields of the item come from this block.
            if (ufoSheetMaskBean.multiMaskFieldDataDto != null) {
                // 有设备类型列表时，以列表中的UFO设备替换默认的兼容设备
                ufoSheetMaskBean.multiMaskFieldDataDto!!.productTypeList?.let { productTypeList ->
                    compatibleDeviceNames.clear()
                    productTypeList.forEach { element ->
                        val productName = transformFun(element)
                        // `transformFun` turns each list entry into the name handed to
                        // `DeviceType.fromProductTypeName`; it may return null.
                        val productType = DeviceType.fromProductTypeName(productName, "")
                        if (productType == DeviceType.Ufo) {
                            compatibleDeviceNames.add("ufo")
                        } else if (productType == DeviceType.UfoMini) {
                            compatibleDeviceNames.add("ufo_mini")
                        } else if (productType == DeviceType.Ufo2) {
                            compatibleDeviceNames.add("ufo_2")
                        } else if (productType == DeviceType.UfoMini2) {
                            compatibleDeviceNames.add("ufo_mini_2")
                        } else if (productType == DeviceType.Ufo3) {
                            compatibleDeviceNames.add("ufo_3")
                        } else if (productType == DeviceType.Ufo3mini) {
                            compatibleDeviceNames.add("ufo_3_mini")
                        } else if (productType == DeviceType.Ufo3go) {
                            compatibleDeviceNames.add("ufo_3_go")
                        } else if (productType == DeviceType.Ufo3led) {
                            compatibleDeviceNames.add("ufo_3_led")
                        }
                    }
                }

                // 毫秒时间戳转为秒
                createdTimeText =
                    (ufoSheetMaskBean.multiMaskFieldDataDto!!.createTime / 1000).toString()
                // Both time fields hold the same seconds value.
                createDateAlt =
                    (ufoSheetMaskBean.multiMaskFieldDataDto!!.createTime / 1000).toString()
                masksAndTreatmentsShortDesc =
                    ufoSheetMaskBean.multiMaskFieldDataDto!!.maskShortDesc
                masksAndTreatmentsShortDescAlt =
                    ufoSheetMaskBean.multiMaskFieldDataDto!!.maskShortDesc
                maskHeader = ufoSheetMaskBean.multiMaskFieldDataDto!!.maskHeader
                masksAndTreatmentsMaskTitle =
                    ufoSheetMaskBean.multiMaskFieldDataDto!!.maskTitle
                masksAndTreatmentsMaskSubTitle =
                    ufoSheetMaskBean.multiMaskFieldDataDto!!.maskSubTitle
                id = ufoSheetMaskBean.multiMaskFieldDataDto!!.id
                // The item's language is the short code, not the full `languageCode`.
                language = ufoSheetMaskBean.multiMaskFieldDataDto!!.languageShortCode

                // 转换为领域模型
                ufoSheetMaskBean.multiMaskFieldDataDto!!.maskPhases?.sortedBy { it.index }
                    ?.forEach { dto ->
                        phaseList.add(
                            TreatmentPhase(
                                dto.description,
                                dto.iconsFileUrl ?: emptyList(),
                                dto.title
                            )
                        )
                    }
                // 转换为领域模型
                ufoSheetMaskBean.multiMaskFieldDataDto!!.maskKeyIngredients?.sortedBy { it.index }
                    ?.forEach { dto ->
                        keyIngredientList.add(
                            KeyIngredient(
                                dto.description,
                                dto.title
                            )
                        )
                    }
                // 转换为领域模型
                ufoSheetMaskBean.multiMaskFieldDataDto!!.maskFeatures?.sortedBy { it.index }
                    ?.forEach { dto ->
                        maskFeatureList.add(
                            MaskFeature(
                                dto.description,
                                if (!dto.iconsFileUrl.isNullOrEmpty()) {
                                    // Only the first icon URL is used; with no icons, the
                                    // feature's icon is "".
                                    dto.iconsFileUrl!!.first()?.let { getFileNameWithSuffix(it) }.toString()
                                } else {
                                    ""
                                }
                            )
                        )
                    }

                // 转为领域模型
                ufoSheetMaskBean.multiMaskFieldDataDto!!.maskSteps?.forEach { dto ->
                    ufoTreatmentsItemList.add(
                        UfoTreatmentStep(
                            dto.rgb,
                            dto.color,
                            dto.description,
                            dto.header,
                            "",
                            dto.speed,
                            Integer.parseInt(dto.stepNumber),
                            dto.temperature,
                            dto.time,
                            if (!dto.voiceFileUrl.isNullOrEmpty()) {
                                // Only the first voice file URL is used; with none, the step's
                                // voice field is "".
                                dto.voiceFileUrl!!.first()?.let { getFileNameWithSuffix(it) }.toString()
                            } else {
                                ""
                            }
                        )
                    )
                }
            }

            // "" when the audio DTO is absent; otherwise derived from its `appValue`.
            val maskAudioAlt =
                if (ufoSheetMaskBean.specificKeyAudioDto != null) {
                    getFileNameWithSuffix(ufoSheetMaskBean.specificKeyAudioDto!!.appValue).toString()
                } else {
                    ""
                }
            val maskBottomAudioAlt =
                if (ufoSheetMaskBean.specificKeyBottomAudioDto != null) {
                    getFileNameWithSuffix(ufoSheetMaskBean.specificKeyBottomAudioDto!!.appValue).toString()
                } else {
                    ""
                }
            // Derived from `maskDto.maskVideoUrl`, separately from the video found among the
            // common files.
            val maskVideoUrlFile =
                if (ufoSheetMaskBean.maskDto?.maskVideoUrl != null) getFileNameWithSuffix(
                    ufoSheetMaskBean.maskDto?.maskVideoUrl!!
                ) else ""

            // A missing `multiMaskFieldDataDto` or a null `maskId` both give "".
            var maskId = ufoSheetMaskBean.multiMaskFieldDataDto?.maskId
            if (maskId == null) maskId = ""

            // Arguments are positional, so their order must match the `UfoTreatmentsItem`
            // constructor exactly. The literal 0, `emptyList()` and "" values fill slots that this
            // converter never derives.
            return UfoTreatmentsItem(
                0,
                emptyList(),
                musicUrl,
                maskColor,
                compatibleDeviceNames,
                createdTimeText,
                masksAndTreatmentsShortDesc,
                masksAndTreatmentsShortDescAlt,
                maskHeader,
                "",
                maskFamilyImage,
                maskIcon,
                maskIconAlt,
                id,
                backgroundImage,
                maskKey,
                keyIngredientList,
                language,
                maskFeatureList,
                "",
                "",
                maskBackgroundAlt,
                expressId,
                "",
                ufoTreatmentsItemList,
                baseUrl,
                masksAndTreatmentsMaskSubTitle,
                masksAndTreatmentsMaskTitle,
                phaseList,
                createDateAlt,
                maskVideo,
                maskVideoAlt,
                maskAudioAlt,
                maskBottomAudioAlt,
                maskVideoUrlFile,
                isSheetMask,
                maskId,
                isUsed,
                sort
            )
        }
    }
}
