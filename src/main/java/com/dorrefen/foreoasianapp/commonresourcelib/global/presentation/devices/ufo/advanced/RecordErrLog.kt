/*
 * Sends an error-log request built from two ntc readings, the software version and device details,
 * then sets the error-log flag to 1.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.common.model.RequestRecordErrLogModel
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase

suspend fun GlobalUFOAdvancedViewModel.recordErrLog(ntc1: Int, ntc2: Int, softVersion: String) {
    // Each reading maps to flag 0 when it lies in 1..59 and to 1 otherwise, e.g. 25 gives 0, while
    // 0 or 60 give 1.
    val battery = if (ntc1 in (1 until 60)) {
        0
    } else {
        1
    }
    val battery2 = if (ntc2 in (1 until 60)) {
        0
    } else {
        1
    }

    val param = RequestRecordErrLogModel(
        CommonLibConfig.groupVersion.value ?: "",
        device.name,
        softVersion,
        device.mac,
        ntc1.toString(),
        battery.toString(),
        ntc2.toString(),
        battery2.toString(),
        device.osProductId,
        device.serialNumber,
        commonEventDisposeUtils.commonUserInterface?.userid
    )
    // If this call throws, the flag on the next line is not set.
    recordErrLogUseCase.invoke(RecordErrLogUseCase.Params(param))
    RecordErrLogUseCase.setErrLogFlag(1)
}
