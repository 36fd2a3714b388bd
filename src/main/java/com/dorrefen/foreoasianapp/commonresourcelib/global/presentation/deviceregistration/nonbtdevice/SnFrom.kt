package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

/**
 * Where a serial number came from: the barcode scanner, the input of the "where to find" popup,
 * or the input on the page.
 */
enum class SnFrom {
    Scan,
    PopupEnter,
    PageEnter
}
