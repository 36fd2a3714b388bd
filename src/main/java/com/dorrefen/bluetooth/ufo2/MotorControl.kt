package com.dorrefen.bluetooth.ufo2

/**
 * Motor control value of the UFO 2 (characteristic fff1), as read.
 */
class MotorControl(val value: ByteArray)
