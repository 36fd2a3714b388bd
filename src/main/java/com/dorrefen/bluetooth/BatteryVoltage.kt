package com.dorrefen.bluetooth

/**
 * The battery voltage the Luna and Bear families report on characteristic 0a0c, in millivolts.
 */
class BatteryVoltage(val millivolts: Int)
