/*
 * State mutation that returns a copy of the view state with its treatment replaced by the stored
 * one and all other fields unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

import com.dorrefen.common.model.Treatment

private class ShowSettingDialogMutate(
    private val treatment: Treatment
) : (FAQCommonTreatmentViewState) -> FAQCommonTreatmentViewState {
    override fun invoke(state: FAQCommonTreatmentViewState) = state.copy(
        treatment = treatment,
    )
}
