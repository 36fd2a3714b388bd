package com.dorrefen.bluetooth

/**
 * The system id a device reports in its Device Information service (characteristic 2a23).
 */
class SystemId(val value: ByteArray)
