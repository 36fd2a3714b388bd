package com.dorrefen.common.model

import com.dorrefen.common.model.luna3.MediaContent
import java.io.Serializable

/**
 * A media file of a content page (video, audio or subtitle); needLangCode 1 means there is one
 * file per language.
 */
data class MediaBean(
    val fileName: String? = null,
    val url: String? = null,
    val needLangCode: Int? = null
) : Serializable {

    fun toMediaContent(languageCode: String): MediaContent = MediaContent(
        fileName = fileName.orEmpty(),
        lang = if (needLangCode == 1) languageCode else null,
        filePath = url,
        updated = null,
        created = null
    )
}
