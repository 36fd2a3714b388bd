package com.dorrefen.bluetooth.bear

/**
 * EMS parameters the BEAR reports on its EMS parameter characteristic (0a0b), as read.
 */
class EmsParameter(val value: ByteArray)
