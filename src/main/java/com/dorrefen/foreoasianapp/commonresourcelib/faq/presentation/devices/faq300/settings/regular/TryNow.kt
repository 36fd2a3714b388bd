package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.regular

/**
 * The function a regular-mode "try now" runs; Nothing stops every running try.
 */
enum class TryNow {
    Redled,
    Tsonic,
    Nothing
}
