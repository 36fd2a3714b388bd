package com.dorrefen.bluetooth

/**
 * The chip id a device reports, as hex text.
 */
class ChipId(val value: String)
