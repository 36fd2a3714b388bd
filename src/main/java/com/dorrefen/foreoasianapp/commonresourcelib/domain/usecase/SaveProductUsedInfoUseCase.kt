/*
 * Records that a product was used by handing its id to the shop content repository, as a
 * suspending use case run through doWork.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase

import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase

import javax.inject.Inject

class SaveProductUsedInfoUseCase @Inject constructor(
    private val repository: ShopContentRepository
): SuspendUseCase<SaveProductUsedInfoUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params)  {
        // An empty id skips the repository call, so nothing is stored.
        if (params.osProductId.isNotEmpty())
            repository.insertProductUsedInfo(params.osProductId)
    }

    data class Params(
        val osProductId: String
    )
}
