package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import androidx.lifecycle.ViewModel
import com.dorrefen.bluetooth.bear.BearCommon
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ModifyOrSaveTreatmentCommandUseCase
import javax.inject.Inject

/**
 * The advanced (premium) settings page of a treatment: finds the treatment and keeps the steps
 * the user sets.
 */
class GlobalAdvancedTreatmentSettingViewModel @Inject constructor(
    private val findTreatmentUseCase: FindTreatmentUseCase,
    private val devicesRepository: DevicesRepository,
    private val modifyOrSaveTreatmentCommandUseCase: ModifyOrSaveTreatmentCommandUseCase,
) : ViewModel() {

    private var device: Device? = null
    private var targetIndex: String? = null
    private var treatmentKey: String? = null

    fun init(device: Device?, targetIndex: String?, treatmentKey: String?) {
        this.device = device
        this.targetIndex = targetIndex
        this.treatmentKey = treatmentKey
    }

    fun findTreatment(): Treatment? = findTreatmentUseCase(
        FindTreatmentUseCase.Params(device, targetIndex, treatmentKey, isNeedFetch = true)
    )

    /**
     * Bear family devices of the third (Telink) generation take other commands; any other device
     * counts as Telink.
     */
    val isTelinkVersion: Boolean
        get() = device?.let { (devicesRepository.getCommonDevice(it) as? BearCommon)?.isTelinkVersion() } ?: true

    /**
     * The software revision the device reported, null before it is read.
     */
    val softwareVision: String?
        get() = device?.let { devicesRepository.getCommonDevice(it)?.softwareRevision?.value }

    /**
     * Keeps the steps as set, so the treatment runs with them.
     */
    fun saveStepsCommandValue(treatment: Treatment?) {
        modifyOrSaveTreatmentCommandUseCase(ModifyOrSaveTreatmentCommandUseCase.Params(device, treatment))
    }
}
