package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings

/**
 * Which hairbrush setting to write to the device.
 */
sealed class SaveType {
    /**
     * The LED colours; a null patternId means all of them.
     */
    data class LedLight(val patternId: Int?) : SaveType()

    object AutoOffTime : SaveType()

    object Nir : SaveType()

    object All : SaveType()
}
