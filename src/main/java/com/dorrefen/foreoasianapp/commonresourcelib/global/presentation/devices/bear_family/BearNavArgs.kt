package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import com.dorrefen.common.model.Device

import java.io.Serializable

/**
 * Navigation arguments of the Bear screens. Every field has a default, so callers set only what
 * their route needs; being Serializable lets it go in a Bundle. devicesList starts as a copy of
 * the devices passed in and is refilled when a treatment is matched to a device; targetIndex and
 * targetResourceValue are filled in by the screens.
 */
data class BearNavArgs(
    var targetResourceKey: String? = null,
    val fromPush: Boolean = false,
    val treatmentId: String? = null,
    val treatmentTitleKey: String? = null,
    var functionNameKey: String? = null,
    val deviceList: List<Device>? = null,
    val productTypeName: String? = null,
    val source: String? = null,
    val pageFrom: String? = null,
) : Serializable {
    var devicesList: MutableList<Device>? = deviceList?.toMutableList()
    var targetIndex: String? = null
    var targetResourceValue: String? = null
}
