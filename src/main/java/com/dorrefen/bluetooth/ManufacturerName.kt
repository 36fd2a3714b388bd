package com.dorrefen.bluetooth

/**
 * The manufacturer name a device reports in its Device Information service (characteristic 2a29).
 */
class ManufacturerName(val value: String)
