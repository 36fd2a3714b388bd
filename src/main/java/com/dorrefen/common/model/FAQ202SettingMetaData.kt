package com.dorrefen.common.model

/**
 * The settings of an FAQ 202 logged with its usage.
 */
data class FAQ202SettingMetaData(
    val colors: Any?,
    val nirAvailable: Any?,
    val timeMinutes: Any?,
    val lightIntensityGear: Any?,
    val slotPercentage: String?
)
