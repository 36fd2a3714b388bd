package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import com.dorrefen.common.Error

/**
 * A serial number lookup that failed, with where the number came from.
 */
data class ErrorState(
    val snFrom: SnFrom,
    val error: Error?
)
