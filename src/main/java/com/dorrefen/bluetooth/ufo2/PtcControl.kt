package com.dorrefen.bluetooth.ufo2

/**
 * PTC temperature control of the UFO 2 (characteristic 0a13), as read.
 */
class PtcControl(val value: ByteArray)
