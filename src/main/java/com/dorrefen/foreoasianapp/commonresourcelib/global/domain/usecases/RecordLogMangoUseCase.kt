/*
 * Forwards one log record to the repository and returns its Result untouched; nothing is built or
 * checked here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.Result
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import javax.inject.Inject

/**
 * Sends one connection or operation log of a device to the backend.
 */
class RecordLogMangoUseCase @Inject constructor(
    private val globalApiRepository: GlobalApiRepository
) : SuspendUseCase<RecordLogMangoUseCase.Params, Result<Any>>() {

    /**
     * Success or failure reaches the caller just as the repository gives it.
     */
    override suspend fun doWork(params: Params): Result<Any> =
        globalApiRepository.globalRecordLogMango(params.mode)

    data class Params(val mode: RequestRecordLogMangoModel)
}
