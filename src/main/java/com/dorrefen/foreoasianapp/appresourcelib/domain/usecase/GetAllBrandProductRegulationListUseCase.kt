package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import android.content.Context
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetAllBrandProductRegulationListResult
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.appresourcelib.utils.writeBrandProductRegulationLocal
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Fetches the regulation list of every brand in the group and keeps it in a local file, which
 * the regulation screens read. A failed request, or one whose success flag is not true, leaves the
 * file as it was.
 */
class GetAllBrandProductRegulationListUseCase @Inject constructor(
    private val appResourceRepository: AppResourceRepository
) : SuspendUseCase<GetAllBrandProductRegulationListUseCase.Params, Result<GetAllBrandProductRegulationListResult>>() {

    override suspend fun doWork(params: Params): Result<GetAllBrandProductRegulationListResult> {
        val result = appResourceRepository.getAllBrandProductRegulationList(params.companyId)
        if (result is Result.Success && result.data.success == true) {
            params.context.writeBrandProductRegulationLocal(result.data)
        }
        return result
    }

    data class Params(
        val context: Context,
        val companyId: String
    )
}
