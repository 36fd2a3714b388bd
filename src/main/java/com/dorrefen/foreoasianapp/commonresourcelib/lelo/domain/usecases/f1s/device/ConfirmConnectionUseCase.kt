/*
 * Asks the TIANI repository whether the user has confirmed the pairing on the toy, and returns its
 * Result unchanged. A false value means not yet confirmed. A Failure carries the error.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device

import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import javax.inject.Inject

/**
 * Whether the user has confirmed the pairing on the toy yet.
 */
class ConfirmConnectionUseCase @Inject constructor(
    private val tianiCommonRepository: TianiCommonRepository
) : SuspendUseCase<ConfirmConnectionUseCase.Params, Result<Boolean>>() {

    /**
     * Suspends for as long as the repository's confirmConnection does.
     */
    override suspend fun doWork(params: Params): Result<Boolean> =
        tianiCommonRepository.confirmConnection(params.device)

    data class Params(val device: Device)
}
