package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * The UI strings stored for a language (by its short code), as key to text, sorted by key. A
 * language with nothing stored gives an empty map.
 */
class LanguageCodeUseCase @Inject constructor(
    private val appResourceRepository: AppResourceRepository
) : SuspendUseCase<String, Map<String, String>>() {
    override suspend fun doWork(params: String): Map<String, String> {
        return appResourceRepository.getUIString(params)
    }
}
