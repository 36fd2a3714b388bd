package com.dorrefen.bluetooth.ufo

/**
 * PTC heating and cooling control of the UFO (characteristic 0a0b), as read.
 */
class PtcControl(val value: ByteArray)
