/*
 * Contract for loading the currency symbols for a language code, as a Result.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.CurrencySymbol

interface CurrencySymbolRepository {
    suspend fun getCurrencySymbolList(langcode: String): Result<List<CurrencySymbol>>
}
