package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout

/**
 * Colours of each tab, by tab position: page background, text and toolbar icons, indicator strip
 * background, indicator, and the tab image tint when not selected and when selected.
 */
data class TabLayoutColors(
    val bgColors: List<Int>? = null,
    val textColors: List<Int>? = null,
    val indicatorBgColors: List<Int>? = null,
    val indicatorColors: List<Int>? = null,
    val normalImageTintColors: List<Int>? = null,
    val selectedImageTintColors: List<Int>? = null
)
