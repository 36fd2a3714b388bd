package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.survey.SurveyAnswerDto
import com.dorrefen.common.model.survey.SurveyUserDetail
import com.dorrefen.common.model.survey.SurveyUserQueryDto

interface SurveyRepository {
    suspend fun querySurveyDetail(queryDto: SurveyUserQueryDto): Result<SurveyUserDetailResponse>

    /**
     * Sends the user's answers; a Success means they were taken.
     */
    suspend fun submitSurveyAnswer(answerDto: SurveyAnswerDto): Result<Any>
}

/**
 * The backend's answer to a survey query: the detail counts only when success is true.
 */
data class SurveyUserDetailResponse(
    val success: Boolean? = null,
    val data: SurveyUserDetail? = null
)
