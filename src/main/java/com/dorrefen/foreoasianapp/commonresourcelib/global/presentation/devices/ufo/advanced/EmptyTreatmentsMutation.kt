/*
 * Ignores the incoming state and always yields Content with a new, empty treatment list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

internal object EmptyTreatmentsMutation : (UFOAdvancedViewState) -> UFOAdvancedViewState {
    override fun invoke(state: UFOAdvancedViewState) =
        UFOAdvancedViewState.Content(ArrayList())

}
