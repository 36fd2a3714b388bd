package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean

/**
 * One day of the usage chart: its label, whether it is the selected day, and its bar segments.
 */
data class BarChartValue(
    val value: String,
    val isSelected: Boolean = false,
    val values: List<BarValue> = emptyList()
)
