package com.dorrefen.bluetooth.luna3.luna3plus

/**
 * Heat setting of the LUNA 3 plus, as read.
 */
class TemperatureSetting(val value: ByteArray)
