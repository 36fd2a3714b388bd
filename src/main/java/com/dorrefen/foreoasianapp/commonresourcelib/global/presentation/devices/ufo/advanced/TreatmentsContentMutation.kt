/*
 * Replaces the whole view state with Content that holds the treatments from a shared reference.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.common.model.ufo.UfoTreatmentsItem

import kotlin.jvm.internal.Ref

internal class TreatmentsContentMutation(private val allTreatments: Ref.ObjectRef<List<UfoTreatmentsItem>>) :
    (UFOAdvancedViewState) -> UFOAdvancedViewState {
    override fun invoke(state: UFOAdvancedViewState) =
        UFOAdvancedViewState.Content(allTreatments.element)
}
