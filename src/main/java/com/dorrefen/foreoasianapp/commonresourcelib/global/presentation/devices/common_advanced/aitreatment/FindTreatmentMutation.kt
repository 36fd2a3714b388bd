/*
 * Transforms a treatment view state by copying it with the treatment replaced by the one given at
 * construction, leaving the other fields as they were.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState

class FindTreatmentMutation(private val treatment: Treatment) : (GlobalCommonTreatmentViewState) -> GlobalCommonTreatmentViewState {

    override fun invoke(current: GlobalCommonTreatmentViewState) = current.copy(treatment = treatment)
}
