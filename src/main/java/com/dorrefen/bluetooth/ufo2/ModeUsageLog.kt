package com.dorrefen.bluetooth.ufo2

/**
 * Usage log per mode of the UFO 2, as read.
 */
class ModeUsageLog(val value: ByteArray)
