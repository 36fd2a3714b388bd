package com.dorrefen.bluetooth.ufo2

/**
 * LED colour of the UFO 2 (LED control characteristic 0a14), as read.
 */
class LedColor(val value: ByteArray)
