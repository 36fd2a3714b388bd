/*
 * Contract for language data: the languages the backend supports, and the UI strings of one
 * language by short code and request time, each as a Result.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.SupportLanguageDataResponse
import com.dorrefen.common.model.UiStringItem

interface SupportedLanguageRepository {
    suspend fun getSupportedLanguage(): Result<SupportLanguageDataResponse>

    /**
     * The UI strings of the language changed since reqDataTime.
     */
    suspend fun getUIStrings(reqDataTime: String, reqLanguageShortCode: String): Result<List<UiStringItem>>
}
