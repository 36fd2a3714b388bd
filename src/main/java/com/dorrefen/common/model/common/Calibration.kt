package com.dorrefen.common.model.common

fun Calibration?.isShowTip(): Boolean = this?.technical_desc != null

// Index of the level whose value matches; 0 without levels, -1 (or defaultValue) when not found
fun Calibration?.findIndexOfValue(value: Int?, defaultValue: Int? = null): Int {
    val index = this?.levels?.indexOfFirst { it.value?.toInt() == value } ?: 0
    // Without defaultValue, a value that is not found still returns -1.
    return if (index == -1 && defaultValue != null) defaultValue else index
}
