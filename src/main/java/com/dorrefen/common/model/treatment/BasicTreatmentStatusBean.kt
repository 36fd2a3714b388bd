package com.dorrefen.common.model.treatment

/**
 * The intensities and patterns of motor, EMS and RF chosen for a basic treatment, with their
 * defaults.
 */
data class BasicTreatmentStatusBean(
    var defaultMotorIntensity: Int = 1,
    var motorIntensity: Int = 1,
    var motorPatternId: Int = 1,
    var defaultEmsIntensity: Int = 1,
    var emsIntensity: Int = 1,
    var emsPatternId: Int = 1,
    var defaultRfIntensity: Int = 1,
    var rfIntensity: Int = 1,
    var rfPatternId: Int = 1
)
