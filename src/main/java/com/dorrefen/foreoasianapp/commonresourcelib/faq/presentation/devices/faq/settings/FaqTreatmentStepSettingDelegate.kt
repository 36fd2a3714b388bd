/*
 * Tells a RecyclerView adapter from the BRVAH library which layout to inflate for each treatment
 * step. The constructor registers eight item types against one of two layout sets, chosen by
 * isFaqcare. getItemType maps each StepX to one of those types from its type code, its isExpand
 * flag and which of motor, ems and rf are non-null. Every id that getItemType can return is
 * registered in both branches.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.settings

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.R

class FaqTreatmentStepSettingDelegate(val treatment: Treatment?, isFaqcare: Boolean = false) : BaseMultiTypeDelegate<StepX>() {
    /**
     * The three collapsed combination types share one layout and the three expanded ones share
     * another, so only the id, not the layout, tells the combinations apart.
     */
    init {
        if (isFaqcare) {
            addItemType(TREATMENT_PREP, R.layout.faqcare_treatment_step_prep) // 预
            addItemType(TREATMENT_TSONIC_EMS, R.layout.faqcare_treatment_step_tsonic_ems_rf) // 震动加EMS
            addItemType(TREATMENT_TSONIC_EMS_EXPENDED, R.layout.faqcare_treatment_step_tsonic_ems_rf_expanded) // 震动加EMS
            addItemType(TREATMENT_TSONIC_RF, R.layout.faqcare_treatment_step_tsonic_ems_rf) // 震动加RF
            addItemType(TREATMENT_TSONIC_RF_EXPENDED, R.layout.faqcare_treatment_step_tsonic_ems_rf_expanded) // 震动加RF
            addItemType(TREATMENT_EMS_RF, R.layout.faqcare_treatment_step_tsonic_ems_rf) // EMS加RF
            addItemType(TREATMENT_EMS_RF_EXPENDED, R.layout.faqcare_treatment_step_tsonic_ems_rf_expanded) // EMS加RF
            addItemType(TREATMENT_FINISH, R.layout.faqcare_treatment_step_finish) // 终
        } else {
            addItemType(TREATMENT_PREP, R.layout.faq_treatment_step_prep) // 预
            addItemType(TREATMENT_TSONIC_EMS, R.layout.faq_treatment_step_tsonic_ems_rf) // 震动加EMS
            addItemType(TREATMENT_TSONIC_EMS_EXPENDED, R.layout.faq_treatment_step_tsonic_ems_rf_expanded) // 震动加EMS
            addItemType(TREATMENT_TSONIC_RF, R.layout.faq_treatment_step_tsonic_ems_rf) // 震动加RF
            addItemType(TREATMENT_TSONIC_RF_EXPENDED, R.layout.faq_treatment_step_tsonic_ems_rf_expanded) // 震动加RF
            addItemType(TREATMENT_EMS_RF, R.layout.faq_treatment_step_tsonic_ems_rf) // EMS加RF
            addItemType(TREATMENT_EMS_RF_EXPENDED, R.layout.faq_treatment_step_tsonic_ems_rf_expanded) // EMS加RF
            addItemType(TREATMENT_FINISH, R.layout.faq_treatment_step_finish) // 终
        }
    }

    /**
     * Type 1 is prep, 3 is finish and any other code falls back to prep. For type 2 the pair
     * checks run in order. A step with motor, ems and rf all set therefore becomes TSonic plus
     * EMS, and a step with fewer than two of them set also falls back to TSonic plus EMS.
     */
    override fun getItemType(data: List<StepX>, position: Int): Int {
        val stepX = data[position] as StepX
        return when (stepX.type) {
            1 -> TREATMENT_PREP
            2 -> {
                // isExpand picks the expanded twin of the same combination, whose id is one more
                // than the collapsed one, so TREATMENT_EMS_RF 6 becomes 7.
                if (stepX.isExpand) {
                    when {
                        stepX.motor != null && stepX.ems != null -> TREATMENT_TSONIC_EMS_EXPENDED
                        stepX.motor != null && stepX.rf != null -> TREATMENT_TSONIC_RF_EXPENDED
                        stepX.ems != null && stepX.rf != null -> TREATMENT_EMS_RF_EXPENDED
                        else -> TREATMENT_TSONIC_EMS_EXPENDED
                    }
                } else {
                    when {
                        stepX.motor != null && stepX.ems != null -> TREATMENT_TSONIC_EMS
                        stepX.motor != null && stepX.rf != null -> TREATMENT_TSONIC_RF
                        stepX.ems != null && stepX.rf != null -> TREATMENT_EMS_RF
                        else -> TREATMENT_TSONIC_EMS
                    }
                }
            }
            3 -> TREATMENT_FINISH
            else -> TREATMENT_PREP
        }
    }

    /**
     * Ids must stay distinct, since each is registered once with addItemType in the init block.
     */
    companion object {
        const val TREATMENT_PREP = 1 // 预
        const val TREATMENT_TSONIC_EMS = 2 // 震动加EMS
        const val TREATMENT_TSONIC_EMS_EXPENDED = 3 // 震动加EMS
        const val TREATMENT_TSONIC_RF = 4 // 震动加RF
        const val TREATMENT_TSONIC_RF_EXPENDED = 5 // 震动加RF
        const val TREATMENT_EMS_RF = 6 // EMS加RF
        const val TREATMENT_EMS_RF_EXPENDED = 7 // EMS加RF
        const val TREATMENT_FINISH = 8 // 终
    }
}
