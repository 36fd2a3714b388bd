package com.dorrefen.common.model

/**
 * One cleansing area in a usage log: its duration (s) and intensity.
 */
data class Cleaning(
    val duration: Long?,
    val intensity: Int?
)
