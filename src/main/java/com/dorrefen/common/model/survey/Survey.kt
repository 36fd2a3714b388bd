package com.dorrefen.common.model.survey

import com.dorrefen.common.model.ProductTypeBean

/**
 * A survey (beauty quiz) with its texts and questions.
 */
data class Survey(
    val id: String? = null,
    val title: String? = null,
    val showName: String? = null,
    val subtitle: String? = null,
    val couponDesc: String? = null,
    val bgImg: String? = null,
    val questionList: List<SurveyQuestion>? = null
) {
    data class SurveyQuestion(
        val id: String? = null,
        val title: String? = null,
        val optionList: List<Option>? = null
    ) {
        /**
         * An answer option; isText 1 lets the user type an answer.
         */
        data class Option(
            val id: String? = null,
            val surveyQuestionId: String? = null,
            val title: String? = null,
            val isText: Int? = null
        )
    }
}

/**
 * The survey offered to the user for the products.
 */
data class SurveyUserDetail(
    val survey: Survey? = null,
    val productList: List<ProductTypeBean>? = null
)

/**
 * Body of the survey query.
 */
data class SurveyUserQueryDto(
    val couponId: String?,
    val productIdList: List<String>?
)

/**
 * The answers the user submits.
 */
data class SurveyAnswerDto(
    val couponId: String?,
    val surveyId: String?,
    val questionList: List<SurveyAnswer.Question>
) {
    object SurveyAnswer {
        data class Question(
            val questionId: String?,
            val optionList: List<Option>
        ) {
            data class Option(
                val optionId: String?,
                val questionId: String?,
                val inputText: String?
            )
        }
    }

    companion object {
        fun create(couponId: String?, surveyId: String?, questions: List<SurveyAnswer.Question>) =
            SurveyAnswerDto(couponId, surveyId, questions)
    }
}
