package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

/**
 * The level indices shown on a cleaning settings page.
 */
data class SettingsViewState(
    val index: CommandIndex = CommandIndex()
)
