package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import com.dorrefen.common.model.common.Pattern

/**
 * The microcurrent try-now: the index of the intensity it applies to, its pattern and whether it
 * runs.
 */
data class MicrocurrentTryNowState(
    var index: Int = 0,
    var pattern: Pattern? = null,
    var isRunning: Boolean = false
)
