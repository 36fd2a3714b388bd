package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel

import androidx.fragment.app.Fragment
import com.dorrefen.common.model.ThemeStyle

/**
 * A mode page of the UFO panel's sleep screen.
 */
interface SleepFragment {
    val themeStyle: ThemeStyle?

    val fragment: Fragment

    /**
     * Stops the light if the page runs it.
     */
    suspend fun stopRunning()

    /**
     * Releases what the page holds when the screen goes away.
     */
    fun destroyPager()

    fun reportSleepLightExitPopUp()

    fun reportSleepLightExitPopUpButtonClick(tag: String)
}
