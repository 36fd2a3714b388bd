/*
 * Holds two mutable flags that are both false by default.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

data class TryNowState(
    var isRedledRunning: Boolean = false,
    var isPulsedLightRunning: Boolean = false
)
