package com.dorrefen.bluetooth

/**
 * The IEEE 11073-20601 certification data a device reports in its Device Information service (characteristic 2a2a).
 */
class IeeeCertification(val value: ByteArray)
