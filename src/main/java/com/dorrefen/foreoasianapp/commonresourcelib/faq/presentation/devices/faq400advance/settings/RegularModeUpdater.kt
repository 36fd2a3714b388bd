/*
 * Reducer that sets only the settings state's isRegularMode flag and leaves every other field
 * unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

internal class RegularModeUpdater(private val value: Boolean) : (SettingsViewState) -> (SettingsViewState) {
    override fun invoke(state: SettingsViewState) = state.copy(isRegularMode = value)
}
