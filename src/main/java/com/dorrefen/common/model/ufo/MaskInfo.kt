package com.dorrefen.common.model.ufo

/**
 * The pictures of a mask (by key): its icon and piece image.
 */
data class MaskInfoDetail(
    val id: String? = null,
    val maskKey: String? = null,
    val maskIcon: String? = null,
    val maskPieceImage: String? = null,
    val createTime: Long = 0
)

/**
 * Reply of the mask-picture request.
 */
data class MaskInfoImageResponse(
    val success: Boolean? = null,
    val data: Data? = null
) {
    data class Data(
        val maskList: List<MaskInfoDetail>? = null
    )
}

/**
 * The masks of a language (bundled file or reply of the mask request).
 */
data class UfoSheetMaskBeanResult(
    val success: Boolean? = null,
    val data: List<UfoSheetMaskBean>? = null
)

/**
 * How a UFO shows the temperature (tem_show_type).
 */
data class TemperatureDisplayType(
    val tem_show_type: Int? = null
)
