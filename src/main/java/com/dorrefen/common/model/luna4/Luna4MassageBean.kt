package com.dorrefen.common.model.luna4

import java.io.Serializable

/**
 * Massage and cleansing settings of a LUNA 4 family device: pulse times, motor and microcurrent
 * ranges, the microcurrent and LED values of each level and the temperature limits. The settings
 * screens hand it to their pages in a Bundle, hence Serializable.
 */
data class Luna4MassageBean(
    val description: String? = null,
    val ems: Int? = null,
    val minMotorValue: Int? = null,
    val maxMotorValue: Int? = null,
    val minEmsValue: Int? = null,
    val maxEmsValue: Int? = null,
    val t1: Int? = null,
    val t2: Int? = null,
    val interval: Int? = null,
    val pattern: List<String>? = null,
    val emsLevel: List<List<Int>>? = null,
    var ledLevel: List<List<Int>>? = null,
    val maxTemperature: List<Int>? = null,
    val temperatureDuty: Int? = null,
    val temperatureDetectionInterval: Int? = null
) : Serializable
