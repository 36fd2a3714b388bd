package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata

import java.io.Serializable

/**
 * What the play screen hands to the live data screen: the motor speeds, the temperature unit, whether
 * the depth sensor is on and the strokes per minute.
 */
data class LiveDataValues(
    val firstMotorSpeed: Int,
    val secondMotorSpeed: Int,
    val isTempInCelsius: Boolean,
    val isDepthSensorEnabled: Boolean,
    val strokeNumber: Int
) : Serializable
