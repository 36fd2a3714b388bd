package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * The function a "try now" preview runs on the device; Nothing when no preview runs.
 */
enum class TryNow {
    Microcurrent,
    Redled,
    Tsonic,
    Nothing
}
