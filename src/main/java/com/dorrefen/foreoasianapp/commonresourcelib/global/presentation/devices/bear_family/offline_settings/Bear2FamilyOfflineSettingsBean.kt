package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings

/**
 * The offline settings of a Bear 2 device as shown and edited on the screen. autoCloseTime is in
 * seconds.
 */
data class Bear2FamilyOfflineSettingsBean(
    var isConnection: Boolean,
    var isBearSeriesProMode: Boolean,
    var motorState: Boolean,
    var motorPatternId: Int,
    var motorLevel: Int,
    var motorLevelRange: List<Int>,
    var autoCloseTime: Int
)
