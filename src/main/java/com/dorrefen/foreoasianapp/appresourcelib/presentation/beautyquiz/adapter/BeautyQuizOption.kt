package com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.adapter

import com.dorrefen.common.model.survey.Survey

/**
 * One answer option of a quiz question as the user left it: picked or not, and the text typed
 * for an option that takes text. Kept as JSON until the quiz is sent.
 */
data class BeautyQuizOption(
    val option: Survey.SurveyQuestion.Option,
    var isSelected: Boolean = false,
    var inputText: String? = null
)
