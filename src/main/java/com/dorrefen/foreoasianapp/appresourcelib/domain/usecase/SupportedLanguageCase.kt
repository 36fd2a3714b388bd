/*
 * Use case that takes no input and passes the repository's supported-language request straight
 * through, so callers get the repository's Result as it is.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Result
import com.dorrefen.common.model.SupportLanguageDataResponse
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SupportedLanguageRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * The languages the app can be shown in, as the backend lists them.
 */
class SupportedLanguageCase @Inject constructor(
    private val repository: SupportedLanguageRepository
) : SuspendUseCase<Unit, Result<SupportLanguageDataResponse>>() {
    /**
     * Params is Unit; nothing is cached, mapped or checked here.
     */
    override suspend fun doWork(params: Unit): Result<SupportLanguageDataResponse> {
        return repository.getSupportedLanguage()
    }
}
