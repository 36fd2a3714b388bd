package com.dorrefen.common.bluetooth

/**
 * Bluetooth MAC address of a device, e.g. "A4:34:F1:5B:E4:67".
 */
data class MacAddress(val address: String)
