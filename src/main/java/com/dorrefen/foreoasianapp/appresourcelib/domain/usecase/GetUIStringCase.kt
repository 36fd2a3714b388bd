/*
 * Fetches UI strings for one language from the supported-language repository, passing a
 * per-language saved timestamp as the etag so the request can be limited to strings changed since
 * the last fetch. doWork reads that timestamp from preferences and hands it, with the language
 * code, to the repository. runGetUiStringRequest runs the case for the current language, writes
 * each returned item into an AppResourceRepository and then advances the saved timestamp. The key
 * read in doWork and the key written afterwards are built the same way, so the next request
 * resumes from the newest string already stored.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import android.content.Context
import android.util.Log
import com.dorrefen.common.Result
import com.dorrefen.common.model.UiStringItem
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SupportedLanguageRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.network.PreferencesUtil
import javax.inject.Inject

class GetUIStringCase @Inject constructor(private val repository: SupportedLanguageRepository) : SuspendUseCase<GetUIStringCase.Params, Result<List<UiStringItem>>>() {
    override suspend fun doWork(params: Params): Result<List<UiStringItem>> {
        // A language with no saved timestamp yields "0", so its first request is sent with etag
        // "0".
        val max_ui_string_time = PreferencesUtil.getString("MAX_UI_STRING_TIME" + params.langcode, "0") ?: "0";

        val parmas = mutableMapOf<String, String>(
            "mobile_platform" to MOBILE_PLATFORM,
            "etag" to max_ui_string_time.toString(),
            "langcode" to (params.langcode?:"en"),
            "clientId" to CLIENTID
        )
        Log.d("etagaaa",max_ui_string_time.toString())
        return repository.getUIStrings(max_ui_string_time, (params.langcode?:"zh"))
    }

    /**
     * Fetches the UI strings of the current language changed since the last fetch, stores them
     * with the newest createTime, and reloads the texts shown. A failed request changes nothing.
     */
    suspend fun runGetUiStringRequest(context: Context, repository: AppResourceRepository) {
        val languageCode = AppResourcePhilologyRepositoryFactory.language
        val result = invoke(Params(languageCode))
        if (result is Result.Success) {
            val uiStringList = result.data
            uiStringList.forEach { item ->
                repository.insertOrUpdateLanguagesString(item)
            }
            // An empty result leaves the saved timestamp unchanged; for createTimes 5, 9 and 7 the
            // text "9" is saved under the same key doWork reads.
            uiStringList.maxByOrNull { it.createTime }?.let {
                PreferencesUtil.saveValue("MAX_UI_STRING_TIME$languageCode", it.createTime.toString())
            }
            AppResourcePhilologyRepositoryFactory.setLanguage(languageCode)
        }
    }

    companion object {
        val MOBILE_PLATFORM = "android"
        val CLIENTID = "faq"
    }

    data class Params(val langcode: String?)
}
