package com.dorrefen.common.model

/**
 * Reply of the target-version request for the firmware a device runs: the upgrade to offer.
 */
data class FirmwareVersionBean(
    val success: Boolean? = null,
    val data: Upgrade? = null
)
