package com.dorrefen.bluetooth

/**
 * The firmware revision a device reports in its Device Information service (characteristic 2a26).
 */
class FirmwareRevision(val value: String)
