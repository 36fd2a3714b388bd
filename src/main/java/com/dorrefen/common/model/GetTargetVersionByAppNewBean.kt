package com.dorrefen.common.model

/**
 * Reply of the firmware-target request: for every source firmware version, the upgrade to offer.
 */
data class GetTargetVersionByAppNewBean(
    val success: Boolean? = null,
    val data: GetTargetVersionByAppNewBeanData? = null
)

data class GetTargetVersionByAppNewBeanData(
    val upgrades: List<Upgrade?>? = null
)
