/*
 * Sorts the treatment steps with UfoTreatmentStepComparator and writes them at the given index
 * through the repository that matches the device's UFO series, wrapping onSuccess in one
 * WriteTreatmentCallback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.common.model.ufo.UfoTreatmentStep

suspend fun GlobalUFOAdvancedViewModel.writeTreatmentSteps(
    treatmentSteps: List<UfoTreatmentStep>,
    index: Int,
    onSuccess: () -> Unit
) {
    val writeTreatmentCallback = WriteTreatmentCallback(onSuccess)
    // The repositories receive this sorted list rather than treatmentSteps itself.
    val sortedTreatmentSteps = treatmentSteps.sortedWith(UfoTreatmentStepComparator())
    // The series are checked in the order UFO1, UFO2, UFO3; if none matches, no repository is
    // called.
    when {
        device.isUFO1Series() -> ufoDeviceRepository.writeTreatment(
            device = device,
            index = index,
            treatmentSteps = sortedTreatmentSteps,
            writeTreatmentCallback
        )
        device.isUFO2Series() -> ufo2DeviceRepository.writeTreatment(
            device = device,
            index = index,
            treatmentSteps = sortedTreatmentSteps,
            writeTreatmentCallback
        )
        device.isUFO3Series() -> ufo3DeviceRepository.writeTreatment(
            device = device,
            index = index,
            treatmentSteps = sortedTreatmentSteps,
            writeTreatmentCallback
        )
    }
}
