package com.dorrefen.bluetooth.ufo

/**
 * LED power of the UFO (characteristic 0a09), as read.
 */
class LedPower(val value: ByteArray)
