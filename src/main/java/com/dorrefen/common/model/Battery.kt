package com.dorrefen.common.model

/**
 * A battery value of a device: read (1) or notified (2), percent (typeID 0) or voltage (1).
 */
data class Battery(
    val uuid: String = "",
    val typeID: Int? = null,
    val readOrNotify: Int? = null
)
