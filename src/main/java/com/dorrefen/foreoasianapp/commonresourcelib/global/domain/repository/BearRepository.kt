package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.dorrefen.common.model.Device

/**
 * Commands of the BEAR and BEAR mini.
 */
interface BearRepository {

    /**
     * The motor level the user set on the device, or null when it cannot be read.
     */
    suspend fun getCustomMotorLevel(device: Device): Int?

    suspend fun isBearSeriesProMode(device: Device): Boolean

    /**
     * Writes the default settings of the product to the device, then calls block.
     */
    fun writeDefaultDataToDevice(device: Device, block: () -> Unit)
}
