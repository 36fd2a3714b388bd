/*
 * Serializable technical section with a subtitle key, a list of description keys and one image.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

data class TechnicalContent(
    val technical_subdesc_key: List<String>?,
    val technical_subtitle_key: String?,
    val technical_image: String?
) : Serializable
