/*
 * Holds the regular mode's LED and auto-off time levels, both starting at 1.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.regular

data class GlobalFaqRegularModeViewState(
    val ledLevel: Int = 1,
    val autoOffTimeLevel: Int = 1,
)
