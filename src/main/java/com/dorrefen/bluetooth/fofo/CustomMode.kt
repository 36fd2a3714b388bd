package com.dorrefen.bluetooth.fofo

/**
 * Custom cleansing mode of the LUNA fofo, as read from its custom mode characteristic.
 */
class CustomMode(val value: ByteArray)
