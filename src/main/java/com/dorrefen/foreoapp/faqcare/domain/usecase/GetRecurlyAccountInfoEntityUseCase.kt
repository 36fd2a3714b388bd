/*
 * Forwards the account info request straight to RecurlyRepository and returns its Result
 * unchanged.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase

import com.dorrefen.common.Result
import com.dorrefen.common.model.GetRecurlyAccountInfoEntity
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * The use case takes Unit because the repository call needs no input.
 */
class GetRecurlyAccountInfoEntityUseCase @Inject constructor(val recurlyRepository: RecurlyRepository) : SuspendUseCase<Unit, Result<GetRecurlyAccountInfoEntity>>() {
    override suspend fun doWork(params: Unit): Result<GetRecurlyAccountInfoEntity> {
        return recurlyRepository.getRecurlyAccountInfo()
    }
}
