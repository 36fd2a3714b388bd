package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings

/**
 * Raw hex values (red LED, T-Sonic, duration) of the four head areas as read from the device.
 */
data class Luna4HairTreatmentsModeValue(
    val topRedledValue: String? = null,
    val topTsonicValue: String? = null,
    val topDurationValue: String? = null,
    val leftRedledValue: String? = null,
    val leftTsonicValue: String? = null,
    val leftDurationValue: String? = null,
    val rightRedledValue: String? = null,
    val rightTsonicValue: String? = null,
    val rightDurationValue: String? = null,
    val backRedledValue: String? = null,
    val backTsonicValue: String? = null,
    val backDurationValue: String? = null,
)
