package com.dorrefen.common.model

import java.io.Serializable

/**
 * A how-to-use video: its background audio, the text key shown with it and the video.
 */
data class How2UseVideoModel(
    val audio: String?,
    val content_key: String?,
    val video: String?
) : Serializable
