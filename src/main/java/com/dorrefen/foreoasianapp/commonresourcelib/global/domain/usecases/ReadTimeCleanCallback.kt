/*
 * Handles the reply to a read-time command by cleaning the device usage log and posting true if
 * that works. If cleanup fails, it deletes the returned log when there is one and posts that
 * deletion's result; with no log it posts false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductUserRecord

internal class ReadTimeCleanCallback(
    private val useCase: ReadUsageLogUseCase,
    private val device: Device,
    private val item: ProductUserRecord,
    private val params: ReadUsageLogUseCase.Params
) : (String?) -> Unit {

    override operator fun invoke(usageLog: String?) {
        useCase.cleanDeviceUsageLog(device, item) {
            if (it) {
                useCase.postAndCallbackUsageLog(params, it)
            } else {
                if (usageLog != null) {
                    // The deletion's own result becomes the flag that is posted.
                    useCase.deleteLog(usageLog) {
                        useCase.postAndCallbackUsageLog(params, it)
                    }
                } else {
                    useCase.postAndCallbackUsageLog(params, false)
                }
            }
        }
    }
}
