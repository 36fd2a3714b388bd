package com.dorrefen.bluetooth.ufo

/**
 * Motor control value of the UFO (characteristic fff1), as read.
 */
class MotorControl(val value: ByteArray)
