package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach

/**
 * The offline settings of a PEACH device as shown and edited on the screen. Without a cooling
 * range the device has no cooling setting.
 */
data class PeachOfflineSettingsViewBean(
    var isConnection: Boolean,
    var motorLevel: Int,
    var coolingLevelRange: List<Int>?,
    var coolingLevel: Int,
    var motorLevelRange: List<Int>? = listOf(1, 2, 3, 4, 5),
    var removalMode: RemovalMode?,
    var iplSpeedModeTitleKey: String? = null
) {
    /**
     * Same value as [isConnection].
     */
    var connection: Boolean
        get() = isConnection
        @JvmName("setConnectionValue") set(value) {
            isConnection = value
        }
}
