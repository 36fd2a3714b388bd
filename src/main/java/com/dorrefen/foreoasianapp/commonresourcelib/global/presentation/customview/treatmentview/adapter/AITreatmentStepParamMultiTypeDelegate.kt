package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * A step's parameter list: a title row, then its parameters in a regular or a heavy font. The
 * bean's itemType picks the row type.
 */
class AITreatmentStepParamMultiTypeDelegate : BaseMultiTypeDelegate<TreatmentSteParamBean>() {

    init {
        addItemType(TYPE_TITLE, R.layout.item_ai_treatment_step_param_multiitem_type_title)
        addItemType(PARAM_NORMAL, R.layout.item_ai_treatment_step_param_multiitem_type_param)
        addItemType(PARAM_HEAVY, R.layout.item_ai_treatment_step_param_multiitem_type_param)
    }

    override fun getItemType(data: List<TreatmentSteParamBean>, position: Int): Int {
        return data[position].itemType
    }

    companion object {
        const val TYPE_TITLE = 0
        const val PARAM_NORMAL = 1
        const val PARAM_HEAVY = 2
    }
}
