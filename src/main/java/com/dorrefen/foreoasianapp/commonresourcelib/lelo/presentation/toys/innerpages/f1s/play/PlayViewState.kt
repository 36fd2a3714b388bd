package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

import com.dorrefen.common.model.Device

/**
 * The F1s being played with and the speed and mode (pattern) of each of its motors.
 */
data class PlayViewState(
    val device: Device?,
    val firstMotorSpeed: Int,
    val secondMotorSpeed: Int,
    val firstMotorMode: Int,
    val secondMotorMode: Int
)
