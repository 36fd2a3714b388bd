package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.regular

/**
 * The function a regular-mode "try now" runs; Nothing stops every running try.
 */
enum class TryNow {
    Redled,
    Tsonic,
    Nothing
}
