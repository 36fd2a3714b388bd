/*
 * Fetches the global app table list for a company once a delivery-estimate country code is saved
 * in preferences, or once a polling window runs out. doWork calls the polling helper, which reads
 * the preference once per second. The helper calls the repository as soon as the code is
 * non-blank, or on the final attempt. Any outcome other than success is returned as an
 * InvalidDataError failure.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetAllGlobalAppTableListResult
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.network.PreferencesUtil

import javax.inject.Inject

import kotlinx.coroutines.delay

class GetAllGlobalAppTableListUseCase @Inject constructor(
    private val appResourceRepository: AppResourceRepository,
) : SuspendUseCase<GetAllGlobalAppTableListUseCase.Params, Result<GetAllGlobalAppTableListResult>>() {
    data class Params(val companyId: String)

    override suspend fun doWork(params: Params): Result<GetAllGlobalAppTableListResult> {

        /**
         * A null result, which happens only when times is zero or less, falls into the else
         * branch. So does any repository failure, so callers never see the repository's own error.
         */
        val repositoryResult = when (val appTableList =
            getAllGlobalAppTableListAfterDeliveryEstimate(
                times = 15,
                companyId = params.companyId
            )) {
            is Result.Success -> {
                Result.Success(appTableList.data)
            }
            else -> {
                Result.Failure(
                    Error.InvalidDataError(
                        message = "There has been an error fetching massages content."
                    )
                )
            }
        }

        return repositoryResult
    }

    private suspend fun getAllGlobalAppTableListAfterDeliveryEstimate(
        times: Int,
        companyId: String
    ): Result<GetAllGlobalAppTableListResult>? {
        repeat(times) { index ->
            val countryCode = PreferencesUtil.getString("delivery_estimate_country_code", "")
            // With times = 15, indexes 0 to 13 each wait one second while the code is blank, and
            // index 14 calls the repository anyway. The wait is therefore at most about 14
            // seconds.
            if (countryCode.isNotBlank() || index >= times - 1) {
                return getAllGlobalAppTableList(companyId)
            } else {
                delay(1 * 1000)
            }
        }
        return null
    }

    private suspend fun getAllGlobalAppTableList(companyId: String): Result<GetAllGlobalAppTableListResult> {
        return appResourceRepository.getAllGlobalAppTableList(companyId)
    }
}
