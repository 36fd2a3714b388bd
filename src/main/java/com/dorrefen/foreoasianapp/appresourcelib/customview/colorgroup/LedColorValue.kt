package com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup

import androidx.annotation.ColorInt

/**
 * One LED colour button: the colour, the pattern id it stands for, and whether the LED is off.
 * nonSelectedBackground is the ring around the button while it is not checked, textColor the ring
 * and the off mark while it is; without them the group's defaults are used.
 */
data class LedColorValue(
    @ColorInt val color: Int,
    val id: Int?,
    var isOff: Boolean = false,
    @ColorInt val nonSelectedBackground: Int? = null,
    @ColorInt val textColor: Int? = null
)
