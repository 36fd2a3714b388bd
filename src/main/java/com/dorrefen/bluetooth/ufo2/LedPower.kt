package com.dorrefen.bluetooth.ufo2

/**
 * LED power of the UFO 2 (characteristic 0a15), as read.
 */
class LedPower(val value: ByteArray)
