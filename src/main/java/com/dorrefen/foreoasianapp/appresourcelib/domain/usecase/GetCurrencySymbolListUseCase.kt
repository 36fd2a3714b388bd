/*
 * Fetches currency symbols for a language and keeps a copy on disk through
 * AppResourceCurrencySymbolFactory. A non-empty server list is written to file and returned. An
 * empty, null or failed result falls back to the file read for the same language. The Context in
 * Params is only passed on to the factory for file access.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import android.content.Context

import com.dorrefen.common.Result
import com.dorrefen.common.model.CurrencySymbol
import com.dorrefen.foreoasianapp.appresourcelib.domain.AppResourceCurrencySymbolFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.CurrencySymbolRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetCurrencySymbolListUseCase @Inject constructor(
    private val currencyRepository: CurrencySymbolRepository
) : SuspendUseCase<GetCurrencySymbolListUseCase.Params, List<CurrencySymbol>?>() {
    override suspend fun doWork(params: Params): List<CurrencySymbol>? {
        // A null langcode is sent to the repository as an empty string, while the factory calls
        // receive the raw nullable value.
        return when (val res = currencyRepository.getCurrencySymbolList(params.langcode.orEmpty())){
            is Result.Success -> {
                if (res.data.isNullOrEmpty()){
                    // Empty result: fall back to the list cached on disk.
                    AppResourceCurrencySymbolFactory.readCurrencySymbolListFromFile(params.context, params.langcode)
                } else {
                    // Write into disk.
                    AppResourceCurrencySymbolFactory.writeCurrencySymbolListToFile(params.context, params.langcode, res.data)
                    res.data
                }

            }
            is Result.Failure -> {
                AppResourceCurrencySymbolFactory.readCurrencySymbolListFromFile(params.context, params.langcode)
            }
        }
    }

    data class Params(
        val context: Context,
        val langcode: String?
    )
}
