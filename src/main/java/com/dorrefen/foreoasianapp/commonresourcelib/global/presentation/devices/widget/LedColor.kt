package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget

import com.dorrefen.common.model.common.Pattern

/**
 * The state of one LED colour slot as read from the device: the colour's pattern, whether it is
 * off, the index of its level and whether its near-infrared light is on.
 */
data class LedColor(
    val pattern: Pattern,
    var isOff: Boolean,
    var levelIndex: Int,
    var nirOpen: Boolean
)
