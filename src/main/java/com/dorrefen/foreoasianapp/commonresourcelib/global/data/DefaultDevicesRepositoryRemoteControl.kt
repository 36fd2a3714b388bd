/*
 * Provides three repository extensions that switch a device's remote control.
 * applyRemoteControlStatus calls faqRepository directly, while the other two go through use cases
 * with the same logic. In every case, true opens remote control. False never sends a close; it
 * resets mode-control defaults or turns all functions off instead.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.OpenCloseRemoteControlUseCase

suspend fun DefaultDevicesRepository.applyRemoteControlStatus(status: Boolean, device: Device) {
        if(status){
            faqRepository.setRemoteControl(device, true)
        }else{
            faqRepository.initConnectDefaultStatusOnModeControl(device)
        }
}
suspend fun DefaultDevicesRepository.toggleRemoteControlWithUseCases(
    status: Boolean,
    device: Device,
) {
    if (status) {
        // status is always true in this branch, so the open/close use case is only ever asked to
        // open.
        openCloseRemoteControlUseCase(OpenCloseRemoteControlUseCase.Params(device, status))
    } else {
        allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
    }
}
suspend fun DefaultDevicesRepository.toggleRemoteControlWithUseCasesAlternate(
    openRemoteControl: Boolean,
    device: Device,
) {
        if(openRemoteControl){
            openCloseRemoteControlUseCase(OpenCloseRemoteControlUseCase.Params(device,openRemoteControl))
        }else{
            allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
        }

}
