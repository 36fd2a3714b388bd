/*
 * Chooses which layout each treatment step row uses in a multi-type list adapter. The constructor
 * registers one layout for each view-type id. It uses the faqcare-prefixed set or the plain set,
 * depending on isFaqcare. Later, getItemType maps each StepX to one of those ids from its type,
 * its isExpand flag and which of motor and ems are present. Changing a step's isExpand and
 * refreshing its row is what switches it between a collapsed and an expanded layout.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * 使用MultiTypeDelegate 多布局适配
 */
class CommonTreatmentMultiTypeDelegate(val treatment: Treatment?,
                                       isFaqcare:Boolean = false) : BaseMultiTypeDelegate<StepX>() {
    /**
     * View-type ids shared by init and getItemType. Every id that getItemType can return must be
     * registered in init, or the adapter has no layout for it.
     */
    companion object {
        val TREATMENT_PREP = 1

        val TREATMENT_TSONIC_EMS = 2
        val TREATMENT_TSONIC_EMS_EXPENDED = 3
        val TREATMENT_EMS = 4
        val TREATMENT_EMS_EXPENDED = 5
        val TREATMENT_TSONIC = 6
        val TREATMENT_TSONIC_EXPENDED = 7

        val TREATMENT_FINISH=8
    }

    /**
     * isFaqcare is read only here, so the layout set is fixed for the life of the delegate. TSONIC
     * and EMS register the same only_one layouts, and so do their expanded variants, so those
     * pairs differ only by id.
     */
    init {

        if(isFaqcare){
            addItemType(TREATMENT_PREP, R.layout.faqcare_global_treatment_multiitem_prep)

            addItemType(TREATMENT_TSONIC_EMS, R.layout.faqcare_global_treatment_multiitem_t_sonic_ems)
            addItemType(TREATMENT_TSONIC_EMS_EXPENDED, R.layout.faqcare_global_treatment_multiitem_t_sonic_ems_expanded)

            addItemType(TREATMENT_TSONIC, R.layout.faqcare_global_treatment_multiitem_only_one)
            addItemType(TREATMENT_TSONIC_EXPENDED, R.layout.faqcare_global_treatment_multiitem_only_one_expanded)

            addItemType(TREATMENT_EMS, R.layout.faqcare_global_treatment_multiitem_only_one)
            addItemType(TREATMENT_EMS_EXPENDED, R.layout.faqcare_global_treatment_multiitem_only_one_expanded)

            addItemType(TREATMENT_FINISH, R.layout.faqcare_global_treatment_multiitem_finish)
        }else{
            addItemType(TREATMENT_PREP, R.layout.treatment_multiitem_prep)

            addItemType(TREATMENT_TSONIC_EMS, R.layout.treatment_multiitem_t_sonic_ems)
            addItemType(TREATMENT_TSONIC_EMS_EXPENDED, R.layout.treatment_multiitem_t_sonic_ems_expanded)

            addItemType(TREATMENT_TSONIC, R.layout.treatment_multiitem_only_one)
            addItemType(TREATMENT_TSONIC_EXPENDED, R.layout.treatment_multiitem_only_one_expanded)

            addItemType(TREATMENT_EMS, R.layout.treatment_multiitem_only_one)
            addItemType(TREATMENT_EMS_EXPENDED, R.layout.treatment_multiitem_only_one_expanded)

            addItemType(TREATMENT_FINISH, R.layout.treatment_multiitem_finish)
        }
    }


    /**
     * Reads the step at position, so position must be a valid index into data. Example: type 2
     * with isExpand true, motor null and ems present returns TREATMENT_EMS_EXPENDED, which is 5.
     */
    override fun getItemType(data: List<StepX>, position: Int): Int {
        val it = data[position]
        // step type: 1 = prep, 2 = regular step, 3 = finish
        return when (it.type) {
            1 -> {
                TREATMENT_PREP
            }
            2 -> {
                if (it.isExpand) {
                    // The checks run in order and the first match wins. A missing motor selects
                    // the EMS layout, a missing ems selects the T-Sonic layout, and otherwise the
                    // combined layout is used. The collapsed branch below mirrors this with the
                    // non-expanded ids.
                    when {
                        it.motor == null && it.ems == null -> {
                            TREATMENT_TSONIC_EMS_EXPENDED
                        }
                        it.motor == null -> {
                            TREATMENT_EMS_EXPENDED
                        }
                        it.ems == null -> {
                            TREATMENT_TSONIC_EXPENDED
                        }
                        else -> {
                            TREATMENT_TSONIC_EMS_EXPENDED
                        }
                    }
                } else {
                    when {
                        it.motor == null && it.ems == null -> {
                            TREATMENT_TSONIC_EMS
                        }
                        it.motor == null -> {
                            TREATMENT_EMS
                        }
                        it.ems == null -> {
                            TREATMENT_TSONIC
                        }
                        else -> {
                            TREATMENT_TSONIC_EMS
                        }
                    }
                }
            }
            3->{
                TREATMENT_FINISH
            }else->{
                TREATMENT_PREP
            }
        }

    }

}
