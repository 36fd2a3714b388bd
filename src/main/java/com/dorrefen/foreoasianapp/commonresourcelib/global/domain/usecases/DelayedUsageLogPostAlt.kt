/*
 * Decides how a usage-log read is reported, pausing 100 ms first when the read succeeded. Buffered
 * entries in useCase.tempList trigger a device-log cleanup before posting; an empty buffer posts
 * the success flag directly.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductUserRecord
import kotlinx.coroutines.delay

internal class DelayedUsageLogPostAlt(
    private val success: Boolean,
    private val useCase: ReadUsageLogUseCase,
    private val device: Device,
    private val item: ProductUserRecord,
    private val params: ReadUsageLogUseCase.Params
) {
    suspend fun run() {
        if (success) {
            delay(100)
        }
        if (useCase.tempList.isNotEmpty()) {
            useCase.cleanDeviceUsageLog(device, item) {
                if (it) {
                    // A successful cleanup posts true, since it is always true here.
                    useCase.postAndCallbackUsageLog(params, it)
                } else {
                    // On cleanup failure, false is posted only after deleteLogList for
                    // useCase.readDateTime calls back.
                    useCase.deleteLogList(useCase.readDateTime) {
                        useCase.postAndCallbackUsageLog(params, false)
                    }
                }
            }
        } else {
            useCase.postAndCallbackUsageLog(params, success)
        }
    }
}
