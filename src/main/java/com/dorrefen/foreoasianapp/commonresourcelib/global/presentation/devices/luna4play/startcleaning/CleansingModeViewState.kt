package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.startcleaning

/**
 * Duration level of each cleansing area; every level defaults to 1.
 */
data class CleansingModeViewState(
    val foreheadDurationLevel: Int = 1,
    val jawDurationLevel: Int = 1,
    val leftCheekDurationLevel: Int = 1,
    val rightCheekDurationLevel: Int = 1,
)
