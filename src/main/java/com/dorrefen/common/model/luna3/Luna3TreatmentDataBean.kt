package com.dorrefen.common.model.luna3

import java.io.Serializable

/**
 * Treatment data of a LUNA or FAQ 200 device: the guided treatments and the light settings.
 */
data class Luna3TreatmentDataBean(
    var luna3Treatments: List<Luna3Treatment>? = null,
    val lightIntensityEnable: Int? = null,
    val lightIntensity: List<Int>? = null,
    val LED: List<String>? = null,
    val NIR: String? = null,
    val fwVersion: String? = null,
    val bgImage: String? = null
) : Serializable
