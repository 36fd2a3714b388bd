package com.dorrefen.bluetooth.ufo

/**
 * Usage log of the UFO (characteristic 0a04), as read.
 */
class UsageLog(val value: ByteArray)
