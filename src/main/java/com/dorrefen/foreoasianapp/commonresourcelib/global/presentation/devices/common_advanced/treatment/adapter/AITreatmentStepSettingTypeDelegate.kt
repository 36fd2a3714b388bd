/*
 * Picks the row layout for each treatment step in a multi-type list adapter. In init it copies the
 * device's motor, microcurrent, LED and light settings from the treatment's advanced data for the
 * given software version, then registers one layout per view-type constant. getItemType sends each
 * step either to the light branch or to the global branch. Both branches map step type 1 to prep
 * and 3 to finish. Type 2 gets a content layout chosen by expansion state, by which components the
 * step carries, and by the copied device settings.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.PulsedLight
import com.dorrefen.foreoasianapp.commonresourcelib.R

class AITreatmentStepSettingTypeDelegate(
    val treatment: Treatment?,
    val softwareVision: String?
) : BaseMultiTypeDelegate<StepX>() {

    /**
     * View-type ids, each registered with a layout in init. The expanded ids 20–24 are the
     * collapsed ids 10–14 plus ten, and 101–104 belong to the light branch.
     */
    companion object {
        const val STEP_UNKNOWN = -1
        const val STEP_PREP = 1
        const val STEP_FINISH = 2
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

        const val FAQ_STEP_TSONIC_EMS_LED = 101
        const val FAQ_STEP_TSONIC_EMS_LED_EXPENDED = 102
        const val FAQ_STEP_LED_PULSEDLIGHT = 103
        const val FAQ_STEP_LED_PULSEDLIGHT_LED_EXPENDED = 104
    }

    /**
     * Device-level settings, set only in init. A null motor or microcurrent counts as having no
     * pattern in getItemTypeForGlobal.
     */
    private var motor: Motor? = null
    private var microcurrent: Microcurrent? = null
    private var led: Led? = null

    //FAQ
    private var faq500Led: Led? = null
    /**
     * faq500Led and this field are used together: when both are non-null, the light branch picks
     * the pulsed-light layouts.
     */
    private var fullSpectrumPulsedLight: PulsedLight? = null

    init {
        // If treatment is null or returns no advanced data, all five fields stay null. The global
        // branch then only picks non-pattern layouts, and the light branch never picks pulsed
        // light.
        treatment?.getAIAdvancedData(softwareVision)?.apply {
            this@AITreatmentStepSettingTypeDelegate.motor = this.motor
            this@AITreatmentStepSettingTypeDelegate.microcurrent = this.microcurrent
            this@AITreatmentStepSettingTypeDelegate.led = this.led

            this@AITreatmentStepSettingTypeDelegate.faq500Led = this.faq500Led
            this@AITreatmentStepSettingTypeDelegate.fullSpectrumPulsedLight = this.fullSpectrumPulsedLight
        }

        // Every id that getItemTypeForGlobal or getItemTypeForLight can return is registered here,
        // including STEP_UNKNOWN, so each possible result has a layout.
        this.addItemType(STEP_UNKNOWN, R.layout.global_treatment_step_unknown)
        this.addItemType(STEP_PREP, R.layout.global_treatment_step_prep)
        this.addItemType(STEP_FINISH, R.layout.global_treatment_step_finish)

        this.addItemType(STEP_TSONIC_EMS, R.layout.global_treatment_step_tsonic_ems)
        this.addItemType(
            STEP_TSONIC_EMS_PATTERN,
            R.layout.global_treatment_step_tsonic_ems_pattern
        )
        this.addItemType(STEP_TSONIC, R.layout.global_treatment_step_tsonic)
        this.addItemType(STEP_TSONIC_PATTERN, R.layout.global_treatment_step_tsonic_pattern)
        this.addItemType(
            STEP_TSONIC_PATTERN_EMS,
            R.layout.global_treatment_step_tsonic_pattern_ems
        )

        this.addItemType(
            STEP_TSONIC_EMS_EXPENDED,
            R.layout.global_treatment_step_tsonic_ems_expanded
        )
        this.addItemType(
            STEP_TSONIC_EMS_PATTERN_EXPENDED,
            R.layout.global_treatment_step_tsonic_ems_pattern_expanded
        )
        this.addItemType(STEP_TSONIC_EXPENDED, R.layout.global_treatment_step_tsonic_expanded)
        this.addItemType(
            STEP_TSONIC_PATTERN_EXPENDED,
            R.layout.global_treatment_step_tsonic_pattern_expanded
        )
        this.addItemType(
            STEP_TSONIC_PATTERN_EMS_EXPENDED,
            R.layout.global_treatment_step_tsonic_pattern_ems_expanded
        )

        //Faq500
        this.addItemType(
            FAQ_STEP_TSONIC_EMS_LED,
            R.layout.faq_treatment_step_tsonic_pattern_ems_pattern_led
        )
        this.addItemType(
            FAQ_STEP_TSONIC_EMS_LED_EXPENDED,
            R.layout.faq_treatment_step_tsonic_pattern_ems_pattern_led_expanded
        )
        this.addItemType(
            FAQ_STEP_LED_PULSEDLIGHT,
            R.layout.faq_treatment_step_led_pulsedlight
        )

        this.addItemType(
            FAQ_STEP_LED_PULSEDLIGHT_LED_EXPENDED,
            R.layout.faq_treatment_step_led_pulsedlight_expanded
        )
    }

    override fun getItemType(data: List<StepX>, position: Int): Int {
        // A null or empty led_rgb goes to the global branch. Any non-empty value, even a single
        // character, goes to the light branch.
        return if (!data[position].led_rgb.isNullOrEmpty()) {
            getItemTypeForLight(data, position)
        } else {
            getItemTypeForGlobal(data, position)
        }
    }

    //STEP_PREP = 1, STEP_FINISH = 2, STEP_TSONIC_EMS, STEP_TSONIC_EMS_EXPENDED,
    // STEP_TSONIC_PATTERN, STEP_TSONIC_PATTERN_EXPENDED
    private fun getItemTypeForGlobal(data: List<StepX>, position: Int): Int {
        var type = STEP_UNKNOWN
        data[position].let {
            //Determine whether the device has a mode
            val motorHasPattern = this.motor?.hasPattern == 1
            val microcurrentHasPattern = this.microcurrent?.hasPattern == 1
            // This reads the step's own components, unlike the two flags above, which read device
            // settings.
            val motorAndEms = it.motor != null && it.ems != null

            type = when (it.type) {
                1 -> STEP_PREP
                2 -> {
                    if (it.isExpand) {
                        when {
                            // If Expand
                            motorAndEms -> {
                                // A microcurrent pattern counts only together with a motor
                                // pattern. For example, a step with both motor and ems, a device
                                // motor hasPattern 1 and microcurrent hasPattern 0, expanded,
                                // gives STEP_TSONIC_PATTERN_EMS_EXPENDED (24). With microcurrent
                                // hasPattern 1 alone it gives STEP_TSONIC_EMS_EXPENDED (20).
                                if (motorHasPattern && microcurrentHasPattern) {
                                    STEP_TSONIC_EMS_PATTERN_EXPENDED
                                } else if (motorHasPattern) {
                                    STEP_TSONIC_PATTERN_EMS_EXPENDED
                                } else {
                                    STEP_TSONIC_EMS_EXPENDED
                                }
                            }
                            // A step that has ems but no motor fails both checks and gets
                            // STEP_UNKNOWN.
                            it.motor != null -> {
                                if (motorHasPattern) {
                                    STEP_TSONIC_PATTERN_EXPENDED
                                } else {
                                    STEP_TSONIC_EXPENDED
                                }
                            }
                            else -> {
                                //FIXME: abnormal
                                STEP_UNKNOWN
                            }
                        }

                    } else {
                        // The collapsed case makes the same choices as the expanded case but
                        // returns the ids ten lower.
                        when {
                            // If not Expand
                            motorAndEms -> {
                                if (motorHasPattern && microcurrentHasPattern) {
                                    STEP_TSONIC_EMS_PATTERN
                                } else if (motorHasPattern) {
                                    STEP_TSONIC_PATTERN_EMS
                                } else {
                                    STEP_TSONIC_EMS
                                }
                            }
                            it.motor != null -> {
                                if (motorHasPattern) {
                                    STEP_TSONIC_PATTERN
                                } else {
                                    STEP_TSONIC
                                }
                            }
                            else -> {
                                //FIXME: abnormal
                                STEP_UNKNOWN
                            }
                        }
                    }
                }
                // Any type other than 1, 2 or 3, such as 0 or 4, falls through to prep, not to
                // STEP_UNKNOWN.
                3 -> STEP_FINISH
                else -> STEP_PREP
            }
        }
        return type
    }

    //FAQ500  STEP_PREP, STEP_FINISH, FAQ_STEP_TSONIC_EMS_LED(_EXPENDED), FAQ_STEP_LED_PULSEDLIGHT(_LED_EXPENDED)
    private fun getItemTypeForLight(data: List<StepX>, position: Int): Int {
        var type = STEP_UNKNOWN
        data[position].let {
            // The step's ems is checked only for being non-null. The device microcurrent pattern
            // is not considered on this branch.
            val motorAndEms = it.motor != null && it.ems != null

            // This depends only on device settings, so when it is true every type-2 light step
            // gets the pulsed-light layout, whatever components the step carries.
            val faq500AndPulsedLight = faq500Led != null && fullSpectrumPulsedLight != null

            type = when (it.type) {
                1 -> STEP_PREP
                2 -> {
                    if (it.isExpand) {
                        when {
                            // The pulsed-light check comes before motorAndEms. A step with motor
                            // and ems still gets 104, not 102, when both device lights exist.
                            faq500AndPulsedLight -> FAQ_STEP_LED_PULSEDLIGHT_LED_EXPENDED
                            motorAndEms -> FAQ_STEP_TSONIC_EMS_LED_EXPENDED
                            else -> STEP_UNKNOWN
                        }
                    } else {
                        when {
                            faq500AndPulsedLight -> FAQ_STEP_LED_PULSEDLIGHT
                            motorAndEms -> FAQ_STEP_TSONIC_EMS_LED
                            else -> STEP_UNKNOWN
                        }
                    }
                }
                3 -> STEP_FINISH
                else -> STEP_PREP
            }
        }
        // STEP_UNKNOWN is only the starting value here. The when always assigns type, so this
        // returns the branch's result.
        return type
    }
}
