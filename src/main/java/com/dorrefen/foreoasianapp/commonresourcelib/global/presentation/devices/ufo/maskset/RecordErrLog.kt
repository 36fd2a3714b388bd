/*
 * Builds an error-log request from two temperature readings plus the device, group and user
 * details held by the view model, then passes it to the view model's record-error use case.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.common.model.RequestRecordErrLogModel
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase

/**
 * 上报温度错误日志
 */
internal suspend fun recordErrLog(
    ntc1: Int,
    ntc2: Int,
    viewModel: GlobalUfoMaskSetViewModel,
    softVersion: String
) {
    // Each reading is marked state 0 when it lies in 1..59 and state 1 otherwise, so both 0 and 60
    // give state 1.
    val requestRecordErrLogModel = RequestRecordErrLogModel(
        group = CommonLibConfig.groupVersion.value ?: "",
        deviceProductId = viewModel.device.name,
        deviceVersion = softVersion,
        deviceMac = viewModel.device.mac,
        ntc1Temperature = ntc1.toString(),
        ntc1State = if (ntc1 in 1..59) {
            "0"
        } else {
            "1"
        },
        ntc2Temperature = ntc2.toString(),
        ntc2State = if (ntc2 in 1..59) {
            "0"
        } else {
            "1"
        },
        osProductId = viewModel.device.osProductId,
        serialNumber = viewModel.device.serialNumber,
        userId = viewModel.commonEventDisposeUtils.commonUserInterface?.userid
    )
    viewModel.recordErrLogUseCase.invoke(
        RecordErrLogUseCase.Params(requestRecordErrLogModel)
    )
}
