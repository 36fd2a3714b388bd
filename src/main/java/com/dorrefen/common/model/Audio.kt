package com.dorrefen.common.model

import com.dorrefen.common.model.luna3.MediaContent
import java.io.Serializable

/**
 * A sound (or animation) file of a treatment; needLangCode 1 means there is one per language.
 * product_id names the product an animation is for, where a step has one per product.
 */
data class Audio(
    val fileName: String? = null,
    val url: String? = null,
    val needLangCode: Int? = null,
    val product_id: String? = null
) : Serializable {

    /**
     * The media description of the file, in languageCode when the file has one per language.
     */
    fun toMediaContent(languageCode: String): MediaContent = MediaContent(
        fileName = fileName.orEmpty(),
        lang = if (needLangCode == 1) languageCode else null,
        filePath = url,
        updated = null,
        created = null
    )
}
