package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4

/**
 * The brushing modes of an ISSA 4, one settings page each.
 */
sealed class PagerMode {
    object DeepCleaning : PagerMode()

    object SensitiveCare : PagerMode()

    object Whitening : PagerMode()

    object Unknown : PagerMode()
}
