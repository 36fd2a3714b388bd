/*
 * Chooses each step-info row's layout from the type field of its TreatmentStepInfoBean, linking
 * four type codes to four layouts.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dorrefen.foreoasianapp.commonresourcelib.R

class AITreatmentStepInfoMultiTypeDelegate : BaseMultiTypeDelegate<TreatmentStepInfoBean>() {

    init {
        addItemType(AI_TREATMENT_STEP_INFO_TYPE_1, R.layout.item_ai_treatment_step_multiitem_type_1)
        addItemType(AI_TREATMENT_STEP_INFO_TYPE_2, R.layout.item_ai_treatment_step_multiitem_type_2)

        addItemType(AI_TREATMENT_STEP_INFO_TYPE_0_TSONIC_AND_EMS, R.layout.item_ai_treatment_step_multiitem_type_0)
        addItemType(AI_TREATMENT_STEP_INFO_TYPE_0_LED_AND_PULSED_LIGHT, R.layout.item_ai_treatment_step_multiitem_type_led_and_pulsed_light)

    }

    /**
     * Returns the bean's type as is, so it must be one of the four codes registered in init.
     */
    override fun getItemType(data: List<TreatmentStepInfoBean>, position: Int): Int {
        return data[position].type
    }

    companion object {
        val AI_TREATMENT_STEP_INFO_TYPE_1 = 1001
        val AI_TREATMENT_STEP_INFO_TYPE_2 = 1002

        val AI_TREATMENT_STEP_INFO_TYPE_0_TSONIC_AND_EMS = 10001
        val AI_TREATMENT_STEP_INFO_TYPE_0_LED_AND_PULSED_LIGHT = 10002
    }
}
