package com.dorrefen.bluetooth.ufo

/**
 * LED colour of the UFO (LED control characteristic 0a0c), as read.
 */
class LedColor(val value: ByteArray)
