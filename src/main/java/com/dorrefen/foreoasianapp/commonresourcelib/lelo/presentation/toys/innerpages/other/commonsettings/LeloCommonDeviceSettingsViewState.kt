package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.model.ModeItem

/**
 * The settings of a toy as read from it: its modes, how many there are, the intensity and the
 * seconds until it switches itself off. Null while not read.
 */
data class LeloCommonDeviceSettingsViewState(
    val mode: List<ModeItem>? = null,
    val modeCount: Int? = null,
    val intensity: Int? = null,
    val autoPowerOffTime: Int? = null
)
