package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * Images of an LED panel setting for one product: background, the two wavelength groups and the
 * lamp beads.
 */
data class LedImage(
    val product_id: String?,
    val bg_image: String?,
    val group1_image: String?,
    val group2_image: String?,
    val lampBead_image: String?
) : Serializable
