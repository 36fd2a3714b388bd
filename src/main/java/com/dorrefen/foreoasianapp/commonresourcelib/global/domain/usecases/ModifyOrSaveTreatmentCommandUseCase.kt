/*
 * Persists and restores the per-step command values (motor, EMS, RF, LED and pulsed-light execute
 * settings) of a treatment in user-scoped preferences, keyed by treatment id and device serial
 * number. doWork dispatches on Params.modify: false serializes the steps to JSON and stores them,
 * true reads that JSON back and writes it into the treatment's steps in place. After restoring,
 * modify may run compliance checks that rewrite motor and EMS pattern and intensity. Save and
 * modify must resolve the same user id, treatment id and serial number to reach the same stored
 * entry.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.treatment.StepsCommandValue
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getSpValue
import com.dorrefen.foreoasianapp.commonresourcelib.utils.putSpValue

import javax.inject.Inject

/**
 * Modifies or saves the treatment step command values
 */
class ModifyOrSaveTreatmentCommandUseCase @Inject constructor(
    private val commonEventDisposeUtils: CommonEventDisposeUtils
) : UseCase<ModifyOrSaveTreatmentCommandUseCase.Params, Unit>() {
    /**
     * With the defaults, modify is true, so a bare Params restores; a null treatment or device
     * puts the text "null" into the preference key.
     */
    data class Params(
        val device: Device? = null,
        val treatment: Treatment? = null,
        val modify: Boolean = true
    )

    override fun doWork(params: Params) {
        when (params.modify) {
            true -> modify(params)
            false -> save(params)
        }
    }

    /**
     * Stores the step command values of the treatment for the current user
     * [params]
     */
    private fun save(params: Params) {
        val treatment = params.treatment
        val device = params.device
        // stepsValue is null when the treatment or its steps are null; each entry keeps the step's
        // order so modify can match entries by index.
        val stepsValue = treatment?.steps?.map {
            StepsCommandValue(
                motorExecute = it.motor?.execute,
                emsRedLEDExecute = it.ems?.execute,
                rfExecute = it.rf?.execute,
                faq500LedExecute = it.faq500Led?.execute,
                fullSpectrumPulsedLightExecute = it.fullSpectrumPulsedLight?.execute
            )
        }
        // The user id has its hyphens removed and is null when no user interface is available;
        // modify derives it the same way so both reach the same entry.
        val userId = commonEventDisposeUtils.commonUserInterface?.userid?.replace("-", "")
        putSpValue(
            userId,
            key = "key_treatment_steps_value__${treatment?.id}_${device?.serialNumber}",
            value = GsonUtil.toJsonString(stepsValue)
        )
    }

    /**
     * Restores the stored step command values into the treatment and
     * applies the compliance checks when required
     * [params]
     */
    private fun modify(params: Params) {
        val treatment = params.treatment
        val device = params.device
        val userId = commonEventDisposeUtils.commonUserInterface?.userid?.replace("-", "")

        // The key format must stay identical to the one in save, or stored values are never found.
        val defaultStepsValue = getSpValue(
            userId,
            key = "key_treatment_steps_value__${treatment?.id}_${device?.serialNumber}",
            default = ""
        ) as String

        val listDefaultStepsValue =
            GsonUtil.jsonToList(defaultStepsValue, StepsCommandValue::class.java)

        // Elvis binds tighter than ==, so this compares the stored count with the step count, or 0
        // when there are no steps. For example, 3 stored entries and 3 steps restore; 2 stored and
        // 3 steps skip restoring entirely.
        if (listDefaultStepsValue.size == treatment?.steps?.size ?: 0) {
            treatment?.steps?.forEachIndexed { index, step ->
                val defaultStepsValue = listDefaultStepsValue.getOrNull(index)
                // Null entries in the stored list leave that step unchanged.
                defaultStepsValue?.let {
                    // Each value is written only if the step has that component, and a stored null
                    // overwrites the current execute with null.
                    step.motor?.execute = defaultStepsValue.motorExecute
                    step.ems?.execute = defaultStepsValue.emsRedLEDExecute
                    step.rf?.execute = defaultStepsValue.rfExecute
                    step.faq500Led?.execute = defaultStepsValue.faq500LedExecute
                    step.fullSpectrumPulsedLight?.execute =
                        defaultStepsValue.fullSpectrumPulsedLightExecute
                }
            }
        }

        // Compliance checks run only when an advanced list exists, the subscription is not active,
        // the device is not in testing mode and advanced settings are not available.
        if (treatment?.advancedList == null || device?.isSubscriptionActive == true || device?.testing == 1 || treatment?.advanceSettingAvailable == 1) return

        treatmentComplianceChecks(device, treatment)
    }

    /**
     * Applies the AI regular patterns to the first configured step and
     * copies its settings to the following steps
     * [device]
     * [treatment]
     */
    private fun treatmentComplianceChecks(device: Device?, treatment: Treatment?) {
        // The pattern data is looked up by the device firmware.
        val airegulardata = treatment?.getAIRegularData(device?.firmware)
        var previousStep: StepX? = null
        // Only steps that have both a motor pattern and an intensity take part; the first such
        // step becomes the reference.
        treatment?.steps?.forEach { step ->
            step.motor?.execute?.pattern?.let {
                step.motor?.execute?.intensity?.let { intensity ->
                    if (previousStep == null) {
                        previousStep = step
                        val origIntensity = step.motor?.execute?.intensity
                        val targetMotor = airegulardata?.motor?.pattern?.firstOrNull()
                        step.motor?.execute?.pattern = targetMotor?.pattern_id
                        // If the current intensity is not one of the target levels, it becomes the
                        // last level's intensity; for example, levels 1, 2, 3 with intensity 5
                        // give 3.
                        targetMotor?.levels?.find {
                            it.intensity == origIntensity
                        } ?: run {
                            step.motor?.execute?.intensity = targetMotor?.levels?.lastOrNull()?.intensity
                        }
                        step.motor?.execute?.pattern = targetMotor?.pattern_id

                        val emsIntensity = step.ems?.execute?.intensity
                        // The EMS target is the first pattern of the first microcurrent efficacy
                        // entry, handled the same way as the motor.
                        val targetEMS = airegulardata?.microcurrent?.efficacy?.firstOrNull()?.pattern?.firstOrNull()
                        step.ems?.execute?.pattern = targetEMS?.pattern_id
                        targetEMS?.levels?.find {
                            it.intensity == emsIntensity
                        } ?: run {
                            step.ems?.execute?.intensity = targetEMS?.levels?.lastOrNull()?.intensity
                        }
                        step.ems?.execute?.pattern = targetEMS?.pattern_id
                    } else {
                        // Later qualifying steps copy the already adjusted motor and EMS pattern
                        // and intensity from the reference step.
                        previousStep?.let {
                            step.motor?.execute?.intensity = it.motor?.execute?.intensity
                            step.motor?.execute?.pattern = it.motor?.execute?.pattern
                            step.ems?.execute?.intensity = it.ems?.execute?.intensity
                            step.ems?.execute?.pattern = it.ems?.execute?.pattern
                        }
                    }
                }
            }
        }
    }
}
