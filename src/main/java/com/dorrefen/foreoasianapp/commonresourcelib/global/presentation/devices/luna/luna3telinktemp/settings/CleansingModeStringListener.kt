/*
 * Provides a String callback that accepts any value and does nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.settings

internal object CleansingModeStringListener : (String) -> Unit { override fun invoke(value: String) {} }
