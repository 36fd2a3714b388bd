package com.dorrefen.bluetooth.ufo2

/**
 * Activation value of the UFO 2, as read back from its activate characteristic.
 */
class Activation(val value: ByteArray)
