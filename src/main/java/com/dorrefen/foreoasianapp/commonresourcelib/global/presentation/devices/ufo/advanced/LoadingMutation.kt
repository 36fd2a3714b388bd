/*
 * Ignores the incoming state and always yields the Loading view state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

internal object LoadingMutation : (UFOAdvancedViewState) -> UFOAdvancedViewState {
    override fun invoke(state: UFOAdvancedViewState) =
        UFOAdvancedViewState.Loading

}
