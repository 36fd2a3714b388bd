/*
 * Requests the latest global mask info on the IO dispatcher. It signs the request with three
 * headers. The company id comes from CommonLibConfig.groupVersion. The user id is the caller's
 * timestamp string. The user name is a SHA-256 digest of the company id, the salt and the
 * timestamp, joined in that order. The ApiResult is then mapped to Result, with a null payload
 * counted as a failure.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error.InvalidDataError
import com.dorrefen.common.Result
import com.dorrefen.common.model.ufo.MaskInfoImageResponse
import com.dorrefen.common.resources.ProductsPropertyRequestResource
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Salt mixed into the signed Header-UserName value
private const val key = "YOUR_HEADER_SALT"

suspend fun GetDeviceSeriesRepository.getMaskInfoImage(
    reqDataTime: String,
): Result<MaskInfoImageResponse> = withContext(Dispatchers.IO) {
    // An unset groupVersion becomes an empty string, so the digest still runs. In that case it
    // covers only the salt followed by reqDataTime.
    val headerCompanyId = CommonLibConfig.groupVersion.value ?: ""
    val headerUserId = reqDataTime
    // The order of the joined parts matters. With company "A" and time "T" the digest input is
    // "A", then the salt, then "T". The server must join them the same way for the value to match.
    val shaTest = "$headerCompanyId$key$headerUserId"
    val headerUserName = MessageDigetUtils.sha256(shaTest)
    // The same groupVersion value goes into the body's version field, so the header and body
    // always carry the same version.
    val requestVersion: String = CommonLibConfig.groupVersion.value ?: ""
    val requestResource = ProductsPropertyRequestResource.create(requestVersion, reqDataTime)

    val headerMap = mutableMapOf<String, String>()

    headerMap["Header-CompanyId"] = headerCompanyId
    headerMap["Header-UserId"] = headerUserId
    headerMap["Header-UserName"] = headerUserName

    val ret = apiManager.post<MaskInfoImageResponse>(
        path = "globalMask/getLatestGlobalMask",
        headers = headerMap,
        body = requestResource,
    )
    // The when is the last expression in withContext, so its branch value becomes the function's
    // return value.
    when (ret) {
        is ApiResult.Success -> {
            val responseInfo = ret.data
            if (responseInfo != null) {
                Result.Success(responseInfo)
            } else {
                // A successful HTTP result with no payload is turned into InvalidDataError instead
                // of a success holding null.
                Result.Failure(InvalidDataError("MaskInfo data is null"))
            }
        }

        is ApiResult.Failure -> ret.toResultFailure()
    }
}
