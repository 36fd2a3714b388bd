/*
 * Holds the regular-mode auto-off, LED and T-Sonic levels, each starting at 1.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.regular

data class Luna4HairRegularModeViewState(
    val autoOffTimeLevel: Int = 1,
    val ledLevel: Int = 1,
    val tSonicLevel: Int = 1,
)
