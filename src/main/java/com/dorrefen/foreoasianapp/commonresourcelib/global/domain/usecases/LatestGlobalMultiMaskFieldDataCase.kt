/*
 * Fetches the latest global multi-mask data from the sheet-mask repository for a request time and
 * a language short code, and returns the repository's Result unchanged. The companion object holds
 * a fixed key name and builds the per-language JSON file path for this data.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.Result
import com.dorrefen.common.model.ufo.UfoSheetMaskBeanResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.SheetMaskRepository
import javax.inject.Inject

/**
 * Get global Multimask data
 */
class LatestGlobalMultiMaskFieldDataCase @Inject constructor(
    private val repository: SheetMaskRepository
) : SuspendUseCase<LatestGlobalMultiMaskFieldDataCase.Params, Result<UfoSheetMaskBeanResult>>() {

    override suspend fun doWork(params: Params): Result<UfoSheetMaskBeanResult> {
        return repository.getLatestGlobalMask(params.reqDataTime, params.reqLanguageShortCode)
    }

    data class Params(
        val reqDataTime: String,
        val reqLanguageShortCode: String
    )

    companion object {
        val LATESTGLOBALMULTIMASKFIELD_MAX_UPDATED = "latest_multimask_max_updated_20240423"
        /**
         * A non-blank code gives a path under treatments; for example "en" gives
         * "treatments/multimaskfield_en.json". A blank or whitespace-only code gives an empty
         * string.
         */
        fun getLatestGlobalMultiMaskFieldFilePath(languageCode: String): String {
            return if (languageCode.isNotBlank()) {
                "treatments/multimaskfield_${languageCode}.json"
            } else {
                ""
            }
        }
    }
}
