package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import com.dorrefen.common.model.Treatment

/**
 * The button that closed a treatment settings page. Start carries the button's text ("start" or
 * "apply") and the treatment as set; Close tells whether it came from the stop button.
 */
sealed class ButtonClickState {
    data class Start(val text: String, val treatment: Treatment?) : ButtonClickState()
    data class Close(val isStopButtonClick: Boolean = false) : ButtonClickState()
}
