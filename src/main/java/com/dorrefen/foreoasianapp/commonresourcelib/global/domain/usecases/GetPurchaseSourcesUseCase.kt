package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.Result
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import javax.inject.Inject

/**
 * The places a device can have been bought, offered when it is registered.
 */
class GetPurchaseSourcesUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) : SuspendUseCase<Unit, Result<ArrayList<String>>>() {

    override suspend fun doWork(params: Unit): Result<ArrayList<String>> = contentRepository.getPurchaseSources()
}
