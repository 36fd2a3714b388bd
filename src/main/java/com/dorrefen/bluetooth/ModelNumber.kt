package com.dorrefen.bluetooth

/**
 * The model number a device reports in its Device Information service (characteristic 2a24).
 */
class ModelNumber(val value: String)
