package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings

/**
 * One level for each head area, in top, left, right, back order.
 */
data class Luna4HairTreatmentsModeLevel(
    val top: Int,
    val left: Int,
    val right: Int,
    val back: Int,
)
