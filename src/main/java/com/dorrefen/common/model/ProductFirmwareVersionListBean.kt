package com.dorrefen.common.model

import java.io.Serializable

/**
 * A firmware version of a product type with where its advertisement carries the battery and
 * charging state, and the commands that initialise the device on registering or linking.
 */
data class ProductFirmwareVersionListBean(
    val softwareVersion: String? = null,
    val batteryAwareness: Int? = null,
    val chargingAwareness: Int? = null,
    val advertisementFormat: List<AdvertisementFormat>? = null,
    val initializationFormat: List<InitializationFormat>? = null
) : Serializable {

    /**
     * A field of the advertisement: its key (BV, BP, DS) and where it is in the record.
     */
    data class AdvertisementFormat(
        val key: String? = null,
        val startIndex: Int = 0,
        val length: Int = 0
    ) : Serializable

    /**
     * A command written on registering (register 1) or linking (link 1).
     */
    data class InitializationFormat(
        val uuid: String = "",
        val value: String = "",
        val register: Int? = null,
        val link: Int? = null,
        val validate: Int? = null
    ) : Serializable
}
