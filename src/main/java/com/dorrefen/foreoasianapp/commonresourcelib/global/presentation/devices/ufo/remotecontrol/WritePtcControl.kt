/*
 * Sends a PTC control write to the repository for the device's UFO series, checking series 1, 2,
 * then 3.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol

import com.dorrefen.common.model.Device

internal suspend fun GlobalCNRemoteControlViewModel.writePtcControl(device: Device, ptcValue: ByteArray) {
    val ufo1Repository = ufoRepository
    val ufo2Repository = ufo2Repository
    val ufo3Repository = ufo3Repository

    // A device matching no series writes nothing and raises no error.
    when {
        device.isUFO1Series() -> ufo1Repository.writePtcControl(device, ptcValue)
        device.isUFO2Series() -> ufo2Repository.writePtcControl(device, ptcValue)
        device.isUFO3Series() -> ufo3Repository.writePtcControl(device, ptcValue)
    }
}
