package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

/**
 * A settings page and the title of its tab.
 */
data class PagerTitle(
    val title: String?,
    val fragment: Issa4SettingsCommonFragment
)
