/*
 * Handles the device's reply to a clean-usage-log write: on a mismatch it retries through the use
 * case, and on a match it either reads the clean back or reports the result to block.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductUserRecord
import com.dorrefen.common.utils.hexStringToByteArray

class CleanDeviceUsageLogCallback(
    private val clean: String,
    private val useCase: ReadUsageLogUseCase,
    private val device: Device,
    private val item: ProductUserRecord,
    private val block: (Boolean) -> Unit
) : (ByteArray?) -> Unit {
    override fun invoke(response: ByteArray?) {
        // A null response leaves isWriteSuccess null, which counts as failure; success needs an
        // exact byte match with the decoded clean string.
        val isWriteSuccess = response?.contentEquals(clean.hexStringToByteArray())

        // Retry the clean command up to two more times before giving up
        if (isWriteSuccess != true && useCase.countClean < 2) {
            // countClean lives on the shared use case and is not reset here; from 0 it rises to 1,
            // then 2, and a third failure reports false.
            useCase.countClean++
            useCase.cleanDeviceUsageLog(device, item, block)
            return
        }

        Log.d(useCase.TAG, "cleanDeviceUsageLog: isWriteSuccess:$isWriteSuccess")

        if (isWriteSuccess == true) {
            // A null isReadClean is treated like false, so block gets true directly.
            if (item.logger.isReadClean == true) {
                useCase.readCleanDeviceUsageLog(device, item, block)
            } else {
                block(true)
            }
        } else {
            block(false)
        }
    }
}
