package com.dorrefen.common.model.luna3

import java.io.Serializable

/**
 * A LUNA 3 guided massage as its screen shows it: number, name, description, duration (min),
 * video file and picture.
 */
data class Luna3MassageInfo(
    val id: Int,
    val name: String,
    val description: String,
    val duration: Int,
    val videoFileName: String,
    val imageResId: Int,
    val nameKey: String? = null
) : Serializable
