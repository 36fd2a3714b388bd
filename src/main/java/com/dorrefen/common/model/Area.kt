package com.dorrefen.common.model

import com.dorrefen.common.model.luna3.MediaContent
import java.io.Serializable

/**
 * Face area of an AI treatment step: its key, its edge as face-mesh points (JSON of
 * [RegionEdgeSubList]) and its picture.
 */
data class Area(
    val regionKey: String? = null,
    val regionEdge: String? = null,
    val image: String? = null
) : Serializable {

    /**
     * The media description of the area picture; null without one.
     */
    fun toMediaContent(): MediaContent? = image?.takeIf { it.isNotBlank() }?.let {
        MediaContent(
            fileName = it.substringAfterLast('/'),
            lang = null,
            filePath = it,
            updated = null,
            created = null
        )
    }
}
