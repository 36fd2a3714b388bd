/*
 * Two suspending calls that open and close remote control of a Device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.dorrefen.common.model.Device

/**
 * Commands of the LUNA smart 4.
 */
interface LUNASmart4Repository {

    suspend fun openRemoteControl(device: Device)

    suspend fun closeRemoteControl(device: Device)
}
