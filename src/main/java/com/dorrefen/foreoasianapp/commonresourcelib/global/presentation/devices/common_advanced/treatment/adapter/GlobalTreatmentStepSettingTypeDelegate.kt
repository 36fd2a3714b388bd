/*
 * Picks the view type, and through it the layout, for each treatment step in a multi-type list
 * built on the adapter library's delegate. The constructor reads the device's motor and EMS
 * settings from the treatment, taking the newer or older fields according to isTelinkVersion. It
 * then registers every type code with its layout. When the list asks for a type, getItemType
 * applies either the FAQ rules or the global rules according to isFaq100. Both rule sets map step
 * type 1 to prep and 3 to finish, and choose a layout for type 2 from which settings the step
 * carries and whether it is expanded.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dorrefen.common.model.Ems
import com.dorrefen.common.model.Motor
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.R

class GlobalTreatmentStepSettingTypeDelegate(
    val treatment: Treatment?,
    val isTelinkVersion: Boolean = true,
    val isFaq100: Boolean = false
) : BaseMultiTypeDelegate<StepX>() {
    /**
     * Each expanded code is its collapsed code plus 10: 10 to 14 become 20 to 24, and 30 to 32
     * become 40 to 42.
     */
    companion object {
        const val STEP_PREP = 1
        const val STEP_TSONIC_EMS = 10
        const val STEP_TSONIC_EMS_PATTERN = 11
        const val STEP_TSONIC = 12
        const val STEP_TSONIC_PATTERN = 13
        const val STEP_TSONIC_PATTERN_EMS = 14
        const val STEP_TSONIC_EMS_EXPENDED = 20
        const val STEP_TSONIC_EMS_PATTERN_EXPENDED = 21
        const val STEP_TSONIC_EXPENDED = 22
        const val STEP_TSONIC_PATTERN_EXPENDED = 23
        const val STEP_TSONIC_PATTERN_EMS_EXPENDED = 24
        const val STEP_FINISH = 2
        const val STEP_UNKNOWN = -1

        // only for FAQ 100
        const val FAQ_STEP_TSONIC_EMS = 30
        const val FAQ_STEP_TSONIC_RF = 31
        const val FAQ_STEP_EMS_RF = 32
        const val FAQ_STEP_TSONIC_EMS_EXPENDED = 40
        const val FAQ_STEP_TSONIC_RF_EXPENDED = 41
        const val FAQ_STEP_EMS_RF_EXPENDED = 42
    }

    /**
     * Motor and EMS settings are read once at construction and stay null when the treatment or its
     * advanced section is null, which makes both pattern checks false.
     */
    private var tMotor: Motor? = null
    private var tEms: Ems? = null

    init {
        if (treatment != null) {
            // isTelinkVersion selects the motor and emsBeanData fields; otherwise the motorOld and
            // emsOld fields are used.
            if (isTelinkVersion) {
                tMotor = treatment.advanced?.motor
                tEms = treatment.advanced?.emsBeanData
            } else {
                tMotor = treatment.advanced?.motorOld
                tEms = treatment.advanced?.emsOld
            }
        }
        // Every code getItemType can return is registered here with its layout, including
        // STEP_UNKNOWN for steps that match no combination.
        addItemType(STEP_UNKNOWN, R.layout.global_treatment_step_unknown)
        addItemType(STEP_PREP, R.layout.global_treatment_step_prep)
        addItemType(STEP_FINISH, R.layout.global_treatment_step_finish)
        addItemType(STEP_TSONIC_EMS, R.layout.global_treatment_step_tsonic_ems)
        addItemType(
            STEP_TSONIC_EMS_PATTERN,
            R.layout.global_treatment_step_tsonic_ems_pattern
        )
        addItemType(STEP_TSONIC, R.layout.global_treatment_step_tsonic)
        addItemType(
            STEP_TSONIC_PATTERN,
            R.layout.global_treatment_step_tsonic_pattern
        )
        addItemType(
            STEP_TSONIC_PATTERN_EMS,
            R.layout.global_treatment_step_tsonic_pattern_ems
        )
        addItemType(
            STEP_TSONIC_EMS_EXPENDED,
            R.layout.global_treatment_step_tsonic_ems_expanded
        )
        addItemType(
            STEP_TSONIC_EMS_PATTERN_EXPENDED,
            R.layout.global_treatment_step_tsonic_ems_pattern_expanded
        )
        addItemType(
            STEP_TSONIC_EXPENDED,
            R.layout.global_treatment_step_tsonic_expanded
        )
        addItemType(
            STEP_TSONIC_PATTERN_EXPENDED,
            R.layout.global_treatment_step_tsonic_pattern_expanded
        )
        addItemType(
            STEP_TSONIC_PATTERN_EMS_EXPENDED,
            R.layout.global_treatment_step_tsonic_pattern_ems_expanded
        )

        // Faq treatment
        addItemType(
            FAQ_STEP_TSONIC_EMS,
            R.layout.faq_treatment_step_tsonic_ems_rf
        )
        // The three collapsed FAQ codes share one layout, as do the three expanded ones; the codes
        // stay distinct so the type alone tells which pair of settings a step holds.
        addItemType(
            FAQ_STEP_TSONIC_RF,
            R.layout.faq_treatment_step_tsonic_ems_rf
        )
        addItemType(
            FAQ_STEP_EMS_RF,
            R.layout.faq_treatment_step_tsonic_ems_rf
        )

        addItemType(
            FAQ_STEP_TSONIC_EMS_EXPENDED,
            R.layout.faq_treatment_step_tsonic_ems_rf_expanded
        )
        addItemType(
            FAQ_STEP_TSONIC_RF_EXPENDED,
            R.layout.faq_treatment_step_tsonic_ems_rf_expanded
        )
        addItemType(
            FAQ_STEP_EMS_RF_EXPENDED,
            R.layout.faq_treatment_step_tsonic_ems_rf_expanded
        )
    }

    /**
     * isFaq100 is fixed at construction, so one delegate applies the same rule set to every
     * position.
     */
    override fun getItemType(data: List<StepX>, position: Int): Int {
        return if (isFaq100) getItemTypeForFaq(data, position) else getItemTypeForGlobal(
            data,
            position
        )
    }

    private fun getItemTypeForGlobal(data: List<StepX>, position: Int): Int {
        val currentData = data[position]
        // Only a hasPattern of exactly 1 counts; a null setting or any other value means no
        // pattern layout.
        val supportPatternMotor: Boolean = tMotor?.hasPattern == 1
        val supportPatternEMS: Boolean = tEms?.hasPattern == 1
        // True only when the step carries both a motor and an EMS setting; a step with EMS but no
        // motor gets STEP_UNKNOWN.
        val ems = currentData.motor != null && currentData.ems != null

        // Types other than 1, 2 and 3 fall back to the prep layout.
        return when (currentData.type) {
            1 -> {
                STEP_PREP
            }
            2 -> {
                if (currentData.isExpand) {
                    if (ems) {
                        // An EMS pattern only counts alongside a motor pattern. An expanded
                        // motor-and-EMS step with motor hasPattern 1 and EMS hasPattern 0 gets 24,
                        // while an EMS pattern without a motor pattern gives plain 20.
                        if (supportPatternMotor && supportPatternEMS)
                            STEP_TSONIC_EMS_PATTERN_EXPENDED
                        else if (supportPatternMotor) STEP_TSONIC_PATTERN_EMS_EXPENDED else STEP_TSONIC_EMS_EXPENDED
                    } else if (currentData.motor != null) {
                        if (supportPatternMotor)
                            STEP_TSONIC_PATTERN_EXPENDED
                        else STEP_TSONIC_EXPENDED
                    } else STEP_UNKNOWN
                } else {
                    if (ems) {
                        if (supportPatternMotor && supportPatternEMS)
                            STEP_TSONIC_EMS_PATTERN
                        else if (supportPatternMotor) STEP_TSONIC_PATTERN_EMS else STEP_TSONIC_EMS
                    } else if (currentData.motor != null) {
                        if (supportPatternMotor)
                            STEP_TSONIC_PATTERN
                        else STEP_TSONIC
                    } else STEP_UNKNOWN
                }
            }
            3 -> {
                STEP_FINISH
            }
            else -> STEP_PREP
        }
    }

    // only for FAQ 100, has different type
    private fun getItemTypeForFaq(data: List<StepX>, position: Int): Int {
        val supportPatternMotor: Boolean = tMotor?.hasPattern == 1
        val supportPatternEMS: Boolean = tEms?.hasPattern == 1
        val currentData = data[position]

        return when (currentData.type) {
            1 -> {
                STEP_PREP
            }
            2 -> {
                if (currentData.isExpand) {
                    // Checks run in order, so a step holding motor, EMS and RF together is typed
                    // as motor and EMS (40 expanded, 30 collapsed); a step with fewer than two of
                    // the three gets STEP_UNKNOWN.
                    if (currentData.motor != null && currentData.ems != null) {
                        FAQ_STEP_TSONIC_EMS_EXPENDED
                    } else if (currentData.motor != null && currentData.rf != null) {
                        FAQ_STEP_TSONIC_RF_EXPENDED
                    } else if (currentData.ems != null && currentData.rf != null) {
                        FAQ_STEP_EMS_RF_EXPENDED
                    } else STEP_UNKNOWN
                } else {
                    if (currentData.motor != null && currentData.ems != null) {
                        FAQ_STEP_TSONIC_EMS
                    } else if (currentData.motor != null && currentData.rf != null) {
                        FAQ_STEP_TSONIC_RF
                    } else if (currentData.ems != null && currentData.rf != null) {
                        FAQ_STEP_EMS_RF
                    } else STEP_UNKNOWN
                }
            }
            3 -> {
                STEP_FINISH
            }
            else -> STEP_PREP
        }
    }
}
