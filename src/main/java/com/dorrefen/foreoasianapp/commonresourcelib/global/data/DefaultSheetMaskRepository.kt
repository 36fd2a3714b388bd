/*
 * Fetches the latest global sheet masks on dispatchers.io by passing the repository itself to a
 * separate three-argument function. apiManager is public, so that function can reach the admin API
 * through the repository it receives.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.common.Result
import com.dorrefen.common.model.ufo.UfoSheetMaskBeanResult
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.SheetMaskRepository
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * The sheet masks of the backend (admin API).
 */
class DefaultSheetMaskRepository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    @Named("CommonApiAdmin") val apiManager: ApiManager
) : SheetMaskRepository {

    override suspend fun getLatestGlobalMask(
        reqDataTime: String,
        reqLanguageShortCode: String
    ): Result<UfoSheetMaskBeanResult> = withContext(dispatchers.io) {
        // This call takes three arguments, so it resolves to another function rather than this
        // two-argument override, and it does not recurse.
        getLatestGlobalMask(this@DefaultSheetMaskRepository, reqDataTime, reqLanguageShortCode)
    }

    /**
     * Body of the latest-masks request.
     */
    data class GetLatestGlobalMaskBody(
        val reqCompanyId: String,
        val reqDataTime: String,
        val reqLangShortCode: String
    )
}
