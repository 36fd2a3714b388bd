/*
 * Mutable flags recording whether the Redled or Tsonic try-now runs.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

data class TryNowState(
    var isRedledRunning: Boolean = false,
    var isTsonicRunning: Boolean = false
)
