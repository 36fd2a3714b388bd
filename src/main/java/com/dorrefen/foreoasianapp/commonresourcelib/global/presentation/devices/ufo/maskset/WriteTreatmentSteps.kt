/*
 * Sorts treatment steps with TreatmentStepComparator and writes them at the given index to the
 * view model's device. The write goes through the repository that matches the device's UFO series,
 * and blockAfter is wrapped in a WriteTreatmentCallback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.common.model.ufo.UfoTreatmentStep

internal suspend fun writeTreatmentSteps(
    treatmentSteps: List<UfoTreatmentStep>,
    viewModel: GlobalUfoMaskSetViewModel,
    index: Int,
    blockAfter: () -> Unit,
) {
    val callback = WriteTreatmentCallback(blockAfter)
    val sortedTreatmentSteps = treatmentSteps
        .sortedWith(TreatmentStepComparator())
    // The series checks run in order 1, 2, 3. A device that matches none gets no write, and its
    // callback is handed to no repository.
    if (viewModel.device.isUFO1Series()) {
        viewModel.ufoRepository.writeTreatment(viewModel.device, index, sortedTreatmentSteps, callback)
    } else if (viewModel.device.isUFO2Series()) {
        viewModel.ufo2Repository.writeTreatment(viewModel.device, index, sortedTreatmentSteps, callback)
    } else if (viewModel.device.isUFO3Series()) {
        viewModel.ufo3Repository.writeTreatment(viewModel.device, index, sortedTreatmentSteps, callback)
    }
}
