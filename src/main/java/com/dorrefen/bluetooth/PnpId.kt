package com.dorrefen.bluetooth

/**
 * The PnP id a device reports in its Device Information service (characteristic 2a50).
 */
class PnpId(val value: ByteArray)
