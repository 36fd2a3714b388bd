package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings

import androidx.fragment.app.Fragment
import com.dorrefen.common.model.ThemeStyle

/**
 * A mode page of the hairbrush settings screen.
 */
interface HairbrushFragment {
    val themeStyle: ThemeStyle?

    /**
     * Reads the page's settings from the device.
     */
    suspend fun readDeviceValue()

    fun thisFragment(): Fragment
}
