/*
 * Fetches a survey's details for a user query and submits the user's answers, both as signed POST
 * calls to the admin API on the IO dispatcher. The two calls judge success differently: details
 * need any non-null body, while answers need a map body whose success value is the Boolean true.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.app.Application
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.survey.SurveyAnswerDto
import com.dorrefen.common.model.survey.SurveyUserQueryDto
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SurveyRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SurveyUserDetailResponse
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * The surveys (beauty quiz) of the admin API: the one offered for a coupon and products, and the
 * user's answers to it.
 */
class DefaultSurveyRepository @Inject constructor(
    private val application: Application,
    @Named("AppResource") private val dispatchers: ExecutionDispatchers,
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager
) : SurveyRepository {

    companion object {
        // Placeholder paths: the code names none for the survey calls.
        const val QUERY_SURVEY_DETAIL_PATH = "survey/querySurveyDetail"
        const val SUBMIT_SURVEY_ANSWER_PATH = "survey/submitSurveyAnswer"
    }

    /**
     * Made per request, so the request time header and its signature are current for each call.
     */
    private fun getHeaders(): Map<String, String> {
        return appResourceSignedHeaders(application)
    }

    /**
     * The query object is sent as the body; a success whose body is null becomes an
     * InvalidDataError failure.
     */
    override suspend fun querySurveyDetail(queryDto: SurveyUserQueryDto): Result<SurveyUserDetailResponse> =
        withContext(dispatchers.io) {
            val result = apiManager.post<SurveyUserDetailResponse>(
                path = QUERY_SURVEY_DETAIL_PATH,
                headers = getHeaders(),
                body = queryDto,
                logOriginPath = QUERY_SURVEY_DETAIL_PATH
            )
            when (result) {
                is ApiResult.Success -> result.data?.let { Result.Success(it) }
                    ?: Result.Failure(Error.InvalidDataError("survey data is null"))
                is ApiResult.Failure -> result.toResultFailure()
            }
        }

    /**
     * The raw body is returned as the Success value without parsing.
     */
    override suspend fun submitSurveyAnswer(answerDto: SurveyAnswerDto): Result<Any> =
        withContext(dispatchers.io) {
            val result = apiManager.post<Any>(
                path = SUBMIT_SURVEY_ANSWER_PATH,
                headers = getHeaders(),
                body = answerDto,
                logOriginPath = SUBMIT_SURVEY_ANSWER_PATH
            )
            when (result) {
                is ApiResult.Success -> {
                    // Example: a body with success true passes; success "true" as a string,
                    // success false, a list body or a map without the key all fail, since the
                    // value must equal the Boolean true.
                    val data = result.data
                    // The answers were taken only when the body says success true.
                    if (data != null && (data as? Map<*, *>)?.get("success") == true) Result.Success(data)
                    else Result.Failure(Error.InvalidDataError("survey answer not taken"))
                }
                is ApiResult.Failure -> result.toResultFailure()
            }
        }
}
