package com.dorrefen.bluetooth.luna3.luna3plus

/**
 * Temperature value the LUNA 3 plus reports on characteristic 0a09.
 */
class Temperature(val value: ByteArray)
