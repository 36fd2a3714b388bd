package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.questionnaire

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the questionnaire: a question heading (item type 0) or an answer (item type 1) the
 * user ticks. With prompt set the right answers are shown ticked.
 */
data class QuestionAnswerBean(
    val prompt: Boolean,
    var checked: Boolean,
    val content: String,
    override val itemType: Int
) : MultiItemEntity
