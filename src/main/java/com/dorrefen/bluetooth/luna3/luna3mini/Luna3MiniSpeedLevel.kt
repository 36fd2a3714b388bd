package com.dorrefen.bluetooth.luna3.luna3mini

/**
 * Speed level the LUNA mini 3 reports on its speed level characteristic (0a0b).
 */
class Luna3MiniSpeedLevel(val value: ByteArray)
