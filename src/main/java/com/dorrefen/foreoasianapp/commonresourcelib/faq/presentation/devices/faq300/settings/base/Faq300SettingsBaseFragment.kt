package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.base

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment

/**
 * A settings mode page shown inside a settings screen, which saves, resets and stops the try-now
 * of every mode page it holds.
 */
abstract class Faq300SettingsBaseFragment : BaseFragment() {

    abstract suspend fun save(): Boolean

    abstract fun reset()

    abstract fun isSettingChanged(): Boolean

    abstract suspend fun stopTryNow()
}
