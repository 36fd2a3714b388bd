package com.dorrefen.common.model.luna3

import java.io.Serializable

/**
 * The media files of one treatment or massage.
 */
data class MediaContents(
    val audioList: List<MediaContent> = emptyList()
) : Serializable
