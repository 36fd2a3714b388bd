package com.dorrefen.common.model.faq300

import java.io.Serializable

/**
 * Text images of the four treatment areas.
 */
data class AreaTextImages(
    val area_text_image_top: String?,
    val area_text_image_right: String?,
    val area_text_image_back: String?,
    val area_text_image_left: String?
) : Serializable
