package com.dorrefen.bluetooth.luna3

/**
 * Custom mode of the Luna 3 family, as read from its custom mode characteristic (fff2).
 */
class CustomMode(val value: ByteArray)
