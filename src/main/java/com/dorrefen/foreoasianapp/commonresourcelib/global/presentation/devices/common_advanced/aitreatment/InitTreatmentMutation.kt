package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState

class InitTreatmentMutation(
    private val device: Device,
    private val treatmentKey: String
): (GlobalCommonTreatmentViewState) -> GlobalCommonTreatmentViewState {
    /**
     * Sets the device and localized title. If no language interface is set, or it returns null,
     * the title becomes an empty string.
     */
    override fun invoke(current: GlobalCommonTreatmentViewState): GlobalCommonTreatmentViewState {
        return current.copy(
            device = device,
            title = CommonEventDisposeUtils.languageInterface?.getText(treatmentKey) ?: ""
        )
    }
}
