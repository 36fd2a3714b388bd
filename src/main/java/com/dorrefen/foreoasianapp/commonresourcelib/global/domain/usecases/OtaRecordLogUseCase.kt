/*
 * Forwards one upgrade-log entry to the repository and returns its Result untouched; the payload
 * is typed Any, so callers get no typed reply data.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.Result
import com.dorrefen.common.model.RequestOtaUpgradeLogModelItem
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import javax.inject.Inject

/**
 * Sends one step of a firmware upgrade to the backend's upgrade log.
 */
class OtaRecordLogUseCase @Inject constructor(
    private val globalApiRepository: GlobalApiRepository
) : SuspendUseCase<OtaRecordLogUseCase.Params, Result<Any>>() {

    override suspend fun doWork(params: Params): Result<Any> =
        globalApiRepository.addOtaFirmwareProductUpgradeLog(params.mode)

    /**
     * The entry is sent as given, with nothing filled in here.
     */
    data class Params(val mode: RequestOtaUpgradeLogModelItem)
}
