package com.dorrefen.bluetooth.luna3.luna3plus

/**
 * Anti-aging mode of the LUNA 3 plus, as read.
 */
class Luna3PlusAntiAgingMode(val value: ByteArray)
