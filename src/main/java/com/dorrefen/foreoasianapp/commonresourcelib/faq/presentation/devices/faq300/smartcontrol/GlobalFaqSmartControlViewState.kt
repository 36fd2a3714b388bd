package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.smartcontrol

/**
 * Levels of the red LED and the T-Sonic motor; null until setup has filled them in.
 */
data class GlobalFaqSmartControlViewState(
    val ledLevel: Int? = null,
    val motorLevel: Int? = null,
)
