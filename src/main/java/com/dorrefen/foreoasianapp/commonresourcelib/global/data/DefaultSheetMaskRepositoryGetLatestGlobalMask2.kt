/*
 * Posts a request for the latest global mask field data and converts the response into a Result.
 * The headers carry the group version, the current time in milliseconds as the user id, and a
 * SHA-256 digest of both joined around a fixed salt. The body carries the group version with the
 * requested data time and language code. A successful response whose data is null becomes an
 * invalid-data failure.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.ufo.UfoSheetMaskBeanResult
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig

suspend fun getLatestGlobalMask(
    repository: DefaultSheetMaskRepository,
    reqDataTime: String,
    reqLanguageShortCode: String
): Result<UfoSheetMaskBeanResult> {
    // When the group version is unset, the company id header is empty, while the body field below
    // falls back to a fixed default name.
    val companyId = CommonLibConfig.groupVersion.value ?: ""
    val userId = System.currentTimeMillis().toString()
    // The digest input is company id, then salt, then timestamp, so changing any part or its order
    // changes this header.
    val userName = MessageDigetUtils.sha256(companyId + "YOUR_HEADER_SALT" + userId)
    val headers = mutableMapOf(
        "Header-CompanyId" to companyId,
        "Header-UserId" to userId,
        "Header-UserName" to userName
    )
    val groupVersion = CommonLibConfig.groupVersion.value ?: "dorrefen_app_china"
    val body = DefaultSheetMaskRepository.GetLatestGlobalMaskBody(
        reqCompanyId = groupVersion,
        reqDataTime = reqDataTime,
        reqLangShortCode = reqLanguageShortCode
    )
    return when (val result = repository.apiManager.post<UfoSheetMaskBeanResult>(
        path = "globalMultiMaskFieldData/getLatestGlobalMultiMaskFieldData",
        headers = headers,
        body = body,
        timeout = 10000
    )) {
        is ApiResult.Success -> result.data?.let {
            Result.Success(it)
        } ?: Result.Failure(Error.InvalidDataError("Invalid data."))

        is ApiResult.Failure -> result.toResultFailure()

    }
}
