/*
 * Holds one mutable, nullable motor level key that stays null until something assigns it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.smartcontrol

data class SmartControlViewState(
    var motorLevelKey: Int? = null
)
