package com.dorrefen.bluetooth.ufo

/**
 * Running mode of the UFO (characteristic fff3), as read.
 */
class Mode(val value: ByteArray)
