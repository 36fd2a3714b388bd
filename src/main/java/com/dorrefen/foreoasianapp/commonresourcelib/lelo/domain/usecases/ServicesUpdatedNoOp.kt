/*
 * Discards service-list updates, so services reported to the monitor are never read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.bluetooth.DeviceService

internal object ServicesUpdatedNoOp : (List<DeviceService>) -> Unit {
    override fun invoke(services: List<DeviceService>) {
        // no op
    }

}
