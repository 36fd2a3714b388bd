/*
 * Shared handler for service-list updates; every list passed in is dropped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.bluetooth.DeviceService

internal object DevicesMonitorServicesUpdated : (List<DeviceService>) -> Unit {
    override fun invoke(it: List<DeviceService>) {}
}
