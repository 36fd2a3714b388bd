/*
 * Decides how a usage-log read is reported, after a 100 ms pause when the read succeeded. With
 * entries buffered in useCase.tempList it cleans the device log first; otherwise it posts the
 * read's own success flag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductUserRecord
import kotlinx.coroutines.delay

internal class DelayedUsageLogPost(
    private val success: Boolean,
    private val useCase: ReadUsageLogUseCase,
    private val device: Device,
    private val item: ProductUserRecord,
    private val params: ReadUsageLogUseCase.Params
) {
    suspend fun run() {
        if (success) {
            // The pause applies only on success and comes before any cleanup or posting.
            delay(100)
        }
        if (useCase.tempList.isNotEmpty()) {
            useCase.cleanDeviceUsageLog(device, item) {
                if (it) {
                    useCase.postAndCallbackUsageLog(params, it)
                } else {
                    // A failed cleanup passes useCase.readDateTime to deleteLogList, and false is
                    // posted from its callback.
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
