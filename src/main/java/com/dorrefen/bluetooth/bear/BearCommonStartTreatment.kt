package com.dorrefen.bluetooth.bear

import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData

internal suspend fun BearCommon.startTreatmentSteps(
    actionDataItem: CommonTreatmentActionDataItem,
    pulsationEnabled: Boolean,
    microcurrentIntensityLevel: Int,
    preflightEMSLevels: CommonTreatmentEmsData,
) {
    // Steps run in ascending step number whatever the given order, and a duplicate runs twice.
    // Each step finishes before the next begins.
    for (step in actionDataItem.steps.sortedBy { it.no }) {
        executeTreatmentStep(pulsationEnabled, microcurrentIntensityLevel, preflightEMSLevels, step)
    }
}
