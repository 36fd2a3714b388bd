package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The offline settings of a Bear device as shown and edited on the screen. autoCloseTime is in
 * seconds; the first version has no auto-off setting and only the second version switches the
 * motor off at level 0.
 */
data class BearFamilyOfflineSettingsBean(
    var isConnection: Boolean,
    var isBearSeriesProMode: Boolean,
    var motorState: Boolean,
    var motorLevel: Int,
    var motorLevelRange: List<Int>,
    var autoCloseTime: Int,
    var isFirstVersion: Boolean,
    var isSecondVersion: Boolean,
    var batteryLevel: BatteryLevel
)
