package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.settings

/**
 * T-Sonic and duration level of each cleansing area; every level defaults to 1.
 */
data class Luna4playSmartSettingViewState(
    val foreheadTsonicLevel: Int = 1,
    val foreheadDurationLevel: Int = 1,
    val jawTsonicLevel: Int = 1,
    val jawDurationLevel: Int = 1,
    val leftCheekTsonicLevel: Int = 1,
    val leftCheekDurationLevel: Int = 1,
    val rightCheekTsonicLevel: Int = 1,
    val rightCheekDurationLevel: Int = 1,
)
