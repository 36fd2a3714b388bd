/*
 * Queries survey details for an optional coupon id and product id list. On a successful response
 * with a true flag it returns the payload. Before returning, it compares the payload with the copy
 * last saved as JSON under key_survey_detail_last. When they differ, it clears
 * SurveySharedPreferencesUtils and stores the new JSON, so survey preferences reset whenever the
 * server detail changes. Any other outcome returns null and leaves preferences untouched.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Result
import com.dorrefen.common.model.survey.SurveyUserDetail
import com.dorrefen.common.model.survey.SurveyUserQueryDto
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SurveyRepository
import com.dorrefen.foreoasianapp.appresourcelib.utils.SurveySharedPreferencesUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetSurveyUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) : SuspendUseCase<GetSurveyUseCase.Params, SurveyUserDetail?>() {
    override suspend fun doWork(params: Params): SurveyUserDetail? {
        val queryDto = SurveyUserQueryDto( params.couponId, params.productIdList)
        val result = surveyRepository.querySurveyDetail(queryDto)
        return if (result is Result.Success){
            if (result.data.success == true) {
                val data = result.data.data
                /* 配置重置 */
                val newDetail = data
                val lastDetailJson = SurveySharedPreferencesUtils.getValue(key = "key_survey_detail_last", defaultValue = "") as String
                val oldDetail = GsonUtil.jsonToBean<SurveyUserDetail>(lastDetailJson, SurveyUserDetail::class.java)
                if (oldDetail != newDetail){
                    // Calling clear before putValue stores the new detail after the reset, so the
                    // reset does not wipe it.
                    SurveySharedPreferencesUtils.clear()
                    SurveySharedPreferencesUtils.putValue(key = "key_survey_detail_last", value = GsonUtil.toJsonString(newDetail))
                }
                data
            } else {
                null
            }
        } else {
            null
        }
    }

    data class Params(
        val couponId: String? = null,
        val productIdList: List<String>? = null
    )
}
