package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

import android.content.Context
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetAllBrandProductRegulationListResult
import com.dorrefen.common.model.GetAllGlobalAppTableListResult
import com.dorrefen.common.model.GetAllProductRegulationListResult
import com.dorrefen.common.model.UiStringItem
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem
import java.util.TreeMap

/**
 * The library's own data: product regulations, the app tables and the UI strings of each
 * language.
 */
interface AppResourceRepository {

    suspend fun getAllProductRegulationList(companyId: String): Result<GetAllProductRegulationListResult>

    suspend fun getAllBrandProductRegulationList(companyId: String): Result<GetAllBrandProductRegulationListResult>

    suspend fun getAllGlobalAppTableList(companyId: String): Result<GetAllGlobalAppTableListResult>

    /**
     * The stored UI strings of the language, by key.
     */
    suspend fun getUIString(localeLanguage: String): TreeMap<String, String>

    /**
     * Fetches the UI strings of the current language in the background.
     */
    fun requestGetUiString(context: Context)

    suspend fun insertOrUpdateLanguagesString(uiString: UiStringItem)

    suspend fun insertAllLanguages(languagesUiStringList: List<LanguagesUiStringItem>)

    /**
     * Stores the UI strings bundled with the app for the language.
     */
    suspend fun saveDefaultUiStringResources(context: Context, language: String)
}
