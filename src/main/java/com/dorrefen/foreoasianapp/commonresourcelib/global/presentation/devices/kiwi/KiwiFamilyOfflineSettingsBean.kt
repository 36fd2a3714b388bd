package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi

import com.dorrefen.common.model.BlueLight

/**
 * The offline settings of a KIWI device as shown and edited on the screen: the slot, the auto-off
 * time (seconds), the blue light or motor level and pulse, and the default levels per slot.
 */
data class KiwiFamilyOfflineSettingsBean(
    var isConnection: Boolean,
    var slotNumber: Int,
    var autoOffTime: Int,
    var motorLevelRange: List<Int>,
    var motorOrBlueLevel: Int,
    var motorOrBluePulse: Int,
    var defaultBlueLight: BlueLight?,
    var defaultMotor: BlueLight?
)
