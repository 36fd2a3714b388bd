package com.dorrefen.common.model.common

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable because Gson leaves absent JSON keys null; property names are the JSON
 * keys.
 */
data class Motor(
    val pattern: List<Pattern>?,
    val save_cmd: SaveCommand?,
    val try_cmd: TryCommand?,
    val sort: String?,
    val technical_desc: Technical?,
    val icon: String?,
    val title_key: String?,
    val intensityType: String?,
    @SerializedName("has_pattern")
    val hasPattern: Int?,
    val mode: List<Mode>?
)
