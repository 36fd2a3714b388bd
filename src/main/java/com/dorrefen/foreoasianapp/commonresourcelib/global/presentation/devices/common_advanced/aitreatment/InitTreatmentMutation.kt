package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState

class InitTreatmentMutation(
    private val device: Device,
    private val treatmentKey: String
): (GlobalCommonTreatmentViewState) -> GlobalCommonTreatmentViewState {
    /**
     * Sets the device and localized text. If no language interface is set, or it returns null,
     * text becomes an empty string.
     */
    override fun invoke(current: GlobalCommonTreatmentViewState): GlobalCommonTreatmentViewState {
        return current.copy(
            device = device,
            text = CommonEventDisposeUtils.languageInterface?.getText(treatmentKey) ?: ""
        )
    }
}
