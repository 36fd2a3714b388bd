package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.ufo.UfoSheetMaskBeanResult

/**
 * The sheet mask data of the backend.
 */
interface SheetMaskRepository {

    /**
     * The masks changed since reqDataTime, in the language reqLanguageShortCode.
     */
    suspend fun getLatestGlobalMask(reqDataTime: String, reqLanguageShortCode: String): Result<UfoSheetMaskBeanResult>
}
