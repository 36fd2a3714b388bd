package com.dorrefen.bluetooth.ufo2

/**
 * Custom mode of the UFO 2 (characteristic fff4), as read.
 */
class CustomMode(val value: ByteArray)
