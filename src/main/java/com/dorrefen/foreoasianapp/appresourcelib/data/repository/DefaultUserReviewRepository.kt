/*
 * Posts one user review to the admin API with signed headers on the IO dispatcher, and reports
 * success only when the reply body is a map whose success value is the Boolean true.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.app.Application
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.UserReViewBody
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.UserReviewRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.network.ApiManager
import com.dorrefen.network.LogConstants
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * Sends the user's reviews of the app to the admin API.
 */
class DefaultUserReviewRepository @Inject constructor(
    private val application: Application,
    @Named("AppResource") private val dispatchers: ExecutionDispatchers,
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager
) : UserReviewRepository {

    override suspend fun submit(body: UserReViewBody): Result<Any> = withContext(dispatchers.io) {
        val headers = appResourceSignedHeaders(application)
        // The same path serves as the request path and as the log origin.
        val path = LogConstants.LogDeviceOriginPath.ADD_USER_REVIEW_PATH
        val result = apiManager.post<Any>(
            path = path,
            headers = headers,
            body = body,
            logOriginPath = path
        )
        // A null body, a body that is not a map, or a success value other than the Boolean true,
        // such as the string "true", gives an InvalidDataError failure; an ApiResult.Failure is
        // converted by toResultFailure.
        when (result) {
            is ApiResult.Success -> {
                val data = result.data
                // The review was taken only when the body says success true.
                if (data != null && (data as? Map<*, *>)?.get("success") == true) Result.Success(data)
                else Result.Failure(Error.InvalidDataError("user review not taken"))
            }
            is ApiResult.Failure -> result.toResultFailure()
        }
    }
}
