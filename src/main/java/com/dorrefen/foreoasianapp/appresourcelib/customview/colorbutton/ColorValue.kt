package com.dorrefen.foreoasianapp.appresourcelib.customview.colorbutton

import androidx.annotation.ColorInt

/**
 * One colour button: the colour and the pattern id it stands for.
 */
data class ColorValue(
    @ColorInt val color: Int,
    val id: Int?
)
