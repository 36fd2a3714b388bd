/*
 * Sets the view state's heat treatment from a shared holder, reading the holder when called rather
 * than when constructed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingHeatTreatment
import kotlin.jvm.internal.Ref

internal class Luna3PlusCleansingResultUpdate(
    private val result: Ref.ObjectRef<Any>
) :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {

    override fun invoke(currentViewState: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState {
        // The cast throws unless the element is a non-null CleansingHeatTreatment at that moment.
        return currentViewState.copy(
            cleansingHeatTreatment = result.element as CleansingHeatTreatment
        )
    }
}
