package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.model

/**
 * A vibration mode of a toy: its number on the device, its shown name and whether the user keeps
 * it on the device.
 */
data class ModeItem(
    var isSelected: Boolean,
    val modeNum: String,
    val modeName: String
)
