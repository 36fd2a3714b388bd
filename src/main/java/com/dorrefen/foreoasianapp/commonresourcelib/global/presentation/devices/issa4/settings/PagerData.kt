package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

import com.dorrefen.common.model.common.Cleaning
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.PagerMode

/**
 * A brushing mode with its settings config and the sort value that orders the pages.
 */
data class PagerData(
    val pagerMode: PagerMode,
    val cleaning: Cleaning?,
    val sort: Int?
)
