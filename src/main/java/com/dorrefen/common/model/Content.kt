package com.dorrefen.common.model

import com.dorrefen.common.model.luna3.MediaContent

/**
 * A media file of the app: where it is on disk, its name and URL and its download state.
 */
data class Content(
    val filepath: String? = null,
    val name: String = "",
    val url: String? = null,
    val state: ContentState = ContentState.Unavailable,
    val downloadReference: Long? = null
) {
    companion object {
        /**
         * The media description of the file, for downloading it again.
         */
        fun toMediaContent(content: Content): MediaContent = MediaContent(
            fileName = content.name,
            lang = null,
            filePath = content.url,
            updated = null,
            created = null
        )
    }
}
