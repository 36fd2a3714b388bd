package com.dorrefen.bluetooth.fofo

/**
 * Motor control value of the LUNA fofo, as read from its motor control characteristic.
 */
class MotorControl(val value: ByteArray)
