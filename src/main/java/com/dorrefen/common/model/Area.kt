package com.dorrefen.common.model

import com.dorrefen.common.model.luna3.MediaContent
import java.io.Serializable

/**
 * Face area of an AI treatment step: its key, its edge as face-mesh points (JSON of
 * [RegionEdgeSubList]), its picture, its video and the muscles it works on.
 */
data class Area(
    val regionKey: String? = null,
    val regionEdge: String? = null,
    val regionImage: String? = null,
    val regionVideo: String? = null,
    val muscle: List<Muscle>? = null
) : Serializable {

    /**
     * The media description of the area picture; null without one.
     */
    fun toMediaContent(): MediaContent? = regionImage?.takeIf { it.isNotBlank() }?.let {
        MediaContent(
            fileName = it.substringAfterLast('/'),
            lang = null,
            filePath = it,
            updated = null,
            created = null
        )
    }
}

/**
 * A muscle of a face area: the text keys of its title and description.
 */
data class Muscle(
    val subTitle: String? = null,
    val desc: String? = null
) : Serializable
