package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.Result
import com.dorrefen.common.model.RequestRecordErrLogModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import javax.inject.Inject

/**
 * Sends a device error (such as a temperature reading out of range) to the backend.
 */
class RecordErrLogUseCase @Inject constructor(
    private val globalApiRepository: GlobalApiRepository
) : SuspendUseCase<RecordErrLogUseCase.Params, Result<Any>>() {

    companion object {
        /**
         * 0 while no error has been recorded since the device connected, 1 once one has, so each
         * connection records at most one.
         */
        var errLogFlag: Int = 0
            private set

        fun setErrLogFlag(flag: Int) {
            errLogFlag = flag
        }
    }

    override suspend fun doWork(params: Params): Result<Any> =
        globalApiRepository.globalRecordErrLog(params.mode)

    data class Params(val mode: RequestRecordErrLogModel)
}
