package com.dorrefen.bluetooth

/**
 * The hardware revision a device reports in its Device Information service (characteristic 2a27).
 */
class HardwareRevision(val value: String)
