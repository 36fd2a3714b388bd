package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository

/**
 * The toys paired on this phone as kept in the preferences, by MAC address.
 */
interface SharedPreferencesRepository {

    /**
     * (serial number, firmware revision) of the toy; empty strings when it is unknown.
     */
    fun getSnAndFirmwareData(macAddress: String): Pair<String, String>

    /**
     * The access data the toy gave at pairing, or an empty string.
     */
    fun getAccessData(macAddress: String): String

    fun removeDevice(macAddress: String)
}
