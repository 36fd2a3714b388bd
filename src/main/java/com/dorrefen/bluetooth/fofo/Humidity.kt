package com.dorrefen.bluetooth.fofo

/**
 * Skin moisture reading the LUNA fofo notifies on its sensor characteristic (0a01).
 */
class Humidity(val value: ByteArray)
