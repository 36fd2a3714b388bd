/*
 * Keeps the device, target index and treatment key the settings dialog was opened with, and looks
 * up the treatment through FindTreatmentUseCase with them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import androidx.lifecycle.ViewModel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import javax.inject.Inject

/**
 * The treatment settings dialog: finds the treatment whose settings it shows.
 */
class GlobalCommonTreatmentSettingsViewModel @Inject constructor(
    private val findTreatmentUseCase: FindTreatmentUseCase,
) : ViewModel() {

    private var device: Device? = null
    private var targetIndex: String? = null
    private var treatmentKey: String? = null

    /**
     * Call this before findTreatment; until then all three values are null and the lookup receives
     * nulls.
     */
    fun init(device: Device, targetIndex: String?, treatmentKey: String?) {
        this.device = device
        this.targetIndex = targetIndex
        this.treatmentKey = treatmentKey
    }

    /**
     * Passes isNeedFetch = true on each call and keeps no result, so every call runs the use case
     * again.
     */
    fun findTreatment(): Treatment? = findTreatmentUseCase(
        FindTreatmentUseCase.Params(device, targetIndex, treatmentKey, isNeedFetch = true)
    )
}
