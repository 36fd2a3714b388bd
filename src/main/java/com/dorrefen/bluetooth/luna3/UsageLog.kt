package com.dorrefen.bluetooth.luna3

/**
 * Usage log of the Luna 3 family (characteristic 0a04), as read.
 */
class UsageLog(val value: ByteArray)
