/*
 * Writes heating maximum and cooling minimum temperatures through the repository for the device's
 * UFO series. Series 1 uses writeTemperatureSet, and series 2 and 3 use writePtcTemperatureSet
 * with false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol

import com.dorrefen.common.model.Device

internal suspend fun GlobalCNRemoteControlViewModel.writeTemperatureSet(
    device: Device,
    temperatureHeatingMax: Int,
    temperatureCoolingMin: Int,
) {
    val ufo1Repository = ufoRepository
    val ufo2Repository = ufo2Repository
    val ufo3Repository = ufo3Repository

    // A device of no listed series gets no write and no error.
    when {
        device.isUFO1Series() -> ufo1Repository.writeTemperatureSet(device, temperatureHeatingMax, temperatureCoolingMin)
        device.isUFO2Series() -> ufo2Repository.writePtcTemperatureSet(device, temperatureHeatingMax, temperatureCoolingMin, false)
        device.isUFO3Series() -> ufo3Repository.writePtcTemperatureSet(device, temperatureHeatingMax, temperatureCoolingMin, false)
    }
}
