/*
 * Leaves the AI treatment screen in one of two ways. After an automatic completion, it goes to the
 * treatment-completed screen with the device and a summary of the loaded treatment. Otherwise, it
 * pops the back stack and logs the exit.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import androidx.core.os.bundleOf
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.CompletedTreatmentNavArgs

internal fun GlobalAICommonTreatmentFragment.performNavigateBack(isAutoCompleted: Boolean) {
    if (isAutoCompleted) {
        // No completed-treatment args when no treatment is loaded
        val completedTreatmentNavArgs = mViewModelGlobal.state.value?.treatment?.let { treatment ->
            val avatarImageLink = treatment.image
            val description = treatment.description
            val treatmentDuration = treatment.time
            // Built from the view model's current state. source stays null when args carry no
            // commonArgs.
            CompletedTreatmentNavArgs(
                fromIndex = "common",
                treatmentId = treatment.id,
                image = avatarImageLink,
                description = description,
                time = treatmentDuration,
                titleKey = treatment.titleKey,
                isReminder = treatment.isReminder,
                source = args.commonArgs?.source
            )
        }
        // device_type is 0 when CommonLibConfig reports the global type, and 1 otherwise.
        navigate(
            R.id.action_globalAICommonTreatmentFragment_to_treatmentCompletedFragment,
            bundleOf(
                "device_type" to if (CommonLibConfig.isGlobalType()) {
                    0
                } else {
                    1
                },
                // Pass a copy of the device with these fields cleared
                "device" to args.device.copy(
                    bleDevice = null,
                    scanRecord = null,
                    connectionState = null,
                    batteryLevel = null
                ),
                "completed_treatment" to completedTreatmentNavArgs
            )
        )
    } else {
        // Manual exit: leave the screen first, then log treatment_back.
        popBackStack()
        logTreatmentBack("treatment_back")
    }
}
