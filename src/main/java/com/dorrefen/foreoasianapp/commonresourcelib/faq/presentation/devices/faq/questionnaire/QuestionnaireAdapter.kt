/*
 * Binds a mixed list of question and answer beans to rows, choosing the layout from each item's
 * type as registered in init. Question rows show their text and a divider line. Answer rows are
 * styled from the bean's prompt and checked flags.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.questionnaire

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R

class QuestionnaireAdapter(list: MutableList<QuestionAnswerBean>) : BaseMultiItemQuickAdapter<QuestionAnswerBean, BaseViewHolder>(list) {

    init {
        // Item type 0 is a question, any other type is an answer
        addItemType(0, R.layout.faq_item_questionnaire_question)
        addItemType(1, R.layout.faq_item_questionnaire_answer)
    }

    override fun convert(holder: BaseViewHolder, item: QuestionAnswerBean) {
        when (holder.itemViewType) {
            0 -> {
                // The divider is hidden only at adapter position 0, so the first question has no
                // line above it.
                holder.setVisible(R.id.view_line, holder.adapterPosition != 0)
                holder.setText(R.id.view_question, item.content)
            }
            else -> {
                holder.setText(R.id.view_action_answer, item.content)
                val viewAction = holder.getView<AppCompatTextView>(R.id.view_action_answer)
                // Both states are reset because row views are recycled, so an earlier item's state
                // cannot carry over.
                viewAction.setActivated(false)
                viewAction.setSelected(false)
                // Prompt answers show checked as activated, colour the text by checked, and are
                // disabled.
                if (item.prompt) {
                    viewAction.isActivated = item.checked
                    if (item.checked) {
                        holder.setTextColor(R.id.view_action_answer, context.resources.getColor(R.color.color_F7F0D6, null))

                    } else {
                        holder.setTextColor(R.id.view_action_answer, context.resources.getColor(R.color.color_A9A9A9, null))

                    }
                    holder.getView<AppCompatTextView>(R.id.view_action_answer).isEnabled = false
                } else {
                    // Other answers show checked as selected, keep the grey text, and stay
                    // enabled.
                    viewAction.isSelected = item.checked
                    holder.setTextColor(R.id.view_action_answer, context.resources.getColor(R.color.color_A9A9A9, null))
                    holder.getView<AppCompatTextView>(R.id.view_action_answer).isEnabled = true
                }
            }
        }
    }
}
