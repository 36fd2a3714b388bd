package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget

/**
 * A settings view that can be greyed out and made unresponsive as a whole.
 */
interface DisableWidget {
    var disable: Boolean
}
