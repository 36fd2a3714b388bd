package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings

/**
 * The settings mode of a LUNA 4 hair; [index] is the position of its tab (0 regular, 1 premium).
 */
sealed class CurrentMode(val index: Int) {
    object Regular : CurrentMode(0)
    object Premium : CurrentMode(1)
}

/**
 * The mode the device was found in when the settings screen was set up.
 */
var currentMode: CurrentMode = CurrentMode.Regular

/**
 * The raw treatment values last read from (or derived for) each mode, shared by the regular and
 * premium screens; cleared when the settings screen is destroyed.
 */
val currentTreatmentsModeValue: MutableMap<CurrentMode, Luna4HairTreatmentsModeValue> = mutableMapOf()
