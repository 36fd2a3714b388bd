package com.dorrefen.common.model

import java.io.Serializable

/**
 * One picture of a how-to-use page with its title.
 */
data class How2UsePicModel(
    val title: String? = null,
    val imageUrl: ImageUrlObject? = null
) : Serializable
