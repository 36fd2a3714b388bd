/*
 * Serializable holder for what a treatment reminder push carries to the routing screen: treatment
 * and product keys, target page and resource, the chosen device, a device list and a source tag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.push

import com.dorrefen.common.model.Device

import java.io.Serializable

data class ReminderPushNavArgs(
    val treatmentId: String? = null,
    val productTypeName: String? = null,
    val productTypeKey: String? = null,
    val treatmentTitleKey: String? = null,
    var device: Device? = null,
    var targetIndex: String? = null,
    var functionNameKey: String? = null,
    var targetResourceKey: String? = null,
    var targetResourceValue: String? = null,
    val deviceList: MutableList<Device> = ArrayList(),
    var source: String? = null,
    val filterEnable: Boolean = true,
) : Serializable
