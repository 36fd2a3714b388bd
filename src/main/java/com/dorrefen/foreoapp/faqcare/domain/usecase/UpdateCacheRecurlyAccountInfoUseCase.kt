package com.dorrefen.foreoapp.faqcare.domain.usecase

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.UseCase
import javax.inject.Inject

/**
 * Reads and replaces the account info kept by the repository. With update false it only returns
 * what is kept; otherwise newValue replaces it first. No info kept gives an empty one.
 */
class UpdateCacheRecurlyAccountInfoUseCase @Inject constructor(
    val recurlyRepository: RecurlyRepository
) : UseCase<UpdateCacheRecurlyAccountInfoUseCase.Params, RecurlyAccountInfo>() {

    data class Params(
        val update: Boolean = true,
        val newValue: RecurlyAccountInfo? = null
    )

    override fun doWork(params: Params): RecurlyAccountInfo {
        if (params.update) {
            recurlyRepository.cacheRecurlyAccountInfo = params.newValue
        }
        return recurlyRepository.cacheRecurlyAccountInfo ?: RecurlyAccountInfo()
    }
}
