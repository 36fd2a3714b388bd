package com.dorrefen.bluetooth.luna3.luna3plus

/**
 * Speed level the LUNA 3 plus reports on its speed level characteristic (0a0b).
 */
class Luna3PlusSpeedLevel(val value: ByteArray)
