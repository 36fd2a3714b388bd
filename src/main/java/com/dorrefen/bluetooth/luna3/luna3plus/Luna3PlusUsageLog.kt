package com.dorrefen.bluetooth.luna3.luna3plus

/**
 * Usage log of the LUNA 3 plus (characteristic 0a04), as read.
 */
class Luna3PlusUsageLog(val value: ByteArray)
