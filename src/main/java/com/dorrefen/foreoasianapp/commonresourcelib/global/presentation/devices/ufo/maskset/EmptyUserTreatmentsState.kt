/*
 * Acts as a state reducer that ignores the current advanced view state and returns Content with a
 * new empty treatment list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced.UFOAdvancedViewState

internal object EmptyUserTreatmentsState : (UFOAdvancedViewState) -> UFOAdvancedViewState {
    override fun invoke(mutatePost: UFOAdvancedViewState): UFOAdvancedViewState =
        UFOAdvancedViewState.Content(ArrayList())
}
