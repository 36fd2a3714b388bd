/*
 * Fetches a company's product regulation list from the repository and re-wraps the result. On
 * success the data passes through in a new Result.Success. Any failure is replaced by one fixed
 * Error.InvalidDataError, so callers never see the repository's own error.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetAllProductRegulationListResult
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetAllProductRegulationListUseCase @Inject constructor(
    val appResourceRepository: AppResourceRepository
) : SuspendUseCase<GetAllProductRegulationListUseCase.Params, Result<GetAllProductRegulationListResult>>() {
    override suspend fun doWork(params: Params): Result<GetAllProductRegulationListResult> {
        return when(val res = appResourceRepository.getAllProductRegulationList(params.companyId)){
            is Result.Success -> {
                Result.Success(res.data)
            }
            is Result.Failure -> {
                // The repository's failure detail is dropped here, and only this fixed error
                // reaches the caller.
                Result.Failure(Error.InvalidDataError("There has been an error fetching massages content."))
            }
        }
    }

    data class Params(
        val companyId: String
    )
}
