/*
 * Extension that routes a remote-control toggle to one of two use cases held by
 * DefaultDevicesRepository; only the open path uses the open/close use case.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.OpenCloseRemoteControlUseCase

suspend fun DefaultDevicesRepository.openOrCloseRemoteControlAction(open: Boolean, device: Device) {
    if (open) {
        // The flag passed here is always true in this branch.
        val openParams = OpenCloseRemoteControlUseCase.Params(device, open)
        openCloseRemoteControlUseCase(openParams)
    } else {
        // Closing remote control switches all device functions off
        val closeParams = AllFunctionsOffUseCase.Params(device)
        allFunctionsOffUseCase(closeParams)
    }
}
