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
    /**
     * The massage pattern codes the settings offer (Luna4SettingsDataParseUtils: 1 lymphatic drainage,
     * 2 deep tissue, 4 trigger point, 6 shiatsu, 7 reflexology), read as Int as its code map keys them.
     */
    val pattern: List<Int>? = null,
    val emsLevel: List<List<Int>>? = null,
    var ledLevel: List<List<Int>>? = null,
    val maxTemperature: List<Int>? = null,
    val temperatureDuty: Int? = null,
    val temperatureDetectionInterval: Int? = null
) : Serializable
