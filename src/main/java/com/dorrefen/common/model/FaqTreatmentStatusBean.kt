package com.dorrefen.common.model

/**
 * The state of a treatment read back from an FAQ device, to offer resuming it: elapsed duration,
 * total time, type, current state, elapsed cycle time and the treatment (mode) flag.
 */
data class FaqTreatmentStatusBean(
    val duration: Int,
    val totalTime: Int,
    val treatmentType: Int?,
    val currentState: Int?,
    val elapsedTime: Int?,
    val treatmentFlag: Int?
)
