package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout

/**
 * The image shown in each tab, by tab position.
 */
data class TabLayoutResources(
    val imgResIds: List<Int>? = null
)
