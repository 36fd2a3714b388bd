/*
 * Acts as a state reducer that ignores the current advanced view state and returns Content holding
 * the treatment list given at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced.UFOAdvancedViewState

/**
 * @Description: 呈现护罩列表
 */
internal class SetUserTreatmentsState(private val userAllTreatments: List<UfoTreatmentsItem>) :
    (UFOAdvancedViewState) -> UFOAdvancedViewState {
    override fun invoke(mutatePost: UFOAdvancedViewState): UFOAdvancedViewState =
        UFOAdvancedViewState.Content(userAllTreatments)
}
