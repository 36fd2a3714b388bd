package com.dorrefen.common.model

/**
 * Settings of a LUNA written into a usage log.
 */
data class LunaSeries(
    val cleaning: List<Cleaning>? = null,
    val glowBoostTreatment: GlowBoostTreatment? = null,
    val massage: List<Massage>? = null,
    val nirLevel: Int? = null,
    val heat: Int? = null
)
