package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatmentinfo

import androidx.lifecycle.ViewModel
import com.dorrefen.bluetooth.bear.BearCommon
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import javax.inject.Inject

/**
 * The treatment information page: the treatment and what the device's firmware supports.
 */
class CommonTreatmentInfoViewModel @Inject constructor(
    private val findTreatmentUseCase: FindTreatmentUseCase,
    private val devicesRepository: DevicesRepository,
) : ViewModel() {

    private var device: Device? = null

    /**
     * Hands the treatment to onTreatment when one is found.
     */
    fun init(device: Device?, targetIndex: String?, treatmentTitleKey: String?, onTreatment: (Treatment) -> Unit) {
        this.device = device
        findTreatmentUseCase(
            FindTreatmentUseCase.Params(device, targetIndex, treatmentTitleKey, isNeedFetch = true)
        )?.let(onTreatment)
    }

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
}
