package com.dorrefen.common.model.luna3

import java.io.Serializable

/**
 * A media file (video, audio, subtitle, image, animation) a screen needs: its name on disk, its
 * URL, language and when it was last changed.
 */
data class MediaContent(
    val title: String? = null,
    val description: String? = null,
    val lang: String? = null,
    val file_name: String = "",
    @get:JvmName("urlValue")
    val URL: String? = null,
    val filepath: String? = null,
    val type: String? = null,
    val updated: String? = null,
    val created: String? = null
) : Serializable {

    /**
     * A file known by its name and URL (filePath).
     */
    constructor(fileName: String, lang: String?, filePath: String?, updated: String?, created: String?) :
            this(null, null, lang, fileName, filePath, null, null, updated, created)

    val url: String? get() = URL

    fun getURL(): String? = URL
}
