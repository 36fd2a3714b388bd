package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings

import com.dorrefen.bluetooth.f1s.Slot
import com.dorrefen.common.model.Device

/**
 * The F1s being set up and its offline mode slots, null until they are read from it.
 */
data class F1SSettingsViewState(
    val device: Device?,
    var slots: List<Slot>?
)
