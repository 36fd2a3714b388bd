package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean

/**
 * One segment of a usage bar: its colour, the height of its solid part, the greatest height of
 * its fading part (both in px) and its value in percent, which sets how much of the fading part
 * is drawn.
 */
data class BarValue(
    val color: Int,
    val solidThickness: Int,
    val maxGradientThickness: Int,
    val value: Float
)
