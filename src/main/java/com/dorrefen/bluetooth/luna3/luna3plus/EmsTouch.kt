package com.dorrefen.bluetooth.luna3.luna3plus

/**
 * Skin contact of the EMS electrodes the LUNA 3 plus notifies on fff3.
 */
class EmsTouch(val value: ByteArray)
