package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

/**
 * The stages of a firmware update; value is what the status dialog is given.
 */
enum class OtaStatus(val value: Int) {
    READY(0),
    CONNECTED(1),
    UPGRADING(2),
    CHANGE_A_TO_B(3),
    CHANGE_A_TO_B_DONE(4),
    UPGRADING_FAILED(5),
    BATTERY_LOW(6),
    DISCONNECTED(7),
    FAILED(8),
    COMPLETED(9)
}
