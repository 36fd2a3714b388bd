/*
 * For each treatment step, picks the routine parameter whose "|"-separated firmware version list
 * contains the target version, ignoring case, or else the step's first parameter. It converts that
 * parameter's hex value to bytes and passes the list to the fragment's view model.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.utils.hexStringToByteArray

class TreatmentStepsCallback(
    private val treatment: Luna3Treatment,
    private val fragment: FAQ202MessageFragment
) : (String?) -> Unit {
    override fun invoke(targetVersion: String?) {
        // Example: fwVersion "V1.2|v1.3" with target "V1.3" matches, because both sides are
        // lowercased. With a null target no entry matches, so the first parameter is used.
        val steps = treatment.steps.map { step ->
            val value = step
                .newRoutineParametets
                ?.firstOrNull { it.fwVersion?.lowercase()?.split("|")?.contains(targetVersion?.lowercase()) == true }
                ?.value
                ?: step.newRoutineParametets?.firstOrNull()?.value
            // A step with no parameters, or a null value, yields a null entry, so the list keeps
            // one entry per step in the same order.
            value?.hexStringToByteArray()
        }
        fragment.viewModel.setUpTreatments(steps)
    }
}
