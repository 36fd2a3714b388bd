package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings

import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics

/**
 * Writes an online mode frame for one motor of an F1s: the motor, its pattern and its speed.
 */
internal suspend fun CommonDevice.writeOnlineMode(motor: Byte, pattern: Int, speed: Int): Boolean =
    writeDataToDevice(
        F1SCharacteristics.ONLINE_MODE,
        String.format("%02X%02X%02X", motor, pattern and 0xFF, speed and 0xFF)
    )
