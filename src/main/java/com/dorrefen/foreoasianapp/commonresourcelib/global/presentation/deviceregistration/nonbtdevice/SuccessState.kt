package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import com.dorrefen.common.model.Device

/**
 * The device a serial number lookup found, with where the number came from.
 */
data class SuccessState(
    val snFrom: SnFrom,
    val device: Device
)
