package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.RequestRecordLogMangoModel

/**
 * Writes serialNumber to the device through the view model's repository; the result is reported
 * through callback.
 */
internal suspend fun writeSerialNumberTask(
    serialNumber: String,
    viewModel: GlobalFindDeviceViewModel,
    device: Device,
    callback: BleWriteCallback
) {
    viewModel.devicesRepository.writeSerialNumber(device, serialNumber, callback)
}

/**
 * Sends the log record to the backend; a null record sends nothing.
 */
internal suspend fun recordGlobalLog(
    mangoModel: RequestRecordLogMangoModel?,
    viewModel: GlobalFindDeviceViewModel
) {
    mangoModel?.let { viewModel.globalApiRepository.globalRecordLogMango(it) }
}
