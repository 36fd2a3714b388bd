package com.dorrefen.bluetooth.ufo

/**
 * One custom mode slot of the UFO (fff2, 0b00 to 0b06), as read.
 */
class CustomMode(val value: ByteArray)
