package com.dorrefen.common.model.common

import java.io.Serializable

fun Calibration?.isShowTip(): Boolean = this?.technical_desc != null

// Index of the level whose value matches; 0 without levels, -1 (or defaultValue) when not found
fun Calibration?.findIndexOfValue(value: Int?, defaultValue: Int? = null): Int {
    val index = this?.levels?.indexOfFirst { it.value?.toInt() == value } ?: 0
    // Without defaultValue, a value that is not found still returns -1.
    return if (index == -1 && defaultValue != null) defaultValue else index
}

/**
 * Calibration setting of a device: its levels and save commands, and the text key of the name of
 * its intensity control.
 */
data class Calibration(
    val levels: List<Level>?,
    val technical_desc: Technical?,
    val title_key: String?,
    val calibrate: Calibrate?,
    val save_cmd: SaveCommand?,
    val sort: String?,
    val icon: String?,
    val intensityTitle: String? = null
) : Serializable {

    /**
     * Whether the skin can be calibrated (hasCalibrate 1) and the text key of the calibration
     * link.
     */
    data class Calibrate(
        val hasCalibrate: Int? = null,
        val calibrate_key: String? = null
    ) : Serializable
}
