package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location

/**
 * A position reported with the analytics events, in degrees.
 */
data class DorrefenLocation(
    val longitude: Double,
    val latitude: Double
)
