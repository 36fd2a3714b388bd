package com.dorrefen.bluetooth

/**
 * The serial number a device reports in its Device Information service (characteristic 2a25).
 */
class SerialNumber(val value: String)
