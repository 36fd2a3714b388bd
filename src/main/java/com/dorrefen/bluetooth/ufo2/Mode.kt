package com.dorrefen.bluetooth.ufo2

/**
 * Running mode of the UFO 2, as read.
 */
class Mode(val value: ByteArray)
